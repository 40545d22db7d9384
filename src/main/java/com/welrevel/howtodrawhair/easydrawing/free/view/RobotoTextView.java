/*
 * Text view that applies a regular-weight font bundled in the app's assets. All three constructors
 * call typeFace after super, so the font is set however the view is created.
 */
package com.welrevel.howtodrawhair.easydrawing.free.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RobotoTextView extends AppCompatTextView {

    public RobotoTextView(Context context) {
        super(context);
        typeFace(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        typeFace(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typeFace(context);
    }

    private void typeFace(Context context){
        // Resolved under the assets folder; the name must match the packaged file exactly, and
        // each instance creates its own Typeface.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        setTypeface(tf);
    }
}
