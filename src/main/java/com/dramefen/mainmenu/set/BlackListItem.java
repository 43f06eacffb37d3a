/*
 * Plain holder for one blacklist entry's user name, which stays null until setUserName is called.
 */
package com.dramefen.mainmenu.set;

/**
 * 黑名单item
 */
public final class BlackListItem {
    private String userName;
	
    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
