/*
 * Finishes the welcome activity on click, the same action WelcomeDismissClickListener performs.
 */
package com.dramefen.main;

import android.view.View;

final class WelcomeCloseClickListener implements View.OnClickListener {

  final WelcomeActivity activity;

  WelcomeCloseClickListener(WelcomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
