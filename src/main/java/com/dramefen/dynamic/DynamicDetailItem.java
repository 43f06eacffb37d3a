/*
 * Data of a type 1 feed entry; buyUsers stays empty when buy_user is null.
 */
package com.dramefen.dynamic;

import java.util.ArrayList;

public final class DynamicDetailItem {
	
	public int id;
	public String fullName;
	public String image;
	public int width;
	public int height;
	public ArrayList<DynamicBuyer> buyUsers = new ArrayList<DynamicBuyer>();
}
