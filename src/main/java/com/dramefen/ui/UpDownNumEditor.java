/*
 * Number stepper: minus and plus buttons around an edit field, inflated from a layout into this
 * FrameLayout. num is the shared value. The buttons change it by one within 1..maxNum through
 * setNum. NumTextWatcher re-reads the field after any change and reports num to the listener.
 */
package com.dramefen.ui;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dramefen.main.R;

public class UpDownNumEditor extends FrameLayout {
	private Button leftButton;
	EditText numEdit;
	private Button rightButton;
	private View contentView;
	public int maxNum = 4;
	int num;
	OnNumChangeListener listener;

	public UpDownNumEditor(Context context) {
		super(context);
		initView(context);
	}

	public UpDownNumEditor(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.updownnum_editor_layout, null);
		leftButton = (Button) contentView.findViewById(R.id.left_btn);
		numEdit = (EditText) contentView.findViewById(R.id.num_edit);
		rightButton = (Button) contentView.findViewById(R.id.right_btn);
		leftButton.setOnClickListener(new DecreaseClickListener(this));
		rightButton.setOnClickListener(new IncreaseClickListener(this));
		numEdit.addTextChangedListener(new NumTextWatcher(this));
		addView(contentView);
	}

	public final int getNum() {
		return num;
	}

	public final void setNum(int num2) {
		num = num2;
		// Writing the text triggers NumTextWatcher, which parses it back into num and notifies the
		// listener; setNum itself checks no range.
		numEdit.setText(String.valueOf(num));
	}

	public final void setOnNumChangeListener(final OnNumChangeListener l) {
		listener = l;
	}

	public final void setMaxNum(int max) {
		maxNum = max;
		String str = String.valueOf(max);
		// Limits typed characters to the digit count of max: max 4 allows one, max 12 allows two.
		// The default maxNum of 4 sets no filter.
		numEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(str.length()) });
	}

}
