/*
 * Loads and renders one order for OrderDetailActivity. createRequest builds the request from the
 * activity's orderId. onParse turns the orderpurchase JSON object into a fresh OrderDetail stored
 * on the activity. onSuccess copies that detail into the activity's views and rebuilds the
 * redeem-code rows, so it depends on a parse that found an orderpurchase object. Every outcome
 * stops the loader: success reveals the content, while onError or any exception during rendering
 * shows the retry button instead.
 */
package com.dramefen.grouppurchase.order;

import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ChannelViews;
import com.dramefen.common.DensityUtil;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.common.TimeFormatter;
import com.dramefen.grouppurchase.choicepresenttaget.RedeemCodeItem;
import com.dramefen.main.GroupPurchaseApplication;
import com.dramefen.main.R;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OrderDetailCallback implements JsonCallback {
    final OrderDetailActivity activity;
    OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HttpRequestBase createRequest(){
        return ApiRequests.getOrderPurchaseInfoRequest(activity.orderId);
    }

    @Override
    public final void onParse(JSONObject json) throws JSONException {
        // When orderpurchase is missing or null, orderDetail is left as it was. On a first load it
        // stays null, so onSuccess fails on its first field read and the catch shows the retry
        // button.
        if (!json.isNull("orderpurchase")) {
            JSONObject orderpurjson = json.getJSONObject("orderpurchase");
            // A new object replaces any earlier detail, so a reload never mixes old and new
            // fields.
            activity.orderDetail = new OrderDetail();
            // Every key read with getInt, getString, getDouble or getBoolean is required. A
            // missing or mistyped key throws JSONException out of onParse.
            activity.orderDetail.id = orderpurjson.getInt("id");
            activity.orderDetail.orderId = orderpurjson.getString("order_id");
            activity.orderDetail.purchaseId = orderpurjson.getInt("purchase_id");
            activity.orderDetail.fullName = orderpurjson.getString("full_name");
            activity.orderDetail.purchaseLogo = orderpurjson.getString("purchase_logo");
            activity.orderDetail.status = orderpurjson.getInt("status");
            activity.orderDetail.typeId = orderpurjson.getInt("type_id");
            activity.orderDetail.count = orderpurjson.getInt("count");
            activity.orderDetail.price = orderpurjson.getDouble("price");
            // Times are kept as int values and passed to TimeFormatter.formatDateTime for display.
            activity.orderDetail.orderTime = orderpurjson.getInt("order_time");
            activity.orderDetail.payTime = orderpurjson.getInt("pay_time");
            activity.orderDetail.productStartTime = orderpurjson.getInt("product_start_time");
            activity.orderDetail.productEndTime = orderpurjson.getInt("product_end_time");
            activity.orderDetail.ableRefund = orderpurjson.getBoolean("able_refund");
            activity.orderDetail.ablePresent = orderpurjson.getBoolean("able_present");
            JSONArray channelArr = orderpurjson.getJSONArray("channel_arr");
            int channelCount = channelArr.length();
            // With an empty channel_arr the array is never allocated, so channelIds stays null and
            // the loop below runs zero times.
            if (channelCount > 0) {
                activity.orderDetail.channelIds = new int[channelCount];
            }
            for (int index = 0; index < channelCount; index ++) {
                activity.orderDetail.channelIds[index] = channelArr.getInt(index);
            }

            activity.orderDetail.cardList.clear();
            // card_list may be absent or null, and the order then has no redeem-code rows.
            if (!orderpurjson.isNull("card_list")) {
                JSONArray cardArr = orderpurjson.getJSONArray("card_list");
                int cardCount = cardArr.length();
                for (int index = 0; index < cardCount; index ++) {
                    RedeemCodeItem item = new RedeemCodeItem();
                    JSONObject carditem = cardArr.getJSONObject(index);
                    // The card's JSON id becomes redeemId, which gift handling later matches
                    // against.
                    item.redeemId = carditem.getInt("id");
                    item.number = carditem.getString("number");
                    item.status = carditem.getInt("status");
                    // is_present is stored as presented. It picks the 已转赠 label and keeps the code
                    // out of gifting and copying.
                    item.presented = carditem.getBoolean("is_present");
                    activity.orderDetail.cardList.add(item);
                }
            }
        }
    }

    @Override
    public final void onSuccess(JSONObject json) {
        // The loader is stopped before rendering, so it is hidden whether rendering finishes or
        // throws.
        activity.loader.stopLoading();
        // Any exception while filling views, including one from a null orderDetail, is caught
        // below and turns into the retry state.
        try {
            //团购项目
            ImageDisplayer.displayResized(activity.itemIcon, activity.orderDetail.purchaseLogo,
                    R.drawable.default_purchase_icon, GroupPurchaseApplication.defaultPurchaseIconWidth, GroupPurchaseApplication.defaultPurchaseIconHeight);

            activity.itemTitle.setText(activity.orderDetail.fullName);
            // For example, a count of 3 shows as ×3.
            activity.itemAmount.setText("×" + activity.orderDetail.count);
            ChannelViews.setPriceWithToggle(activity.itemCost, activity.orderDetail.typeId, activity.orderDetail.price, activity.moneyUnitView, activity.zeroBuyUnitView);

            // Only the product end time is shown as the validity. productStartTime is parsed but
            // not displayed here.
            activity.validityText.setText("有效期：" + TimeFormatter.formatDateTime(activity.orderDetail.productEndTime));

            activity.tradeTime.setText(TimeFormatter.formatDateTime(activity.orderDetail.orderTime));
            activity.orderNumber.setText(activity.orderDetail.orderId);
            activity.orderAmount.setText(String.valueOf(activity.orderDetail.count));
            // Type 5 shows the price as a whole number followed by 银扣子, so 30.0 becomes 30银扣子 and
            // 12.9 is truncated to 12银扣子. Other types print the double after ¥, so 12.5 shows
            // ¥12.5 and 30.0 shows ¥30.0.
            if (activity.orderDetail.typeId == 5) {
                activity.orderCost.setText(String.valueOf((int)activity.orderDetail.price) + "银扣子");
            } else {
                activity.orderCost.setText("¥" + activity.orderDetail.price);
            }
            activity.payTime.setText(TimeFormatter.formatDateTime(activity.orderDetail.payTime));

            // channelIds is null when the order had no channels.
            ChannelViews.setChannelIcon(activity.itemType, activity.orderDetail.channelIds);

            //刷新顶部退款按钮
            if (activity.refundView != null) {
                // The refund button follows ableRefund from the server. OrderDataChangeListener
                // hides it again after a refund succeeds.
                if (activity.orderDetail.ableRefund) {
                    activity.refundView.setVisibility(View.VISIBLE);
                }else{
                    activity.refundView.setVisibility(View.GONE);
                }
            }

            //刷新兑换码列表
            activity.redeemCodeList.removeAllViews();
            // Rows are rebuilt from scratch after removeAllViews, so a retry or reload never
            // stacks duplicate rows.
            Resources redeemCodeResources = activity.context.getResources();
            // 10 dp in pixels, used as padding on all four sides of each row.
            int padding = DensityUtil.dipToPx(activity.context, 10);
            for (Object object : activity.orderDetail.cardList) {
                RedeemCodeItem redeemCodeBean = (RedeemCodeItem) object;
                // A 1-pixel, full-width divider comes before every row, including the first.
                TextView cutLineView = new TextView(activity.context);
                cutLineView.setBackgroundResource(R.drawable.common_cutline);
                cutLineView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
                activity.redeemCodeList.addView(cutLineView);

                RelativeLayout codeItemLayout = new RelativeLayout(activity.context);
                codeItemLayout.setBackgroundResource(R.drawable.common_itemmid_bg_selector);
                codeItemLayout.setPadding(padding, padding, padding, padding);

                TextView codeTextView = new TextView(activity.context);
                codeTextView.setText(redeemCodeBean.number);
                codeTextView.setSingleLine(true);
                codeTextView.setTextSize(12);
                RelativeLayout.LayoutParams redeemcoderules = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                redeemcoderules.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                codeTextView.setLayoutParams(redeemcoderules);
                codeItemLayout.addView(codeTextView);

                // Shared by whichever right-hand view the row gets: centered vertically and pinned
                // to the right edge.
                RelativeLayout.LayoutParams codestatusrules = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                codestatusrules.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                codestatusrules.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                // Only unpresented codes with status 2 are shown as active and copyable. All others
                // are struck through in gray with a status label.
                if (!redeemCodeBean.presented && redeemCodeBean.status == 2) {
                    codeTextView.setTextColor(redeemCodeResources.getColor(R.color.black));
                    TextView usebuttonTextView = new TextView(activity.context);
                    usebuttonTextView.setBackgroundResource(R.drawable.copy_redeemcode_icon);
                    usebuttonTextView.setLayoutParams(codestatusrules);
                    codeItemLayout.addView(usebuttonTextView);
                    // Only copyable rows are clickable. Struck-through rows get no click listener.
                    codeItemLayout.setOnClickListener(new CopyClickListener(activity, codeTextView));
                }else{
                    // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags while
                    // adding the strike-through.
                    codeTextView.getPaint().setFlags(codeTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    codeTextView.setTextColor(redeemCodeResources.getColor(R.color.gray));
                    TextView statustextview = new TextView(activity.context);
                    statustextview.setSingleLine(true);
                    statustextview.setTextSize(12);
                    statustextview.setTextColor(redeemCodeResources.getColor(R.color.gray));
                    statustextview.setLayoutParams(codestatusrules);
                    codeItemLayout.addView(statustextview);
                    // A presented code shows 已转赠 whatever its status is.
                    if (redeemCodeBean.presented) {
                        statustextview.setText("已转赠");
                    } else {
                        // Status -1 is deleted, 0 not bought, 1 unpaid, 3 to 5 used, 103
                        // processing and 104 refunded. Any other value leaves the label blank.
                        switch (redeemCodeBean.status) {
                            case -1:
                                statustextview.setText("已删除");
                                break;
                            case 1:
                                statustextview.setText("未付款");
                                break;
                            case 0:
                                statustextview.setText("未购买");
                                break;
                            case 3:
                            case 4:
                            case 5:
                                statustextview.setText("已使用");
                                break;

                            case 103:
                                statustextview.setText("受理中");
                                break;
                            case 104:
                                statustextview.setText("已退款");
                                break;
                        }
                    }
                }
                activity.redeemCodeList.addView(codeItemLayout);
            }

            // The content is revealed only after every view above is filled. An exception skips
            // this line and leaves its visibility unchanged.
            activity.contentLayout.setVisibility(View.VISIBLE);

        }catch (Exception e) {
            // The retry button wired in onCreate calls requestOrderDetail, which shows the loading
            // state again and sends a new request.
            activity.loader.stopLoading();
            activity.loader.showRetry();
        }
    }

    @Override
    public final void onError(String errorMessage) {
        // Error path: the loader is stopped and the retry button is shown, while content
        // visibility is left unchanged.
        activity.loader.stopLoading();
        activity.loader.showRetry();
    }

}
