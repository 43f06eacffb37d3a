/*
 * One page of loaded items with the total that paging code compares against the loaded count.
 */
package com.dramefen.ui;

import java.io.Serializable;
import java.util.ArrayList;

public final class PageData implements Serializable {
	public PageData() {
		items = new ArrayList();
	}

	public int total;
	public ArrayList items;
}
