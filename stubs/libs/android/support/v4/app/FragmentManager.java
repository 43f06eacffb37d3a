// Stand-in for the support library's FragmentManager, written from this app's calls; wraps the platform's.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

	private final android.app.FragmentManager manager;

	FragmentManager(android.app.FragmentManager manager) {
		this.manager = manager;
	}

	public FragmentTransaction beginTransaction() {
		return new FragmentTransaction(manager.beginTransaction());
	}

	public Fragment findFragmentByTag(String tag) {
		android.app.Fragment found = manager.findFragmentByTag(tag);
		// A restored Host with no fragment gives null here, where the support manager returns the
		// fragment it restored.
		return found instanceof Fragment.Host ? ((Fragment.Host) found).fragment : null;
	}

	/** The added fragments. */
	public List<Fragment> getFragments() {
		List<Fragment> fragments = new ArrayList<Fragment>();
		for (android.app.Fragment found : manager.getFragments()) {
			if (found instanceof Fragment.Host && ((Fragment.Host) found).fragment != null)
				fragments.add(((Fragment.Host) found).fragment);
		}
		return fragments;
	}
}
