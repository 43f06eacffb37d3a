/*
 * Sets up the message center screen by inflating its layout and wrapping the message list view in
 * a MessageListAdapter, whose constructor installs the swipe menu and its click handling. It also
 * wires the back button to finish the activity and sets the title from a string resource.
 */
package com.dramefen.mainmenu.messagecenter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.swipemenulistview.SwipeMenuListView;

public class MessageCenterActivity extends FragmentActivity {

	private View backButton;
	private TextView titleView;

	private SwipeMenuListView messageListView;
	private MessageListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messagecenter);

		this.backButton = this.findViewById(R.id.back);
		this.titleView = (TextView) this.findViewById(R.id.title);

		this.messageListView = (SwipeMenuListView) this
				.findViewById(R.id.message_listview);
		this.adapter = new MessageListAdapter(this, this.messageListView);

		this.backButton.setOnClickListener(new MessageCenterBackListener(this));
		this.titleView.setText(R.string.message_center);
	}
}
