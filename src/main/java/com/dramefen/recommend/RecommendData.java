package com.dramefen.recommend;

import java.util.ArrayList;

import com.dramefen.ui.PageData;

/**
 * Lists start empty, never null. articles holds ArticleInfo, games holds GameItem, and firstPage
 * holds page 1 of the article list.
 */
public final class RecommendData {
	public ArrayList articles;
	public ArrayList games;
	public PageData firstPage;

	public RecommendData() {
		articles = new ArrayList();
		games = new ArrayList();
		firstPage = new PageData();
	}
}
