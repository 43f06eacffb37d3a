/*
 * Shows the full tag list as rows with a checkbox, and pre-ticks the tags the user already has.
 * Its overrides give the paged base adapter the request, the parsing and the row binding.
 */
package com.dramefen.mainmenu.tagmatch;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.main.R;
import com.dramefen.ui.PagedRowGridAdapter;
import com.dramefen.ui.PageData;
import com.dramefen.ui.ViewHolder;

import java.util.ArrayList;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckableTagAdapter extends PagedRowGridAdapter {

	// 用户所有标签，没有本页所有标签
	private ArrayList selectedTags;
	
	public CheckableTagAdapter(Context context, int avatarSize, ListView listView, ArrayList selectedTags) {
		super(context, avatarSize, listView);
		this.selectedTags = selectedTags;
	}

	@Override
	protected final ViewHolder createHolder(View cell) {
		return new CheckableTagHolder(cell);
	}

	@Override
	protected final View createCellView() {
		return inflater.inflate(R.layout.tagmatch_list_item, null);
	}

	@Override
	protected final PageData parsePage(JSONObject json) throws JSONException {
		PageData data = CheckableTag.parseCheckableTagList(json);
		
		// 匹配用户标签
		ArrayList<CheckableTag> list = data.items;
		// Marks a fetched tag checked when its id matches any user tag, and a null selectedTags
		// leaves every tag unchecked. For example, user tags with ids 3 and 7 tick only the page
		// rows with id 3 or 7.
		for (CheckableTag cTag : list) {
			if (selectedTags != null) {
				// The raw list is cast element by element, so it must hold only TagItem objects or
				// a ClassCastException is thrown.
				for (TagItem tag : (ArrayList<TagItem>) selectedTags) {
					if (cTag.id == tag.id) {
						cTag.checked = true;
						break;
					}
				}
			}
		}
		return data;
	}

	@Override
	public final HttpRequestBase createRequest(int page) {
		return ApiRequests.getTagListRequest(page);
	}

	@Override
	protected final void bindHolder(ViewHolder holder, Object item) {
		CheckableTagHolder cHolder = (CheckableTagHolder) holder;
		CheckableTag tag = (CheckableTag) item;
		
		cHolder.nameView.setText(tag.name);
		// The listener is replaced before setChecked runs. In a recycled row, the state set below
		// is then written back to this same tag and not to the row's previous tag.
		cHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, tag));
		if (tag.checked) {
			cHolder.checkBox.setChecked(true);
		} else {
			cHolder.checkBox.setChecked(false);
		}
		ImageDisplayer.displayInList(cHolder.imageView, tag.imageUrl, pendingTasks, scrolling, cHolder, tag);
	}

}
