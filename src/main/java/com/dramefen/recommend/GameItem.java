/*
 * One entry of the game_list response, bound into one of the four header tiles by RecommendHeader.
 */
package com.dramefen.recommend;

public final class GameItem {
	public String name;
	public String type;
	public String image;
	public String desc;
}
