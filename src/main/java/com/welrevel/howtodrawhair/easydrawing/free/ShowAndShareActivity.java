/*
 * Displays one image file whose path arrives in the launching Intent, with share buttons and a
 * back button. onCreate reads the path, loads it with Glide and routes all four buttons to
 * onClick. The Facebook and Instagram handlers pass the path on as a string, while the general
 * share first decodes it into a Bitmap.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrevel.howtodrawhair.easydrawing.free.utils.UtilMethods;

public class ShowAndShareActivity extends Activity implements View.OnClickListener {

    private ImageView imgPhotoShow;
    /**
     * Path from the "Link" extra; getStringExtra gives null when the launcher supplied none.
     */
    private String path;
    private UtilMethods utilMethods;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_show_and_share);

        imgPhotoShow = findViewById(R.id.imgPhotoShow);
        path = getIntent().getStringExtra("Link");
        // Glide loads only a non-null, non-empty path; otherwise the image view keeps what the
        // layout defines.
        if (path != null && !path.equalsIgnoreCase("")) {
            Glide.with(this).load(path).into(imgPhotoShow);
        }

        findViewById(R.id.imgShareFacebook).setOnClickListener(this);
        findViewById(R.id.imgShareInsta).setOnClickListener(this);
        findViewById(R.id.imgShareMore).setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
        utilMethods = new UtilMethods(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgShareFacebook:
                utilMethods.shareImageFacebook(this, path);
                break;

            case R.id.imgShareInsta:
                utilMethods.shareImageInstagram(this, path);
                break;

            case R.id.imgShareMore:
                // decodeFile reads the whole file into memory and returns null when the path
                // cannot be decoded, so shareMore can receive null.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                utilMethods.shareMore(this, bitmap);
                break;

            case R.id.imgBack:
                onBackPressed();
                finish();
                break;
        }
    }
}
