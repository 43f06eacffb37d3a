// Stand-in for the support library's edge-effect wrapper, written from this app's calls.
package android.support.v4.widget;

import android.content.Context;
import android.widget.EdgeEffect;

public class e {

	private final EdgeEffect edgeEffect;

	public e(Context context) {
		edgeEffect = new EdgeEffect(context);
	}

	/** finish */
	public void b() {
		edgeEffect.finish();
	}

	/** setSize */
	public void a(int width, int height) {
		edgeEffect.setSize(width, height);
	}
}
