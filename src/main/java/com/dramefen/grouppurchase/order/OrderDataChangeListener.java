/*
 * Keeps an open order detail screen in step with events that arrive while it is registered with
 * DataChangeDispatcher. A refund success for this screen's orderId marks the order as status 103
 * and turns off refunding and gifting. A gift success removes the gifted codes from the order's
 * card list and rebuilds the redeem-code rows. Both paths write to the activity's orderDetail and
 * views directly, so they rely on OrderDetailCallback having loaded the detail first. The row
 * building mirrors OrderDetailCallback.onSuccess, so a display change belongs in both.
 */
package com.dramefen.grouppurchase.order;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramefen.common.DensityUtil;
import com.dramefen.grouppurchase.choicepresenttaget.RedeemCodeItem;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;
import com.dramefen.main.R;

import java.util.ArrayList;

final class OrderDataChangeListener implements DataChangeListener {
    final OrderDetailActivity activity;

    OrderDataChangeListener(OrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onDataChanged(DataChangeType changeType, Intent extra) {
        switch (changeType) {
            default:
                break;

            case DATACHANGETYPE_SUBMIT_REFUND_SUCCESS:
                // A missing extra gives 0, which matches only if this screen was also opened with
                // order id 0.
                int refundOrderId = extra.getIntExtra("SUBMIT_REFUND_SUCCESS_ID_KEY", 0);
                if (refundOrderId == activity.orderId) {
                    // The state is changed locally without a new request, so the rest of the
                    // screen keeps its loaded values.
                    activity.orderDetail.status = 103;
                    activity.orderDetail.ableRefund = false;
                    activity.orderDetail.ablePresent = false;
                    //刷新顶部退款按钮
                    if (activity.refundView != null) {
                        // Since ableRefund was set false just above, this check always takes the
                        // else branch and hides the refund button.
                        if (activity.orderDetail.ableRefund) {
                            activity.refundView.setVisibility(View.VISIBLE);
                        }else{
                            activity.refundView.setVisibility(View.GONE);
                        }
                    }
                }
                break;

            case DATACHANGETYPE_PRESENT_SUCCESS:
                // The extra holds the gifted codes as a list of RedeemCodeItem. Each one is
                // matched against the order's cards by redeemId, so equal ids are enough even when
                // the objects are distinct instances.
                ArrayList presentlist = (ArrayList)extra.getSerializableExtra("REDEEMCODEBEAN_KEY");
                RedeemCodeItem presentbean;
                RedeemCodeItem sourcebean;
                for (Object object : presentlist) {
                    presentbean = (RedeemCodeItem) object;
                    for (Object card : activity.orderDetail.cardList) {
                        sourcebean = (RedeemCodeItem) card;
                        // For example, gifting codes with ids 7 and 9 from cards 5, 7 and 9 leaves
                        // only card 5.
                        if (presentbean.redeemId == sourcebean.redeemId) {
                            // Leaving the inner loop right after remove is required, because
                            // continuing the for-each over the list it just changed would throw
                            // ConcurrentModificationException. It also removes at most one card
                            // per gifted code.
                            activity.orderDetail.cardList.remove(sourcebean);
                            break;
                        }
                    }
                }
                //刷新兑换码列表
                activity.redeemCodeList.removeAllViews();
                // The list was emptied just above and is rebuilt from the updated cardList, so
                // removed cards disappear without tracking individual views.
                Resources redeemCodeResources = activity.context.getResources();
                // 10 dp converted to pixels for the current screen density and used on all four
                // sides of each row.
                int padding = DensityUtil.dipToPx(activity.context, 10);
                for (Object object : activity.orderDetail.cardList) {
                    RedeemCodeItem redeemCodeBean = (RedeemCodeItem) object;
                    // Each card gets a full-width, 1-pixel divider added before its row, so the
                    // first row also has one above it.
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

                    // These params center the right-hand view vertically and pin it to the row's
                    // right edge. The copy icon or the status label uses them, never both in one
                    // row.
                    RelativeLayout.LayoutParams codestatusrules = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    codestatusrules.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    codestatusrules.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    // Copyable rows are unpresented with status 2. They get black text, a copy icon
                    // and a click that copies the code.
                    if (!redeemCodeBean.presented && redeemCodeBean.status == 2) {
                        codeTextView.setTextColor(redeemCodeResources.getColor(R.color.black));
                        TextView usebuttonTextView = new TextView(activity.context);
                        usebuttonTextView.setBackgroundResource(R.drawable.copy_redeemcode_icon);
                        usebuttonTextView.setLayoutParams(codestatusrules);
                        codeItemLayout.addView(usebuttonTextView);
                        codeItemLayout.setOnClickListener(new CopyClickListener(activity, codeTextView));
                    }else{
                        // Strike-through is added to the paint's other flags.
                        codeTextView.getPaint().setFlags(codeTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        codeTextView.setTextColor(redeemCodeResources.getColor(R.color.gray));
                        TextView statustextview = new TextView(activity.context);
                        statustextview.setSingleLine(true);
                        statustextview.setTextSize(12);
                        statustextview.setTextColor(redeemCodeResources.getColor(R.color.gray));
                        statustextview.setLayoutParams(codestatusrules);
                        codeItemLayout.addView(statustextview);
                        // presented takes precedence over status and shows 已转赠.
                        if (redeemCodeBean.presented) {
                            statustextview.setText("已转赠");
                        } else {
                            // Any status not listed here leaves the status text empty.
                            switch (redeemCodeBean.status) {
                                // Status 2 never reaches this switch, because an unpresented code
                                // with status 2 takes the copyable branch. 3, 4 and 5 share one
                                // label by falling through.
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
                break;

        }
    }
}
