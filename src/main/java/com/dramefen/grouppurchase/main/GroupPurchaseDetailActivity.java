/*
 * Shows the details of one group purchase, chosen by the PURCHASE_ID_KEY intent extra. onCreate
 * looks up the views, wires the click handlers, builds a loading overlay on the root layout,
 * styles the price and the rating, and finally calls loadPurchase. The many package-private view
 * fields exist so that PurchaseDataCallback and the listeners in this package can fill and read
 * them. Buying goes through BuyClickListener, which reads purchaseId and context from here.
 */
package com.dramefen.grouppurchase.main;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.common.DensityUtil;
import com.dramefen.main.R;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.LoadingView;
import com.dramefen.ui.RatingLayout;
import com.dramefen.ui.ScaleImageView;

public class GroupPurchaseDetailActivity extends FragmentActivity {

	/**
	 * Set to this activity in onCreate. Listeners and request callbacks in this package use it
	 * wherever a Context is needed.
	 */
	Context context;

	/**
	 * Feeds the detail request and BuyRequest, which also copies it into the order it builds.
	 */
	int purchaseId;

	/**
	 * Read from the GROUP_ID_KEY extra, and 0 when that extra is absent.
	 */
	int groupId;

	int gameId;

	private View backButton;
	private TextView titleView;
	private View shareButton;
	LoadingView loadingHelper;

	private RelativeLayout rootLayout;
	/**
	 * Holds the detail content, and loadPurchase hides it while a request is in flight.
	 */
	View infoScrollView;
	View discountNoUnitView;
	TextView purchaseDiscount;
	View discountZeroBuyUnitView;
	/**
	 * Drawn struck through from onCreate on, and its other paint flags are kept.
	 */
	TextView purchaseCount;
	TextView buyButton;
	View ratingContainer;
	RatingLayout ratingLayout;
	private View gameDetailLayout;
	LinearLayout interfixPurchaseLayout;
	View anyRefundView;
	TextView channelText;
	TextView purchaseName;
	TextView purchaseContent;
	TextView boughtCount;
	TextView reminderContent;
	TextView productContent;
	TextView productUsage;
	TextView commentCount;
	TextView ratingAmount;
	ScaleImageView userInfoBg;
	ImageView gameIcon;
	LinearLayout purchaseUserLayout;
	View interfixPurchaseTitle;

	LayoutInflater inflater;

	/**
	 * Static, so callbacks can call it with the activity as an argument. It checks loadingHelper
	 * for null, so a call made before onCreate creates the overlay does nothing.
	 */
	static void showLoadFailed(GroupPurchaseDetailActivity activity) {
		if (activity.loadingHelper != null) {
			activity.loadingHelper.showRetry();
		}
	}

	/**
	 * Each call hides the content and shows the overlay before the request is submitted, so stale
	 * details are not visible while loading.
	 */
	final void loadPurchase() {
		infoScrollView.setVisibility(View.GONE);
		loadingHelper.showLoading();
		HttpHelper.submitJsonRequest(new PurchaseDataCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.activity_grouppurchasedetail);

		// Missing extras default to 0.
		purchaseId = getIntent().getIntExtra("PURCHASE_ID_KEY", 0);
		groupId = getIntent().getIntExtra("GROUP_ID_KEY", 0);

		backButton = findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		shareButton = findViewById(R.id.share);
		infoScrollView = findViewById(R.id.info_scrollview);
		discountNoUnitView = findViewById(R.id.discount_norunit);
		purchaseDiscount = (TextView) findViewById(R.id.purchase_discount);
		discountZeroBuyUnitView = findViewById(R.id.discount_zerobuyunit);
		purchaseCount = (TextView) findViewById(R.id.purchase_count);
		buyButton = (TextView) findViewById(R.id.buy);
		ratingContainer = findViewById(R.id.rating_layout);
		ratingLayout = (RatingLayout) findViewById(R.id.rating);
		gameDetailLayout = findViewById(R.id.game_detail_layout);
		interfixPurchaseLayout = (LinearLayout) findViewById(R.id.interfix_purchase_layout);
		anyRefundView = findViewById(R.id.any_refund);
		channelText = (TextView) findViewById(R.id.channel_text);
		purchaseName = (TextView) findViewById(R.id.purchase_name);
		purchaseContent = (TextView) findViewById(R.id.purchase_content);
		boughtCount = (TextView) findViewById(R.id.bought_count);
		reminderContent = (TextView) findViewById(R.id.reminder_content);
		productContent = (TextView) findViewById(R.id.product_content);
		productUsage = (TextView) findViewById(R.id.product_usage);
		commentCount = (TextView) findViewById(R.id.comment_cnt);
		ratingAmount = (TextView) findViewById(R.id.rating_amount);
		userInfoBg = (ScaleImageView) findViewById(R.id.userinfo_bg);
		gameIcon = (ImageView) findViewById(R.id.game_icon);
		purchaseUserLayout = (LinearLayout) findViewById(R.id.purchase_user_layout);
		interfixPurchaseTitle = findViewById(R.id.interfix_purchase_title);
		rootLayout = (RelativeLayout) findViewById(R.id.grouppurchase_layout);

		// Here the overlay is built on the whole root layout, whereas the review screen builds it
		// on a dedicated load layout.
		loadingHelper = new LoadingView(rootLayout);

		backButton.setOnClickListener(new FinishClickListener(this));
		// The share button gets a handler whose onClick is empty.
		shareButton.setOnClickListener(new EmptyClickListener(this));
		buyButton.setOnClickListener(new BuyClickListener(this));
		gameDetailLayout.setOnClickListener(new GameDetailClickListener(this));
		// The overlay's retry control is handled by RefreshClickListener.
		loadingHelper.setRetryListener(new RefreshClickListener(this));

		titleView.setText("团购详情");
		// Strike-through is added to the paint's other flags.
		purchaseCount.getPaint().setFlags(purchaseCount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// The rating widget is prepared the same way as in EvaluateViewHolder: a 2 dp star gap
		// converted to pixels, both star modes, then initStars.
		ratingLayout.setStarMargin(DensityUtil.dipToPx(context, 2.0F));
		ratingLayout.showNormalStars();
		ratingLayout.showPressedStars();
		ratingLayout.initStars();

		// The first load starts only at the end of onCreate, after every view field and listener
		// has been assigned.
		loadPurchase();
	}
}
