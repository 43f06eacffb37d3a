package com.dramefen.recommend;

import java.util.ArrayList;

import com.dramefen.ui.PageData;

/**
 * Lists start empty, never null. articles holds ArticleInfo, games holds GameItem, and banners
 * holds page 1 of the article list.
 */
public final class RecommendData {
	public ArrayList articles;
	public ArrayList games;
	public PageData banners;

	public RecommendData() {
		articles = new ArrayList();
		games = new ArrayList();
		banners = new PageData();
	}
}
