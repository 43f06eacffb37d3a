/*
 * A dialog for entering a refund reason and submitting it for an order. The constructor sets the
 * layout, sizes and centers the window, and wires submit and cancel. SubmitRefundListener and
 * RefundRequest read orderId, refundEdit and context directly from this dialog.
 */
package com.dramefen.grouppurchase.main;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.dramefen.main.R;

/**
 * One dialog can serve several orders. showFor records which one the next submit refunds.
 */
public final class RefundDialog extends Dialog {

	Context context;

	/**
	 * Stays 0 until showFor is called.
	 */
	int orderId;

	EditText refundEdit;
	private View submitButton;
	private View cancelButton;

	public RefundDialog(Context ctx) {
		super(ctx, R.style.CommonDialog);
		this.context = ctx;
		setContentView(R.layout.submitrefund_dialog);
		// A touch outside the dialog dismisses it, the same as cancel.
		setCanceledOnTouchOutside(true);
		
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();    //获取默认的Display
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is three quarters of the screen width in pixels. For example, a screen 1080 px
        // wide gives 1080 * 3 / 4 = 810 px.
        lp.width = dm.widthPixels * 3 / 4;
        lp.gravity = Gravity.CENTER;
        
		this.refundEdit = (EditText) findViewById(R.id.refund_edit);
		this.submitButton = findViewById(R.id.makesure);
		this.cancelButton = findViewById(R.id.cannel);
		
		// Both listeners hold this dialog, so they act on whichever order showFor set last.
		submitButton.setOnClickListener(new SubmitRefundListener(this));
		cancelButton.setOnClickListener(new CancelRefundListener(this));
	}
	
	public final void showFor(int orderId) {
		this.orderId = orderId;
		show();
	}
}
