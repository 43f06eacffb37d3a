/*
 * Shows the group summary and score ranking in a list whose header is the shared head view from
 * GroupHomeHeader. onCreateView builds the adapter from the header's GroupInfo and the rank list,
 * attaches the scroll listener that drives the title bar, and registers a data change listener.
 * onDestroyView removes that listener again.
 */
package com.dramefen.grouphome.summary;

import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dramefen.grouphome.main.GroupHomeHeader;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.R;

import java.util.ArrayList;

public final class GroupSummaryFragment extends Fragment
{
	GroupHomeHeader header;
	private ArrayList rankList;
	private View rootView;
	private ListView listView;
	GroupSummaryAdapter summaryAdapter;
	/**
	 * Set and cleared by SummaryScrollListener as a drag starts and the list settles.
	 */
	boolean dragging;
	private DataChangeListener dataChangeListener;

	/**
	 * Used when Android recreates the fragment, which leaves header and rankList null.
	 */
	public GroupSummaryFragment()
	{
	}

	public GroupSummaryFragment(GroupHomeHeader header, ArrayList list)
	{
		this.header = header;
		this.rankList = list;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState)
	{
		this.rootView = inflater.inflate(R.layout.grouphome_summary_fragment, viewGroup, false);
		this.listView = ((ListView) this.rootView.findViewById(R.id.summary_listview));

		this.summaryAdapter = new GroupSummaryAdapter(getActivity(), this.header.getGroupInfo(), this.rankList);
		this.listView.setOnScrollListener(new SummaryScrollListener(this));

		this.dataChangeListener = new SummaryDataChangeListener(this);
		// Registered here and unregistered in onDestroyView(), so every inflation is balanced by one removal.
		DataChangeDispatcher.register(this.dataChangeListener);

		// The header is added before setAdapter, and it is the same head view object the
		// GroupHomeHeader owns.
		this.listView.addHeaderView(this.header.getHeadView());
		this.listView.setAdapter(this.summaryAdapter);
		return this.rootView;
	}

	@Override
	public final void onDestroyView()
	{
		// Null when onCreateView() never ran, so nothing is registered.
		if (this.dataChangeListener != null)
		{
			DataChangeDispatcher.unregister(this.dataChangeListener);
		}

		super.onDestroyView();
	}
}
