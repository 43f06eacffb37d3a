package com.dramefen.main;

import java.util.TimerTask;

final class MainResetTimerTask extends TimerTask {

	final MainActivity activity;

	MainResetTimerTask(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		MainActivity.backPressedOnce = false;
	}
}
