/*
 * Receives the callbacks of an APK download started from the update dialog: progress updates
 * rewrite a notification, and success or failure ends it. Each progress call reposts notification
 * id 1 with a rebuilt progress view, and completion installs the file through ApkInstaller. Both
 * completion and failure reset UpdateDialog.downloading and cancel that same id. Every step
 * reaches the activity through owner.dialog.activity, so the dialog's activity must stay set while
 * the download runs.
 */
package com.dramefen.mainmenu.set;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.dramefen.common.AppInfo;
import com.dramefen.common.ApkInstaller;
import com.dramefen.main.R;
import com.dramefen.net.FileDownloadListener;

import java.io.File;

/**
 * 更新下载的进度、完成与失败回调
 */
final class ApkDownloadListener implements FileDownloadListener {
    final UpdateDownloadListener owner;
    private final Notification notification;

    ApkDownloadListener(UpdateDownloadListener owner, Notification notification) {
        this.owner = owner;
        this.notification = notification;
    }

    /**
     * Failure path: clears UpdateDialog.downloading so a new check can start, and removes
     * notification id 1, the id setProgress posts under.
     */
    @Override
    public final void onDownloadFailed() {
        Toast.makeText(this.owner.dialog.activity, "下载失败", Toast.LENGTH_SHORT).show();
        // The flag is static, so every UpdateDialog instance shares it.
        UpdateDialog.downloading = false;
        AppInfo.getNotificationManager(this.owner.dialog.activity).cancel(1);
    }

    /**
     * Rebuilds the view on every call; the bar max is 100, so progress is a percentage, e.g. 42
     * shows "42%". Does nothing when notification is null.
     */
    @Override
    public final void setProgress(int progress) {
        if (notification != null) {
            this.notification.contentView = new RemoteViews(
                owner.dialog.activity.getPackageName(), R.layout.notification_download
            );
            this.notification.contentView.setTextViewText(R.id.percent, progress + "%");
            this.notification.contentView.setProgressBar(R.id.download_progressbar, 100, progress, false);
            // Below API 11 a notification needs a contentIntent, so an empty one-shot intent is
            // attached.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                this.notification.contentIntent = PendingIntent.getActivity(
                    this.owner.dialog.activity, 0, new Intent(), PendingIntent.FLAG_ONE_SHOT
                );
            }
            // Notifying with the same id replaces the shown notification instead of adding
            // another, so all progress updates go to one entry.
            AppInfo.getNotificationManager(this.owner.dialog.activity).notify(1, notification);
        }
    }

    /**
     * Installs with the application context, then clears the flag and notification as onDownloadFailed
     * does.
     */
    @Override
    public final void onDownloaded(File file) {
        Toast.makeText(
            this.owner.dialog.activity, "示例应用下载成功", Toast.LENGTH_SHORT
        ).show();
        // The application context works here because ApkInstaller adds FLAG_ACTIVITY_NEW_TASK.
        ApkInstaller.install(this.owner.dialog.activity.getApplicationContext(), file);
        UpdateDialog.downloading = false;
        AppInfo.getNotificationManager(this.owner.dialog.activity).cancel(1);
    }
}
