/*
 * Serializable redeem code data, carried between screens inside an Intent's list extra.
 */
package com.dramefen.grouppurchase.choicepresenttaget;

import java.io.Serializable;

/**
 * 兑换码
 */
public final class RedeemCodeItem implements Serializable {
	public int redeemId;
	public int status;
	public String number;
	public boolean selected;
	public boolean presented;
}
