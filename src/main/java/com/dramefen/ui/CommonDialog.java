/*
 * A centered dialog with a title, a message and two buttons; either button dismisses it and then
 * reports to the listener set through setListener, which may be null. The constructor loads the
 * layout, looks up the four text views and attaches the click handlers, so the setters can be used
 * straight after construction.
 */
package com.dramefen.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.dramefen.main.R;

public final class CommonDialog extends Dialog {
	/**
	 * Package-visible so the two button handlers can read it at click time; a listener set after
	 * the dialog is shown still takes effect.
	 */
	DialogButtonListener listener;
	
	public CommonDialog(Context context) {
		super(context, R.style.CommonDialog);
		setContentView(R.layout.common_dialog);
		// set can canceledontouchoutside
		this.setCanceledOnTouchOutside(true);
		Display screen = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		screen.getMetrics(dm);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Three quarters of the screen width in pixels, e.g. a 1080 px wide screen gives 810.
		params.width = (dm.widthPixels) * 3 / 4;
		params.gravity = Gravity.CENTER;
		this.titleView = ((TextView) this.findViewById(R.id.title));
		this.contentView = ((TextView) this.findViewById(R.id.content));
		this.leftButton = ((TextView) this.findViewById(R.id.left_btn));
		this.rightButton = ((TextView) this.findViewById(R.id.right_btn));
		leftButton.setOnClickListener(new DialogLeftClickListener(this));
		rightButton.setOnClickListener(new DialogRightClickListener(this));
		this.setCanceledOnTouchOutside(true);
	}

	public final void setListener(DialogButtonListener listener) {
		this.listener = listener;
	}

	public final void setContent(CharSequence content) {
		this.contentView.setText(content);
	}

	public final void setTitle(String title) {
		this.titleView.setText(title);
	}

	public final void setLeftText(String txt) {
		this.leftButton.setText(txt);
	}

	public final void setRightText(String txt) {
		this.rightButton.setText(txt);
	}

	private TextView titleView;
	private TextView contentView;
	private TextView leftButton;
	private TextView rightButton;
}
