/*
 * One user from a nickname search, filled in by TargetSearchAdapter.parseJson.
 */
package com.dramefen.grouppurchase.choicepresenttaget;

public final class TargetUserItem {
	public int userId;
	public String nickname;
	public String logo;
}
