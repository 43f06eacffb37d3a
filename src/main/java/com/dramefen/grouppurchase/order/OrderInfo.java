package com.dramefen.grouppurchase.order;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so anything added to cardList must also be serializable for the object to
 * serialize.
 */
public final class OrderInfo implements Serializable {
	public int id;
	public String orderId;
	public double price;//团购项目价格
	public double originalPrice;//原价
	public double discountPrice;//优惠价
	public boolean refundable; //是否可退款
	public boolean presentable; //是否可转赠
	public ArrayList cardList = new ArrayList();
}
