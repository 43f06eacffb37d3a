package com.dramefen.mainmenu.set;

import android.view.View;

final class BlackListFinishListener implements View.OnClickListener {
    final BlackListActivity activity;

    BlackListFinishListener(BlackListActivity paramBlacListActivity) {
        activity = paramBlacListActivity;
    }

    /**
     * Back button handler: finishes BlackListActivity.
     */
    @Override
    public final void onClick(View paramView) {
        activity.finish();
    }
}
