/*
 * Opens the game's Android download address in whatever app handles a view intent, or shows a
 * short toast when no address was received.
 */
package com.dramefen.grouppurchase.Gamedetail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class DownloadClickListener implements View.OnClickListener {
	final GameDetailActivity activity;

	DownloadClickListener(GameDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Does nothing before a successful parse, since gameInfo stays null until then.
		if (activity.gameInfo != null) {
			if (activity.gameInfo.androidUrl != null && activity.gameInfo.androidUrl.length() > 0) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW); 
				Uri url = Uri.parse(activity.gameInfo.androidUrl); 
				intent.setData(url); 
				activity.startActivity(intent); 
			} else {
				Toast.makeText(activity.context, "暂无该游戏的下载", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
