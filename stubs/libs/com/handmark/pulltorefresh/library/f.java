// Stand-in for the pull-to-refresh library's state enum, written from this app's calls.
package com.handmark.pulltorefresh.library;

public enum f {
	RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
}
