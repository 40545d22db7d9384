/*
 * RelativeLayout whose own width request has no effect: the width spec from the parent is thrown
 * away in onMeasure. Its size on both axes follows the parent's height constraint, so children are
 * laid out inside that square.
 */
package com.welrevel.howtodrawhair.easydrawing.free.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareHeightView extends RelativeLayout {

    public SquareHeightView(Context context) {
        super(context);
    }

    public SquareHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Measures with the height spec on both axes so the view stays square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
