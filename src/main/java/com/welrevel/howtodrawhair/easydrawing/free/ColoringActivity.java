/*
 * Lets the user flood-fill regions of the asset drawing named by the "link" extra, with undo,
 * redo, clear and save. findView loads a mutable copy, stores it as the first PNG snapshot and
 * starts getPixel, which builds a boundary mask from pixel alpha. Each touch release is mapped to
 * a bitmap pixel, getPointFill paints the region the mask encloses, resetAlpha restores the mask,
 * and the result is pushed onto both snapshot lists. Undo and redo decode snapshots back into
 * originalBitmap, and a SharedPreferences counter limits saves until the user agrees to rate.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrevel.howtodrawhair.easydrawing.free.adapter.AdapterListColor;
import com.welrevel.howtodrawhair.easydrawing.free.helper.Helper;
import com.welrevel.howtodrawhair.easydrawing.free.utils.Constants;
import com.welrevel.howtodrawhair.easydrawing.free.utils.UtilMethods;
import com.welrevel.howtodrawhair.easydrawing.free.view.TouchImageView;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class ColoringActivity extends Activity implements View.OnClickListener {
    /**
     * Asset name from the "link" extra; findView and the clear button both load the drawing from
     * it.
     */
    private String link;
    private UtilMethods utilMethods;
    private RelativeLayout rltImageColor;
    private TouchImageView imgColoring;
    /**
     * Tapped pixel in bitmap coordinates, set on each touch release.
     */
    private int currentX, currentY;
    private int sourceColor;
    /**
     * Color used by the next fill; initColorChoose replaces this default with the first stored
     * color.
     */
    private int colorChoose = Color.RED;
    /**
     * arrBitmapSave is the undo stack, starting with the unpainted drawing and ending with the
     * picture shown; arrBitmapRedo holds only snapshots produced by fills.
     */
    private ArrayList<byte[]> arrBitmapSave, arrBitmapRedo;
    private ArrayList<Integer> listColorChoose;
    private AdapterListColor adapterListColor;
    private GridView grvColor;
    private SharedPreferences sharedPreferences;
    private int mBitmapHeight, mBitmapWidth;
    /**
     * Fill masks indexed [x][y]: 1 marks an outline pixel or one already painted by the running
     * fill, 0 an open pixel; alphaDatasOrigin keeps the outline-only copy that resetAlpha copies
     * back.
     */
    private int alphaDatas[][], alphaDatasOrigin[][];
    private float scale;
    private RelativeLayout rltContent;
    /**
     * originalBitmap is the mutable bitmap that fills paint into and that undo, redo and clear
     * replace.
     */
    private Bitmap bm, originalBitmap, bitmapOld;
    private SpinKitView spin_kit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_coloring);
        findView();
    }

    private void findView() {
        sharedPreferences = getSharedPreferences(Constants.PRE_DRAW_ANIME, MODE_PRIVATE);
        utilMethods = new UtilMethods(this);
        imgColoring = findViewById(R.id.imgColoring);
        arrBitmapSave = new ArrayList<>();
        arrBitmapRedo = new ArrayList<>();
        spin_kit=findViewById(R.id.spin_kit);
        Sprite sprite= SpriteFactory.create(Style.values()[10]);
        spin_kit.setIndeterminateDrawable(sprite);
        spin_kit.setColor(Color.RED);
        rltImageColor = findViewById(R.id.rltImageColor);
        rltContent=findViewById(R.id.rltContent);
        findViewById(R.id.imgUndo).setOnClickListener(this);
        findViewById(R.id.imgClear).setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgRedo).setOnClickListener(this);
        findViewById(R.id.imgGallery).setOnClickListener(this);
        link = getIntent().getStringExtra("link");
        if (link != null && !link.equalsIgnoreCase("")) {
            imgColoring.setMaxZoom(15);
            // The asset bitmap is copied as mutable ARGB_8888 because getPointFill calls setPixel
            // on it, which needs a mutable bitmap.
            originalBitmap = utilMethods.getBitmapFromAsset(this, link).copy(Bitmap.Config.ARGB_8888, true);
            imgColoring.setImageBitmap(originalBitmap);
            byte[] bytes = convertBitmapToByte(originalBitmap);
            // The unpainted drawing becomes undo entry 0, which undo never removes since it needs
            // at least two entries.
            arrBitmapSave.add(bytes);
        }
        if (originalBitmap != null) {
            mBitmapWidth = originalBitmap.getWidth();
            mBitmapHeight = originalBitmap.getHeight();
            // Width and height are stored before the task runs because onPreExecute sizes both
            // masks from them.
            new getPixel().execute();
        }
        grvColor = findViewById(R.id.grvColor);
        initColorChoose();
        findViewById(R.id.imageViewSave).setOnClickListener(this);
        imgColoring.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger release triggers a fill, so movement before it paints nothing.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The drawable width from TouchImageView divided by the bitmap width gives the
                    // scale the transformed point is divided by; with a scale of 2, a point at x
                    // 300 maps to pixel 150.
                    float scale = TouchImageView.drawableWidthForDeviceRelated / originalBitmap.getWidth();
                    PointF point = imgColoring.transformCoordTouchToBitmap(event.getX(), event.getY(), true);
                    currentX = (int) (point.x / scale);
                    currentY = (int) (point.y / scale);
                    Bitmap oldBitmap = originalBitmap;
                    Point pPosion = new Point();
                    pPosion.x = currentX;
                    pPosion.y = currentY;
                    sourceColor = oldBitmap.getPixel(currentX, currentY);
                    getPointFill(oldBitmap, oldBitmap.getWidth(), oldBitmap.getHeight(), pPosion);
                    // The fill marks every painted pixel in alphaDatas, so restoring the
                    // outline-only mask lets a later tap repaint the same region in another color
                    // instead of stopping at it.
                    resetAlpha();
                    // The same bitmap object is set again so the view shows the newly painted
                    // pixels.
                    imgColoring.setImageBitmap(oldBitmap);
                    // Undo history is capped at 15 snapshots. Once full, the oldest is dropped
                    // before adding, so the size stays at 15. Redo entry i is undo entry i + 1, so
                    // a new fill drops the redo entries past the current one and the cap drops
                    // the first of both.
                    arrBitmapRedo.subList(arrBitmapSave.size() - 1, arrBitmapRedo.size()).clear();
                    if (arrBitmapSave.size() < 15) {
                        arrBitmapSave.add(convertBitmapToByte(oldBitmap));
                        arrBitmapRedo.add(convertBitmapToByte(oldBitmap));
                    } else {
                        arrBitmapSave.remove(0);
                        arrBitmapRedo.remove(0);
                        arrBitmapSave.add(convertBitmapToByte(oldBitmap));
                        arrBitmapRedo.add(convertBitmapToByte(oldBitmap));
                    }
                }
                return true;
            }
        });
    }

    // Scanline flood fill: paints every connected pixel not marked in alphaDatas with colorChoose.
    public void getPointFill(Bitmap oldBitmap, int w, int h, Point pPosion) {
        // Seeds for rows above and below that still need filling; the loop ends when a poll finds
        // the queue empty.
        Queue<Point> queue = new LinkedList<>();
        // If the tapped pixel and the one left of it are both marked, the first row paints nothing
        // and, with an empty queue, the fill ends at once.
        do {
            int x1 = pPosion.x;
            int y1 = pPosion.y;
            // Walks left to the first pixel of the open run holding the seed, stopping at a marked
            // pixel or column 0.
            while (x1 > 0 && x1 < w && alphaDatas[x1 - 1][y1] == 0)
                x1--;
            boolean spanUp = false;
            boolean spanDown = false;
            // Paints rightwards until a marked pixel or the right edge, setting each mask cell to
            // 1 so no pixel is painted twice and the queue loop ends.
            while (x1 < w && alphaDatas[x1][y1] == 0) {
                alphaDatas[x1][y1] = 1;
                oldBitmap.setPixel(x1, y1, colorChoose);
                // spanUp gives the row above one seed per open run, not one per pixel: a seed is
                // queued at the first open pixel above, and the flag clears at a marked pixel so
                // the next open run gets its own seed; above cells 0 0 1 0 give seeds at the first
                // and fourth pixel.
                if (!spanUp && y1 > 0 && alphaDatas[x1][y1 - 1] == 0) {
                    queue.add(new Point(x1, y1 - 1));
                    spanUp = true;
                } else if (spanUp && y1 > 0 && (alphaDatas[x1][y1 - 1] != 0)) {
                    spanUp = false;
                }
                // Same rule for the row below, guarded by y1 < h - 1 so the last row never reads
                // past the mask.
                if (!spanDown && y1 < h - 1 && alphaDatas[x1][y1 + 1] == 0) {
                    queue.add(new Point(x1, y1 + 1));
                    spanDown = true;
                } else if (spanDown && y1 < h - 1 && (alphaDatas[x1][y1 + 1]
                        != 0)) {
                    spanDown = false;
                }
                x1++;
            }
            pPosion = queue.poll();
        } while (pPosion != null);
    }

    private byte[] convertBitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so a decoded snapshot has exactly the pixels of the bitmap it came
        // from; the quality argument is ignored for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    void initColorChoose() {
        // The last color entry acts as the button that opens the picker, and entry 0 gives the
        // starting fill color.
        listColorChoose = Helper.getLastColor();
        adapterListColor = new AdapterListColor(this, listColorChoose);
        colorChoose = listColorChoose.get(0);
        grvColor.setAdapter(adapterListColor);
        grvColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the last cell opens the picker instead of picking a color; other cells
                // also set the adapter's index.
                if (position == listColorChoose.size() - 1) {
                    openPickerColor();
                } else {
                    adapterListColor.setIndex(position);
                    colorChoose = listColorChoose.get(position);
                }
            }
        });
        // The adapter's own callback uses the same last-entry rule but leaves the adapter index
        // unchanged.
        adapterListColor.setOnItemClickListener(new AdapterListColor.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (position == listColorChoose.size() - 1) {
                    openPickerColor();
                } else {
                    colorChoose = listColorChoose.get(position);
                }
            }
        });
        adapterListColor.setListColors(listColorChoose);
        adapterListColor.notifyDataSetChanged();
    }

    void openPickerColor() {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .initialColor(listColorChoose.get(adapterListColor.getIndex()))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(10)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // The chosen color is inserted at position 6 and the entry that was last
                        // is removed, so the list keeps its size; the insert needs at least six
                        // entries, and index 6 is then selected.
                        listColorChoose.add(6, selectedColor);
                        listColorChoose.remove((listColorChoose.size() - 1));
                        adapterListColor.setListColors(listColorChoose);
                        adapterListColor.setIndex(6);
                        colorChoose = selectedColor;
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }

    void resetAlpha() {
        // Copies the outline-only mask back over the whole bitmap, erasing the marks of the last
        // fill; the cost grows with width times height on every tap.
        for (int i = 0; i < mBitmapWidth; i++) {
            for (int j = 0; j < mBitmapHeight; j++) {
                alphaDatas[i][j] = alphaDatasOrigin[i][j];
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewSave:
                // Once RATE_APP is set every save goes through; otherwise counts 0, 1 and 2 save
                // and become 1, 2 and 3, and at 3 the rating dialog appears and the count returns
                // to 0 without saving.
                if (sharedPreferences.getBoolean(Constants.RATE_APP, false)) {
                    saveImage();
                } else {
                    int countSave = sharedPreferences.getInt(Constants.NUMBER_SAVE, 0);
                    if (countSave < 3) {
                        saveImage();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt(Constants.NUMBER_SAVE, countSave + 1);
                        editor.apply();
                    } else {
                        createDialogRate();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt(Constants.NUMBER_SAVE, 0);
                        editor.apply();
                    }
                }
                break;
            case R.id.imgUndo:
                // Needing two entries keeps the unpainted drawing at index 0; the second-to-last
                // snapshot is shown and the last dropped, while arrBitmapRedo still holds it for
                // redo.
                if (arrBitmapSave != null && arrBitmapSave.size() > 1) {
                    byte[] bytes = arrBitmapSave.get(arrBitmapSave.size() - 2);
                    // Decoded bitmaps are immutable, so a mutable copy is made for later fills.
                    originalBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length).copy(Bitmap.Config.ARGB_8888, true);
                    imgColoring.setImageBitmap(originalBitmap);
                    arrBitmapSave.remove(arrBitmapSave.size() - 1);
                }
                break;
            case R.id.imgClear:
                // Clear reloads the unpainted drawing but leaves both snapshot lists unchanged, so
                // undo afterwards steps back from the last fill's snapshot.
                originalBitmap = utilMethods.getBitmapFromAsset(this, link).copy(Bitmap.Config.ARGB_8888, true);
                imgColoring.setImageBitmap(originalBitmap);
                break;
            case R.id.imgBack:
                onBackPressed();
                finish();
                break;
            case R.id.imgRedo:
                // Redo runs while arrBitmapRedo is at least as long as arrBitmapSave and reads the
                // entry after the one shown: with save [o, s1] and redo [s1, s2] it restores s2,
                // save becomes [o, s1, s2], and a further redo is refused since 2 is less than 3.
                if (arrBitmapRedo != null && arrBitmapRedo.size() > 0 &&
                        (arrBitmapRedo.size() - arrBitmapSave.size()) > -1) {
                    byte[] bytes = arrBitmapRedo.get(arrBitmapSave.size() - 1);
                    originalBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length).copy(Bitmap.Config.ARGB_8888, true);
                    imgColoring.setImageBitmap(originalBitmap);
                    arrBitmapSave.add(bytes);
                }
                break;
            case R.id.imgGallery:
                Intent intent = new Intent(this, MyCreativeActivity.class);
                intent.putExtra("from", Constants.FLAG_COLORING);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    // Marks the opaque pixels (outlines) of the bitmap as fill boundaries.
    private class getPixel extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Both masks are allocated on the UI thread before doInBackground fills them; new int
            // arrays start at 0, which means open.
            alphaDatas = new int[mBitmapWidth][mBitmapHeight];
            alphaDatasOrigin = new int[mBitmapWidth][mBitmapHeight];
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            for (int x = 0; x < mBitmapWidth; x++) {
                for (int y = 0; y < mBitmapHeight; y++) {
                    int alpha = Color.alpha(originalBitmap.getPixel(x, y));
                    // Alpha above 150 out of 255 counts as outline; more transparent pixels,
                    // including fully transparent areas, stay open for filling.
                    if (alpha > 150) {
                        alphaDatas[x][y] = 1;
                        alphaDatasOrigin[x][y] = 1;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Shows the content and hides the spinner 4000 ms after the mask is built, so no fill
            // reads a partly built mask.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rltContent.setVisibility(View.VISIBLE);
                    spin_kit.setVisibility(View.GONE);
                }
            },4000);
            super.onPostExecute(aVoid);
        }
    }

    private void createDialogRate() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_lock);
        // The dialog takes the full display width and the display height minus 300 pixels.
        dialog.getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels,
                Resources.getSystem().getDisplayMetrics().heightPixels - 300);
        TextView tvNoDialog = dialog.findViewById(R.id.tvNoDialog);
        tvNoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining the rating still saves, so the blocked save tap saves only after this
                // choice.
                saveImage();
                dialog.dismiss();
            }
        });
        TextView tvYesDialog = dialog.findViewById(R.id.tvYesDialog);
        tvYesDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing opens the rating page and sets RATE_APP, which lifts the save limit;
                // this tap itself does not save.
                utilMethods.rateApp(ColoringActivity.this);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(Constants.RATE_APP, true);
                editor.apply();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void saveImage() {
        // The picture on screen, which after a clear is not the newest snapshot, is copied into
        // originalBitmap. The saved file itself is rendered from the on-screen rltImageColor layout.
        byte[] bytes = convertBitmapToByte(originalBitmap);
        originalBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length).copy(Bitmap.Config.ARGB_8888, true);
        // The returned path goes to ShowAndShareActivity under the "Link" extra, spelled with a
        // capital L unlike the "link" extra read here.
        String realPath = utilMethods.saveImage(this, rltImageColor, Constants.FLAG_COLORING);
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(ColoringActivity.this, ShowAndShareActivity.class);
        intent.putExtra("Link", realPath);
        startActivity(intent);
    }
}
