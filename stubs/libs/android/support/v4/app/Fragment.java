// Stand-in for the support library's Fragment, written from this app's calls; a platform Fragment hosts it.
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

	final Host host = new Host(this);

	/** onCreateView */
	public View a(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	/** onDestroyView */
	public void n() {
	}

	/** getActivity */
	protected FragmentActivity c() {
		return (FragmentActivity) host.getActivity();
	}

	/** isHidden */
	public boolean f() {
		return host.isHidden();
	}

	public static class Host extends android.app.Fragment {
		final Fragment fragment;

		// Used by the platform when it restores its fragments; such a host shows nothing.
		public Host() {
			this(null);
		}

		Host(Fragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return fragment == null ? null : fragment.a(inflater, container);
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			if (fragment != null)
				fragment.n();
		}
	}
}
