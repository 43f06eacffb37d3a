/*
 * Stores an avatar bitmap in UserManager whether it came from cache or a fresh load, so each call
 * dispatches a head-change event.
 */
package com.dramefen.main;

import android.graphics.Bitmap;

import com.dramefen.net.BitmapCallback;

final class AvatarCallback implements BitmapCallback {
	@Override
	public final void onLoadStart() {}

	@Override
	public final void onCacheLoaded(Bitmap bitmap) {
		UserManager.setAvatar(bitmap);
	}

	@Override
	public final void onLoaded(Bitmap bitmap) {
		UserManager.setAvatar(bitmap);
	}
}
