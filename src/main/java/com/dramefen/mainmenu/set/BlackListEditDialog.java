/*
 * Dialog showing the blacklist edit layout in the CommonDialog style that closes on a touch
 * outside, with its window width set to three quarters of the default display's width.
 */
package com.dramefen.mainmenu.set;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.dramefen.main.R;

/**
 * 编辑黑名单的dialog
 */
public final class BlackListEditDialog extends Dialog {
    public BlackListEditDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.blacklist_edit_dialog);
        setCanceledOnTouchOutside(true);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Multiplying before dividing keeps integer precision: a display 1080 pixels wide gives 3
        // * 1080 / 4 = 810 pixels.
        getWindow().getAttributes().width = (3 * displayMetrics.widthPixels / 4);
    }
}
