// Stand-in for the support library's page-change listener of ViewPager, written from this app's calls.
package android.support.v4.view;

public interface bf {

	/** onPageScrolled */
	void a();

	/** onPageSelected */
	void a(int position);

	/** onPageScrollStateChanged; 0 = idle */
	void b(int state);
}
