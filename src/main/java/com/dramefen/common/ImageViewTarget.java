/*
 * Bitmap callback for round head images: it shows the default head icon when a load starts, then a
 * rounded-square crop of the loaded bitmap. Network results fade in through
 * ImageLoader.showBitmap, while cache hits are set at once; a null network result leaves the
 * placeholder showing.
 */
package com.dramefen.common;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dramefen.main.R;
import com.dramefen.net.BitmapCallback;

final class ImageViewTarget implements BitmapCallback {

    private final ImageView imageView;
    private final int placeholderResId;

    ImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
        placeholderResId = R.drawable.default_head_icon;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        if (bitmap != null)
            ImageLoader.showBitmap(imageView, BitmapUtils.cropToRoundedSquare(bitmap));
    }

    @Override
    public final void onCacheLoaded(Bitmap bitmap) {
        imageView.setImageBitmap(BitmapUtils.cropToRoundedSquare(bitmap));
    }

    @Override
    public final void onLoadStart() {
        imageView.setImageResource(placeholderResId);
    }
}
