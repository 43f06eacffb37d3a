package com.dramefen.grouphome.dynamic;

import com.dramefen.ui.PageData;

import java.util.ArrayList;

/**
 * Model for one leave-word detail. The lists and replyPage start empty, not null, so readers can
 * iterate them without checks.
 */
public final class LeaveWordDetailData
{
	public int id;
	public int userId;
	public int groupId;

	public String nickname;
	public String content;
	public int createTime;

	public ArrayList imageUrls;
	public ArrayList largeImageUrls;
	public ArrayList thumbUrls;
	public String address;

	public boolean pinned;
	public boolean favorite;
	public boolean replyDisabled;

	public PageData replyPage;
	public int replyCount;

	public LeaveWordDetailData()
	{
		imageUrls = new ArrayList();
		largeImageUrls = new ArrayList();
		thumbUrls = new ArrayList();
		replyPage = new PageData();
	}
}
