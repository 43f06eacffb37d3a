/*
 * Supplies blacklist rows to a list: ViewHolderAdapter calls createView and createHolder for new
 * rows and bindData to fill each row from a BlackListItem, while loadDemoItems fills the item list
 * with placeholder entries.
 */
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
    public BlackListAdapter(Context context) {
        super(context);
    }

    @Override
    protected final View createView() {
        return inflater.inflate(R.layout.blacklist_item, null);
    }

    @Override
    protected final ViewHolder createHolder(View v) {
        return new BlackListViewHolder(this, v);
    }

    @Override
    protected final void bindData(ViewHolder viewHolder, Object object, int position) {
        // Both casts assume the holder came from createHolder and that items hold BlackListItem
        // objects; anything else throws ClassCastException.
        BlackListViewHolder holder = (BlackListViewHolder) viewHolder;
        BlackListItem item = (BlackListItem) object;
        // A new listener is made on every bind, and it is given only the adapter, so every row
        // opens the same kind of edit dialog whichever item it shows.
        holder.layout.setOnClickListener(new BlackListAddListener(this));
        holder.nameView.setText(item.getUserName());
    }

    public final void loadDemoItems() {
        // Replaces any existing list rather than appending, so after this call there are exactly
        // 20 entries, all with the same name.
        this.items = new ArrayList<Object>();
        for (int i = 0; i < 20; i++) {
            BlackListItem item = new BlackListItem();
            item.setUserName("示例用户");
            this.items.add(item);
        }
    }
}
