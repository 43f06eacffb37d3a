/*
 * Sends the present request that gives all of the adapter's redeem codes to one user. On success
 * it toasts and broadcasts a present-success change, which also closes the picker.
 */
package com.dramefen.grouppurchase.choicepresenttaget;

import android.content.Intent;
import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeType;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

final class PresentRequestCallback implements JsonCallback {
	final PresentConfirmListener confirm;
	private final TargetUserItem user;

	PresentRequestCallback(PresentConfirmListener confirm, final TargetUserItem user) {
		this.confirm = confirm;
		this.user=user;
	}

	@Override
	public final HttpRequestBase createRequest() {
		// Joins the ids with "、". For example, ids 3, 7 and 9 give "3、7、9", one id gives no
		// separator and an empty list sends "".
		StringBuffer redeemIds=new StringBuffer();
		
		int len=confirm.adapter.redeemCodes.size();
		
		for(int i=0;i<len;i++){
			redeemIds.append(((RedeemCodeItem)confirm.adapter.redeemCodes.get(i)).redeemId);
			if(i!=len-1){
				redeemIds.append("、");
			}
		}
		
		return ApiRequests.cardPresentRequest(redeemIds.toString(), user.userId);
	}

	@Override
	public final void onError(String reason) {
		LoadingDialog.dismissLoading();
		// Only the passed reason is shown, because onParse keeps nothing from the response.
		Toast.makeText(confirm.adapter.context, reason, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onParse(JSONObject json) {
	}

	@Override
	public final void onSuccess(JSONObject json) {
		LoadingDialog.dismissLoading();
		Toast.makeText(confirm.adapter.context, "转赠成功", Toast.LENGTH_SHORT).show();
		
		Intent intent=new Intent();
		// Sends the full code list under the same key the picker read it from.
		intent.putExtra("REDEEMCODEBEAN_KEY",confirm.adapter.redeemCodes);
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_PRESENT_SUCCESS, intent);
	}
}
