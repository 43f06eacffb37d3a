package com.dramefen.mainmenu.set;

import android.content.Context;
import android.view.View;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;
import com.dramefen.ui.ViewHolderAdapter;

import java.util.ArrayList;

/**
 * 黑名单列表adapter
 */
public final class BlackListAdapter extends ViewHolderAdapter {
    public BlackListAdapter(Context paramContext) {
        super(paramContext);
    }

    /**
     * Inflated with a null root, so the row's root layout params are not applied from the list.
     */
    @Override
    protected final View createView() {
        return inflater.inflate(R.layout.blacklist_item, null);
    }

    @Override
    protected final ViewHolder createHolder(View paramView) {
        return new BlackListViewHolder(this, paramView);
    }

    /**
     * A new click listener is set on each bind; every row opens the same edit dialog, whatever its
     * item.
     */
    @Override
    protected final void bindData(ViewHolder paramViewHolder, Object paramObject, int paramInt) {
        BlackListViewHolder localBlackListViewHolder = (BlackListViewHolder) paramViewHolder;
        BlackListItem item = (BlackListItem) paramObject;
        localBlackListViewHolder.layout.setOnClickListener(new BlackListAddListener(this));
        localBlackListViewHolder.nameView.setText(item.getUserName());
    }

    /**
     * Replaces any existing items with 20 identical placeholder entries.
     */
    public final void loadDemoItems() {
        this.items = new ArrayList<Object>();
        for (int i = 0; i < 20; i++) {
            BlackListItem item = new BlackListItem();
            item.setUserName("示例用户");
            this.items.add(item);
        }
    }
}
