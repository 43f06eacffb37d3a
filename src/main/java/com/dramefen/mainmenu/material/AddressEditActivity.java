/*
 * Form for adding or editing one address. onCreate reads an optional AddressBean extra; when one
 * is present, its name, address and phone prefill the three fields. The edit fields and the bean
 * are package-visible because AddressEditSaveListener reads the typed text and the bean from this
 * activity when saving.
 */
package com.dramefen.mainmenu.material;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dramefen.main.R;

public class AddressEditActivity extends FragmentActivity {
	private View backButton;
	private TextView titleView;
	private View saveButton;
	EditText nameEdit;
	EditText addressEdit;
	EditText phoneEdit;
	/**
	 * Null in add mode until the save click creates a bean; in edit mode the save click writes
	 * into this same instance, so its id is kept.
	 */
	AddressBean address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_address_edit);

		this.backButton = this.findViewById(R.id.back);
		this.titleView = (TextView) this.findViewById(R.id.title);
		this.nameEdit = (EditText) this.findViewById(R.id.name_edit);
		this.addressEdit = (EditText) this.findViewById(R.id.address_edit);
		this.phoneEdit = (EditText) this.findViewById(R.id.phone_edit);
		this.saveButton = this.findViewById(R.id.makesure);

		this.backButton.setOnClickListener(new AddressEditBackListener(this));
		this.saveButton.setOnClickListener(new AddressEditSaveListener(this));

		// An existing address means edit mode, otherwise a new one is added
		Intent intent = this.getIntent();
		// A missing extra comes back as null, which selects the add-new title below.
		this.address = (AddressBean) intent
				.getSerializableExtra("ADDRESSBEAN_KEY");

		if (address != null) {
			this.titleView.setText("修改地址");
			this.nameEdit.setText(address.getName());
			this.addressEdit.setText(address.getAddress());
			this.phoneEdit.setText(address.getPhone());
		} else {
			this.titleView.setText("添加新地址");
		}
	}

}
