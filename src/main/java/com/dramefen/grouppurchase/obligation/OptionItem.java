package com.dramefen.grouppurchase.obligation;

/**
 * 
 * 选项条目信息
 * 
 */
public final class OptionItem {
	/**
	 * Shown as the row text and passed back with type on a pick.
	 */
	public String name;
	
	public int type;
}
