/*
 * Holds one rotator entry's url and image, parsed by RecommendLoadCallback and handed to the
 * header's ad pager.
 */
package com.dramefen.recommend;

public final class ArticleInfo {
	public String url;
	public String image;
}
