/*
 * Receives a picked option: value is the item's type, label its name.
 */
package com.dramefen.grouppurchase.obligation;

public interface OptionPickListener {	
	//选择
	public void onOptionPicked(int value, String label);
}
