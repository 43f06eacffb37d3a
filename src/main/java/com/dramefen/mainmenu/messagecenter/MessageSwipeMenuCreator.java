/*
 * Builds the two buttons of each message row's swipe menu, read first and delete second. Each
 * button is an image view with a centred image over a selector background. The view ids 1 and 2
 * are the same values MessageMenuItemListener switches on.
 */
package com.dramefen.mainmenu.messagecenter;

import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout.LayoutParams;

import com.dramefen.main.R;
import com.dramefen.ui.SquareHeightImageView;
import com.dramefen.ui.swipemenulistview.OnMenuCreateListener;
import com.dramefen.ui.swipemenulistview.SwipeMenu;
import com.dramefen.ui.swipemenulistview.SwipeMenuItem;

final class MessageSwipeMenuCreator implements OnMenuCreateListener {

	private final MessageListAdapter adapter;

	MessageSwipeMenuCreator(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onCreateMenu(SwipeMenu menu) {
		SwipeMenuItem readItem = new SwipeMenuItem(this.adapter.context);

		ImageView readView = new SquareHeightImageView(this.adapter.context);
		// LinearLayout params with wrap-content width and match-parent height, so the button fills
		// the menu's full height.
		LayoutParams readParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		readView.setBackgroundResource(R.drawable.show_groupmember_bg_selector);
		readView.setImageResource(R.drawable.read_message_icon_selector);
		readView.setScaleType(ScaleType.CENTER);
		readView.setLayoutParams(readParams);
		// Id 1 is the value MessageMenuItemListener treats as mark read and open.
		readView.setId(1);

		readItem.setView(readView);
		menu.addMenuItem(readItem);

		SwipeMenuItem deleteItem = new SwipeMenuItem(this.adapter.context);

		ImageView deleteView = new SquareHeightImageView(this.adapter.context);
		LayoutParams deleteParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		deleteView.setBackgroundResource(R.drawable.remove_groupmember_bg_selector);
		deleteView.setImageResource(R.drawable.remove_groupmember_icon_selector);
		deleteView.setScaleType(ScaleType.CENTER);
		deleteView.setLayoutParams(deleteParams);
		// Id 2 is the delete value in MessageMenuItemListener.
		deleteView.setId(2);

		deleteItem.setView(deleteView);
		menu.addMenuItem(deleteItem);
	}
}
