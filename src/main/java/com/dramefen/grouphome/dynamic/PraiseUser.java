/*
 * Plain data holder with a public nickname field.
 */
package com.dramefen.grouphome.dynamic;

/**
 * One user who liked a message; only the nickname is kept.
 */
public final class PraiseUser
{
	public String nickname;
}
