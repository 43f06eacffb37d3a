/*
 * UserManager.addMaterial calls onUserChanged on each registered listener.
 */
package com.dramefen.main;

/**
 * Listener to change the corresponding view if the user changes
 */
public interface UserChangeListener {
	public void onUserChanged();
}
