/*
 * Advances a ViewPager by one page every 10 seconds. Each handled message moves to the next item
 * and re-posts itself, stopping once the weakly held pager is gone.
 */
package com.dramefen.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

import java.lang.ref.WeakReference;

final class AutoScrollHandler extends Handler {
	private final WeakReference pagerRef;

	public AutoScrollHandler(ViewPager pager) {
		// The weak reference lets the pager be collected while messages are still queued.
		pagerRef = new WeakReference(pager);
	}

	public final void handleMessage(Message msg) {
		ViewPager pager = (ViewPager) pagerRef.get();
		if (pager != null) {
			int index = pager.getCurrentItem();
			pager.setCurrentItem(index + 1);
			sendEmptyMessageDelayed(0x0, 10000);
		}
	}

}
