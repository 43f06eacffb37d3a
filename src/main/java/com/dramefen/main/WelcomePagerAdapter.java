/*
 * Supplies the two welcome pages to the ViewPager, creating each view on first request and caching
 * it in an array for reuse.
 */
package com.dramefen.main;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

final class WelcomePagerAdapter extends PagerAdapter {

  final WelcomeActivity activity;

  /**
   * The array length fixes the page count at 2; positions 0 and 1 map to createPageOne and
   * createPageThree.
   */
  private View[] pageViews = new View[2];

  WelcomePagerAdapter(WelcomeActivity activity) {
    this.activity = activity;
  }

  // 页数
  @Override
  public int getCount() {
    return pageViews.length;
  }

  // 按需创建页面并加入容器
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (pageViews[position] == null)
      switch (position) {
        case 0:
          pageViews[position] = WelcomeActivity.createPageOne(activity, inflater);
          break;
        case 1:
          pageViews[position] = WelcomeActivity.createPageThree(activity, inflater);
          break;
      }
    // A cached view is re-added after destroyItem removed it, so each page is built only once.
    container.addView(pageViews[position]);
    return pageViews[position];
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Items are the page views themselves, so an identity comparison is enough.
    return view == object;
  }

  // 从容器中移除页面
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(pageViews[position]);
  }
}
