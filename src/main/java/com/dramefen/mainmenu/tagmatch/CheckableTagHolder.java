/*
 * Caches the image, name and checkbox views of one tag list row so bindHolder can fill them
 * without repeated lookups. The ids must exist in the inflated row layout, or the fields stay
 * null.
 */
package com.dramefen.mainmenu.tagmatch;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.ViewHolder;

public final class CheckableTagHolder extends ViewHolder {

	public ImageView imageView;
	public TextView nameView;
	public CheckBox checkBox;
	
	public CheckableTagHolder(View cell) {
		imageView = (ImageView) cell.findViewById(R.id.tagmatch_img);
		nameView = (TextView) cell.findViewById(R.id.tagmatch_name);
		checkBox = (CheckBox) cell.findViewById(R.id.tagmatch_checkbox);
	}

}
