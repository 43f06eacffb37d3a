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

	public void remove(Fragment fragment) {
		transaction.remove(fragment.host);
	}

	public void hide(Fragment fragment) {
		transaction.hide(fragment.host);
	}

	public void show(Fragment fragment) {
		transaction.show(fragment.host);
	}

	/**
	 * Returns nothing, while the support library's commit returns the back stack entry id.
	 */
	public void commit() {
		transaction.commit();
	}

	public void commitAllowingStateLoss() {
		transaction.commitAllowingStateLoss();
	}
}
