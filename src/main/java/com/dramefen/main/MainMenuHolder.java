/*
 * Builds the side-menu view from a layout, wires each entry to its click listener and keeps the
 * header showing the current user's avatar, nickname and level. The header is filled once from
 * UserManager at construction; after that, a MenuDataChangeListener registered with the static
 * dispatcher updates it on change events. Because the dispatcher keeps a static reference to that
 * listener, unregisterListener must be called when the menu is discarded, or the holder stays
 * reachable.
 */
package com.dramefen.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.common.BitmapUtils;

public final class MainMenuHolder {

	// 菜单视图
	private View rootView;

	Context context;

	private View headLayout;

	/**
	 * Header views are package-visible because MenuDataChangeListener writes to them directly.
	 */
	ImageView headIcon;

	TextView nickname;

	TextView level;

	// 我的团购
	private View myGroupPurchaseLayout;

	// 我的钱袋
	private View burseLayout;

	// 我的优惠券
	private View couponLayout;

	// 消息中心
	private View messageCenterLayout;

	// 通讯录
	private View addressListLayout;

	// 游戏
	private View gameLayout;

	// 设置
	private View setLayout;

	// 标签
	private View labelLayout;

	private DataChangeListener dataChangeListener;

	public MainMenuHolder(Context context) {
		this.context = context;
		// Inflated with a null parent, so the caller attaches the returned view itself through
		// getView.
		rootView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_menu, null);
		headLayout = rootView.findViewById(R.id.head_layout);
		headIcon = (ImageView) rootView.findViewById(R.id.head_icon);
		nickname = (TextView) rootView.findViewById(R.id.nickname);
		level = (TextView) rootView.findViewById(R.id.level);
		myGroupPurchaseLayout = rootView.findViewById(R.id.my_grouppurchase_layout);
		burseLayout = rootView.findViewById(R.id.burse_layout);
		couponLayout = rootView.findViewById(R.id.coupon_layout);
		messageCenterLayout = rootView.findViewById(R.id.messagecenter_layout);
		addressListLayout = rootView.findViewById(R.id.addresslist_layout);
		gameLayout = rootView.findViewById(R.id.game_layout);
		setLayout = rootView.findViewById(R.id.set_layout);
		labelLayout = rootView.findViewById(R.id.label_layout);
		dataChangeListener = new MenuDataChangeListener(this);
		DataChangeDispatcher.register(dataChangeListener);
		headLayout.setOnClickListener(new MenuMaterialClickListener(this));
		myGroupPurchaseLayout.setOnClickListener(new MenuMyPurchaseClickListener(this));
		burseLayout.setOnClickListener(new MenuBurseClickListener(this));
		couponLayout.setOnClickListener(new CouponClickListener(this));
		// Message center, address list, game and label entries are hidden but still get listeners,
		// so making them visible needs no further wiring.
		messageCenterLayout.setVisibility(View.GONE);
		messageCenterLayout.setOnClickListener(new MessageCenterClickListener(this));
		addressListLayout.setVisibility(View.GONE);
		addressListLayout.setOnClickListener(new AddresslistClickListener(this));
		gameLayout.setVisibility(View.GONE);
		gameLayout.setOnClickListener(new GameClickListener(this));
		labelLayout.setVisibility(View.GONE);
		labelLayout.setOnClickListener(new TagmatchClickListener(this));
		setLayout.setOnClickListener(new MenuSetClickListener(this));
		// A userId of 0 means nobody is logged in, and the header keeps its layout defaults.
		if (UserManager.userId != 0) {
			if (UserManager.getAvatar() != null)
				headIcon.setImageBitmap(BitmapUtils.cropToRoundedSquare(UserManager.getAvatar()));
			if (UserManager.getNickname() != null)
				nickname.setText(UserManager.getNickname());
			level.setText(String.valueOf(UserManager.getLevel()));
		}
	}

	public void unregisterListener() {
		if (dataChangeListener != null) {
			DataChangeDispatcher.unregister(dataChangeListener);
		}
	}

	public View getView() {
		return rootView;
	}

}
