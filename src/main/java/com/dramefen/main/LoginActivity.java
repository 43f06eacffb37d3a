/*
 * Login screen: wires the back, login, register and forget-password buttons to listener classes
 * that receive this activity, and keeps a data-change listener registered while the activity is
 * alive. The inputs and context are package-visible so those listeners can read them.
 */
package com.dramefen.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class LoginActivity extends FragmentActivity {
	EditText passwordInput;
	EditText accountInput;
	private View backButton;
	private View registerButton;
	private View forgetPasswordButton;
	Context context;
	private DataChangeListener loginStateListener;
	
	private TextView titleView;
	private View loginButton;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		context = this;
		
		backButton = findViewById(R.id.back);
		titleView = (TextView)findViewById(R.id.title);
		accountInput = (EditText)findViewById(R.id.account);
		passwordInput = (EditText)findViewById(R.id.password);
		loginButton = findViewById(R.id.login);
		registerButton = findViewById(R.id.register);
		forgetPasswordButton = findViewById(R.id.forget_password);
		
		backButton.setOnClickListener(new LoginCloseClickListener(this));
		
		// Registered here and removed in onDestroy so the dispatcher stops calling into this
		// activity once it is destroyed.
		loginStateListener = new LoginDataChangeListener(this);		
		DataChangeDispatcher.register(loginStateListener);
		loginButton.setOnClickListener(new LoginClickListener(this));
		registerButton.setOnClickListener(new RegisterClickListener(this));
		forgetPasswordButton.setOnClickListener(new LoginNoOpClickListener(this));
		
		titleView.setText("登录");
	}
	
	protected void onDestroy(){
		// Null only if onCreate did not get as far as the registration.
		if(loginStateListener!=null){
			DataChangeDispatcher.unregister(loginStateListener);
		}
		super.onDestroy();
	}

}
