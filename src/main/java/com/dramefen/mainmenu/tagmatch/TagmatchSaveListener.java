/*
 * Save button handler: gathers the checked tags currently in the adapter and submits them, and
 * refuses an empty selection with a toast.
 */
package com.dramefen.mainmenu.tagmatch;

import android.view.View;
import android.widget.Toast;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

import java.util.ArrayList;

final class TagmatchSaveListener implements View.OnClickListener {
	
	final TagmatchListActivity activity;
	
	TagmatchSaveListener(TagmatchListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {

		// 保存标签
		ArrayList<CheckableTag> tags = activity.adapter.getItems();
		ArrayList<CheckableTag> checkedTags = new ArrayList<CheckableTag>();
		for (CheckableTag tag : tags) {
			if (tag.checked) {
				checkedTags.add(tag);
			}
		}
		
		// 验证标签
		int count = checkedTags.size();
		if (count > 0) {
			
			// 提交修改标签请求
	    	StringBuffer buffer = new StringBuffer();
	    	// Joins the ids with commas and no trailing separator. Ids 3, 7 and 12 give "3,7,12",
	    	// and a single id 5 gives "5".
	    	for (int i = 0; i < count; i++) {
	    		buffer.append(String.valueOf(checkedTags.get(i).id));
	    		if (i != count - 1) {
	    			buffer.append(",");
	    		}
	    	}
	    	String tagIds = buffer.toString();
			
			// TagmatchSaveCallback dismisses this dialog on both success and error.
			LoadingDialog.showLoading(activity.context);
			HttpHelper.submitJsonRequest(new TagmatchSaveCallback(this, tagIds));
		} else {
			Toast.makeText(activity.context, "至少选择一个标签", Toast.LENGTH_SHORT).show();
		}
	}
}
