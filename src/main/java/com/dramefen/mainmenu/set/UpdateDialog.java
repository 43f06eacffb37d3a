/*
 * Shows an update prompt built from an UpdateInfo, centred and three quarters of the screen wide,
 * with confirm and cancel buttons. The prompt info and the downloading flag are static, so
 * UpdateDownloadListener and later dialogs read the same values, and each construction replaces
 * updateInfo. A forced update shown outside startup cannot be dismissed by an outside touch or the
 * back key.
 */
package com.dramefen.mainmenu.set;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.R;

public final class UpdateDialog extends Dialog{

	Activity activity;
	boolean shownOnStart;
	public static UpdateInfo updateInfo;
	public static boolean downloading;
	
	public UpdateDialog(Activity _activity, UpdateInfo _updateInfo, boolean _shownOnStart)
	{
		super(_activity, R.style.CommonDialog);
		setContentView(R.layout.updatetip_dialog);
		
		activity = _activity;
		updateInfo = _updateInfo;
		shownOnStart = _shownOnStart;

		Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 810,
		// and a 1079 px one gives 3237 / 4 = 809.
		lp.width = displayMetrics.widthPixels * 3 / 4;
		lp.gravity = Gravity.CENTER;
		
		if(updateInfo.force && !shownOnStart)
		{
			setCanceledOnTouchOutside(false);
			setOnKeyListener(new UpdateDialogKeyListener(this));
		}
		else
		{
			setCanceledOnTouchOutside(true);
		}

		TextView titleView = (TextView) findViewById(R.id.title);
		TextView contentView = (TextView) findViewById(R.id.content);
		TextView leftButton = (TextView) findViewById(R.id.left_btn);
		TextView rightButton = (TextView) findViewById(R.id.right_btn);

		// Reads the static flag, so a dialog opened while an earlier download is running says a
		// download is in progress.
		if(downloading) titleView.setText("正在下载新版本");
		else titleView.setText("检测到新版本");
		String content = "当前版本："+ApiRequests.versionName+"\n";
		content += "更新版本："+updateInfo.name+"\n";
		content += updateInfo.desc;
		contentView.setText(content);

		leftButton.setText("确定");
		rightButton.setText("取消");

		leftButton.setOnClickListener(new UpdateDownloadListener(this));
		rightButton.setOnClickListener(new UpdateDialogClickListener(this));
	}
}
