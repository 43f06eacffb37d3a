package com.dramefen.main;

import java.io.IOException;

import com.dramefen.net.BackgroundTask;
import com.dramefen.net.HttpHelper;
import com.dramefen.common.ApiRequests;

final class MainActivityCallback implements BackgroundTask {

	final MainActivity activity;

	MainActivityCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() throws IOException {
		HttpHelper.executeForEntity(ApiRequests.getDayVisitRequest());
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onFailure() {
	}
}
