/*
 * Pages through the step images of one drawing, loaded from an asset subfolder named by the
 * launching Intent. findView wires the buttons and starts a background task that lists the images,
 * then shows the first with a 1/N counter. onResume sizes the preview as a square based on the
 * screen width. onClick moves forward or back one image at a time, keeping two counters in step
 * and hiding Next or Previous at the ends. The image list and both counters are shared by the task
 * and the click handler.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welrevel.howtodrawhair.easydrawing.free.models.ImageModel;
import com.welrevel.howtodrawhair.easydrawing.free.utils.Constants;
import com.welrevel.howtodrawhair.easydrawing.free.utils.UtilMethods;
import com.welrevel.howtodrawhair.easydrawing.free.view.MamaScriptAlternatesTextView;

import java.util.ArrayList;

public class StepByStepActivity extends Activity implements View.OnClickListener {

    private ArrayList<ImageModel> arrImage;
    private ImageView imgPreview, imgPrevious, imgNext;
    private MamaScriptAlternatesTextView tvNumberImages;
    private UtilMethods utilMethods;
    /**
     * This is the 1-based number shown in the counter text. indexImage always equals it minus one,
     * since every change moves both together.
     */
    private int positionCurrent = 1;
    private int indexImage = 0;
    /**
     * Subfolder name from the "nameFolderPreview" extra, appended to Constants.StepByStep to form
     * the asset path.
     */
    private String positionFolder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.step_by_step_layout);
        findView();
    }

    private void findView() {
        utilMethods = new UtilMethods(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
        imgPrevious = findViewById(R.id.imgPrevious);
        imgPrevious.setOnClickListener(this);
        imgNext = findViewById(R.id.imgNext);
        imgNext.setOnClickListener(this);
        tvNumberImages = findViewById(R.id.tvNumberImages);

        imgPreview = findViewById(R.id.imgPreview);
        positionFolder = getIntent().getStringExtra("nameFolderPreview");
        new getImages().execute();
    }

    @Override
    protected void onResume() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The preview is a square 20 px narrower than the screen, so a 1080 px wide display gives
        // 1060 x 1060.
        int dimension = metrics.widthPixels - 20;
        // On first launch this runs before the view is laid out, so the changed params take effect
        // on the first layout pass.
        imgPreview.getLayoutParams().width = dimension;
        imgPreview.getLayoutParams().height = dimension;
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                finish();
                break;

            case R.id.imgNext:
                imgPrevious.setVisibility(View.VISIBLE);
                // Next stops at the last image and hides itself there. With 5 images, going from
                // 4/5 to 5/5 hides Next. Before the list has loaded it does nothing.
                if (positionCurrent < arrImage.size()) {
                    positionCurrent++;
                    indexImage++;
                    // indexImage has just advanced, so this decodes the image for the new counter;
                    // for example, counter 3 reads element 2.
                    imgPreview.setImageBitmap(utilMethods.getBitmapFromAsset(this, arrImage.get(indexImage).getLinkImages()));
                    tvNumberImages.setText(positionCurrent + "/" + arrImage.size());
                    if (positionCurrent == arrImage.size()) {
                        imgNext.setVisibility(View.INVISIBLE);
                    }
                }
                break;

            case R.id.imgPrevious:
                imgNext.setVisibility(View.VISIBLE);
                // When the counter reaches 1, the Previous button is hidden. A Next tap before the
                // list has loaded shows it at 1, where it does nothing.
                if (positionCurrent > 1) {
                    positionCurrent--;
                    indexImage--;
                    // The asset is decoded again on every step, because nothing is cached, so
                    // going back re-reads the file.
                    imgPreview.setImageBitmap(utilMethods.getBitmapFromAsset(this, arrImage.get(indexImage).getLinkImages()));
                    tvNumberImages.setText(positionCurrent + "/" + arrImage.size());
                    if (positionCurrent == 1) {
                        imgPrevious.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
    }

    private class getImages extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Sets an empty list first, so a tap that arrives before loading finishes sees size 0
            // rather than null.
            arrImage = new ArrayList<>();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The asset path is Constants.StepByStep, a slash and the folder name; the order of
            // the returned list sets the step order.
            arrImage = utilMethods.getImageFromAsset(StepByStepActivity.this, Constants.StepByStep + "/" + positionFolder);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Shows element 0 and the counter 1/N, matching the starting values of positionCurrent
            // and indexImage.
            imgPreview.setImageBitmap(utilMethods.getBitmapFromAsset(StepByStepActivity.this, arrImage.get(0).getLinkImages()));
            tvNumberImages.setText("1" + "/" + arrImage.size());
            super.onPostExecute(aVoid);
        }
    }
}
