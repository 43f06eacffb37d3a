/*
 * Opens the tapped advert's url through Navigator using the pager adapter's context;
 * AdPagerAdapter attaches one to each ad page view.
 */
package com.dramefen.ui;

import android.view.View;

import com.dramefen.common.Navigator;
import com.dramefen.recommend.ArticleInfo;

final class AdClickListener implements View.OnClickListener {
	private final ArticleInfo advert;
	final AdPagerAdapter adapter;

	AdClickListener(AdPagerAdapter adapter, ArticleInfo advert) {
		this.adapter = adapter;
		this.advert = advert;
	}

	public final void onClick(View view) {
		Navigator.openInformation(adapter.context, advert.url);
	}

}
