/*
 * Hides the header's title layout once its close animation ends, leaving the start and repeat
 * callbacks empty.
 */
package com.dramefen.grouphome.main;

import android.view.View;
import android.view.animation.Animation;

final class CloseTitleAnimationListener  implements Animation.AnimationListener
{
	final GroupHomeHeader header;

	CloseTitleAnimationListener(GroupHomeHeader header)
	{
		this.header = header;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		// INVISIBLE rather than GONE keeps the layout's space, so updateTitleBar can still compare
		// against its height.
		this.header.titleLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}
}
