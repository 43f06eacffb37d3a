package com.dramefen.grouphome.main;

import com.handmark.pulltorefresh.library.c;

/**
 * Registered on the pull-to-refresh list in JoinExamineActivity. It reloads the list as a refresh.
 */
final class JoinExamineRefreshListener implements c{

	final JoinExamineActivity activity;
	
	JoinExamineRefreshListener(JoinExamineActivity a){
		activity=a;
	}
	@Override
	public void a() {
		activity.loadJoinRequests(true);
	}

}
