/*
 * Registration form: exposes the email, password, repeat-password and nickname inputs as
 * package-visible fields that RegisterSubmitListener reads, and passes itself to the back and
 * submit listeners. Its context field is what the register callback chain later uses for toasts
 * and preferences.
 */
package com.dramefen.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class RegisterActivity extends FragmentActivity {
	
	EditText emailInput;
	EditText passwordInput;
	EditText repeatPasswordInput;
	EditText nicknameInput;
	Context context;
	
	private TextView titleView;
	private TextView registerTipView;
	private View backButton;
	private View registerButton;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_register);
		
		backButton = findViewById(R.id.back);
		titleView = (TextView)findViewById(R.id.title);
		emailInput = (EditText)findViewById(R.id.email_edit);
		passwordInput = (EditText)findViewById(R.id.password_edit);
		repeatPasswordInput = (EditText)findViewById(R.id.repeat_password_edit);
		nicknameInput = (EditText)findViewById(R.id.nickname_edit);
		registerButton = findViewById(R.id.register);
		registerTipView = (TextView)findViewById(R.id.register_tip);
		
		backButton.setOnClickListener(new RegisterBackListener(this));
		registerButton.setOnClickListener(new RegisterSubmitListener(this));
		
		titleView.setText("新账号注册");
		// Renders the tip as HTML so the agreement title appears in its own color after the plain
		// text.
		registerTipView.setText(Html.fromHtml("我已经阅读并同意<font color=\"#b69576\">《示例社区会员注册协议》</font>"));
	}
}
