package com.dramefen.grouphome.dynamic;

import com.dramefen.ui.PageData;

import java.util.ArrayList;

/**
 * Model for one leave-word detail. The lists and replyList start empty, not null, so readers can
 * iterate them without checks.
 */
public final class LeaveWordDetailData
{
	public int id;
	public int userId;
	public int groupId;

	public String nickname;
	public String logo;
	public String content;
	public int createTime;

	public ArrayList thumbList;
	public ArrayList imageList;
	public ArrayList thumbUrls;
	public String address;

	public boolean isAdmin;
	public boolean isMember;
	public boolean praised;

	public PageData replyList;
	public int replyCount;
	public int praiseCount;
	public ArrayList praiseList;

	public LeaveWordDetailData()
	{
		thumbList = new ArrayList();
		imageList = new ArrayList();
		thumbUrls = new ArrayList();
		replyList = new PageData();
		praiseList = new ArrayList();
	}
}
