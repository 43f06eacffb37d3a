/*
 * Handles the login button by reading account and password from the activity and starting the
 * two-step login request chain while a loading dialog is shown.
 */
package com.dramefen.main;

import android.view.View;
import android.widget.Toast;

import com.dramefen.net.HttpHelper;
import com.dramefen.mainmenu.set.LoadingDialog;

final class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String account = activity.accountInput.getText().toString();
		String password = activity.passwordInput.getText().toString();
		// Both fields must be non-empty; otherwise no request is sent and a toast asks for input.
		if (account.length() > 0 && password.length() > 0) {
			LoadingDialog.showLoading(activity.context);
			HttpHelper.submitJsonRequest(new LoginRequestCallback(
					LoginClickListener.this, account, password));
		} else
			Toast.makeText(activity.context, "请输入用户名和密码", Toast.LENGTH_SHORT)
					.show();
	}
}
