/*
 * Handles the wallet request for the wallet screen: createRequest builds the request, and onParse
 * copies gold and silver into the BurseActivity. onSuccess or onError then switches the loading
 * view either to the amounts or to the retry view.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;

import com.dramefen.common.ApiRequests;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class WalletCallback implements com.dramefen.net.JsonCallback {
	final BurseActivity owner;
	
	WalletCallback(BurseActivity owner){
		this.owner=owner;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.getWalletRequest();
	}

	@Override
	public final void onError(String errorMessage) {

		owner.loadView.stopLoading();
		owner.loadView.showRetry();
	}

	@Override
	public final void onParse(JSONObject json) throws JSONException {
		// isNull is true for an absent or null key, so such a response keeps the previous amounts,
		// 0 on first load.
		if (!json.isNull("wallet")) {

			JSONObject walletJson = json.getJSONObject("wallet");
			owner.goldAmount = walletJson.getInt("gold");
			owner.silverAmount = walletJson.getInt("silver");
		}
	}

	@Override
	public final void onSuccess(JSONObject json) {
		owner.loadView.stopLoading();
		owner.infoLayout.setVisibility(View.VISIBLE);
		// Shows the amounts that onParse stored; for example, gold 120 becomes 120 followed by the
		// unit character.
		owner.balanceText.setText(owner.goldAmount
				+ "枚");
		owner.silverMoneyText.setText(owner.silverAmount
				+ "枚");
	}
}
