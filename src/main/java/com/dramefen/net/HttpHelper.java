/*
 * Static HTTP helpers built on Apache HttpClient: build a multipart POST, run a request and keep
 * its entity only on status 200, parse that entity as JSON, and fetch bitmaps. submitJsonRequest
 * and submitTask share one four-thread pool, so at most four such jobs run at once and later ones
 * wait. Each executeForEntity call creates its own DefaultHttpClient with a 5000 ms connect
 * timeout.
 */
package com.dramefen.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dramefen.main.GroupPurchaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求帮助类
 * 
 * 
 */
public final class HttpHelper {
	/**
	 * Fixed pool of four threads; jobs beyond four wait in the executor's queue until a thread
	 * frees up.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(4);

	/**
	 * Returns null instead of throwing when HttpPost rejects the URL, for example a malformed one;
	 * executeForEntity then returns null for that request.
	 */
	public static final HttpRequestBase createPostRequest(String url, MultipartEntity entity) {
		HttpPost request = null;
		try {
			request = new HttpPost(url);
			request.setEntity(entity);
		} catch (Exception e) {
			request = null;
		}
		return request;
	}

	/**
	 * Reads at most 1024 bytes per call until read returns -1, so a 3000-byte body needs at least
	 * three reads before the bytes are joined into one array.
	 */
	private static byte[] readStream(InputStream inStream)
			throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		return outStream.toByteArray();
	}

	/**
	 * 执行请求，响应状态码为200时返回实体，否则返回null
	 * 
	 * @param request
	 * @return
	 */
	public final static HttpEntity executeForEntity(HttpRequestBase request) throws IOException {
		HttpEntity entity = null;
		if (request != null) {
			HttpClient client = new DefaultHttpClient();
			// This bounds only connection setup, at 5000 ms; it sets no socket read timeout.
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);
			HttpResponse response = client.execute(request);
			// Any other status, such as 404 or 302, leaves entity null; network errors propagate
			// as IOException instead.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				entity = response.getEntity();
		}
		return entity;
	}
	/**
	 * 获取JSON实体
	 * 
	 * @param entity
	 * @return
	 */
	static final JSONObject parseJsonEntity(HttpEntity entity) {
		// A null entity, an unreadable body and malformed JSON all collapse to null, so callers
		// cannot tell them apart.
		if (entity != null) {
			try {
				String json = EntityUtils.toString(entity);
				return new JSONObject(json);
			} catch (Exception e) {
			}
		}
		return null;
	}
	/**
	 * 向服务端请求JSON数据，状态不是ERROR_OK时返回null
	 * 
	 * @param request
	 *            请求
	 * @throws JSONException
	 * @throws IOException
	 */
	public final static JSONObject requestJson(HttpRequestBase request) throws JSONException, IOException {
		JSONObject jso = parseJsonEntity(executeForEntity(request));
		// getString throws JSONException when the status key is missing, so such a body raises an
		// exception rather than returning null.
		if (jso != null && jso.getString("status").equals("ERROR_OK")) {
			return jso;
		}
		return null;
	}

	/**
	 * 从网络获取Bitmap图片
	 * 
	 * @param url
	 * @return
	 */
	public final static Bitmap loadBitmap(String url) {
		Bitmap bmp = null;
		try {
			HttpGet request = new HttpGet(url);
			// On a non-200 status the entity is null and getContent throws NullPointerException,
			// which the catch below turns into a null result.
			HttpEntity entity = executeForEntity(request);
			InputStream inStream = entity.getContent();
			byte[] bmpData = readStream(inStream);
			// decodeByteArray returns null for bytes it cannot decode, so callers must still check
			// the result.
			bmp = BitmapFactory.decodeByteArray(bmpData, 0, bmpData.length);
			 
			inStream.close();
		} catch (Exception e) {
		}
		return bmp;
	}

	/**
	 * A null callback is dropped without effect; otherwise JsonRequestTask runs the request on the
	 * shared pool.
	 */
	public final static void submitJsonRequest(JsonCallback callback) {
		if (callback != null) {
			JsonRequestTask task = new JsonRequestTask(callback);
			HttpHelper.executor.submit(task);
		}
	}

	/**
	 * Wraps the task so that its onSuccess or onFailure is posted back after execute ends.
	 */
	public final static void submitTask(BackgroundTask task) {
		BackgroundTaskRunner taskRunner = new BackgroundTaskRunner(task);
		HttpHelper.executor.submit(taskRunner);
	}
}
