/*
 * Opens the bound article's url through Navigator.openInformation using the adapter's context;
 * DynamicListAdapter creates one for each article row it binds.
 */
package com.dramefen.dynamic;

import android.view.View;

import com.dramefen.common.Navigator;

final class DynamicArticleClickListener implements View.OnClickListener {
	
	final DynamicListAdapter adapter;
	private final DynamicArticleItem article;
	
	DynamicArticleClickListener(DynamicListAdapter adapter, DynamicArticleItem article) {
		this.adapter = adapter;
		this.article = article;
	}

	@Override
	public void onClick(View v) {
		Navigator.openInformation(this.adapter.context, article.url);
	}

}
