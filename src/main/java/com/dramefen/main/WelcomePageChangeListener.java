/*
 * Tracks welcome-page swipes to move the selected dot indicator and to suppress the ViewPager's
 * overscroll glow at either end. The edge-effect objects are read from the pager by reflection on
 * the first scroll-state change, then cleared on every scroll callback.
 */
package com.dramefen.main;

import android.support.v4.view.ViewPager;

import java.lang.reflect.Field;

final class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {

  final WelcomeActivity activity;

  private android.support.v4.widget.EdgeEffectCompat leftEdge;
  private android.support.v4.widget.EdgeEffectCompat rightEdge;

  WelcomePageChangeListener(WelcomeActivity activity) {
    this.activity = activity;
  }

  /** 结束左右两侧的边缘效果并重置其大小 */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Finishing each effect and shrinking it to 0x0 leaves nothing to draw; until the fields are
    // fetched, both are null and this does nothing.
    if (leftEdge != null) {
      leftEdge.finish();
      leftEdge.setSize(0, 0);
    }
    if (rightEdge != null) {
      rightEdge.finish();
      rightEdge.setSize(0, 0);
    }
  }

  @Override
  public void onPageSelected(int position) {
    // 设置点点按钮点击状态
    if (activity.selectedPage != position) {
      activity.pageTabs.getChildAt(activity.selectedPage)
        .setBackgroundResource(R.drawable.welcome_dot_unselected);
      activity.pageTabs.getChildAt(position)
        .setBackgroundResource(R.drawable.welcome_dot_selected);
      activity.selectedPage = position;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // 通过反射取得 ViewPager 左右两侧的边缘效果
    try {
      // Fields are looked up only while still null; a missing field or wrong type is swallowed,
      // leaving that effect null and its glow unsuppressed.
      if (leftEdge == null) {
        Field leftEdgeField = activity.viewPager.getClass().getDeclaredField("mLeftEdge");
        leftEdgeField.setAccessible(true);
        leftEdge = (android.support.v4.widget.EdgeEffectCompat) leftEdgeField.get(activity.viewPager);
      }
      if (rightEdge == null) {
        Field rightEdgeField = activity.viewPager.getClass().getDeclaredField("mRightEdge");
        rightEdgeField.setAccessible(true);
        rightEdge = (android.support.v4.widget.EdgeEffectCompat) rightEdgeField.get(activity.viewPager);
      }
    } catch (Exception e) {
    }
  }
}
