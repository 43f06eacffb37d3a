/*
 * Serializable data holder for one group's flags, ids, counts and text; because it is
 * Serializable, it can be put into an Intent or Bundle.
 */
package com.dramefen.grouphome.main;

import java.io.Serializable;

/**
 * The group shown on the group home screen, as /group/getgroupinfo returns it.
 */
public final class GroupInfo implements Serializable {
	public boolean isAdmin;
	public boolean isMember;
	public int groupId;
	public String name;
	public int userId;
	public String nickname;
	public String logo;
	public int level;
	public int memberCnt;
	public int memberLimit;
	public int subjectId;
	public String summary;
	public int joinAccess;
	public boolean addPurchase;
}
