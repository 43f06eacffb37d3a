/*
 * One app-wide loading dialog kept in a static field: showLoading builds and shows a new dialog
 * and schedules its frame animation to start, and dismissLoading stops the animation, closes the
 * dialog and clears the field. The request callbacks here call dismissLoading in both onError and
 * onSuccess.
 */
package com.dramefen.mainmenu.set;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.dramefen.main.R;

public final class LoadingDialog extends Dialog {
    AnimationDrawable animation;
    private ImageView loadingImage;
    /**
     * Only one dialog is tracked; a second showLoading overwrites this reference, so
     * dismissLoading can then reach only the newer dialog.
     */
    private static LoadingDialog instance = null;

    private LoadingDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.loading_dialog);
        this.loadingImage = ((ImageView) findViewById(R.id.loading_img));
        this.animation = ((AnimationDrawable) this.loadingImage.getDrawable());
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new LoadingDialogKeyListener(this));
    }

    public static void dismissLoading() {
        if (instance != null) {
            if (instance.isShowing()) {
                if ((instance.animation != null) && (instance.animation.isRunning()))
                    instance.animation.stop();
                instance.dismiss();
            }
            // Cleared even when the dialog was not showing, so a second dismissLoading call does
            // nothing.
            instance = null;
        }
    }

    public static void showLoading(Context context) {
        // A null context skips everything and leaves any earlier instance in place.
        if (context != null) {
            instance = new LoadingDialog(context);
            instance.show();
            if ((instance.loadingImage != null) &&
                    (instance.animation != null) && (!instance.animation.isRunning()))
                instance.loadingImage.post(new LoadingDialogStartRunnable(instance));
        }
    }
}
