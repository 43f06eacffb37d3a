/*
 * Serializable holder of one order's summary: ids, type, bought count, paid amount and display
 * text fields.
 */
package com.dramefen.grouppurchase.order;

import java.io.Serializable;

public final class OrderBrief implements Serializable{	
	public int id;
	public int purchaseId;
	public int typeId;
	public int count;//购买数量
	public double price;//支付金额
	public String fullName;
	public String channelNames;
	public String description;
}
