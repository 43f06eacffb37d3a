/*
 * Screen that lets the user pick a gender filter in a popup and then start a search. The page
 * switches among three states that exclude each other: search button, searching indicator and
 * reload prompt. search, showSearch and showLoadAgain each make exactly one of them visible.
 * Listener and callback classes get this activity and call back into its package-private methods
 * and fields; getDiscoverResult builds its request from the current gender field.
 */
package com.dramefen.dynamic;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.PageData;

import java.io.IOException;

import org.json.JSONException;

public class DiscoverActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Kept in a field so package classes and later calls share the same context.
		context = this;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		setContentView(R.layout.activity_discover);

		backButton = findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.title);
		choiceGenderView = findViewById(R.id.choice_gender);
		searchView = findViewById(R.id.search);
		searchingLayout = findViewById(R.id.searching_layout);
		loadAgainLayout = findViewById(R.id.load_again_layout);

		backButton.setOnClickListener(new DiscoverFinishListener(this));
		choiceGenderView.setOnClickListener(new GenderPopupClickListener(this));
		loadAgainLayout.setOnClickListener(new DiscoverReloadListener(this));
		searchView.setOnClickListener(new DiscoverSearchListener(this));

		titleText.setText("发现");
	}

	/**
	 * 显示性别选择弹窗
	 */
	void showGenderPopupWindow() {
		// The popup is built once and reused, so its view is inflated and the radio-group listener
		// attached only on the first call.
		if (genderPopupWindow == null) {
			View view = inflater.inflate(R.layout.choice_gender_popupwindow, null);
			genderPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			// On older platform releases a PopupWindow closes on outside touch only when it has a
			// background, hence the empty BitmapDrawable.
			genderPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			genderPopupWindow.setOutsideTouchable(true);
			((RadioGroup) view.findViewById(R.id.choice_gender_radioGroup)).setOnCheckedChangeListener(new DiscoverGenderListener(this));
		}
		// Anchored under the gender button with no offset.
		genderPopupWindow.showAsDropDown(choiceGenderView, 0, 0);
	}

	/**
	 * 开始搜索
	 */
	void search() {
		// With no network, the screen stays as it is and no request is sent.
		if (UserManager.isNetworkAvailable(context)) {
			searchView.setVisibility(View.GONE);
			loadAgainLayout.setVisibility(View.GONE);
			searchingLayout.setVisibility(View.VISIBLE);
			HttpHelper.submitJsonRequest(new DiscoverRequestCallback(this));
		}
	}

	/**
	 * 请求并解析搜索结果
	 */
	PageData getDiscoverResult() throws JSONException, IOException {
		// Always asks with the current gender and 1 as the second argument; network or parse
		// failures are thrown to the caller.
		return DiscoverUser.parseUserList(HttpHelper.requestJson(ApiRequests.tagMatchRequest(gender, 1)));
	}

	/**
	 * 显示搜索按钮
	 */
	void showSearch() {
		// Hides the other two states first so only the search button shows.
		searchingLayout.setVisibility(View.GONE);
		loadAgainLayout.setVisibility(View.GONE);
		searchView.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示重新加载
	 */
	void showLoadAgain() {
		// Hides the other two states first so only the reload prompt shows.
		searchView.setVisibility(View.GONE);
		searchingLayout.setVisibility(View.GONE);
		loadAgainLayout.setVisibility(View.VISIBLE);
	}

	
	private View backButton;
	private TextView titleText;
	View choiceGenderView;

	View searchView;
	View searchingLayout;
	View loadAgainLayout;
	Context context;
	LayoutInflater inflater;

	PopupWindow genderPopupWindow;

	/**
	 * Gender value sent with the match request; it starts at 0.
	 */
	int gender = 0;
}
