/*
 * Fetches the recommended group list and fills up to six slots of a RecommendGroupView. The
 * success and error paths both first end the refresh state: they hide the loading image, stop its
 * animation and enable the refresh button again, so the user can retry. On success, entries of
 * group_list fill slots 1 to 6 in order. Each slot is shown, given its name, sent to load its logo
 * asynchronously and bound to a click listener with that group's id.
 */
package com.dramefen.dynamic;

import android.view.View;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONObject;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ImageLoader;
import com.dramefen.net.JsonCallback;

final class RecommendGroupRequestCallback implements JsonCallback {
	RecommendGroupRequestCallback(RecommendGroupView owner) {
		this.owner = owner;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.getGroupRecommendRequest();
	}

	@Override
	public final void onParse(JSONObject jsonObject) {
	}

	@Override
	public final void onError(String msg) {
		// Ends the loading state started by the refresh click or by the first show animation.
		owner.refreshLoading.setVisibility(View.GONE);
		if (owner.refreshLoading != null && owner.refreshLoadingAnim != null && owner.refreshLoadingAnim.isRunning()) {
			owner.refreshLoadingAnim.stop();
		}
		owner.refreshButton.setEnabled(true);
	}
	
	
	

	@Override
	public final void onSuccess(JSONObject result) {
		owner.refreshLoading.setVisibility(View.GONE);
		if (owner.refreshLoading != null && owner.refreshLoadingAnim != null && owner.refreshLoadingAnim.isRunning()) {
			owner.refreshLoadingAnim.stop();
		}
		// The button stays disabled from the request until a response arrives, so requests cannot
		// overlap.
		owner.refreshButton.setEnabled(true);
		try {
			// If group_list is missing, this throws and no slot is filled.
			JSONArray jsonArray = result.getJSONArray("group_list");
			int length = jsonArray.length();
			// With fewer than six entries, the unfilled slots stay hidden as they were set before
			// the request; for example, 4 entries leave slots 5 and 6 GONE.
			for (int i = 0; i < length; ++i) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				// The index picks which fixed set of slot views is filled; entries from index 6 on
				// match no case and are dropped.
				switch (i) {
				case 0:
					// A missing id, nickname or logo throws and ends the loop, so earlier slots
					// stay filled and later ones stay hidden.
					int id = jsonObj.getInt("id");
					String name = jsonObj.getString("nickname");
					String imageUrl = jsonObj.getString("logo");
					// The slot shows before its image arrives; RecommendImageCallback puts a
					// default icon in place meanwhile.
					owner.recommendGroup1.setVisibility(View.VISIBLE);
					ImageLoader.loadBitmap(imageUrl, new RecommendImageCallback(owner, owner.recommendGroupHead1));
					owner.recommendGroupName1.setText(name);
					// A new listener replaces the one from any earlier refresh, so the slot opens
					// the latest id.
					owner.recommendGroup1.setOnClickListener(new RecommendGroupClickListener(owner, id));
					break;
				case 1:
					id = jsonObj.getInt("id");
					name = jsonObj.getString("nickname");
					imageUrl = jsonObj.getString("logo");
					owner.recommendGroup2.setVisibility(View.VISIBLE);
					ImageLoader.loadBitmap(imageUrl, new RecommendImageCallback(owner, owner.recommendGroupHead2));
					owner.recommendGroupName2.setText(name);
					owner.recommendGroup2.setOnClickListener(new RecommendGroupClickListener(owner, id));
					break;
				case 2:
					id = jsonObj.getInt("id");
					name = jsonObj.getString("nickname");
					imageUrl = jsonObj.getString("logo");
					owner.recommendGroup3.setVisibility(View.VISIBLE);
					ImageLoader.loadBitmap(imageUrl, new RecommendImageCallback(owner, owner.recommendGroupHead3));
					owner.recommendGroupName3.setText(name);
					owner.recommendGroup3.setOnClickListener(new RecommendGroupClickListener(owner, id));
					break;
				case 3:
					id = jsonObj.getInt("id");
					name = jsonObj.getString("nickname");
					imageUrl = jsonObj.getString("logo");
					owner.recommendGroup4.setVisibility(View.VISIBLE);
					ImageLoader.loadBitmap(imageUrl, new RecommendImageCallback(owner, owner.recommendGroupHead4));
					owner.recommendGroupName4.setText(name);
					owner.recommendGroup4.setOnClickListener(new RecommendGroupClickListener(owner, id));
					break;
				case 4:
					id = jsonObj.getInt("id");
					name = jsonObj.getString("nickname");
					imageUrl = jsonObj.getString("logo");
					owner.recommendGroup5.setVisibility(View.VISIBLE);
					ImageLoader.loadBitmap(imageUrl, new RecommendImageCallback(owner, owner.recommendGroupHead5));
					owner.recommendGroupName5.setText(name);
					owner.recommendGroup5.setOnClickListener(new RecommendGroupClickListener(owner, id));
					break;
				case 5:
					id = jsonObj.getInt("id");
					name = jsonObj.getString("nickname");
					imageUrl = jsonObj.getString("logo");
					owner.recommendGroup6.setVisibility(View.VISIBLE);
					ImageLoader.loadBitmap(imageUrl, new RecommendImageCallback(owner, owner.recommendGroupHead6));
					owner.recommendGroupName6.setText(name);
					owner.recommendGroup6.setOnClickListener(new RecommendGroupClickListener(owner, id));
					break;
				}
			}
		} catch (Exception e) {
			
		}
	}
	final RecommendGroupView owner;
}
