/*
 * Adapts join requests to the paged list. It supplies the row layout, the view holder, the JSON
 * parser and the page request for its group. bindData fills a row and attaches new pass, refuse
 * and profile listeners that capture that row's item, so a recycled view acts on the request it
 * currently shows.
 */
package com.dramefen.grouphome.main;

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

public final class JoinRequestAdapter extends PagedListAdapter {

    /**
     * Used both for page requests and by JoinRequestCallback to build the approve or refuse
     * request.
     */
    int groupId;

    public JoinRequestAdapter(Context context, ListView listView ,int groupId) {
        super(context, listView);
        this.groupId = groupId;
    }

    @Override
    protected View createView() {
        // Inflated without a parent.
        return inflater.inflate(R.layout.joinexamine_list_item, null);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new JoinRequestViewHolder(this, view);
    }

    @Override
    protected PageData parseJson(JSONObject json) throws JSONException {
        return JoinRequest.parseJoinRequests(json);
    }

    @Override
    public HttpRequestBase createRequest(int page) {
        // The page number is passed straight through; JoinExamineLoadCallback always requests page
        // 1.
        return ApiRequests.getApplyListRequest(groupId, page);
    }

    @Override
    protected void bindData(ViewHolder holder, final Object data, int position)     {
        JoinRequestViewHolder jholder = (JoinRequestViewHolder) holder;
		JoinRequest item=(JoinRequest)data;
        ImageDisplayer.display(jholder.headView, item.logo);
        jholder.nameView.setText(item.nickname);
        jholder.timeView.setText(TimeFormatter.formatTimeAgo(item.createTime));
        jholder.contentView.setText(item.content);

		// New listeners on every bind replace those from the row's previous item.
		jholder.headView.setOnClickListener(new JoinRequestProfileListener(this,item));
		jholder.passButton.setOnClickListener(new PassClickListener(this,item));
		jholder.refuseButton.setOnClickListener(new RefuseClickListener(this,item));
    }

}
