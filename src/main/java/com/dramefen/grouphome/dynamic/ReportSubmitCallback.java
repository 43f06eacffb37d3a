/*
 * Posts a new group message with images. execute uploads each picked image, collects the returned
 * full and medium-thumbnail URLs, posts the message with them, and builds a LeaveWord for the new
 * entry; onSuccess broadcasts it and closes the screen, while onFailure leaves the screen open for
 * another try.
 */
package com.dramefen.grouphome.dynamic;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dramefen.net.BackgroundTask;
import com.dramefen.net.HttpHelper;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeType;
import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.common.ApiRequests;
import com.dramefen.common.BitmapUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ReportSubmitCallback implements BackgroundTask
{
	final ReportSubmitClickListener parent;
	private final String content;
	private Intent resultIntent;

	ReportSubmitCallback(ReportSubmitClickListener parent, String content)
	{
		this.parent = parent;
		this.content = content;
	}

	@Override
	public final void execute() throws IOException, JSONException
	{
		ArrayList<String> thumbs = new ArrayList<String>();
		ArrayList<String> urls = new ArrayList<String>();
		JSONArray imageArray = new JSONArray();

		ArrayList<Uri> imageUris = this.parent.activity.imageAdapter.getImageUris();
		int size = imageUris.size();
		// Uploads run one after another; an exception here ends execute before the message is posted.
		for (int i = 0; i < size; i++)
		{
			// Each image is decoded through the sampled-bitmap helper before upload.
			JSONObject json = HttpHelper.requestJson(ApiRequests.uploadImageRequest("group_image", BitmapUtils.decodeSampledBitmap(imageUris.get(i), this.parent.activity.context)));
			String path = json.getString("url");
			// These reads and the small and large thumbnail reads throw JSONException if a key is
			// absent, so such a response fails the post.
			json.getInt("width");
			json.getInt("height");

			JSONObject thumbsjson = json.getJSONObject("thumbs");
			thumbsjson.getString("small");
			String mediumpath = thumbsjson.getString("medium");
			thumbsjson.getString("large");
			JSONObject imgobj = new JSONObject();
			imgobj.put("url", path);
			imgobj.put("thumb", mediumpath);
			// Each entry pairs the full URL with the medium thumbnail; with two images the array
			// holds two such objects in picking order, and thumbs and urls follow that same order.
			imageArray.put(imgobj);

			thumbs.add(mediumpath);
			urls.add(path);
		}

		// Passes 0 where a reply passes the parent message id and the target user.
		JSONObject json = HttpHelper.requestJson(ApiRequests.addGroupMessageRequest(this.parent.activity.groupId, 0, content, 0, imageArray));
		int id = json.getInt("id");

		this.resultIntent = new Intent();
		LeaveWord lw = new LeaveWord();
		lw.id = id;
		lw.userId = UserManager.userId;
		lw.nickname = UserManager.getNickname();
		lw.logo = UserManager.getAvatarUrl();
		lw.content = content;
		lw.replyCount = 0;
		lw.goodCount = 0;
		lw.recommend = false;
		lw.createTime = (int) (System.currentTimeMillis() / 1000);
		lw.imageThumbs = thumbs;
		lw.imageUrls = urls;
		this.resultIntent.putExtra("REPORTDYNAMIC", lw);
	}

	@Override
	public final void onSuccess()
	{
		// resultIntent is set only as the last step of execute, so it is null if execute stopped early.
		if (this.resultIntent != null)
		{
			DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_REPORTDYNAMIC, this.resultIntent);
		}

		Toast.makeText(this.parent.activity.context, "成功发表留言", Toast.LENGTH_SHORT).show();
		LoadingDialog.dismissLoading();
		this.parent.activity.finish();
	}

	@Override
	public final void onFailure()
	{
		// The loading dialog is dismissed but the screen stays open so the user can submit again.
		Toast.makeText(this.parent.activity.context, "发表留言失败", Toast.LENGTH_SHORT).show();
		LoadingDialog.dismissLoading();
	}
}
