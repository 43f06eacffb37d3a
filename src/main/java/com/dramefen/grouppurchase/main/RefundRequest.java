package com.dramefen.grouppurchase.main;

import android.content.Intent;
import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeType;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

final class RefundRequest implements JsonCallback {

	private final String reason;
	
	final SubmitRefundListener parent;
	
	RefundRequest(SubmitRefundListener parent, String reason) {
		this.parent = parent;
		this.reason = reason;
	}
	
	@Override
	public final HttpRequestBase createRequest() {
		// orderId is read from the dialog when the request is built, so it follows the latest
		// showFor.
		return ApiRequests.setPurchaseRefundRequest(parent.dialog.orderId, reason);
	}

	@Override
	public final void onError(String error) {
		// The error text from the request layer is shown as it is.
		LoadingDialog.dismissLoading();
		Toast.makeText(parent.dialog.context, error, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Nothing is parsed; success needs no fields from the response.
	 */
	@Override
	public final void onParse(JSONObject arg0) {
	}

	@Override
	public final void onSuccess(JSONObject arg0) {
		LoadingDialog.dismissLoading();
        parent.dialog.dismiss();
        Toast.makeText(parent.dialog.context, "订单申请退款成功", Toast.LENGTH_SHORT).show();
		// Other screens learn of the refund through the dispatcher, with the order id under
		// SUBMIT_REFUND_SUCCESS_ID_KEY.
		Intent intent = new Intent();
		intent.putExtra("SUBMIT_REFUND_SUCCESS_ID_KEY", parent.dialog.orderId);
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_SUBMIT_REFUND_SUCCESS, intent);
	}
}
