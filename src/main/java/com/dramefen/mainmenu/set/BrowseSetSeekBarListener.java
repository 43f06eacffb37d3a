package com.dramefen.mainmenu.set;

import android.widget.SeekBar;

final class BrowseSetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Seek bar listener for BrowseSetActivity; none of the callbacks read or store progress.
     */
    final BrowseSetActivity activity;

    BrowseSetSeekBarListener(BrowseSetActivity paramBrowseSetActivity) {
        activity = paramBrowseSetActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar paramSeekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar paramSeekBar) {
    }
}
