/*
 * Pull-to-refresh handler that reloads join requests with isRefresh set, so no full-screen loading
 * view appears.
 */
package com.dramefen.grouphome.main;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class JoinExamineRefreshListener implements OnRefreshListener{

	final JoinExamineActivity activity;
	
	JoinExamineRefreshListener(JoinExamineActivity a){
		activity=a;
	}
	@Override
	public void onRefresh() {
		activity.loadJoinRequests(true);
	}

}
