/*
 * Serializable holder for an order's id, price breakdown, payment and address flags, and a raw
 * list of cards.
 */
package com.dramefen.grouppurchase.order;

import java.io.Serializable;
import java.util.ArrayList;

public final class OrderInfo implements Serializable {
	public int id;
	public String orderId;
	public double totalPrice;
	public double payPrice;
	public double cheapPrice;
	public boolean needAddress;
	public boolean paySilver;
	public ArrayList cardList = new ArrayList();
}
