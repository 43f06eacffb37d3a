// Stand-in for the support library's Fragment, written from this app's calls; a platform Fragment hosts it.
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

	/**
	 * Unlike the support library's Fragment, this one is never managed itself; the platform
	 * manager holds its Host instead.
	 */
	final Host host = new Host(this);

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	public void onDestroyView() {
	}

	public final FragmentActivity getActivity() {
		return (FragmentActivity) host.getActivity();
	}

	public final boolean isHidden() {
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
			return fragment == null ? null : fragment.onCreateView(inflater, container, savedInstanceState);
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			if (fragment != null)
				fragment.onDestroyView();
		}
	}
}
