/*
 * RelativeLayout whose height request has no effect: the height spec from the parent is thrown
 * away in onMeasure. Both sides follow the parent's width constraint, which suits cells whose
 * width is fixed by a grid.
 */
package com.welrevel.howtodrawhair.easydrawing.free.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareWidthView extends RelativeLayout {

    public SquareWidthView(Context context) {
        super(context);
    }

    public SquareWidthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareWidthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Measures with the width spec on both axes so the view stays square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
