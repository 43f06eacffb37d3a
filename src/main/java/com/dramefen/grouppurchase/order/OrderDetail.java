/*
 * Plain holder for one order's detail, filled field by field from the server JSON by
 * OrderDetailCallback.onParse.
 */
package com.dramefen.grouppurchase.order;

import java.util.ArrayList;

public final class OrderDetail {
	public int id;
	public String orderId;
	public int purchaseId;
	public String fullName;
	public String purchaseLogo;
	public int status;
	public int typeId;
	public int count;
	public double price;
	public int orderTime;
	public int payTime;
	public int productStartTime;
	public int productEndTime;
	public boolean ableRefund;
	public boolean ablePresent;	
	public int[] channelIds;
	/**
	 * Raw list of RedeemCodeItem objects. Every reader casts each element.
	 */
	public ArrayList cardList = new ArrayList();
}
