/*
 * Builds the single row of the group summary list: the summary text plus a strip of member head
 * icons. BaseSummaryAdapter calls createView once, and createView inflates the layout, fills the
 * text through updateContent, and adds one icon view per member, each with its own click listener.
 * updateContent can be called again later to refresh the text in place.
 */
package com.dramefen.grouphome.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramefen.common.ImageDisplayer;
import com.dramefen.grouphome.main.BaseSummaryAdapter;
import com.dramefen.grouphome.main.GroupInfo;
import com.dramefen.main.R;

import java.util.ArrayList;

/**
 * Group summary: the summary text plus one head icon per member in members, which must hold
 * GroupRankItem objects.
 */
public final class GroupSummaryAdapter extends BaseSummaryAdapter {

	private TextView contentText;
	GroupInfo groupInfo;
	/**
	 * Read only inside createView, so members added after the row is built do not appear.
	 */
	private ArrayList members;
	
	public GroupSummaryAdapter(Context context, GroupInfo groupInfo, ArrayList members) {
		super(context);
		this.groupInfo = groupInfo;
		this.members = members;
	}

	@Override
	protected final View createView(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent, so the root layout_ attributes are not applied.
		View summaryView = inflater.inflate(R.layout.grouphome_summary_view, null);

		contentText = (TextView)summaryView.findViewById(R.id.grouphome_summary_content);
		TextView memberTitleView = (TextView)summaryView.findViewById(R.id.grouphome_summary_group_member);
		LinearLayout memberList = (LinearLayout)summaryView.findViewById(R.id.grouphome_summary_groupmember_list);

		// This must run after contentText is assigned, or it does nothing.
		updateContent();

		// An empty members list adds no icons and leaves only the text and the title.
		int count = members.size();
		for (int i = 0; i < count; i++) {
			GroupRankItem member = (GroupRankItem) members.get(i);
			
			View view;
			// The first member uses its own item layout, and all others share the common one.
			if (i == 0) {
				view = inflater.inflate(R.layout.groupmember_first_item, null);
			}
			else {
				view = inflater.inflate(R.layout.groupmember_common_item, null);
			}
			
			ImageView headIconView = (ImageView)view.findViewById(R.id.head_icon);

			ImageDisplayer.display(headIconView, member.logo);

			// Each icon's listener captures its own member.
			headIconView.setOnClickListener(new RankItemClickListener(this, context, member));

			memberList.addView(view);
		}

		// Tapping the member title opens the full member list.
		memberTitleView.setOnClickListener(new OpenMemberListListener(this, context));

		return summaryView;
	}

	/**
	 * Reads groupInfo.summary at call time, so replacing that field and then calling this updates
	 * the cached row without rebuilding it.
	 */
	public final void updateContent() {
		// contentText is null until createView has run, so calls before that do nothing.
		if (contentText != null) {
			contentText.setText(groupInfo.summary);
		}
	}
}
