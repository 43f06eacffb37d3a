package com.dramefen.ui.swipemenulistview;

import android.content.Context;
import android.view.View;

public final class SwipeMenuItem {
	View view;

	public SwipeMenuItem(Context context) {
	}

	public void setView(View view) {
		this.view = view;
	}
}
