/*
 * Builds the list header: an ad pager whose height follows the screen width, four game tiles in a
 * two-by-two grid, and four special entries. The constructor inflates the layout and looks up
 * every view once; setData later pushes banners into the pager and binds up to four games into the
 * tiles. getView returns the root that RecommendFragment adds to the list as a header, so the
 * constructor must run before that.
 */
package com.dramefen.recommend;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.common.DensityUtil;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.main.GroupPurchaseApplication;
import com.dramefen.main.R;
import com.dramefen.ui.AdPagerAdapter;

import java.util.ArrayList;

public final class RecommendHeader {
	private LayoutInflater inflater;
	private View root;
	Context context;
	/**
	 * Keep the last lists passed to setData.
	 */
	private ArrayList bannerList;
	private ArrayList gameList;

	public RecommendHeader(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, since the list attaches it as a header view.
		root = inflater.inflate(R.layout.recommend_head_view, null);
		adPager = (ViewPager) root.findViewById(R.id.adView);
		pageTab = (LinearLayout) root.findViewById(R.id.pagetab);

		// search
		topLeftLayout = root.findViewById(R.id.search_topleft_layout);
		topLeftIcon = (ImageView) root.findViewById(R.id.search_topleft_icon);
		topLeftName = (TextView) root.findViewById(R.id.search_topleft_name);
		topLeftTab = (TextView) root.findViewById(R.id.search_topleft_tab);
		topLeftInfo = (TextView) root.findViewById(R.id.search_topleft_info);

		topRightLayout = root.findViewById(R.id.search_topright_layout);
		topRightIcon = (ImageView) root.findViewById(R.id.search_topright_icon);
		topRightName = (TextView) root.findViewById(R.id.search_topright_name);
		topRightTab = (TextView) root.findViewById(R.id.search_topright_tab);
		topRightInfo = (TextView) root.findViewById(R.id.search_topright_info);

		bottomLeftLayout = root.findViewById(R.id.search_bottomleft_layout);
		bottomLeftIcon = (ImageView) root
				.findViewById(R.id.search_bottomleft_icon);
		bottomLeftName = (TextView) root
				.findViewById(R.id.search_bottomleft_name);
		bottomLeftTab = (TextView) root
				.findViewById(R.id.search_bottomleft_tab);
		bottomLeftInfo = (TextView) root
				.findViewById(R.id.search_bottomleft_info);

		bottomRightLayout = root.findViewById(R.id.search_bottomright_layout);
		bottomRightIcon = (ImageView) root
				.findViewById(R.id.search_bottomright_icon);
		bottomRightName = (TextView) root
				.findViewById(R.id.search_bottomright_name);
		bottomRightTab = (TextView) root
				.findViewById(R.id.search_bottomright_tab);
		bottomRightInfo = (TextView) root
				.findViewById(R.id.search_bottomright_info);

		// special
		specialView1 = root.findViewById(R.id.speical_view_1);
		specialView2 = root.findViewById(R.id.speical_view_2);
		specialView3 = root.findViewById(R.id.speical_view_3);
		specialView4 = root.findViewById(R.id.speical_view_4);

		// All four special entries share the same listener type, each with its own instance bound
		// to this header.
		specialView1.setOnClickListener(new ComingSoonClickListener(this));
		specialView2.setOnClickListener(new ComingSoonClickListener(this));
		specialView3.setOnClickListener(new ComingSoonClickListener(this));
		specialView4.setOnClickListener(new ComingSoonClickListener(this));

		// ad pager height scales with the screen width
		RelativeLayout.LayoutParams adPagerLayout = (RelativeLayout.LayoutParams) adPager
				.getLayoutParams();
		// Width is multiplied before dividing so integer division keeps precision: a 1080 px
		// screen gives 1080*185/480 = 416, whereas 1080/480*185 would give 370; a 480 px screen
		// gives exactly 185.
		adPagerLayout.height = DensityUtil.getScreenWidth(context) * 185 / 480;
		// The pager adapter gets both the pager and the tab strip, so page changes can be shown in
		// pageTab.
		adPagerAdapter = new AdPagerAdapter(context, adPager, pageTab);
	}

	private ViewPager adPager;
	private LinearLayout pageTab;

	private View topLeftLayout;
	private ImageView topLeftIcon;
	private TextView topLeftName;
	private TextView topLeftTab;
	private TextView topLeftInfo;

	private View topRightLayout;
	private ImageView topRightIcon;
	private TextView topRightName;
	private TextView topRightTab;
	private TextView topRightInfo;

	private View bottomLeftLayout;
	private ImageView bottomLeftIcon;
	private TextView bottomLeftName;
	private TextView bottomLeftTab;
	private TextView bottomLeftInfo;

	private View bottomRightLayout;
	private ImageView bottomRightIcon;
	private TextView bottomRightName;
	private TextView bottomRightTab;
	private TextView bottomRightInfo;

	private View specialView1;
	private View specialView2;
	private View specialView3;
	private View specialView4;

	private AdPagerAdapter adPagerAdapter;

	/**
	 * Fills one tile: the icon is loaded resized to the app-wide default search icon size with a
	 * default drawable, and a click searches by this game's name.
	 */
	private void bindGameItem(GameItem game, ImageView icon, TextView name,
			TextView tab, TextView detail, View layout) {
		ImageDisplayer.displayResized(icon, game.image,
				R.drawable.search_default_icon,
				GroupPurchaseApplication.searchDefaultIconWidth,
				GroupPurchaseApplication.searchDefaultIconHeight);
		name.setText(game.name);
		tab.setText(game.type);
		detail.setText(game.desc);
		layout.setOnClickListener(new GameClickListener(this, game));
	}

	public final View getView() {
		return root;
	}

	/**
	 * games must be non-null, since its size is read without a check; RecommendData always starts
	 * it as an empty list.
	 */
	public final void setData(ArrayList banners, ArrayList games) {
		this.bannerList = banners;
		this.gameList = games;
		// An empty or null banner list leaves the pager's current pages in place.
		if (bannerList != null && bannerList.size() > 0) {
			adPagerAdapter.setData(bannerList);
		}
		int nSize = gameList.size();
		// Only the first four games have tiles; later entries fall through the switch unbound, and
		// with fewer than four the remaining tiles keep what they showed before.
		for (int i = 0; i < nSize; i++) {
			GameItem game = (GameItem) gameList.get(i);
			// Index picks the tile: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
			switch (i) {
			case 0:
				bindGameItem(game, topLeftIcon, topLeftName, topLeftTab,
						topLeftInfo, topLeftLayout);
				break;
			case 1:
				bindGameItem(game, topRightIcon, topRightName, topRightTab,
						topRightInfo, topRightLayout);
				break;
			case 2:
				bindGameItem(game, bottomLeftIcon, bottomLeftName,
						bottomLeftTab, bottomLeftInfo, bottomLeftLayout);
				break;
			case 3:
				bindGameItem(game, bottomRightIcon, bottomRightName,
						bottomRightTab, bottomRightInfo, bottomRightLayout);
				break;
			}
		}
	}
}
