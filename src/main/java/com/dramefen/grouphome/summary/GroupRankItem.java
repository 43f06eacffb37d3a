/*
 * Holds one ranking row parsed from rank_list: member id, nickname, logo and total score.
 */
package com.dramefen.grouphome.summary;

public final class GroupRankItem
{
	  public int id;
	  public String nickname;
	  public String logo;
	  public int totalScore;
}
