/*
 * Holder object that ViewHolderAdapter stores in a row view's tag.
 */
package com.dramefen.ui;

public class ViewHolder {
	/**
	* Item绑定的数据
	*/
	public Object data;
}
