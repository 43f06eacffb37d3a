package com.dramefen.mainmenu.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dramefen.main.WelcomeActivity;

/**
 * 跳转欢迎介绍
 */
final class VersionInfoWelcomeListener implements View.OnClickListener {
    final VersionInfoActivity activity;

    VersionInfoWelcomeListener(VersionInfoActivity paramVersionInfoActivity) {
        activity = paramVersionInfoActivity;
    }

    /**
     * Starts WelcomeActivity from the activity's context; the version screen is not finished, so
     * it stays underneath.
     */
    @Override
    public final void onClick(View paramView) {
        Context localContext = activity.context;
        localContext.startActivity(new Intent(localContext, WelcomeActivity.class));
    }
}
