/*
 * Fans out data-change events to listeners held in one process-wide static list; dispatch calls
 * each listener synchronously, in registration order, on the caller's thread.
 */
package com.dramefen.main;

import android.content.Intent;

import java.util.ArrayList;

public final class DataChangeDispatcher {

	private static ArrayList<DataChangeListener> listeners = new ArrayList<DataChangeListener>();

	public static void register(DataChangeListener listener) {
		listeners.add(listener);
	}

	public static void dispatch(DataChangeType dataChangeType, Intent intent) {
		for (DataChangeListener listener : listeners) {
			listener.onDataChanged(dataChangeType, intent);
		}
	}

	public static void unregister(DataChangeListener listener) {
		// Removes only the first matching entry, so a listener registered twice keeps one
		// registration.
		listeners.remove(listener);
	}

}
