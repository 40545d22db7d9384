/*
 * Shows a full-screen screen with no title bar, fills its text view with fixed HTML-styled text,
 * and closes when the back image is tapped.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welrevel.howtodrawhair.easydrawing.free.view.RobotoTextView;

public class AboutActivity extends Activity {
    private RobotoTextView tvAbout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, since Android rejects window
        // feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.about_activity);
        tvAbout= findViewById(R.id.tvAbout);
        // Html.fromHtml turns the markup into styled text; line breaks come from the br tags,
        // while the newline inside the string is treated as plain whitespace.
        tvAbout.setText(Html.fromHtml("<big color='#000000'>ABOUT US:</big><br><br><br><font color='#707070'>How to draw Hairs 1.0</font><br><br><br><font color='#707070'>" +
                "Learn to draw Hairs app helps user to learn drawing for different things. This app shows step by step drawing for a specific image. You don't need any special skills; it’s self-teaching.\n" +
                "</font><br><br><br><font color='#707070'>Thank for using our application!</font><br><br>"));
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
    }
}
