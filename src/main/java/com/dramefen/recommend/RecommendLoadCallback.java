/*
 * Background task that loads the whole recommend screen. execute fetches the rotator, the game
 * list and page 1 of the article list in turn, parses all three into a RecommendData and keeps it;
 * onSuccess hands it to the header and adapter. The refresh flag decides which indicator ends the
 * load: the pull-to-refresh one or the full-screen loading view. The fragment's header, adapter,
 * pullToRefresh and loadingView must all exist before onSuccess or onFailure runs, which
 * onCreateView guarantees before calling loadData.
 */
package com.dramefen.recommend;

import android.view.View;

import java.io.IOException;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dramefen.common.ApiRequests;
import com.dramefen.net.BackgroundTask;
import com.dramefen.net.HttpHelper;

final class RecommendLoadCallback implements BackgroundTask {

	RecommendLoadCallback(RecommendFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	final RecommendFragment fragment;
	private RecommendData data;
	private final boolean refresh;

	@Override
	public final void execute() throws JSONException, IOException {
		HttpRequestBase articleRotatorRequest = ApiRequests
				.getArticleRotatorRequest();
		HttpRequestBase purchaseGameRequest = ApiRequests.getPurchaseGameRequest();
		// Page 1 here matches what the adapter would request for its first page.
		HttpRequestBase articleListRequest = ApiRequests.getArticleListRequest(1);
		// Requests run one after another; an IOException or JSONException from any of them leaves
		// this.data unset.
		JSONObject articleRotatorJson = HttpHelper
				.requestJson(articleRotatorRequest);
		JSONObject purchaseGameJson = HttpHelper.requestJson(purchaseGameRequest);
		JSONObject articleListJson = HttpHelper.requestJson(articleListRequest);

		RecommendData data = new RecommendData();
		JSONArray articlesJson = articleRotatorJson.getJSONArray("article_list");
		int articlesSize = articlesJson.length();
		for (int i = 0; i < articlesSize; i++) {
			ArticleInfo article = new ArticleInfo();
			JSONObject jsonItem = articlesJson.getJSONObject(i);
			article.url = jsonItem.getString("url");
			// Unlike list items, a rotator image is required: a missing or null image fails the
			// whole load.
			article.image = jsonItem.getString("image");
			data.articles.add(article);
		}

		JSONArray gamesJson = purchaseGameJson.getJSONArray("game_list");
		int gamesSize = gamesJson.length();
		for (int i = 0; i < gamesSize; i++) {
			GameItem game = new GameItem();
			JSONObject jsonItem = gamesJson.getJSONObject(i);
			game.name = jsonItem.getString("name");
			game.type = jsonItem.getString("type");
			game.image = jsonItem.getString("image");
			game.desc = jsonItem.getString("desc");
			data.games.add(game);
		}

		data.firstPage = RecommendItem.parseList(articleListJson);

		// Assigned only after every parse succeeds, so onSuccess never sees a half-filled result.
		this.data = data;
	}

	@Override
	public final void onSuccess() {
		// The header is filled before the adapter receives page 1.
		fragment.header.setData(data.articles, data.games);
		fragment.adapter.setData(data.firstPage);
		if (refresh) {
			// Only the refresh path notifies the adapter explicitly; the first load instead
			// reveals the list that onCreateView hid.
			fragment.adapter.notifyDataSetChanged();
			fragment.pullToRefresh.onRefreshComplete();
		} else {
			fragment.loadingView.stopLoading();
			fragment.pullToRefresh.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onFailure() {
		if (refresh) {
			fragment.pullToRefresh.onRefreshComplete();
		} else {
			// The retry button calls loadData(false), so a first load that fails can be repeated
			// with the loading view.
			fragment.loadingView.showRetry();
		}
	}
}
