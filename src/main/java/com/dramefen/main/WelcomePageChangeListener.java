package com.dramefen.main;

import android.support.v4.view.bf;

import java.lang.reflect.Field;

final class WelcomePageChangeListener implements bf {

  final WelcomeActivity activity;

  private android.support.v4.widget.e leftEdge;
  private android.support.v4.widget.e rightEdge;

  WelcomePageChangeListener(WelcomeActivity activity) {
    this.activity = activity;
  }

  /** 结束左右两侧的边缘效果并重置其大小 */
  @Override
  public void a() {
    if (leftEdge != null) {
      leftEdge.b();
      leftEdge.a(0, 0);
    }
    if (rightEdge != null) {
      rightEdge.b();
      rightEdge.a(0, 0);
    }
  }

  @Override
  public void a(int position) {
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
  public void b(int state) {
    // 通过反射取得 ViewPager 左右两侧的边缘效果
    try {
      if (leftEdge == null) {
        Field leftEdgeField = activity.viewPager.getClass().getDeclaredField("mLeftEdge");
        leftEdgeField.setAccessible(true);
        leftEdge = (android.support.v4.widget.e) leftEdgeField.get(activity.viewPager);
      }
      if (rightEdge == null) {
        Field rightEdgeField = activity.viewPager.getClass().getDeclaredField("mRightEdge");
        rightEdgeField.setAccessible(true);
        rightEdge = (android.support.v4.widget.e) rightEdgeField.get(activity.viewPager);
      }
    } catch (Exception e) {
    }
  }
}
