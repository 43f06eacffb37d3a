/*
 * Caches one request row's views, each looked up once when the row is created, so
 * JoinRequestAdapter.bindData can fill the row and attach listeners without searching the layout
 * again. The fields are public and set only in the constructor.
 */
package com.dramefen.grouphome.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

final class JoinRequestViewHolder extends ViewHolder {

    final JoinRequestAdapter adapter;
    
    public ImageView headView;
    public TextView nameView;
    public TextView timeView;
    public TextView contentView;
    public View passButton;
    public View refuseButton;
    

    public JoinRequestViewHolder(JoinRequestAdapter a,View view) {
    	adapter=a;
        headView = (ImageView) view.findViewById(R.id.head);
        nameView = (TextView) view.findViewById(R.id.request_join_name);
        timeView = (TextView) view.findViewById(R.id.request_join_time);
        contentView = (TextView) view.findViewById(R.id.request_join_content);
        passButton = view.findViewById(R.id.pass);
        refuseButton = view.findViewById(R.id.refuse);
    }
}
