/*
 * Feeds the message list. createView and createHolder build a row and cache its child views, and
 * bindData copies one MessageItem into them. The constructor also attaches the swipe menu creator
 * and the menu click listener, so the list gets its read and delete actions from here.
 * onBeforeLoad fills items with sample messages.
 */
package com.dramefen.mainmenu.messagecenter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dramefen.main.R;
import com.dramefen.ui.CommonDialog;
import com.dramefen.ui.PagedListAdapter;
import com.dramefen.ui.ViewHolder;
import com.dramefen.ui.swipemenulistview.SwipeMenuListView;

public final class MessageListAdapter extends PagedListAdapter {

	public MessageListAdapter(Context context, ListView listView) {
		super(context, listView);
		MessageSwipeMenuCreator creator = new MessageSwipeMenuCreator(this);
		// The cast requires a SwipeMenuListView, so a plain ListView passed to the constructor
		// throws ClassCastException here.
		SwipeMenuListView smlv = (SwipeMenuListView) this.listView;
		smlv.setMenuCreator(creator);
		smlv.setOnMenuItemClickListener(new MessageMenuItemListener(this));
		this.updateFooter();
	}

	/**
	 * Shared delete dialog, created on first use by MessageMenuItemListener and reused after that.
	 */
	CommonDialog confirmDialog;

	@Override
	protected final View createView() {
		return this.inflater.inflate(R.layout.message_list_item, null);
	}

	@Override
	protected final ViewHolder createHolder(View view) {
		return new MessageViewHolder(view);
	}

	@Override
	protected final void bindData(ViewHolder holder, Object object, int pos) {
		MessageViewHolder mvh = (MessageViewHolder) holder;
		MessageItem item = (MessageItem) object;
		mvh.avatarView.setImageResource(item.iconResId);
		mvh.titleView.setText(item.title);
		mvh.timeView.setText(item.time);
		if (item.isRead) {
			mvh.stateIconView.setImageResource(R.drawable.message_readed_icon);
		} else {
			mvh.stateIconView
					.setImageResource(R.drawable.message_noread_icon);
		}
		mvh.contentView.setText(item.content);
	}

	@Override
	protected final void onBeforeLoad() {
		// Adds 17 items. i % 2 == 0 marks even i as read, which gives 9 read and 8 unread, and
		// each title ends with whatever getCount returns before that add.
		for (int i = 0; i < 17; ++i) {
			MessageItem item = new MessageItem();
			item.iconResId = R.drawable.default_head_icon;
			item.title = "系统消息" + this.getCount();
			item.time = "12:32";
			item.content = "团上团返还32元已到账";
			item.isRead = (i % 2 == 0);

			this.items.add(item);
		}

	}
}
