/*
 * Lists the coloring pictures from an asset folder in a grid and opens the coloring screen for the
 * one tapped. onCreate sets up the full-screen window and calls findView. findView starts a
 * background task that reads the list through UtilMethods and then, on the UI thread, attaches a
 * ColoringAdapters to the grid. The list field is shared by that task and by the item-click
 * handler, which passes the tapped entry's link to ColoringActivity. A separate dialog routine
 * asks the user to rate the app, stores the answer in shared preferences and refreshes the adapter
 * a second later.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.welrevel.howtodrawhair.easydrawing.free.adapter.ColoringAdapters;
import com.welrevel.howtodrawhair.easydrawing.free.models.ImageModel;
import com.welrevel.howtodrawhair.easydrawing.free.utils.Constants;
import com.welrevel.howtodrawhair.easydrawing.free.utils.UtilMethods;

import java.util.ArrayList;

public class ShowImagesToColoringActivity extends Activity implements View.OnClickListener {

    /**
     * The adapter is built from this same list, so grid position i maps to element i.
     */
    private ArrayList<ImageModel> arrImageColoring;
    private GridView grvImagesColoring;
    private UtilMethods utilMethods;
    private ColoringAdapters coloringAdapters;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_show_to_coloring);
        findView();
    }

    private void findView() {
        // Private preferences file named by Constants.PRE_DRAW_ANIME; the rate dialog writes its
        // flag here.
        sharedPreferences = getSharedPreferences(Constants.PRE_DRAW_ANIME, MODE_PRIVATE);
        utilMethods = new UtilMethods(this);
        grvImagesColoring = findViewById(R.id.grvImagesColoring);
        // doInBackground uses utilMethods, so the helper is created before the task is executed.
        new getColoring().execute();
        findViewById(R.id.imgBack).setOnClickListener(this);
        grvImagesColoring.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Item clicks need an adapter, and the adapter is set only after the list has
                // loaded, so this reads the loaded list.
                toColoring(arrImageColoring.get(i).getLinkImages());
            }
        });
    }

    private void toColoring(String linkImages) {
        Intent intent = new Intent(ShowImagesToColoringActivity.this, ColoringActivity.class);
        intent.putExtra("link", linkImages);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                finish();
                break;
        }
    }

    private class getColoring extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Sets an empty list before the worker runs, so the field is not null while loading.
            arrImageColoring = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the UI thread; AsyncTask makes this assignment visible to onPostExecute,
            // which runs on the UI thread.
            arrImageColoring = utilMethods.getImageFromAsset(ShowImagesToColoringActivity.this, Constants.COLORING);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A null or empty result leaves the grid without an adapter, so nothing is shown and
            // no item can be tapped.
            if (arrImageColoring != null && arrImageColoring.size() != 0) {
                coloringAdapters = new ColoringAdapters(arrImageColoring, ShowImagesToColoringActivity.this);
                grvImagesColoring.setAdapter(coloringAdapters);
            }
        }
    }

    private void createDialogRate() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_lock);
        // The size comes from the system display metrics, minus 50 px in width and 150 px in
        // height. For example, a 1080 x 1920 screen gives a 1030 x 1770 dialog.
        dialog.getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels - 50, Resources.getSystem().getDisplayMetrics().heightPixels - 150);

        TextView tvNoDialog = dialog.findViewById(R.id.tvNoDialog);
        tvNoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvYesDialog = dialog.findViewById(R.id.tvYesDialog);
        tvYesDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utilMethods.rateApp(ShowImagesToColoringActivity.this);
                // apply writes the flag to disk asynchronously, but the in-memory preferences see
                // the new value at once.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(Constants.RATE_APP, true);
                editor.apply();
                // The Handler is bound to the UI thread's looper, so dataChanges runs there one
                // second after the tap, after the dialog has already been dismissed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        coloringAdapters.dataChanges();
                    }
                }, 1000);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
