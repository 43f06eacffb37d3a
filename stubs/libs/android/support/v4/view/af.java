// Stand-in for the support library's PagerAdapter, written from this app's calls.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class af {

	ViewPager pager;

	/** getCount */
	public abstract int a();

	/** instantiateItem */
	public abstract Object a(ViewGroup container, int position);

	/** isViewFromObject */
	public abstract boolean a(View view, Object object);

	/** destroyItem */
	public abstract void b(ViewGroup container, int position);

	/** notifyDataSetChanged */
	public final void b() {
		if (pager != null)
			pager.populate();
	}
}
