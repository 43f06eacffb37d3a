/*
 * Paged list adapter for the discover screen. Rows come from discover_list_item and are wrapped in
 * DiscoverItemHolder, pages are requested with ApiRequests.tagMatchRequest, and
 * DiscoverUser.parseUserList parses them. The gender filter is read each time createRequest builds
 * a request, so setGender only affects pages requested after it. bindData fills a reused holder
 * from one DiscoverUser and resets every view it may have changed for an earlier user.
 */
package com.dramefen.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.PageData;
import com.dramefen.ui.PagedListAdapter;
import com.dramefen.ui.ViewHolder;
import com.dramefen.common.ApiRequests;
import com.dramefen.common.DensityUtil;
import com.dramefen.common.ImageDisplayer;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public final class DiscoverListAdapter extends PagedListAdapter {
	
	@SuppressWarnings("rawtypes")
	public DiscoverListAdapter(Context context, ListView listView) {
		super(context, listView);
	}
		
	@Override
	protected View createView() {
		return this.inflater.inflate(R.layout.discover_list_item, null);
	}
	
	@Override
	protected ViewHolder createHolder(View convertView) {
		return new DiscoverItemHolder(convertView);
	}

	@Override
	protected PageData parseJson(JSONObject json) throws JSONException {
		return DiscoverUser.parseUserList(json);
	}
	
	/**
	 * Set through setGender. It is sent as the first request argument, next to the adapter's
	 * own page index.
	 */
	private int gender = 0;
	
	@Override
	public HttpRequestBase createRequest(int pageIndex) {
		return ApiRequests.tagMatchRequest(gender, pageIndex);
	}
	
	/**
	 * Shared by all instances and computed once from 5dp on the first bind; 0 means not yet
	 * computed.
	 */
	private static int tagMargin;
	
	@SuppressWarnings("rawtypes")
	@Override
	protected void bindData(ViewHolder holder, Object obj, int position) {
		DiscoverItemHolder myHolder = (DiscoverItemHolder) holder;
		DiscoverUser user = (DiscoverUser) obj;
		
		ImageDisplayer.displayInList(myHolder.headImage, user.logo, this.pendingRunnables, this.scrolling, myHolder, user);
		myHolder.nameText.setText(user.nickname);
		myHolder.introduceText.setText(user.introduce);
		
		// Made visible first because a reused row may still be hidden from an earlier user; gender
		// 1 and 2 pick an icon, and any other value hides it while keeping its space.
		myHolder.sexIcon.setVisibility(View.VISIBLE);
		switch (user.gender) {
			case 1:
				myHolder.sexIcon.setImageResource(R.drawable.sext_icon_boy);
				break;
			case 2:
				myHolder.sexIcon.setImageResource(R.drawable.sext_icon_girl);
				break;
			default:
				myHolder.sexIcon.setVisibility(View.INVISIBLE);
				break;
		}
		
		if (tagMargin == 0) {
			tagMargin = DensityUtil.dipToPx(this.context, 5.0F);
		}
		// A reused row still holds the previous user's tags, so they are removed before these are
		// added.
		myHolder.tagLayout.removeAllViews();
		int tagSize = user.tags.size();
		for (int i = 0; i < tagSize; i++) {
			DiscoverTag tag = user.tags.get(i);
			TextView tagView = new TextView(this.context);
			tagView.setText(tag.name);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Only gaps get a margin: three tags give two gaps of tagMargin and none before the
			// first.
			if (i != 0) {
				params.leftMargin = tagMargin;
			}
			tagView.setLayoutParams(params);
			myHolder.tagLayout.addView(tagView);
		}
		
		myHolder.itemView.setOnClickListener(new DiscoverItemClickListener(this));
	}

	public void setGender(int gender) {
		this.gender = gender;
	}
}
