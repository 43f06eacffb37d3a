/*
 * Seek bar change listener bound to a BrowseSetActivity; all three callbacks return without
 * acting, so moving the bar changes nothing beyond the bar's own position.
 */
package com.dramefen.mainmenu.set;

import android.widget.SeekBar;

final class BrowseSetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BrowseSetActivity activity;

    BrowseSetSeekBarListener(BrowseSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
