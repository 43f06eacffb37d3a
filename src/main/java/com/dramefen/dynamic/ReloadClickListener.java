/*
 * Retry handler: starts DynamicFragment loading again with the refresh flag false, as an initial
 * load.
 */
package com.dramefen.dynamic;

import android.view.View;

/**
 * 重新加载点击监听器
 * 
 * 
 */
final class ReloadClickListener implements View.OnClickListener {
	ReloadClickListener(DynamicFragment owner) {
		this.owner = owner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onClick(View v) {
		DynamicFragment.startLoading(owner, false);
	}

	final DynamicFragment owner;
}
