/*
 * Starts WelcomeActivity with an explicit Intent through the context field kept by the held
 * VersionInfoActivity; the version info screen itself is not finished by this call.
 */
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

    VersionInfoWelcomeListener(VersionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Context context = activity.context;
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }
}
