// Stand-in for the autoimageslider library's SliderView: the library is not in this build; this
// one is a plain FrameLayout that builds every page from its adapter and shows the first one.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Hosts the pages of a SliderViewAdapter. There is no swiping or auto-cycling: the first page is
 * the current one and the others stay hidden.
 */
public class SliderView extends FrameLayout {

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the pages at once: each position is created and bound right away.
     */
    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View page = adapter.createPage(this, i);
            page.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
