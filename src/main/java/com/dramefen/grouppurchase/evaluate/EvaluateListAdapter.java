/*
 * Specializes the paged list base class for the reviews of one purchase. It builds the list
 * request for a given offset, parses replies through Comment.parseComments and binds each Comment
 * to an EvaluateViewHolder. createView, createHolder, parseJson and bindData are hooks of
 * PagedListAdapter, so the base adapter decides when they run.
 */
package com.dramefen.grouppurchase.evaluate;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.common.TimeFormatter;
import com.dramefen.main.R;
import com.dramefen.ui.PageData;
import com.dramefen.ui.PagedListAdapter;
import com.dramefen.ui.ViewHolder;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public final class EvaluateListAdapter extends PagedListAdapter {

	private int purchaseId;

	public EvaluateListAdapter(Context context, ListView listView, int purchaseId) {
		super(context, listView);
		this.purchaseId = purchaseId;
	}

	@Override
	protected final View createView() {
		return inflater.inflate(R.layout.evaluate_list_item, null);
	}

	@Override
	protected final ViewHolder createHolder(View convertView) {
		return new EvaluateViewHolder(convertView, context);
	}

	@Override
	protected final PageData parseJson(JSONObject json) throws JSONException {
		return Comment.parseComments(json);
	}

	@Override
	public final HttpRequestBase createRequest(int offset) {
		// The offset is passed through unchanged. LoadCallback asks for offset 1 when it fetches
		// the first page.
		return ApiRequests.getCommentListRequest(purchaseId, offset);
	}

	@Override
	protected final void bindData(ViewHolder holder, Object data, int position) {
		EvaluateViewHolder eHolder = (EvaluateViewHolder) holder;
		Comment comment = (Comment) data;
		eHolder.nameView.setText(comment.nickname);
		eHolder.ratingLayout.setRating(comment.score);
		// The score is shown both as stars and as a number with the 分 suffix. For example, a score
		// of 4 becomes "4分".
		eHolder.levelView.setText(comment.score + "分");
		eHolder.contentView.setText(comment.content);
		// createTime is the int read from create_time, and TimeFormatter turns it into relative
		// text.
		eHolder.timeView.setText(TimeFormatter.formatTimeAgo(comment.createTime));
		ImageDisplayer.display(eHolder.headImage, comment.logo);
	}
}
