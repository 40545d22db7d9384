/*
 * Text view showing a script font read from the app's assets. Each constructor calls typeFace
 * after super, so XML inflation and creation in code both end with the custom font applied.
 */
package com.welrevel.howtodrawhair.easydrawing.free.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MamaScriptTextView extends AppCompatTextView {

    public MamaScriptTextView(Context context) {
        super(context);
        typeFace(context);
    }

    public MamaScriptTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        typeFace(context);
    }

    public MamaScriptTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typeFace(context);
    }

    private void typeFace(Context context){
        // The relative asset path must match the file name exactly, spaces included; every view
        // instance loads the font file again.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Mama Script.ttf");
        setTypeface(tf);
    }
}
