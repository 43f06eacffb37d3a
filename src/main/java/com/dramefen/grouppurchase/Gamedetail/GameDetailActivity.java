/*
 * Shows one game's details: it reads the game id from the launching intent, wires the back, retry
 * and download listeners, and starts a JSON request whose callback fills the views. The info area
 * stays hidden and a loading view shows until the callback succeeds; on error the retry listener
 * calls loadGameDetail again, which repeats the request.
 */
package com.dramefen.grouppurchase.Gamedetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;

public class GameDetailActivity extends FragmentActivity {

	/**
	 * These fields are package-private so the listeners and callback in this package read and
	 * write them directly.
	 */
	int gameId;
	GameInfo gameInfo;
	Context context;

	private View backButton;
	private TextView titleView;
	ImageView gameIconView;
	TextView gameNameView;
	TextView descriptionView;
	TextView subjectView;	
	View infoLayout;
	private View downloadButton;
	
	ViewPager imageViewPager;
	LinearLayout pageTabLayout;
	LoadingView loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_gamedetail);

		// A missing extra gives id 0, which is still sent in the request.
		gameId = getIntent().getIntExtra("GAME_ID_KEY", 0);
    
		backButton = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		gameIconView = (ImageView) findViewById(R.id.game_icon);
		gameNameView = (TextView) findViewById(R.id.game_name);
		descriptionView = (TextView) findViewById(R.id.game_description);
		subjectView = (TextView) findViewById(R.id.subjectpid);
		downloadButton = findViewById(R.id.game_download);

		imageViewPager = (ViewPager) findViewById(R.id.game_image_viewpager);
		pageTabLayout = (LinearLayout) findViewById(R.id.pagetab);
		infoLayout = findViewById(R.id.info_layout);
    
		RelativeLayout loadLayout = (RelativeLayout) this.findViewById(R.id.load_layout);
		loadingView = new LoadingView(loadLayout);

		backButton.setOnClickListener(new BackClickListener(this));
		loadingView.setRetryListener(new RetryClickListener(this));
		downloadButton.setOnClickListener(new DownloadClickListener(this));
    
		titleView.setText("游戏详情");

		infoLayout.setVisibility(View.GONE);
		loadGameDetail();
	}

	/**
	 * Each call creates a new callback and returns at once; results arrive only through that
	 * callback.
	 */
	final void loadGameDetail(){
		loadingView.showLoading();
		HttpHelper.submitJsonRequest(new GameDetailCallback(this));
	}

}
