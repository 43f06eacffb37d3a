/*
 * Lists users found by nickname so one can be chosen as a present's receiver. search stores the
 * keyword and calls reload, and createRequest builds each page's request from that keyword.
 * parseJson turns a response into TargetUserItem rows plus the total count. Each bound row opens a
 * confirmation through TargetItemClickListener. orderName, redeemCodes and the shared
 * confirmDialog are package-visible for that listener and the present callbacks.
 */
package com.dramefen.grouppurchase.choicepresenttaget;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.main.R;
import com.dramefen.ui.CommonDialog;
import com.dramefen.ui.PageData;
import com.dramefen.ui.PagedListAdapter;
import com.dramefen.ui.ViewHolder;

import java.util.ArrayList;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户搜索列表数据适配器
 */
public final class TargetSearchAdapter extends PagedListAdapter {
	private String keyword;
	
	String orderName;
	ArrayList redeemCodes;
	
	/**
	 * TargetItemClickListener creates this on the first tap and reuses it after that.
	 */
	CommonDialog confirmDialog;

	public TargetSearchAdapter(Context context, ListView listView,final String orderName, ArrayList redeemCodes) {
		super(context, listView);
		this.orderName=orderName;
		this.redeemCodes=redeemCodes;
	}

	@Override
	protected final View createView() {
		return inflater.inflate(R.layout.searchtarget_list_item, null);
	}

	@Override
	protected final  ViewHolder createHolder(View view) {
		return new TargetViewHolder(view);
	}

	@Override
	protected final PageData parseJson(JSONObject json) throws JSONException {
		PageData data = new PageData();
		// "user_list" and "cnt" must be present, or a JSONException is thrown. Each user also
		// needs "id", "nickname" and "logo".
		JSONArray items = json.getJSONArray("user_list");
		data.total = json.getInt("cnt");
		for (int i = 0, size = items.length(); i < size; i++) {
			JSONObject object = items.getJSONObject(i);
			TargetUserItem user = new TargetUserItem();
			user.userId = object.getInt("id");
			user.nickname = object.getString("nickname");
			user.logo = object.getString("logo");
			data.items.add(user);
		}
		
		return data;
	}

	@Override
	public final HttpRequestBase createRequest(int page) {
		// keyword stays null until search has run.
		return ApiRequests.searchUserByNicknameRequest(keyword, page);
	}

	@Override
	protected final void bindData(ViewHolder holder, Object data, int position) {
		TargetViewHolder viewHolder=(TargetViewHolder)holder;
		
		final TargetUserItem item=(TargetUserItem)data;
		
		// The logo loads through ImageDisplayer, using the pending-task list and scrolling state
		// inherited from PagedListAdapter.
		ImageDisplayer.displayInList(viewHolder.headView, item.logo, pendingRunnables, scrolling, viewHolder, item);
		
		viewHolder.nameView.setText(item.nickname);
		
		viewHolder.itemView.setOnClickListener(new TargetItemClickListener(this,item));
	}

	public final void search(final String keyword) {
		// The keyword is set before reload so the reloaded pages use the new term.
		this.keyword = keyword;
		reload();
	}
}
