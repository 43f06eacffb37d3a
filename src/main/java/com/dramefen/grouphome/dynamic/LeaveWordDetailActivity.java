/*
 * Shows one leave-word message with its replies. onCreate binds the screen and a list header
 * holding the author, content, images and praise names. It wires click, retry and refresh
 * listeners, registers a LeaveWordDataListener and starts loading. loadData submits a
 * DetailLoadCallback to HttpHelper, while fetchDetail performs the two requests and builds a
 * LeaveWordDetailData that the other methods read through leaveWordDetail. Reply-count changes,
 * from a reply event or from onReplyDeleted, update the count view and broadcast the new total
 * through DataChangeDispatcher; the listener registered in onCreate is removed in onDestroy.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.Navigator;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;
import com.dramefen.ui.pullRefresh.PullToRefreshListView;

import java.io.IOException;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveWordDetailActivity extends FragmentActivity {
	Context context;
	private View backView;
	LoadingView loadingView;
	private TextView titleView;
	TextView praiseNameView, nameView, timeView, infoView;
	LinearLayout imageLayout;
	RelativeLayout infoLayout;
	ImageView headIconView;
	PullToRefreshListView pullRefreshListView;
	View praiseView;
	private View replyView, headerView;
	private TextView replyAmountView, praiseAmountView;
	ReplyListAdapter leaveWordAdapter;
	private ListView listView;
	int leaveWordId;
	LayoutInflater layoutInflater;
	/**
	 * Not set by onCreate; the count, praise and reply helpers below read it, so they need a
	 * detail to have been loaded first.
	 */
	LeaveWordDetailData leaveWordDetail;
	private DataChangeListener dataChangeListener;
	
	static void replyToLeaveWord(LeaveWordDetailActivity activity) {
		// Membership and group id come from the loaded detail, so this needs leaveWordDetail set.
		Navigator.openReplyMessage(activity.context, activity.leaveWordDetail.isMember, activity.leaveWordDetail.groupId, activity.leaveWordId, 0, null);
	}
	
	static void startDetailLoading(LeaveWordDetailActivity activity, boolean refresh) {
		activity.loadData(refresh);
	}
	
	// Shows up to three praising users, followed by the total count.
	static void showPraiseNames(LeaveWordDetailActivity activity) {
		int size = activity.leaveWordDetail.praiseList.size();
		StringBuffer buffer = new StringBuffer();
		// Example: with nicknames A, B, C, D and size 4, the loop stops after three names and
		// yields A，B，C等4人觉得很赞. With size 2 it yields A，B等2人觉得很赞, because no separator follows the
		// last name.
		if (size != 1) {
			for (int i = 0; i < size && i < 3; i++) {
				buffer.append(((PraiseUser) activity.leaveWordDetail.praiseList.get(i)).nickname);
				// No separator goes after the third name or after the final one.
				if (i != 2 && i != size - 1) {
					buffer.append("，");
				}
			}
			buffer.append("等" + size + "人觉得很赞");
		} else {
			// A single praiser gets the name alone, without a count.
			buffer.append(((PraiseUser) activity.leaveWordDetail.praiseList.get(0)).nickname + "觉得很赞");
		}
		// With an empty list the buffer holds only the count phrase and is never shown; the view
		// is hidden instead.
		if (size > 0) {
			activity.praiseNameView.setVisibility(View.VISIBLE);
			activity.praiseNameView.setText(buffer.toString());
		} else {
			activity.praiseNameView.setVisibility(View.GONE);
		}
	}
	
	// Loads the message detail and the first page of its replies.
	static LeaveWordDetailData fetchDetail(LeaveWordDetailActivity activity) throws JSONException, IOException {
		// Runs both requests one after the other on the calling thread, so it blocks until both
		// replies arrive. Any missing key throws JSONException, and no partial detail is returned.
		LeaveWordDetailData detail = new LeaveWordDetailData();
		HttpRequestBase detailRequest = ApiRequests.getGroupMessageInfoRequest(activity.leaveWordId);
		HttpRequestBase replyRequest = ApiRequests.getMessageByIdRequest(activity.leaveWordId, 1);
		JSONObject detailJson = HttpHelper.requestJson(detailRequest);
		JSONObject replyJson = HttpHelper.requestJson(replyRequest);
		// The scalar fields and images come from the nested message object, while good_list is
		// read from the top level of the same response.
		JSONObject message = detailJson.getJSONObject("message");
		message.getInt("id");
		detail.userId = message.getInt("user_id");
		detail.nickname = message.getString("nickname");
		detail.logo = message.getString("logo");
		detail.groupId = message.getInt("group_id");
		detail.content = message.getString("content");
		detail.replyCount = message.getInt("reply_count");
		detail.praiseCount = message.getInt("good_count");
		message.getBoolean("recommend");
		detail.createTime = message.getInt("create_time");
		detail.praised = message.getBoolean("good");
		detail.isMember = message.getBoolean("is_member");
		detail.isAdmin = message.getBoolean("is_admin");
		JSONArray imageArray = message.getJSONArray("image_list");
		int imageCount = imageArray.length();
		// thumbList and imageList are filled in step, so index i in each refers to the same image.
		for (int i = 0; i < imageCount; i++) {
			JSONObject image = imageArray.getJSONObject(i);
			detail.thumbList.add(image.getString("thumb"));
			detail.imageList.add(image.getString("url"));
		}
		JSONArray praiseArray = detailJson.getJSONArray("good_list");
		int praiseCount = praiseArray.length();
		for (int i = 0; i < praiseCount; i++) {
			// Only the nickname is kept for each praiser.
			PraiseUser user = new PraiseUser();
			JSONObject praise = praiseArray.getJSONObject(i);
			praise.getInt("id");
			user.nickname = praise.getString("nickname");
			praise.getString("logo");
			detail.praiseList.add(user);
		}
		// Replies come from the second response and cover page 1 only.
		detail.replyList = ReplyMessage.parseMessageList(replyJson);
		return detail;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leaveword);
		// Defaults to 0 when the extra is missing; both requests in fetchDetail and the reply
		// adapter are keyed by this id.
		leaveWordId = getIntent().getIntExtra("LEAVEWORDID_KEY", 0);
		backView = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		loadingView = new LoadingView((RelativeLayout) findViewById(R.id.load_layout));
		infoLayout = (RelativeLayout) findViewById(R.id.info_layout);
		praiseView = findViewById(R.id.leaveword_top_praise);
		praiseAmountView = (TextView) findViewById(R.id.leaveword_top_praise_amount);
		replyView = findViewById(R.id.leaveword_top_reply);
		replyAmountView = (TextView) findViewById(R.id.leaveword_top_reply_amount);
		
		headerView = layoutInflater.inflate(R.layout.leaveword_detail_head, null);
		nameView = (TextView) headerView.findViewById(R.id.name);
		timeView = (TextView) headerView.findViewById(R.id.time);
		infoView = (TextView) headerView.findViewById(R.id.info);
		headIconView = (ImageView) headerView.findViewById(R.id.head_icon);
		imageLayout = (LinearLayout) headerView.findViewById(R.id.image_layout);
		praiseNameView = (TextView) headerView.findViewById(R.id.praise_num);
		pullRefreshListView = (PullToRefreshListView) findViewById(R.id.leaveword_detail_listview);
		listView = pullRefreshListView.getRefreshableView();
		// Added before ReplyListAdapter is built from this ListView; on platform versions before
		// 4.4 a header may only be added before an adapter is set.
		listView.addHeaderView(headerView);
		leaveWordAdapter = new ReplyListAdapter(context,listView,leaveWordId);
		
		backView.setOnClickListener(new BackClickListener(this));
		headerView.setOnClickListener(new ReplyClickListener(this));
		replyView.setOnClickListener(new CommentClickListener(this));
		praiseView.setOnClickListener(new LikeClickListener(this));
		headIconView.setOnClickListener(new ShareClickListener(this));
		
		dataChangeListener = new LeaveWordDataListener(this);
		DataChangeDispatcher.register(dataChangeListener);
		loadingView.setRetryListener(new DetailRetryClickListener(this));
		pullRefreshListView.setOnRefreshListener(new DetailRefreshListener(this));
		titleView.setText("内容页");
		// Hidden at start; nothing in onCreate shows it again.
		infoLayout.setVisibility(View.GONE);
		
		loadData(false);
	}
	
	/**
	 * refresh true skips the loading indicator. The flag also goes to DetailLoadCallback.
	 */
	private void loadData(boolean refresh) {
        if (!refresh) {
        	loadingView.showLoading();
        }
		HttpHelper.submitTask(new DetailLoadCallback(this,refresh));
	}
	
	@Override
	public void onDestroy() {
		if(dataChangeListener != null) {
			DataChangeDispatcher.unregister(dataChangeListener);
		}
		super.onDestroy();
	}
	
	/**
	 * Broadcasts this message id and the current reply count as REFRESH_LEAVEWORD_AMOUNT to every
	 * listener on DataChangeDispatcher. It reads leaveWordDetail, so a detail must be loaded.
	 */
	final void dispatchReplyCount() {
		Intent intent = new Intent();
		intent.putExtra("DEL_MESSAGE_ID_KEY", leaveWordId);
		intent.putExtra("DEL_MESSAGE_AMOUNT_KEY", leaveWordDetail.replyCount);
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_REFRESH_LEAVEWORD_AMOUNT, intent);
	}
	
	public final void refreshPraiseCount() {
		// The view check lets this run even if the amount view is absent from the layout.
		if (praiseAmountView != null) {
			praiseAmountView.setText(String.valueOf(leaveWordDetail.praiseCount));
		}
	}

	public final void onReplyDeleted() {
		// Example: a count of 5 becomes 4, is shown in the reply amount view, then broadcast with
		// the message id.
		leaveWordDetail.replyCount--;
		refreshReplyCount();
		dispatchReplyCount();
	}

	public final void refreshReplyCount() {
		if (replyAmountView != null) {
			replyAmountView.setText(String.valueOf(leaveWordDetail.replyCount));
		}
	}
}
