// Stand-in for the easyviewindicator library's RecyclerViewIndicator: the library is not in this
// build; this one is a row of dots, one per adapter item, with the first visible item's dot lit.
package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a RecyclerView: the dots are recounted after every layout and scroll, so an adapter set
 * after setRecyclerView is picked up too.
 */
public class RecyclerViewIndicator extends LinearLayout {

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                update(rv);
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> update(recyclerView));
        update(recyclerView);
    }

    private void update(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            addView(newDot());
        }
        int current = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == current ? 1f : 0.3f);
        }
    }

    private View newDot() {
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.DKGRAY);
        View dot = new View(getContext());
        dot.setBackground(circle);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(size / 2, 0, size / 2, 0);
        dot.setLayoutParams(params);
        return dot;
    }
}
