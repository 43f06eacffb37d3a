/*
 * Callback contract through which dispatched change events, with their Intent, reach each
 * subscriber.
 */
package com.dramefen.main;

import android.content.Intent;

public interface DataChangeListener {

	public void onDataChanged(DataChangeType dataChangeType, Intent intent);

}
