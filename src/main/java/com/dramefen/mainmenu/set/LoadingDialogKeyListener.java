/*
 * Key listener that each LoadingDialog installs, so the user cannot back out of the loading
 * dialog.
 */
package com.dramefen.mainmenu.set;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 加载对话框的按键监听，拦截返回键
 */
final class LoadingDialogKeyListener implements DialogInterface.OnKeyListener {
    final LoadingDialog dialog;

    LoadingDialogKeyListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Returns true, consuming the event, only for back key events with repeat count 0;
        // held-key repeats and other keys go to default handling.
        return (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0);
    }
}
