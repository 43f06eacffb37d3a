/*
 * Sends an approval or a refusal for one applicant. action is 1 from PassClickListener and 2 from
 * RefuseClickListener. onParse keeps any server message. Success removes the request from the
 * adapter and shows a toast; an error shows one too. Both paths first dismiss the loading dialog
 * opened by the click listener.
 */
package com.dramefen.grouphome.main;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class JoinRequestCallback implements JsonCallback{

	 private final int action;
     /**
      * Set by onParse and shown instead of the built-in text.
      */
     private String message;
     private final JoinRequest request;
     final JoinRequestAdapter adapter;
     
     JoinRequestCallback(JoinRequestAdapter a,JoinRequest r,int action){
    	 adapter=a;
    	 request=r;
    	 this.action=action;
     }
     
	@Override
	public HttpRequestBase createRequest() {
		return ApiRequests.setGroupApplyRequest(adapter.groupId, request.userId, action);
	}

	@Override
	public void onError(String s) {
		LoadingDialog.dismissLoading();
		 // Prefers the server's message, falling back to the error string passed in.
		 if (message != null) {
             Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
         } else
             Toast.makeText(adapter.context, s, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onParse(JSONObject json) throws JSONException {
		// isNull is true both for a missing key and for JSON null, so message stays null in either
		// case.
		if (!json.isNull("message"))
            message = json.getString("message");
	}

	@Override
	public void onSuccess(JSONObject json) {
		LoadingDialog.dismissLoading();
		// JoinRequest does not override equals, so the removal matches this exact object.
		adapter.items.remove(request);
		adapter.notifyDataSetChanged();
		if (message != null)
            Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
		else{
			// A message-less success with any other action shows no toast.
			if(action == 1)
				Toast.makeText(adapter.context, "你通过了"+request.nickname+"的申请", Toast.LENGTH_SHORT).show();
			else if(action == 2)
				Toast.makeText(adapter.context, "你拒绝了"+request.nickname+"的申请", Toast.LENGTH_SHORT).show();
		}
	}

}
