// Stand-in for the pull-to-refresh library's loading (header) layout, written from this app's calls.
package com.handmark.pulltorefresh.library.a;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class a_2 extends FrameLayout {

	public a_2(Context context) {
		super(context);
	}

	/** content size */
	public abstract int a();

	/** set height */
	public abstract void a(int height);

	/** pull to refresh */
	public abstract void b();

	/** refreshing */
	public abstract void c();

	/** release to refresh */
	public abstract void d();

	/** reset */
	public abstract void e();

	public abstract void f();

	/** hide all views */
	public abstract void g();

	/** show invisible views */
	public abstract void h();
}
