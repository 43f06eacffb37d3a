/*
 * Builds the apply dialog with the CommonDialog style, sized to three quarters of the screen width
 * and centered. It wires the confirm and cancel buttons to listeners that read back context,
 * applyEdit and groupId from this dialog.
 */
package com.dramefen.grouphome.main;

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
 * Dialog for entering the verification message sent with a join request. Use showForGroup so
 * groupId is set before it shows.
 */
public final class SubmitApplyDialog extends Dialog {

  public SubmitApplyDialog(Context context) {
    super(context, R.style.CommonDialog);
    this.context = context;
    setContentView(R.layout.submitapply_dialog);
    setCanceledOnTouchOutside(true);

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);
    WindowManager.LayoutParams params = getWindow().getAttributes();
    // Multiplying before dividing keeps integer math from truncating 3/4 to 0; a display 1080
    // pixels wide, for example, gives 810.
    params.width = metrics.widthPixels * 3 / 4;
    params.gravity = Gravity.CENTER;
    
    applyEdit = (EditText)findViewById(R.id.apply_edit);

    confirmButton = findViewById(R.id.makesure);
    cancelButton = findViewById(R.id.cannel);
    
    confirmButton.setOnClickListener(new SubmitApplyConfirmListener(this));
    cancelButton.setOnClickListener(new SubmitApplyCancelListener(this));
  }
  
  /**
   * Kept for the listeners, which use it for toasts and the loading dialog.
   */
  Context context;
  EditText applyEdit;
  private View confirmButton;
  private View cancelButton;

  /**
   * Read by SubmitApplyCallback when the request is built; it is 0 until showForGroup sets it.
   */
  int groupId;

  public void showForGroup(int groupId) {
    this.groupId = groupId;
    show();
  }
}
