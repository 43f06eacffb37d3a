/*
 * Serializable so that ObligationActivity can receive it as an intent extra.
 */
package com.dramefen.grouppurchase.obligation;

import java.io.Serializable;

/**
 * 
 * 待付款信息
 *
 */
public final class ObligationBean implements Serializable {
	public int id;

	public int goodsId;

	public String gameName;

	public double price;

	public int payType;

	public int limitPerPerson;
}
