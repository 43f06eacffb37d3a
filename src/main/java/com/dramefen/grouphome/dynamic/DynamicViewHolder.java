/*
 * Caches the views of one group-message row: the content, time, user name and reply-count texts,
 * the avatar, the row itself and the LinearLayout that bindData fills with image rows. itemView
 * keeps the whole row so that bindData can attach click and long-click listeners to it.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

/**
 * 圈子动态列表项视图容器
 *
 */
public final class DynamicViewHolder extends ViewHolder{
	
	public TextView infoText;
	public TextView timeText;
	public TextView userNameText;
	public TextView messageAmountText;
	public ImageView headImage;
	public View itemView;
	public LinearLayout imageLayout;
	
	public DynamicViewHolder(View item){
		itemView = item;
		infoText = (TextView)item.findViewById(R.id.grouphome_dynamic_info);
		timeText = (TextView)item.findViewById(R.id.grouphome_dynamic_time);
		userNameText = (TextView)item.findViewById(R.id.grouphome_dynamic_user_name);
		messageAmountText = (TextView)item.findViewById(R.id.grouphome_dynamic_user_messageamount);
		headImage = (ImageView)item.findViewById(R.id.grouphome_dynamic_user_head);
		imageLayout = (LinearLayout)item.findViewById(R.id.grouphome_dynamic_image_layout);
	}
}
