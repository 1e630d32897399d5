/*
 * ListView that measures all of its rows so it can sit inside a scrolling parent.
 */
package com.raltebex.best.bestapplication.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView that expands to the full height of its items instead of scrolling.
 */
public class NonScrollListView extends ListView {

  public NonScrollListView(Context context) {
    super(context);
  }

  public NonScrollListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // AT_MOST with a very large limit lets the list take the height of every row. Shifting right
    // by 2 keeps the size inside the 30 bits a MeasureSpec leaves beside its mode bits.
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    ViewGroup.LayoutParams params = getLayoutParams();
    // Needs layout params already set by a parent; the measured height is copied into them.
    params.height = getMeasuredHeight();
  }

}
