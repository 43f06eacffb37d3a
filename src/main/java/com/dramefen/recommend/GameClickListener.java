/*
 * Click handler for one header game tile: it passes that tile's game name and the header's context
 * to Navigator.openSearch, so each tile gets its own instance bound to its GameItem.
 */
package com.dramefen.recommend;

import android.view.View;

import com.dramefen.common.Navigator;

final class GameClickListener implements View.OnClickListener {

	GameClickListener(RecommendHeader header, GameItem game) {
		this.header = header;
		this.game = game;
	}

	final RecommendHeader header;
	private final GameItem game;

	@Override
	public final void onClick(View v) {
		Navigator.openSearch(header.context, game.name);
	}
}
