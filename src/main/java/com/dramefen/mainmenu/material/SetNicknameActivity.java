/*
 * Nickname editor that prefills its field with UserManager's current nickname and wires back and
 * save buttons. context and nicknameEdit are package-visible because SetNicknameSaveListener reads
 * the text and uses that context for toasts and the loading dialog, and NicknameUpdateCallback
 * reaches the same context to report the result.
 */
package com.dramefen.mainmenu.material;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.main.UserManager;

public class SetNicknameActivity extends FragmentActivity {
	Context context;

	private View backButton;
	private TextView titleView;
	private View saveButton;
	EditText nicknameEdit;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.activity_set_nickname);

		this.backButton = this.findViewById(R.id.back);
		this.titleView = (TextView) this.findViewById(R.id.title);
		this.saveButton = this.findViewById(R.id.save);
		this.nicknameEdit = (EditText) this.findViewById(R.id.nickname_edit);

		this.backButton.setOnClickListener(new SetNicknameBackListener(this));
		this.saveButton.setOnClickListener(new SetNicknameSaveListener(this));

		this.titleView.setText(R.string.set_nickname);
		
		this.nicknameEdit.setText(UserManager.getNickname());
	}

}
