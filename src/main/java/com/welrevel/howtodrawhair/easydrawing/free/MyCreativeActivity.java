/*
 * Filters the pictures folder once in onCreate into paths, which both the adapter and the click
 * listener read, so a grid position names the same file in each; the back image only finishes the
 * screen.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrevel.howtodrawhair.easydrawing.free.utils.UtilMethods;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the saved pictures whose file names start with the "from" extra. Tapping one opens it in
 * ShowAndShareActivity.
 */
public class MyCreativeActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_show_to_coloring);
        // Must be set by the caller: startsWith with a null prefix throws a NullPointerException.
        String from = getIntent().getStringExtra("from");
        final ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null when the folder is unavailable, which leaves an empty grid; the
        // files come in whatever order the file system returns.
        File[] files = new UtilMethods(this).getPicturesFolder(this).listFiles();
        if (files != null) {
            for (File file : files) {
                // saveImage names files as the prefix plus a random part plus ".png", so this
                // keeps the saved drawings of one kind.
                if (file.getName().startsWith(from)) {
                    paths.add(file.getPath());
                }
            }
        }
        GridView grvCreative = findViewById(R.id.grvImagesColoring);
        // Resource id 0 is never inflated, since getView builds the views itself.
        grvCreative.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is reused; Glide replaces whatever it showed before.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                image.setAdjustViewBounds(true);
                Glide.with(getContext()).load(getItem(position)).into(image);
                return image;
            }
        });
        grvCreative.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCreativeActivity.this, ShowAndShareActivity.class);
                // "Link" carries the file's full path.
                intent.putExtra("Link", paths.get(position));
                startActivity(intent);
            }
        });
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
