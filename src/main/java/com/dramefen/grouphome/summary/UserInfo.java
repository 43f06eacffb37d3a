/*
 * Profile fields of a user, filled by UserInfoCallback for the member-info screen.
 */
package com.dramefen.grouphome.summary;

public final class UserInfo {
	
	public String nickname;
	public String logo;
	public int gender;
	public String introduce;
	
	public int groupId;
	
	public int groupLevel;
}
