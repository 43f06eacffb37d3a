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
    public BlackListEditDialog(Context paramContext) {
        super(paramContext, R.style.CommonDialog);
        setContentView(R.layout.blacklist_edit_dialog);
        setCanceledOnTouchOutside(true);
        Display localDisplay = ((WindowManager) paramContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        localDisplay.getMetrics(localDisplayMetrics);
        // Dialog width is three quarters of the screen, integer division, e.g. 1080 px gives 810
        // px.
        getWindow().getAttributes().width = (3 * localDisplayMetrics.widthPixels / 4);
    }
}
