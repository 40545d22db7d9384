/*
 * Builds the launcher screen: onCreate lists the lesson folders under the step-by-step assets
 * folder, takes the first picture of each as its tile and binds the tiles to the grid, so tile
 * positions and lessons indexes match. Tapping a tile starts StepByStepActivity with that folder's
 * name, and the four text buttons share onClick, which starts one screen per view id.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welrevel.howtodrawhair.easydrawing.free.adapter.ColoringAdapters;
import com.welrevel.howtodrawhair.easydrawing.free.models.ImageModel;
import com.welrevel.howtodrawhair.easydrawing.free.utils.Constants;
import com.welrevel.howtodrawhair.easydrawing.free.utils.UtilMethods;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The launcher: one tile per lesson folder of the assets, showing its first step, then the
 * colouring pages, the saved pictures, About and the privacy policy.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Distinct lesson folder names in the order first listed; the grid's item positions index
     * straight into it.
     */
    private final ArrayList<String> lessons = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        try {
            // Android lists the lesson folders; Robolectric lists the files under them.
            for (String entry : getAssets().list(Constants.StepByStep)) {
                // Keeps only the first path segment, so "1" and "1/2.png" both give "1", and the
                // contains check drops the repeats.
                String lesson = entry.split("/")[0];
                if (!lessons.contains(lesson)) {
                    lessons.add(lesson);
                }
            }
        } catch (IOException e) {
            // No lessons to show.
        }
        UtilMethods utilMethods = new UtilMethods(this);
        ArrayList<ImageModel> firstSteps = new ArrayList<>();
        for (String lesson : lessons) {
            // getImageFromAsset sorts by name length, then by name, so get(0) is the first step,
            // "1.png" before "10.png"; each lesson folder must hold at least one picture, as an
            // empty list has no element 0.
            firstSteps.add(utilMethods.getImageFromAsset(this, Constants.StepByStep + "/" + lesson).get(0));
        }
        GridView grvLessons = findViewById(R.id.grvLessons);
        grvLessons.setAdapter(new ColoringAdapters(firstSteps, this));
        grvLessons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, StepByStepActivity.class);
                // StepByStepActivity receives the folder name under this key, not a path.
                intent.putExtra("nameFolderPreview", lessons.get(position));
                startActivity(intent);
            }
        });
        findViewById(R.id.tvColoring).setOnClickListener(this);
        findViewById(R.id.tvCreative).setOnClickListener(this);
        findViewById(R.id.tvOpenAbout).setOnClickListener(this);
        findViewById(R.id.tvOpenPolicy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every listener set at the end of onCreate routes here; an id that matches no case starts
        // nothing.
        switch (v.getId()) {
            case R.id.tvColoring:
                startActivity(new Intent(this, ShowImagesToColoringActivity.class));
                break;
            case R.id.tvCreative:
                // MyCreativeActivity lists only saved files whose names start with this extra.
                startActivity(new Intent(this, MyCreativeActivity.class).putExtra("from", Constants.FLAG_COLORING));
                break;
            case R.id.tvOpenAbout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tvOpenPolicy:
                startActivity(new Intent(this, PolicyActivity.class));
                break;
        }
    }
}
