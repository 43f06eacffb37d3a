/*
 * One article card of the recommend list, with parseList turning an article list response into a
 * PageData of these items. RecommendAdapter uses it for later pages and RecommendLoadCallback for
 * page 1.
 */
package com.dramefen.recommend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dramefen.ui.PageData;

public final class RecommendItem {
	public static PageData parseList(JSONObject json) throws JSONException {
		PageData recommends = new PageData();
		// A missing article_list or cnt key throws JSONException, which ends the parse with no
		// partial result.
		JSONArray jsonItems = json.getJSONArray("article_list");
		// total comes from cnt, the server's count, not from the length of this page's array.
		recommends.total = json.getInt("cnt");

		int jsonItemsLength = jsonItems.length();
		for (int i = 0; i < jsonItemsLength; i++) {
			JSONObject jsonItem = jsonItems.getJSONObject(i);
			RecommendItem recommend = new RecommendItem();
			recommend.url = jsonItem.getString("url");
			// Image fields are read only when image is present and not JSON null; otherwise image
			// stays null and both sizes stay 0, which bindData treats as no image.
			if (jsonItem.isNull("image") == false) {
				recommend.image = jsonItem.getString("image");
				recommend.imageWidth = jsonItem.getInt("image_width");
				recommend.imageHeight = jsonItem.getInt("image_height");
			}
			recommend.desc = jsonItem.getString("desc");
			recommend.viewCount = jsonItem.getInt("view_cnt");
			// Kept as a raw int and later passed to TimeFormatter.formatTimeAgo.
			recommend.pubDate = jsonItem.getInt("pubdate");
			recommends.items.add(recommend);
		}

		return recommends;
	}

	public String url;
	public String image;
	public int imageWidth;
	public int imageHeight;
	public String desc;
	public int viewCount;
	public int pubDate;
}
