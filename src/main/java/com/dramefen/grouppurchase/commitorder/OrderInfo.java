/*
 * Serializable order receipt passed as the ORDERCOMMIT_KEY extra that CommitOrderActivity reads.
 */
package com.dramefen.grouppurchase.commitorder;

import java.io.Serializable;

public final class OrderInfo implements Serializable {
	public String orderNumber;
	public int useGoldNum;
	public double amount;
	public boolean paySilver;
	public int tradeTime;
	public int payTime;
}
