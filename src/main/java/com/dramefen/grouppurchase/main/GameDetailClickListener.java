/*
 * Opens the game detail screen for the game linked to the purchase shown by
 * GroupPurchaseDetailActivity.
 */
package com.dramefen.grouppurchase.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dramefen.grouppurchase.Gamedetail.GameDetailActivity;

final class GameDetailClickListener implements View.OnClickListener {

	final GroupPurchaseDetailActivity activity;

	GameDetailClickListener(GroupPurchaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Context context = activity.context;
		Intent intent = new Intent(context, GameDetailActivity.class);
		// gameId is read at click time, after PurchaseDataCallback may have overwritten it with
		// the response's game_id.
		intent.putExtra("GAME_ID_KEY", activity.gameId);
		context.startActivity(intent);
	}

}
