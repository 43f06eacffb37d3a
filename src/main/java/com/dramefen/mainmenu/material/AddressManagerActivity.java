/*
 * Lists the user's stored addresses and offers an add row. onCreate fills an AddressAdapter from
 * UserManager.getMaterials and registers an AddressRefreshCallback with UserManager. onDestroy
 * removes that same listener, so the add and remove calls must stay paired.
 */
package com.dramefen.mainmenu.material;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.main.UserChangeListener;
import com.dramefen.main.UserManager;

public class AddressManagerActivity extends FragmentActivity {

	Context context;
	public AddressAdapter adapter;

	private View backButton;
	private TextView titleView;
	private ListView listView;
	private View addLayout;
	/**
	 * Kept in a field so onDestroy can remove the exact instance that was added.
	 */
	private UserChangeListener listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the context is already set when any of the listeners
		// below are built.
		this.context = this;
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_address_manager);

		this.backButton = this.findViewById(R.id.back);
		this.titleView = (TextView) this.findViewById(R.id.title);
		this.listView = (ListView) this.findViewById(R.id.address_list);
		this.addLayout = this.findViewById(R.id.add_layout);

		this.backButton.setOnClickListener(new AddressManagerBackListener(this));
		this.addLayout.setOnClickListener(new AddressAddClickListener(this));

		this.listener = new AddressRefreshCallback(this);
		UserManager.addListener(listener);

		this.titleView.setText(R.string.address_manager);
		adapter = new AddressAdapter(this);
		// The adapter gets whatever UserManager returns at the moment onCreate runs.
		adapter.setAddresses(UserManager.getMaterials());
		this.listView.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		UserManager.removeListener(listener);
		super.onDestroy();
	}
}
