// Stand-in for the support library's EdgeEffectCompat, written from this app's calls.
package android.support.v4.widget;

import android.content.Context;
import android.widget.EdgeEffect;

public class EdgeEffectCompat {

	private final EdgeEffect edgeEffect;

	public EdgeEffectCompat(Context context) {
		edgeEffect = new EdgeEffect(context);
	}

	public void finish() {
		edgeEffect.finish();
	}

	public void setSize(int width, int height) {
		edgeEffect.setSize(width, height);
	}
}
