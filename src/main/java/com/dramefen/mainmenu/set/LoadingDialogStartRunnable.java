/*
 * Posted by showLoading to start the dialog's frame animation when the loading image's queue runs
 * it.
 */
package com.dramefen.mainmenu.set;

final class LoadingDialogStartRunnable implements Runnable {
    final LoadingDialog dialog;

    LoadingDialogStartRunnable(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.animation.start();
    }
}
