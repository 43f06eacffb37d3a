/*
 * Holds the avatar, name and root views of one search result row, found once so bindData can fill
 * them and attach the click listener.
 */
package com.dramefen.grouppurchase.choicepresenttaget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class TargetViewHolder extends ViewHolder{
	public ImageView headView;
	public TextView nameView;
	
	public View itemView;
	
	public TargetViewHolder(View convertView){
		this.itemView=convertView;
		headView=(ImageView)convertView.findViewById(R.id.head);
		nameView=(TextView)convertView.findViewById(R.id.name);
	}

}
