/*
 * Lists the tags the current user owns, for UserTagmatchActivity. Its overrides give the paged
 * base adapter a request for UserManager.userId's tags, parse pages into TagItem objects, and bind
 * each row's name and image. These rows have no checkbox.
 */
package com.dramefen.mainmenu.tagmatch;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.ui.PagedRowGridAdapter;
import com.dramefen.ui.PageData;
import com.dramefen.ui.ViewHolder;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserTagAdapter extends PagedRowGridAdapter {

	public UserTagAdapter(Context context, int avatarSize, ListView listView) {
		super(context, avatarSize, listView);
	}

	@Override
	protected final ViewHolder createHolder(View cell) {
		return new UserTagHolder(cell);
	}

	@Override
	protected final View createCellView() {
		return inflater.inflate(R.layout.tagmatch_item, null);
	}

	@Override
	protected final PageData parsePage(JSONObject json) throws JSONException {
		// The JSON has the same "tag_list" and "cnt" layout as the full tag list.
		return TagItem.parseTagList(json);
	}

	@Override
	public final HttpRequestBase createRequest(int page) {
		// UserManager.userId is read when each request is built, so every page asks for whichever
		// user is set at that moment.
		return ApiRequests.getUserTagRequest(UserManager.userId, page);
	}

	@Override
	protected final void bindHolder(ViewHolder holder, Object item) {
		UserTagHolder tagHolder = (UserTagHolder) holder;
		TagItem tag = (TagItem) item;
		
		tagHolder.nameView.setText(tag.name);
		ImageDisplayer.displayInList(tagHolder.imageView, tag.imageUrl, pendingTasks, scrolling, tagHolder, tag);
	}

}
