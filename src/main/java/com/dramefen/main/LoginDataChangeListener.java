/*
 * Finishes the login activity when a registration-success event is dispatched; every other event
 * type falls through the switch unhandled.
 */
package com.dramefen.main;

import android.content.Intent;

final class LoginDataChangeListener implements DataChangeListener {

	final LoginActivity activity;

	LoginDataChangeListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataChanged(DataChangeType dataChangeType, Intent intent) {
		switch (dataChangeType) {
			case DATACHANGETYPE_REGISTER_SUCCESS:
				activity.finish();
				break;
		}

	}
}
