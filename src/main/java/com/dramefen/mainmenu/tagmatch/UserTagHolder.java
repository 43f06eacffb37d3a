/*
 * Caches the image and name views of one user tag row, using the same view ids as the checkable
 * row but with no checkbox.
 */
package com.dramefen.mainmenu.tagmatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class UserTagHolder extends ViewHolder {

	public ImageView imageView;
	public TextView nameView;
	
	public UserTagHolder(View cell) {
		imageView = (ImageView) cell.findViewById(R.id.tagmatch_img);
		nameView = (TextView) cell.findViewById(R.id.tagmatch_name);
	}

}
