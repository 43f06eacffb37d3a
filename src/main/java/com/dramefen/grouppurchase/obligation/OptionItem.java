package com.dramefen.grouppurchase.obligation;

/**
 * 
 * 选项条目信息
 * 
 */
public final class OptionItem {
	/**
	 * Shown as the row text and passed back with value on a pick.
	 */
	public String label;
	
	public int value;
}
