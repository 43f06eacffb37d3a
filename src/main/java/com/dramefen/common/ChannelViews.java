/*
 * Fills list item views with a channel badge icon chosen from an int array and with price text in
 * one of two styles.
 */
package com.dramefen.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramefen.main.R;

public final class ChannelViews {
    /**
     * A null array hides the icon, and more than one entry shows the combined icon. A single entry
     * from 1 to 7 picks its own drawable, while any other value makes the view visible but leaves
     * its old image. An empty array reaches typeArr[0] and throws ArrayIndexOutOfBoundsException,
     * so null is the way to hide the icon.
     */
    public static void setChannelIcon(ImageView imageView, int[] typeArr) {
        if (typeArr != null) {
            imageView.setVisibility(View.VISIBLE);
            if (typeArr.length > 1)
                imageView.setImageResource(R.drawable.channel_type_more);
            else {
                switch (typeArr[0]) {
                    case 1:
                        imageView.setImageResource(R.drawable.channel_type_txappcenter);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.channel_type_baiduapp);
                        break;
                    case 3:
                        imageView.setImageResource(R.drawable.channel_type_360app);
                        break;
                    case 4:
                        imageView.setImageResource(R.drawable.channel_type_91app);
                        break;
                    case 5:
                        imageView.setImageResource(R.drawable.channel_type_dougameapp);
                        break;
                    case 6:
                        imageView.setImageResource(R.drawable.channel_type_authority);
                        break;
                    case 7:
                        imageView.setImageResource(R.drawable.channel_type_all);
                }
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static void setPriceText(TextView textView, double price) {
        // Concatenating a double keeps its decimal form, so 12 shows as ¥12.0 and 12.5 as ¥12.5.
        textView.setText("\u00a5" + price);
    }

    public static void setPriceWithToggle(TextView textView, int type, double price, View darkView, View lightView) {
        // Type 5 cuts the fraction, so 12.9 shows as 12 with lightView visible; any other type
        // shows 12.9 with darkView visible.
        if (type == 5) {
            textView.setText(String.valueOf((int)price));
            darkView.setVisibility(View.GONE);
            lightView.setVisibility(View.VISIBLE);
        } else {
            textView.setText(String.valueOf(price));
            darkView.setVisibility(View.VISIBLE);
            lightView.setVisibility(View.GONE);
        }
    }
}
