/*
 * Loads a recommended group's logo into one ImageView. A default head icon shows while loading;
 * then the bitmap is cropped to a rounded square and clipped at a slanted corner. Freshly loaded
 * bitmaps go through ImageLoader.showBitmap, while cached ones are set directly.
 */
package com.dramefen.dynamic;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dramefen.common.BitmapUtils;
import com.dramefen.common.ImageLoader;
import com.dramefen.main.GroupPurchaseApplication;
import com.dramefen.net.BitmapCallback;

final class RecommendImageCallback implements BitmapCallback {
	private final ImageView imageView;

	RecommendImageCallback(RecommendGroupView owner, ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}

	@Override
	public final void onLoadStart() {
		// Clears any logo left from an earlier refresh while the new one loads.
		imageView.setImageBitmap(GroupPurchaseApplication.defaultHeadIcon);
	}

	@Override
	public final void onLoaded(Bitmap bitmap) {
		bitmap = BitmapUtils.cropToRoundedSquare(bitmap);
		ImageLoader.showBitmap(imageView, BitmapUtils.clipSlantedCorner(bitmap));
	}

	@Override
	public final void onCacheLoaded(Bitmap cache) {
		cache = BitmapUtils.cropToRoundedSquare(cache);
		imageView.setImageBitmap(BitmapUtils.clipSlantedCorner(cache));
	}
	final RecommendGroupView owner;
}
