/*
 * Text view whose typeface is replaced by a font file from the app's assets. All three
 * constructors call typeFace after super, so views from XML layouts and views built in code render
 * the same way.
 */
package com.welrevel.howtodrawhair.easydrawing.free.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MamaScriptAlternatesTextView extends AppCompatTextView {

    public MamaScriptAlternatesTextView(Context context) {
        super(context);
        typeFace(context);
    }

    public MamaScriptAlternatesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        typeFace(context);
    }

    public MamaScriptAlternatesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typeFace(context);
    }

    private void typeFace(Context context){
        // Path is resolved against the assets folder and spaces in the name must match exactly;
        // each instance loads its own Typeface, with nothing cached.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Mama Script Alternates.ttf");
        setTypeface(tf);
    }
}
