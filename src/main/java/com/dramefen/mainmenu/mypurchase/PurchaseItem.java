/*
 * Plain data holder for one purchased item. MyPurchaseListAdapter.parseJson fills it, and the
 * adapter and its callbacks change it in place.
 */
package com.dramefen.mainmenu.mypurchase;

public final class PurchaseItem {// 购买的团购卷
	
	public int id;
	public String orderId;
	public int purchaseId;
	public String fullName;
	public String logo;
	public int status;
	public int typeId;
	public int count;
	public double price;
	public int leftCount;
	public boolean ableDel;
	public boolean ableRefund;
	public boolean ablePresent;
	public boolean ended;
	public int[] channels;
	
}
