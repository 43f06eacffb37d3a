/*
 * Backs the paged list of a group's messages. createRequest builds the request for a page from the
 * group id, parseJson turns the response into LeaveWord items, and bindData fills each row through
 * DynamicViewHolder. bindData also attaches per-item click, long-click and image listeners, and
 * lays thumbnails out three per row. updateReplyAmount and addDynamic change the items list
 * without refreshing it, so callers follow them with notifyDataSetChanged.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.DensityUtil;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.common.TimeFormatter;
import com.dramefen.grouphome.main.GroupInfo;
import com.dramefen.main.R;
import com.dramefen.ui.CommonDialog;
import com.dramefen.ui.PageData;
import com.dramefen.ui.PagedListAdapter;
import com.dramefen.ui.ViewHolder;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子动态列表适配器
 *
 */
public final class DynamicAdapter extends PagedListAdapter {

	/**
	 * 圈子信息
	 */
	GroupInfo groupInfo;
	
	/**
	 * 删除留言对话框
	 */
	CommonDialog deleteDialog;

	/**
	 * groupInfo supplies the group id for page requests and the admin flag checked on long press.
	 */
	public DynamicAdapter(Context context, ListView listView, GroupInfo groupInfo) {
		super(context, listView);
		this.groupInfo = groupInfo;
	}

	@Override
	protected final View createView() {
		return inflater.inflate(R.layout.grouphome_dynamic_list_item, null);
	}

	@Override
	protected final ViewHolder createHolder(View view) {
		return new DynamicViewHolder(view);
	}

	@Override
	protected final PageData parseJson(JSONObject json) throws JSONException {
		return LeaveWord.parseMessageList(json);
	}

	@Override
	public final HttpRequestBase createRequest(int page) {
		return ApiRequests.getGroupMessageListRequest(groupInfo.groupId, page);
	}
	
	/**
	 * 更新回复数量
	 * @param messageId 留言ID
	 * @param amount 回复数量
	 */
	public final void updateReplyAmount(int messageId, int amount){
		// Linear search that stops at the first item with the given id; if no item matches,
		// nothing changes.
		for (int i = 0, j = items.size(); i < j; ++i){
			LeaveWord temp = (LeaveWord) items.get(i);
			if (temp.id == messageId){
				temp.replyCount = amount;
				break;
			}
		}
	}
	
	/**
	 * 添加动态
	 * @param leaveword 留言对象
	 */
	public final void addDynamic(LeaveWord leaveword){
		// Inserts at index 0 so the newly published message appears at the top of the list.
		items.add(0, leaveword);
	}

	@Override
	protected final void bindData(ViewHolder holder, Object obj, int pos) {
		DynamicViewHolder dynamicHolder = (DynamicViewHolder) holder;
		final LeaveWord dynamic = (LeaveWord) obj;
		// 设置文本信息
		dynamicHolder.infoText.setText(dynamic.content);
		dynamicHolder.timeText.setText(TimeFormatter
				.formatTimeAgo(dynamic.createTime));
		dynamicHolder.userNameText.setText(dynamic.nickname);
		dynamicHolder.messageAmountText.setText(String.valueOf(dynamic.replyCount));

		// 设置头像
		ImageDisplayer.displayInList(dynamicHolder.headImage,
				dynamic.logo, this.pendingRunnables,
				scrolling, dynamicHolder, dynamic);

		// 长按回复列表项
		dynamicHolder.itemView
				.setOnLongClickListener(new DynamicLongClickListener(this,dynamic));
		// 点击回复列表项
		dynamicHolder.itemView.setOnClickListener(new DynamicClickListener(this,dynamic));

		// 图片列表
		dynamicHolder.imageLayout.removeAllViews();
		ImageView theImage = null;
		ImageView image1 = null;
		ImageView image2 = null;
		ImageView image3 = null;
		// Thumbnails fill rows of three. For example, with 5 thumbs a row is inflated at i=0 and
		// at i=3. The second row holds only i=3 and i=4 in image1 and image2, and image3 stays
		// INVISIBLE.
		for (int i = 0, j = dynamic.imageThumbs.size(); i < j; ++i) {
			final String thumbUrl = (String) dynamic.imageThumbs.get(i);
			int index = i % 3;
			if (index == 0) {
				// 每3项加载一行内容
				View view = inflater.inflate(R.layout.addimg_item, null);
				// Only rows after the first get the 10 dp top margin, so the first row sits flush
				// with the text above it.
				if (i != 0) {
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					// 设置上边距
					layoutParams.topMargin = DensityUtil
							.dipToPx(this.context, 10.0F);
					view.setLayoutParams(layoutParams);
				}
				image1 = (ImageView) view.findViewById(R.id.addimg1);
				// All three slots start INVISIBLE, which still takes layout space, and each slot
				// is made VISIBLE only when a thumbnail is assigned to it.
				image1.setVisibility(View.INVISIBLE);
				image2 = (ImageView) view.findViewById(R.id.addimg2);
				image2.setVisibility(View.INVISIBLE);
				image3 = (ImageView) view.findViewById(R.id.addimg3);
				image3.setVisibility(View.INVISIBLE);

				// 添加到图片列表布局
				dynamicHolder.imageLayout.addView(view);
			}

			// 选择设置到的列
			theImage = null;
			// index is i % 3, so it is always 0, 1 or 2 and picks the matching slot of the current
			// row.
			switch (index) {
			case 0:
				theImage = image1;
				break;
			case 1:
				theImage = image2;
				break;
			case 2:
				theImage = image3;
				break;
			default:
				break;
			}

			if (theImage != null) {//加载图片
				theImage.setVisibility(View.VISIBLE);
				ImageDisplayer.displayInListWithPlaceholder(theImage,thumbUrl, 
						R.drawable.default_addimg,this.pendingRunnables, scrolling, 
						dynamicHolder, dynamic, 0, 0);
				//设置图片监听
				theImage.setOnClickListener(new ImageClickListener(this, dynamic, i));
			}
		}//end for
	}
}
