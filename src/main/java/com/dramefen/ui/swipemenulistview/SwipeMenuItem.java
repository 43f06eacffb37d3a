package com.dramefen.ui.swipemenulistview;

import android.content.Context;
import android.view.View;

public final class SwipeMenuItem {
	final Context context;
	View view;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setView(View view) {
		this.view = view;
	}
}
