/*
 * Looks up the three ImageViews with ids addimg1, addimg2 and addimg3 in a given row view and
 * keeps them in public fields.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;
import android.widget.ImageView;

import com.dramefen.main.R;

/**
 * 发表动态-图片列表父项
 *
 */
public final class AddImageHolder{
	
	public ImageView image1;
	public ImageView image2;
	public ImageView image3;
	
	public AddImageHolder(View view){
		image1 = (ImageView)view.findViewById(R.id.addimg1);
		image2 = (ImageView)view.findViewById(R.id.addimg2);
		image3 = (ImageView)view.findViewById(R.id.addimg3);
	}
}
