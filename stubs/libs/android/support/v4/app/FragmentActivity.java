// Stand-in for the support library's FragmentActivity, written from this app's calls.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

	public FragmentManager getSupportFragmentManager() {
		// Each call returns a new wrapper, while the support library returns one lasting manager.
		return new FragmentManager(getFragmentManager());
	}
}
