/*
 * Paged list adapter for the feed: pages are requested with getDynamicListRequest and parsed by
 * DynamicFeed.parseDynamicList, and each row is a DynamicItemHolder. bindData sets the relative
 * time, then switches on the entry's type. Each case shows one of three sections, fills it from
 * the matching item class and attaches that section's click handler. Because holders are reused,
 * each case sets the visibility of all three sections and replaces every value it shows.
 */
package com.dramefen.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicListAdapter extends PagedListAdapter {
	
	@SuppressWarnings("rawtypes")
	public DynamicListAdapter(Context context, ListView listView) {
		super(context, listView);
	}
	
	@Override
	protected View createView() {
		return this.inflater.inflate(R.layout.dynamic_list_item, null);
	}
	
	@Override
	protected ViewHolder createHolder(View convertView) {
		return new DynamicItemHolder(convertView);
	}
	
	@Override
	protected PageData parseJson(JSONObject json) throws JSONException {
		return DynamicFeed.parseDynamicList(json);
	}
	
	@Override
	public HttpRequestBase createRequest(int pageIndex) {
		return ApiRequests.getDynamicListRequest(pageIndex);
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	protected void bindData(ViewHolder holder, Object obj, int position) {
		DynamicItemHolder myHolder = (DynamicItemHolder) holder;
		DynamicFeed feed = (DynamicFeed) obj;
		// createTime is in seconds, and the long multiplier keeps the product from overflowing,
		// since 1,500,000,000 × 1000 is far above the int maximum of 2,147,483,647.
		myHolder.timeText.setText(getShowTime(feed.createTime * 1000L));
		
		switch (feed.type) {
			case 1:
				DynamicDetailItem detailItem = (DynamicDetailItem) feed.data;
				// 绑定数据
				{
					myHolder.typeIcon.setImageResource(R.drawable.dynamic_type_detail);
					// Only this section stays visible; the other two are hidden so a reused row
					// shows nothing from its previous entry.
					myHolder.detailLayout.setVisibility(View.VISIBLE);
					myHolder.leaveWorldLayout.setVisibility(View.GONE);
					myHolder.articleLayout.setVisibility(View.GONE);
					
					// 商品图片大小可能是0
					if (detailItem.width != 0 && detailItem.height != 0) {
						ImageDisplayer.displayInListSized(myHolder.detailIcon, detailItem.image, this.pendingRunnables, this.scrolling, myHolder, feed, detailItem.width, detailItem.height);
					} else {
						// Clearing the drawable keeps a reused row from showing the previous
						// entry's image.
						myHolder.detailIcon.setImageDrawable(null);
					}
					myHolder.detailTitle.setText(detailItem.fullName);
					myHolder.detailLayout.setOnClickListener(new DynamicDetailClickListener(this, detailItem));
					
					{
						// Logos are 25dp squares with 3dp gaps, converted to pixels on each bind.
						int logoSize = DensityUtil.dipToPx(this.context, 25.0F);
						int marginSize = DensityUtil.dipToPx(this.context, 3.0F);
						// A reused row still holds the previous entry's buyer logos, so they are
						// removed first.
						myHolder.buyUserLayout.removeAllViews();
						int buyUserSize = detailItem.buyUsers.size();
						for (int j = 0; j < buyUserSize; j++) {
							DynamicBuyer buyUser = detailItem.buyUsers.get(j);
							ImageView logoView = new ImageView(this.context);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(logoSize, logoSize);
							// Only gaps get the margin: three buyers give two 3dp gaps.
							if (j != 0) {
								params.leftMargin = marginSize;
							}
							logoView.setLayoutParams(params);
							ImageDisplayer.displayInList(logoView, buyUser.logo, this.pendingRunnables, this.scrolling, myHolder, feed);
							myHolder.buyUserLayout.addView(logoView);
						}
					}
				}
				break;
			case 2:
				DynamicArticleItem articleItem = (DynamicArticleItem) feed.data;
				// 绑定数据
				{
					myHolder.typeIcon.setImageResource(R.drawable.dynamic_type_article);
					myHolder.detailLayout.setVisibility(View.GONE);
					myHolder.leaveWorldLayout.setVisibility(View.GONE);
					myHolder.articleLayout.setVisibility(View.VISIBLE);
					
					// 图片大小可能是0
					if (articleItem.width != 0 && articleItem.height != 0) {
						ImageDisplayer.displayInListSized(myHolder.articleIcon, articleItem.image, this.pendingRunnables, this.scrolling, myHolder, feed, articleItem.width, articleItem.height);
					} else {
						myHolder.articleIcon.setImageDrawable(null);
					}
					myHolder.articleTitle.setText(articleItem.title);
					ImageDisplayer.displayInList(myHolder.articleUserHead, articleItem.logo, this.pendingRunnables, this.scrolling, myHolder, feed);
					myHolder.articleUserName.setText(articleItem.writer);
					// String.valueOf matters here, because setText with an int would look the
					// number up as a string resource id.
					myHolder.articleWatchAmount.setText(String.valueOf(articleItem.viewCount));
					myHolder.articleLayout.setOnClickListener(new DynamicArticleClickListener(this, articleItem));
				}
				break;
				
			case 3:
			{
				DynamicLeaveWorldItem leaveworldItem = (DynamicLeaveWorldItem) feed.data;
				// 绑定数据
				{
					myHolder.typeIcon.setImageResource(R.drawable.dynamic_type_leaveworld);
					myHolder.detailLayout.setVisibility(View.GONE);
					myHolder.leaveWorldLayout.setVisibility(View.VISIBLE);
					myHolder.articleLayout.setVisibility(View.GONE);
					myHolder.leaveWorldInfo.setText(leaveworldItem.content);
					ImageDisplayer.displayInList(myHolder.leaveWorldUserHead, leaveworldItem.logo, this.pendingRunnables, this.scrolling, myHolder, feed);
					myHolder.leaveWorldUserName.setText(leaveworldItem.nickname);
					// Converted to text for the same reason as the view count.
					myHolder.leaveWorldMessageAmount.setText(String.valueOf(leaveworldItem.replyCount));
					myHolder.leaveWorldLayout.setOnClickListener(new DynamicLeaveWorldClickListener(this, leaveworldItem));
				}
				break;
			}
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	private String getShowTime(long time) {
		String showTime = "";
		long curTime = System.currentTimeMillis();
		long dif = curTime - time;
		
		if (dif <= 1000 * 60) {
			showTime = "刚刚";
		} else {
			if (dif < 1000 * 60 * 60) {
				showTime = dif / (1000 * 60) + "分钟前";
			} else {
				if (dif < 1000 * 60 * 60 * 24) {
					showTime = dif / (1000 * 60 * 60) + "小时前";
				} else {
					Date curDate = new Date(time);
					showTime = new SimpleDateFormat("MM-dd").format(curDate);
				}
			}
			
		}
		
		return showTime;
	}
}
