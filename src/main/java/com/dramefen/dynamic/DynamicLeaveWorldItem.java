/*
 * Data of a type 3 feed entry, filled by DynamicFeed.parseLeaveWorld.
 */
package com.dramefen.dynamic;

/**
 * 动态留言动态
 * 
 */
public final class DynamicLeaveWorldItem {

	public int id;
	public int userId;
	public int groupId;
	public String logo;
	public String nickname;
	public String content;
	public int replyCount;
}
