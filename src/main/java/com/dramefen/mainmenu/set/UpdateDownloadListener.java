/*
 * Handles the update dialog's confirm button. It starts the APK download once, shows a toast and a
 * notification the user cannot clear, and passes that notification to ApkDownloadListener.
 */
package com.dramefen.mainmenu.set;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.dramefen.common.ApkInstaller;
import com.dramefen.common.AppInfo;
import com.dramefen.common.DownloadManager;
import com.dramefen.main.R;

final class UpdateDownloadListener implements View.OnClickListener{

	final UpdateDialog dialog;
	UpdateDownloadListener(UpdateDialog _dialog)
	{
		dialog = _dialog;
	}
	@SuppressWarnings("deprecation")
	@Override
	public final void onClick(View v)
	{
		// A second confirm while a download is running only finishes the activity, so no second
		// download starts.
		if(UpdateDialog.downloading)
		{
			dialog.activity.finish();
			return;
		}

		// For a forced update shown outside startup, the activity is finished, but execution
		// continues and the download below still starts.
		if(UpdateDialog.updateInfo.force && !dialog.shownOnStart)
		{
			dialog.activity.finish();
		}
		
		dialog.dismiss();
		// Set before the download call, so any dialog or click after this point sees the download
		// as running.
		UpdateDialog.downloading = true;

		Toast.makeText(dialog.activity, "开始下载", Toast.LENGTH_SHORT).show();
		
		Notification notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = "开始下载兜游汇";
		notification.flags = Notification.FLAG_NO_CLEAR;
		notification.contentView = new RemoteViews(dialog.activity.getPackageName(), R.layout.notification_download);
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			notification.contentIntent = PendingIntent.getActivity(dialog.activity, 0, new Intent(), PendingIntent.FLAG_ONE_SHOT);
		NotificationManager nm = AppInfo.getNotificationManager(dialog.activity);
		// Posted under id 1; the same Notification object is handed to ApkDownloadListener.
		nm.notify(1, notification);

		DownloadManager.download(UpdateDialog.updateInfo.url, ApkInstaller.installDir, "sinceUpgrade.apk", new ApkDownloadListener(this,notification));	
	}
}
