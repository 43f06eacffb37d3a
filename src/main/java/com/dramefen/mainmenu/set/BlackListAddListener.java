/*
 * Row click listener that builds and shows a new BlackListEditDialog from the adapter's context on
 * each click; nothing about the clicked row reaches the dialog.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class BlackListAddListener implements View.OnClickListener {
    final BlackListAdapter adapter;

    BlackListAddListener(BlackListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        new BlackListEditDialog(this.adapter.context).show();
    }
}
