/*
 * Plain holder for one submitted group-purchase request, filled by CommitCallback and shown by
 * ExamineGroupActivity.
 */
package com.dramefen.grouphome.grouppurchase;

public final class GroupForm {

    public String name;

    public int goodsType;

    public String detail;

    public String remarks;

    public int platformType;

    public long time;
}
