/*
 * Signature editor that prefills its field with UserManager's current signature and wires back and
 * save buttons. context and signNameEdit are package-visible because SetSignNameSaveListener reads
 * the text and uses that context for toasts and the loading dialog, and SignNameUpdateCallback
 * reaches the same context.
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

public class SetSignNameActivity extends FragmentActivity {
	Context context;

	private View backButton;
	private TextView titleView;
	private View saveButton;
	EditText signNameEdit;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.activity_set_signname);

		this.backButton = this.findViewById(R.id.back);
		this.titleView = (TextView) this.findViewById(R.id.title);
		this.saveButton = this.findViewById(R.id.save);
		this.signNameEdit = (EditText) this.findViewById(R.id.signname_edit);

		this.backButton.setOnClickListener(new SetSignNameBackListener(this));
		this.saveButton.setOnClickListener(new SetSignNameSaveListener(this));

		this.titleView.setText(R.string.kidney_signname);
		
		this.signNameEdit.setText(UserManager.getSignature());
	}

}
