/*
 * Builds the swipe menu for each member row: a show item followed by a remove item. Each is a
 * SquareHeightImageView with its own background and icon selectors, a centered icon and layout
 * params that match the row height. The items get view ids 1 and 2 in that order.
 */
package com.dramefen.grouphome.summary;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dramefen.main.R;
import com.dramefen.ui.SquareHeightImageView;
import com.dramefen.ui.swipemenulistview.OnMenuCreateListener;
import com.dramefen.ui.swipemenulistview.SwipeMenu;
import com.dramefen.ui.swipemenulistview.SwipeMenuItem;

final class MemberSwipeMenuCreator implements OnMenuCreateListener {
	final GroupMemberListAdapter adapter;

	MemberSwipeMenuCreator(GroupMemberListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onCreateMenu(SwipeMenu menu) {
		SwipeMenuItem showItem = new SwipeMenuItem(adapter.context);
		ImageView showView = new SquareHeightImageView(adapter.context);
		// Height matches the row while the width wraps the content.
		LinearLayout.LayoutParams showParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		showView.setBackgroundResource(R.drawable.show_groupmember_bg_selector);
		showView.setImageResource(R.drawable.show_groupmemberinfo_icon_selector);
		showView.setScaleType(ImageView.ScaleType.CENTER);
		showView.setLayoutParams(showParams);
		// Id 1 marks the show item, the one MemberSwipeItemListener treats as opening member info.
		showView.setId(1);
		showItem.setView(showView);
		menu.addMenuItem(showItem);

		SwipeMenuItem removeItem = new SwipeMenuItem(adapter.context);
		ImageView removeView = new SquareHeightImageView(adapter.context);
		LinearLayout.LayoutParams removeParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		removeView.setBackgroundResource(R.drawable.remove_groupmember_bg_selector);
		removeView.setImageResource(R.drawable.remove_groupmember_icon_selector);
		removeView.setScaleType(ImageView.ScaleType.CENTER);
		removeView.setLayoutParams(removeParams);
		// Id 2 marks the remove item, matching the removal branch of MemberSwipeItemListener.
		removeView.setId(2);
		removeItem.setView(removeView);
		menu.addMenuItem(removeItem);
	}
}
