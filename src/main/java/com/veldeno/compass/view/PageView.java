/*
 * Wraps ViewPager with one flag that, when cleared, makes the pager refuse to intercept or handle
 * touches, so drags no longer change pages.
 */
package com.veldeno.compass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off; setCurrentItem works either way.
 */
public class PageView extends ViewPager {

    /**
     * Starts true, so the pager swipes as usual until told otherwise.
     */
    private boolean scrollable = true;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here lets child views keep the touch instead of the pager claiming it
        // for a drag.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
