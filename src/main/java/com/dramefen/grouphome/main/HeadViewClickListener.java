package com.dramefen.grouphome.main;

import android.view.View;

/**
 * Set on the whole head view so taps there stop at the header.
 */
final class HeadViewClickListener  implements View.OnClickListener
{
	final GroupHomeHeader header;

	HeadViewClickListener(GroupHomeHeader header)
	{
		this.header = header;
	}

	@Override
	public final void onClick(View view) {
		// Consumes clicks on the header view without further action
	}
}
