// Stand-in for the support library's PagerAdapter, written from this app's calls.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

	ViewPager pager;

	public abstract int getCount();

	public abstract Object instantiateItem(ViewGroup container, int position);

	public abstract boolean isViewFromObject(View view, Object object);

	public abstract void destroyItem(ViewGroup container, int position, Object object);

	public final void notifyDataSetChanged() {
		// Repopulates at once, while the support ViewPager would consult getItemPosition.
		if (pager != null)
			pager.populate();
	}
}
