/*
 * Fragment for a group's purchase tab. It stacks the shared group header, an optional request
 * entry row and a list heading above a paged purchase list, and seeds the adapter with the page
 * given to its constructor. The static selectedForm carries the last submitted request between the
 * form, review and entry screens until this view is destroyed.
 */
package com.dramefen.grouphome.grouppurchase;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dramefen.grouphome.main.GroupHomeHeader;
import com.dramefen.main.R;
import com.dramefen.ui.PageData;

public final class GroupFragment extends Fragment {

    private View rootView;
    private LayoutInflater layoutInflater;
    Context context;
    private View headView;
    private PageData listData;

    private View customizationLayout,listHead;
    private ListView listView;

    private GroupListAdapter adapter;

    /**
     * Set during a touch scroll and cleared at idle by GroupScrollListener.
     */
    boolean dragging;

    GroupHomeHeader header;

    /**
     * Static, so every instance shares it and it outlives the form and review activities.
     */
    public static GroupForm selectedForm;

    /**
     * onCreateView() needs header and listData, which only the two-argument constructor sets.
     */
    public GroupFragment() {
    }

    public GroupFragment(GroupHomeHeader header, PageData data){
        super();
        this.header=header;
        listData=data;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView(), so the next entry tap opens the form screen again.
        selectedForm=null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = this.getActivity();
        layoutInflater = inflater;
        rootView = inflater.inflate(
                R.layout.grouphome_purchase_fragment, container, false);
        listView = (ListView) rootView
                .findViewById(R.id.grouppurchase_listview);
        headView = layoutInflater.inflate(
                R.layout.grouphome_grouppurchase_customization_head, null);
        customizationLayout = headView.findViewById(R.id.grouphome_customization_layout);
        listHead=layoutInflater.inflate(R.layout.grouphome_grouppurchase_list_head,null);
        // Headers show in the order they are added: group header, then entry row, then list
        // heading.
        listView.addHeaderView(header.getHeadView());
        // The entry row is shown only when the group info's addPurchase flag is set.
        if(header.getGroupInfo().addPurchase)
            listView.addHeaderView(headView);
        // The list heading is added only when the seed page has at least one item.
        if(listData.items.size()>0)
            listView.addHeaderView(listHead);
        adapter=new GroupListAdapter(this.getActivity(),listView,header.getGroupInfo().groupId);
        adapter.setEmptyText("暂无相关的团购");
        customizationLayout.setOnClickListener(new GroupEntryClickListener(this));
        adapter.setScrollStateListener(new GroupScrollListener(this));
        adapter.onDataLoaded(listData);
        return rootView;
    }
}
