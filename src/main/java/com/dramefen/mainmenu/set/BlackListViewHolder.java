/*
 * Caches the row layout and the user name TextView of one inflated blacklist row, so bindData can
 * set the click listener and text without looking the views up again.
 */
package com.dramefen.mainmenu.set;

import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

final class BlackListViewHolder extends ViewHolder {
    final BlackListAdapter adapter;
    public View layout;
    public TextView nameView;

    public BlackListViewHolder(BlackListAdapter adapter, View v) {
        this.adapter = adapter;
        this.layout = v.findViewById(R.id.blackList_layout);
        this.nameView = (TextView) v.findViewById(R.id.user_name);
    }
}
