/*
 * Dialog where the user rates a purchase with stars and writes a comment. The constructor inflates
 * the layout, sizes the window and wires the submit, cancel and rating listeners. showFor records
 * which purchase is being rated before showing, so one instance can be reused across rows.
 * setCallback chooses who is told after a successful submit.
 */
package com.dramefen.mainmenu.mypurchase;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dramefen.common.DensityUtil;
import com.dramefen.main.R;
import com.dramefen.ui.RatingLayout;

public final class AppraiseDialog extends Dialog {
	
	Context context;
	
	RatingLayout ratingLayout;
	
	EditText commentEdit;
	
	TextView numText;
	
	private View submitButton;
	private View cancelButton;
	
	/**
	 * Id sent with the appraisal request. Only showFor sets it, so calling show() alone would
	 * reuse the last id.
	 */
	int purchaseId;
	
	/**
	 * Notified once the server accepts an appraisal; may be null.
	 */
	OnAppraisedListener callback;
	
	public AppraiseDialog(Context context) {
		super(context, R.style.CommonDialog);
		this.context = context;
		setContentView(R.layout.purchaseappraise_dialog);
		setCanceledOnTouchOutside(true);
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The dialog width is three quarters of the screen width, e.g. a 1080 px screen gives 810.
		lp.width = metrics.widthPixels * 3 / 4;
		lp.gravity = Gravity.CENTER;
		
		ratingLayout = (RatingLayout) findViewById(R.id.appraise_rating);
		commentEdit = (EditText) findViewById(R.id.appraise_edit);
		numText = (TextView) findViewById(R.id.appraise_num);
		
		submitButton = findViewById(R.id.makesure);
		cancelButton = findViewById(R.id.cannel);
		
		submitButton.setOnClickListener(new AppraiseSubmitListener(this));
		cancelButton.setOnClickListener(new DismissClickListener(this));
		ratingLayout.setOnRatingChangeListener(new RatingChangeListener(this));
		
		ratingLayout.enableRatingClick();
        ratingLayout.setStarMargin(DensityUtil.dipToPx(getContext(), 2.0F));
        ratingLayout.showNormalStars();
        ratingLayout.showPressedStars();
        ratingLayout.initStars();
        // Starts from rating 5; showFor resets rating and comment for each purchase.
        ratingLayout.setRating(5);
	}
	
	public final void showFor(int purchaseId) {
		this.purchaseId = purchaseId;
		commentEdit.setText("");
		ratingLayout.setRating(5);
		show();
	}
	
	public final void setCallback(OnAppraisedListener callback) {
		this.callback = callback;
	}
}
