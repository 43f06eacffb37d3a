/*
 * Validates the register form in a fixed order and shows the first failing check as a toast. Only
 * when every check passes does it show the loading dialog and start RegisterCallback.
 */
package com.dramefen.main;

import android.view.View;
import android.widget.Toast;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class RegisterSubmitListener implements View.OnClickListener {
	final RegisterActivity registerActivity;

	RegisterSubmitListener(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public final void onClick(View view) {
		String email = registerActivity.emailInput.getText().toString();
		String password = registerActivity.passwordInput.getText().toString();
		String repeatPassword = registerActivity.repeatPasswordInput.getText().toString();
		String nickname =  registerActivity.nicknameInput.getText().toString();
		// Checks stop at the first failure, so an empty email and an empty password show only the
		// email message, and text is not trimmed, so spaces count as filled in.
		if (email.length() <= 0){
			Toast.makeText(registerActivity.context, "请填写有效的验证邮箱", Toast.LENGTH_SHORT).show();
		} else if (password.length() <= 0){
			Toast.makeText(registerActivity.context, "请填写密码", Toast.LENGTH_SHORT).show();
		} else if (repeatPassword.length() <= 0){
			Toast.makeText(registerActivity.context, "请填写再次输入密码", Toast.LENGTH_SHORT).show();
		} else if (nickname.length() <= 0){
			Toast.makeText(registerActivity.context, "请填写昵称", Toast.LENGTH_SHORT).show();
		} else if (!(password.equals(repeatPassword))){
			Toast.makeText(registerActivity.context, "2次输入的密码不一致", Toast.LENGTH_SHORT).show();
		} else{

			// Only a later callback in the register chain dismisses this dialog.
			LoadingDialog.showLoading(registerActivity.context);
			
			// perform register
			HttpHelper.submitJsonRequest(new RegisterCallback(this, nickname, password, email));
		}
	}
}
