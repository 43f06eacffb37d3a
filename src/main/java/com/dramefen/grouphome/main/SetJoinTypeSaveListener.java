/*
 * Starts saving the join type by showing loading, then submitting a request. Its callback reads
 * the checked radio button and later hides the loading.
 */
package com.dramefen.grouphome.main;

import android.view.View;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class SetJoinTypeSaveListener implements View.OnClickListener {

  SetJoinTypeSaveListener(SetJoinTypeActivity act) {
    activity = act;
  }

  final SetJoinTypeActivity activity;

  @Override
  public void onClick(View v) {
    LoadingDialog.showLoading(activity.context);
    HttpHelper.submitJsonRequest(new JoinTypeRequestCallback(this));
  }

}
