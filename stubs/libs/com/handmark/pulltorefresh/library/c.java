// Stand-in for the pull-to-refresh library's on-refresh listener, written from this app's calls.
package com.handmark.pulltorefresh.library;

public interface c {

	/** onRefresh */
	void a();
}
