/*
 * Runs one JSON request for a JsonCallback on a pool thread and routes the result back through the
 * handler. It builds the request with createRequest, executes and parses it, then branches on the
 * status field. ERROR_OK calls onParse and posts onSuccess. Each listed error status, and any
 * unlisted one, also calls onParse and then posts onError with a fixed message. A missing JSON
 * body posts a network-error message, and an exception outside the inner handlers posts
 * RequestFailureNotifier.
 */
package com.dramefen.net;

import com.dramefen.main.GroupPurchaseApplication;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

final class JsonRequestTask implements Runnable {
	private final JsonCallback callback;

	JsonRequestTask(JsonCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		try {
			// If createRequest returns null, executeForEntity yields null and the flow ends in the
			// network-error branch below.
			HttpRequestBase request = this.callback.createRequest();
			HttpEntity entity = HttpHelper.executeForEntity(request);
			// A non-200 status and a malformed body both arrive here as null.
			JSONObject jso = HttpHelper.parseJsonEntity(entity);
			if (jso != null) {
				// A body without status throws JSONException, which is handled by the outer catch.
				String status = jso.getString("status");
				if (status.equals("ERROR_OK")) {
						if (this.callback != null) {
							try {
								// onParse runs on the pool thread before anything is posted; if it
								// throws, onError gets the exception text and onSuccess is
								// skipped.
								this.callback.onParse(jso);
								GroupPurchaseApplication.handler.post(new JsonSuccessNotifier(callback, jso));
							} catch (Exception e) {
								GroupPurchaseApplication.handler.post(new JsonExceptionNotifier(callback, e));
							}
						}	

				} else if (status.equals("ERROR_FAILD")) {
					if (this.callback != null) {
						try {
							this.callback.onParse(jso);
							GroupPurchaseApplication.handler.post(new JsonMessageNotifier(callback, "操作失败"));
						} catch (Exception e) {
							GroupPurchaseApplication.handler.post(new RequestExceptionNotifier(callback, e));
						}
					}	
				}else if (status.equals("ERROR_LOGIN")) {
					if (this.callback != null) {
						try {
							this.callback.onParse(jso);
							GroupPurchaseApplication.handler.post(new JsonMessageNotifier(this.callback, "未登录"));
						} catch (Exception e) {
							GroupPurchaseApplication.handler.post(new RequestExceptionNotifier(callback, e));
						}
					}	
				} else if (status.equals("ERROR_PERMISSION")) {
					if (this.callback != null) {
						try {
							this.callback.onParse(jso);
							GroupPurchaseApplication.handler.post(new JsonMessageNotifier(this.callback, "权限错误"));
						} catch (Exception e) {
							GroupPurchaseApplication.handler.post(new RequestExceptionNotifier(callback, e));
						}
					}		
				}  else if (status.equals("ERROR_VERIFY")) {
					if (this.callback != null) {
						try {
							this.callback.onParse(jso);
							GroupPurchaseApplication.handler.post(new JsonMessageNotifier(this.callback, "需要审核"));
						} catch (Exception e) {
							GroupPurchaseApplication.handler.post(new RequestExceptionNotifier(callback, e));
						}
					}		
				}else if (status.equals("ERROR_WAITING")) {
					if (this.callback != null) {
						try {
							this.callback.onParse(jso);
							GroupPurchaseApplication.handler.post(new JsonMessageNotifier(this.callback, "等待审核"));
						} catch (Exception e) {
							GroupPurchaseApplication.handler.post(new RequestExceptionNotifier(callback, e));
						}
					}		
				}else {
					if (this.callback != null) {
						try {
							this.callback.onParse(jso);
							GroupPurchaseApplication.handler.post(new JsonMessageNotifier(this.callback, "未知错误"));
						} catch (Exception e) {
							GroupPurchaseApplication.handler.post(new RequestExceptionNotifier(callback, e));
						}
					}		
				}
			} else {
				// Reached when the request was null, the response was not 200, or the body could
				// not be read or parsed as JSON.
				GroupPurchaseApplication.handler.post(new TaskNetworkErrorNotifier(this, this.callback));
			}
		} catch (Exception e) {
			// Catches IOException from executing the request and JSONException from a missing
			// status field.
			GroupPurchaseApplication.handler.post(new RequestFailureNotifier(this, this.callback));
		}
	}
}
