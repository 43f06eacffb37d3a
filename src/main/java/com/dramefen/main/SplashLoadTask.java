/*
 * Runs startup work off the UI thread: an update check, then auto-login from stored credentials,
 * padded so the splash lasts at least 4000 ms. A true result leads to the welcome pages on first
 * launch, or straight to the main views. False means an update blocks startup, and an update
 * dialog is shown instead.
 */
package com.dramefen.main;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dramefen.net.HttpHelper;
import com.dramefen.mainmenu.set.UpdateDialog;
import com.dramefen.mainmenu.set.UpdateInfo;
import com.dramefen.common.ApiRequests;
import com.dramefen.common.PreferenceUtils;

import org.json.JSONObject;

final class SplashLoadTask extends AsyncTask {

  final MainActivity activity;

  SplashLoadTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  protected Object doInBackground(Object... params) {
    return runStartupChecks();
  }

  @Override
  protected void onPostExecute(Object result) {
    if ((Boolean) result) {
      if (GroupPurchaseApplication.firstLaunch) {
        Intent i = new Intent(activity.context, WelcomeActivity.class);
        activity.startActivityForResult(i, 1);
      }
      else {
        activity.initViews();
      }
      // message was set by the auto-login response during the background step and is read here on
      // the UI thread after that step has finished.
      if(message != null)
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }
    else {
      if (activity.pendingUpdate != null) {
        new UpdateDialog(activity, activity.pendingUpdate, false).show();
      } else if(UpdateDialog.downloading && UpdateDialog.updateInfo != null) {
        new UpdateDialog(activity, UpdateDialog.updateInfo, false).show();
      }
    }
  }

  private String message = null;

  private Boolean runStartupChecks() {
    long start = System.currentTimeMillis();
    // An update already downloading skips all checks and returns at once, with no minimum delay.
    if (UpdateDialog.downloading) {
      return false;
    }
    try {
      JSONObject result = HttpHelper.requestJson(ApiRequests.checkForUpdateRequest());
      activity.pendingUpdate = UpdateInfo.fromJson(result);
      // A forced update stops startup; a failed or unparsable check is ignored and startup
      // continues.
      if (activity.pendingUpdate.force)
        return false;
    } catch (Exception e) {
    }
    Object obj = PreferenceUtils.getObject(activity.context, "SHAREDPREFERENCE_KEY_AUTOLOGININFO");
    AutoLoginInfo autoLoginInfo = null;
    if (obj instanceof AutoLoginInfo)
      autoLoginInfo = (AutoLoginInfo) obj;
    if (autoLoginInfo != null) {
      try {
        JSONObject jsonResult = HttpHelper.requestJson(ApiRequests.autoLoginRequest(autoLoginInfo.account, autoLoginInfo.password));
        if (!jsonResult.isNull("message")) {
          message = jsonResult.getString("message");
        }
        UserManager.userId = jsonResult.getInt("user_id");
        JSONObject result = HttpHelper.requestJson(ApiRequests.getUserInfoRequest(UserManager.userId));
        if (!result.isNull("user"))
          UserManager.loadUserInfo(result);
      } catch (Exception e) {
        // Any failure in either auto-login request clears the session instead of keeping a partial
        // login.
        UserManager.clearSession();
      }
    }
    long elapsed = System.currentTimeMillis() - start;
    // Example: if the checks took 1500 ms, the task sleeps 2500 ms more; at 4000 ms or later it
    // does not sleep.
    if (elapsed < 4000)
      try {
        Thread.sleep(4000 - elapsed);
      } catch (Exception e) {
      }
    return true;
  }
}
