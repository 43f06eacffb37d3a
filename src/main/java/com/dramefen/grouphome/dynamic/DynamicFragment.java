/*
 * Shows a group's message list below the group header. onCreateView inflates the layout, puts the
 * header view above the list, builds the DynamicAdapter from the header's GroupInfo, and wires the
 * publish button and the scroll listener. It then registers for data-change notifications and
 * fills the adapter with the page that was passed in. The header and that first page are set only
 * by the two-argument constructor.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Context;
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
import com.dramefen.ui.PageData;

/**
 * 圈子动态
 *
 */
public final class DynamicFragment extends Fragment{

	/**
	 * 数据变更通知接收器
	 */
	private DataChangeListener dataChangeListener;
	
	public DynamicFragment(){}
	
	public DynamicFragment(GroupHomeHeader header, PageData dataSource) {
		this.header = header;
		this.dataSource = dataSource;
	}

	private View rootView;
	
	Context context;

	GroupHomeHeader header;

	private ListView listView;

	private View editButton;

	/**
	 * 留言列表适配器
	 */
	DynamicAdapter adapter;

	/**
	 * Set by ListScrollListener during a drag, so hideTitleBar runs once per drag rather than on
	 * every touch-scroll event.
	 */
	boolean dragging;
	
	private PageData dataSource;
	
	/**
	 * 创建视图
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		context = this.getActivity();
		rootView = inflater.inflate(R.layout.grouphome_dynamic_fragment,
				container, false);
		
		listView = (ListView) rootView.findViewById(R.id.dynamic_listview);
		editButton = rootView.findViewById(R.id.grouphome_dynamic_edit_btn);

		// 列表头
		listView.addHeaderView(header.getHeadView());
		adapter = new DynamicAdapter(this.getActivity(), listView, header.getGroupInfo());
		adapter.setEmptyText("没有更多动态");

		// 监听编辑按钮点击事件
		editButton.setOnClickListener(new PublishClickListener(this));

		// 为列表设置滚动状态监听器
		adapter.setScrollStateListener(new ListScrollListener(this));
		
		//注册数据变更接收通知
		dataChangeListener = new DynamicDataChangeListener(this);
		// Paired with the unregister in onDestroyView().
		DataChangeDispatcher.register(dataChangeListener);
		
		// Shows the page supplied to the constructor directly, after all listeners are in place.
		adapter.onDataLoaded(dataSource);
		return rootView;
	}
	
	@Override
	public final void onDestroyView() {
		
		//注销通知接收器
		if (null != dataChangeListener) {
			// The listener is null if onCreateView() never ran, so the check skips unregistering.
			DataChangeDispatcher.unregister(dataChangeListener);
		}
		super.onDestroyView();
	}

}
