// Stand-in for the support library's FragmentTransaction, written from this app's calls; wraps the platform's.
package android.support.v4.app;

public class FragmentTransaction {

	private final android.app.FragmentTransaction transaction;

	FragmentTransaction(android.app.FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	public void add(int containerViewId, Fragment fragment, String tag) {
		transaction.add(containerViewId, fragment.host, tag);
	}

	/** remove */
	public void a(Fragment fragment) {
		transaction.remove(fragment.host);
	}

	/** hide */
	public void b(Fragment fragment) {
		transaction.hide(fragment.host);
	}

	/** show */
	public void c(Fragment fragment) {
		transaction.show(fragment.host);
	}

	/** commit */
	public void a() {
		transaction.commit();
	}

	/** commitAllowingStateLoss */
	public void b() {
		transaction.commitAllowingStateLoss();
	}
}
