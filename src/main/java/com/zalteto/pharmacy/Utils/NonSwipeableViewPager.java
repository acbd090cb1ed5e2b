package com.zalteto.pharmacy.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that a swipe doesn't move: the order steps change pages only through Next and Back,
 * which post each step's event first.
 */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting leaves touches to the children, so buttons inside a step still work.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drags are ignored here, but setCurrentItem still moves pages from code.
        return false;
    }
}
