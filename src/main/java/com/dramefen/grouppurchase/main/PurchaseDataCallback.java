/*
 * Fetches one group purchase's details for GroupPurchaseDetailActivity and fills the activity's
 * views from the response. createRequest builds the query from the activity's purchaseId and
 * groupId. onSuccess reads the "purchase" object and the "user" and "game_purchase" arrays,
 * inflating one row per array entry. It then sets the prices, rating and buy button, reveals the
 * scroll view and stops the loading animation. It writes purchaseId and gameId back onto the
 * activity, and the click listeners read them at click time. Any JSONException goes to onError.
 */
package com.dramefen.grouppurchase.main;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ChannelViews;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.main.R;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PurchaseDataCallback implements JsonCallback {

	final GroupPurchaseDetailActivity activity;

	PurchaseDataCallback(GroupPurchaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.getPurchaseInfoRequest(activity.purchaseId, activity.groupId);
	}

	@Override
	public final void onParse(JSONObject json) {

	}

	@Override
	public final void onSuccess(JSONObject json) {
		try {
			// 处理发过来的json数据
			JSONObject purchaseJson = json.getJSONObject("purchase");
			// Every get* call throws JSONException on a missing or mistyped key. Views already
			// changed before that point keep their new values when onError runs.
			activity.purchaseId = purchaseJson.getInt("id");
			String name = purchaseJson.getString("full_name");
			String description = purchaseJson.getString("description");
			int totalCount = purchaseJson.getInt("total_count");
			int boughtCount = purchaseJson.getInt("bought_count");
			String rules = purchaseJson.getString("reminder_content");
			String intro = purchaseJson.getString("product_content");
			String usage = purchaseJson.getString("product_usage");
			double score = purchaseJson.getDouble("avg_score");
			int rateCount = purchaseJson.getInt("comment_cnt");
			int typeId = purchaseJson.getInt("type_id");
			double originPrice = purchaseJson.getDouble("original_price");
			double currentPrice = purchaseJson.getDouble("discount_price");
			String icon = purchaseJson.getString("logo");
			activity.gameId = purchaseJson.getInt("game_id");
			String gameIcon = purchaseJson.getString("game_logo");

			boolean finished = purchaseJson.getBoolean("is_end");

			ImageDisplayer.displayWithPlaceholder(activity.userInfoBg, icon,
					R.drawable.default_purchase_detail_icon);
			ImageDisplayer.displayWithPlaceholder(activity.gameIcon, gameIcon,
					R.drawable.game_default_icon);

			if (purchaseJson.getBoolean("any_refund")) {
				activity.anyRefundView.setVisibility(View.VISIBLE);
			} else {
				activity.anyRefundView.setVisibility(View.GONE);
			}
			// 解析用户信息
			JSONArray userArray = json.getJSONArray("user");
			int userNum = userArray.length();
			for (int i = 0; i < userNum; i++) {
				JSONObject userJson = userArray.getJSONObject(i);
				String type = userJson.getString("type");
				int userId = userJson.getInt("id");
				String nickName = userJson.getString("nickname");
				String userIcon = userJson.getString("logo");

				// Each user gets its own row, appended to purchaseUserLayout in array order.
				View v = activity.inflater.inflate(
						R.layout.purchase_user_layout, null);
				View userLine = v.findViewById(R.id.user_line);
				View userItem = v.findViewById(R.id.user_item);
				TextView userTypeView = (TextView) v.findViewById(R.id.user_type);
				ImageView userIconView = (ImageView) v.findViewById(R.id.user_icon);
				TextView userNickNameView = (TextView) v
						.findViewById(R.id.user_nickname);

				activity.purchaseUserLayout.addView(v);
				// The first row hides its divider and uses the top background, the last row uses
				// the bottom background, and middle rows keep the layout's default. With a single
				// user only the first branch runs, so that row gets the top background.
				if (i == 0) {
					userLine.setVisibility(View.GONE);
					userItem.setBackgroundResource(R.drawable.common_itemup_bg_selector);
				} else if (i == userNum - 1) {
					userItem.setBackgroundResource(R.drawable.common_itemdown_bg_selector);
				}

				userTypeView.setText(type);
				userNickNameView.setText(nickName);
				ImageDisplayer.display(userIconView, userIcon);
				userItem.setOnClickListener(new UserItemClickListener(this, userId));
			}
			// 解析组合购买
			JSONArray purchaseArray = json.getJSONArray("game_purchase");
			int purchaseNum = purchaseArray.length();
			// An empty array hides the section title, and the loop below adds no rows.
			if (purchaseNum <= 0) {
				activity.interfixPurchaseTitle.setVisibility(View.GONE);
			}
			for (int i = 0; i < purchaseNum; i++) {
				JSONObject relatedJson = purchaseArray.getJSONObject(i);
				int id = relatedJson.getInt("id");
				String relatedName = relatedJson.getString("name");
				int relatedTypeId = relatedJson.getInt("type_id");
				double relatedOriginalPrice = relatedJson.getDouble("original_price");
				double relatedDiscountPrice = relatedJson.getDouble("discount_price");

				View v = activity.inflater.inflate(
						R.layout.interfix_purchase_layout, null);
				TextView goods = (TextView) v.findViewById(R.id.goods);
				TextView discount = (TextView) v.findViewById(R.id.discount);
				TextView count = (TextView) v.findViewById(R.id.count);
				// ORs the strike-through flag into the paint's existing flags, so the other flags
				// stay set.
				count.getPaint().setFlags(
						count.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

				activity.interfixPurchaseLayout.addView(v);
				goods.setText(relatedName);
				// Uses String.valueOf(double), so 30 shows as "30.0".
				count.setText(String.valueOf(relatedOriginalPrice));

				// Type 5 is priced as a whole number of 银扣子, e.g. 30.0 shows as "30银扣子". Other
				// types show the discount price in yuan.
				if (relatedTypeId == 5) {
					discount.setText((int) relatedDiscountPrice + "银扣子");
				} else {
					discount.setText("¥" + relatedDiscountPrice);
				}

				// Each row's listener captures that row's own related purchase id.
				v.setOnClickListener(new RelatedPurchaseClickListener(this, id));
			}
			// 用户评价
			activity.ratingLayout.setRating((int) score);
			activity.commentCount.setText("(" + rateCount + "人参与)");
			// Shows the full double, so 4.7 gives "4.7分". The rating bar above took (int) score,
			// which is 4.
			activity.ratingAmount.setText(score + "分");
			activity.ratingContainer.setOnClickListener(new EvaluateClickListener(this));
			// 基本信息
			activity.purchaseName.setText(name);
			activity.purchaseContent.setText(description);
			activity.boughtCount.setText("已售" + boughtCount + "份");
			activity.reminderContent.setText(rules);
			// 产品简介
			activity.productContent.setText(intro);
			// 使用说明
			activity.productUsage.setText(usage);
			// 价格
			activity.purchaseCount.setText("¥" + originPrice);
			// ChannelViews formats the discount price from typeId, using the two unit views passed
			// in.
			ChannelViews.setPriceWithToggle(activity.purchaseDiscount,
					typeId, currentPrice, activity.discountNoUnitView,
					activity.discountZeroBuyUnitView);
			// The button is set in two steps: the type first decides enabled state and label, then
			// an ended or sold-out purchase overrides both. Type 5 with bought_count 100 and
			// total_count 100 ends disabled as "已售罄". is_end wins when both hold.
			if (typeId == 5) {
				activity.buyButton.setEnabled(true);
				activity.buyButton.setText("立即兑换");
			} else {
				activity.buyButton.setEnabled(false);
				activity.buyButton.setText("立即购买");
			}
			if (finished) { // 判断终止
				activity.buyButton.setEnabled(false);
				activity.buyButton.setText("已结束");
			} else if (boughtCount >= totalCount) { // 判断卖完
				activity.buyButton.setEnabled(false);
				activity.buyButton.setText("已售罄");
			}
			// 渠道信息
			JSONArray channelArray = purchaseJson.getJSONArray("channel_arr");
			int channelNum = channelArray.length();

			if (channelNum > 0) { // 传过来的渠道有值
				// Builds a list of labels joined by "，". Ids 1 to 7 map to fixed labels, and any
				// other id adds nothing but still gets a separator, so [6, 9] yields "官方，".
				String content = "";
				for (int i = 0; i < channelNum; i++) {
					if (i != 0) {
						content += "，";
					}
					int channelId = channelArray.getInt(i);
					switch (channelId) {
					case 1:
						content += "腾讯应用宝";
						break;
					case 2:
						content += "百度助手";
						break;
					case 3:
						content += "360助手";
						break;
					case 4:
						content += "91助手";
						break;
					case 5:
						content += "兜游助手";
						break;
					case 6:
						content += "官方";
						break;
					case 7:
						content += "全渠道";
						break;
					default:
						break;
					}
				}
				activity.channelText.setText(content);
			} else {
				activity.channelText.setText("无");
			}
			// 显示整个详情
			activity.infoScrollView.setVisibility(View.VISIBLE);
			// 停止加载动画
			activity.loadingHelper.stopLoading();

		} catch (JSONException e) {
			// Passes null because onError does not use the message; it only shows the activity's
			// load-failed state.
			onError(null);
		}
	}

	@Override
	public final void onError(String msg) {
		GroupPurchaseDetailActivity.showLoadFailed(activity);
	}
	
}
