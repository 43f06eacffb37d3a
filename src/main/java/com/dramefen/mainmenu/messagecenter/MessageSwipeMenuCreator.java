package com.dramefen.mainmenu.messagecenter;

import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout.LayoutParams;

import com.dramefen.main.R;
import com.dramefen.ui.SquareHeightImageView;
import com.dramefen.ui.swipemenulistview.OnMenuCreateListener;
import com.dramefen.ui.swipemenulistview.SwipeMenu;
import com.dramefen.ui.swipemenulistview.SwipeMenuItem;

/**
 * Builds the two swipe buttons for each row: mark read and open first, delete second.
 */
final class MessageSwipeMenuCreator implements OnMenuCreateListener {

	private final MessageListAdapter adapter;

	MessageSwipeMenuCreator(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onCreateMenu(SwipeMenu menu) {
		SwipeMenuItem item1 = new SwipeMenuItem(this.adapter.context);

		ImageView imageView = new SquareHeightImageView(this.adapter.context);
		LayoutParams imageLP = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		imageView.setBackgroundResource(R.drawable.show_groupmember_bg_selector);
		imageView.setImageResource(R.drawable.read_message_icon_selector);
		// CENTER draws the icon at its own size, without scaling it to fill the button.
		imageView.setScaleType(ScaleType.CENTER);
		imageView.setLayoutParams(imageLP);
		// Ids 1 and 2 line up with the index values handled in MessageMenuItemListener. Change
		// both together when buttons are added or reordered.
		imageView.setId(1);

		item1.setView(imageView);
		menu.addMenuItem(item1);

		SwipeMenuItem item2 = new SwipeMenuItem(this.adapter.context);

		ImageView imageView2 = new SquareHeightImageView(this.adapter.context);
		LayoutParams imageLP2 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		imageView2.setBackgroundResource(R.drawable.remove_groupmember_bg_selector);
		imageView2.setImageResource(R.drawable.remove_groupmember_icon_selector);
		imageView2.setScaleType(ScaleType.CENTER);
		imageView2.setLayoutParams(imageLP2);
		imageView2.setId(2);

		item2.setView(imageView2);
		menu.addMenuItem(item2);
	}
}
