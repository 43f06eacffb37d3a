/*
 * Mutable data for one message row, copied into the row views by the adapter's bindData.
 */
package com.dramefen.mainmenu.messagecenter;

public final class MessageItem {

	public int iconResId;
	public String title;
	public String time;
	public boolean isRead;
	public String content;

}
