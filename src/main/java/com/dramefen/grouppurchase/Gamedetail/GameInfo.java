/*
 * Plain data holder filled by GameDetailCallback.onParse; fields whose JSON key was absent keep
 * Java defaults, and imageUrls holds URL strings, starting empty.
 */
package com.dramefen.grouppurchase.Gamedetail;

import java.util.ArrayList;

public final class GameInfo {

	public int id;
	public String name;
	public String logo;
	public int typeId;
	public int subjectPid;
	public String developer;
	public boolean androidSupported;
	public boolean iosSupported;
    public String description;
    public int followCount;
    public boolean following;
    public ArrayList imageUrls = new ArrayList(); 
    public String androidUrl;
}
