/* Stand-in for the spinner library's view: a progress bar that spins its Sprite in a colour. */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        ((Sprite) getIndeterminateDrawable()).setColor(color);
    }
}
