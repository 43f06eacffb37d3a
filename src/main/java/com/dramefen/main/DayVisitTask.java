/*
 * Background task that sends the day-visit request through HttpHelper; success and failure both do
 * nothing, and the response is not read.
 */
package com.dramefen.main;

import java.io.IOException;

import com.dramefen.net.BackgroundTask;
import com.dramefen.net.HttpHelper;
import com.dramefen.common.ApiRequests;

final class DayVisitTask implements BackgroundTask {

	final MainActivity activity;

	DayVisitTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() throws IOException {
		// An IOException from the request propagates to whatever runs this BackgroundTask.
		HttpHelper.executeForEntity(ApiRequests.getDayVisitRequest());
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onFailure() {
	}
}
