/*
 * Plain data holder for one article entry, with public fields and no behavior of its own.
 */
package com.dramefen.dynamic;

/**
 * 动态资讯
 */
public final class DynamicArticleItem {
	public String url;
	public String title;
	public String image;
	public int viewCount;
	public String writer;
	public String logo;
	public int width;
	public int height;
}
