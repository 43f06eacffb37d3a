/*
 * Timer task that clears MainActivity's static backPressedOnce flag when it fires.
 */
package com.dramefen.main;

import java.util.TimerTask;

final class BackPressResetTask extends TimerTask {

	final MainActivity activity;

	BackPressResetTask(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MainActivity.backPressedOnce = false;
	}
}
