/*
 * Drives ColoringActivity under Robolectric on page 1 of the colouring assets: openPage runs its
 * background tasks at once and waits for the page to show, and each test then touches the picture
 * through synthetic touch events and reads pixels back from the drawable's bitmap. The tests cover
 * where a fill lands under zoom and pan, the palette and its picker, undo, redo and clear, the
 * hidden state while the mask is built, and saving with its rate prompt. Native graphics mode
 * makes bitmap drawing and pixel reads real.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.flask.colorpicker.ColorPickerView;
import com.welrevel.howtodrawhair.easydrawing.free.adapter.AdapterListColor;
import com.welrevel.howtodrawhair.easydrawing.free.view.TouchImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColoringActivityTest {

    /**
     * A fully transparent pixel, as read from any part that no fill reached.
     */
    private static final int CLEAR = 0;
    private ColoringActivity activity;
    private TouchImageView picture;

    /** Opens page 1 (a frame split by a vertical line at x=100 of 200) as the page grid does. */
    @Before
    public void openPage() {
        // Background tasks run on the calling thread at once, so only the main looper's delays
        // remain.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(ColoringActivity.class,
                new Intent().putExtra("link", "coloring/1.png")).setup().get();
        // Right after setup the content is still hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rltContent).getVisibility());
        // Four seconds of main-looper time lets the delayed steps that show the page run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rltContent).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.spin_kit).getVisibility());
        picture = activity.findViewById(R.id.imgColoring);
    }

    @Test
    public void tapFillsOnlyTheTouchedRegionInsideTheOutline() {
        // Left of the line at x=100: the fill spreads over the whole left region, stops at the
        // black line, and leaves the right region and the corner outside the frame clear.
        tap(50, 100);
        assertEquals(Color.RED, pixel(50, 100));
        assertEquals(Color.RED, pixel(20, 180));
        assertEquals(Color.BLACK, pixel(100, 100));
        assertEquals(CLEAR, pixel(150, 100));
        assertEquals(CLEAR, pixel(5, 5));
    }

    @Test
    public void tapFillsTheRegionUnderTheFingerWhenZoomedAndPanned() {
        // Pinch out around the centre, then drag right; both end in a cancel, which fills nothing.
        touch(MotionEvent.ACTION_DOWN, 130, 160);
        // Second finger down: pointer index 1 is shifted into the action's index bits, 60 px from
        // the first finger.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 130, 160, 190, 160);
        // The fingers spread from 80 to 280 px apart around x=160, about 4.7 times the starting 60
        // px; onScale clamps any zoom above the view's maximum.
        for (int spread = 40; spread <= 140; spread += 20) {
            touch(MotionEvent.ACTION_MOVE, 160 - spread, 160, 160 + spread, 160);
        }
        touch(MotionEvent.ACTION_CANCEL, 20, 160, 300, 160);
        touch(MotionEvent.ACTION_DOWN, 160, 160);
        touch(MotionEvent.ACTION_MOVE, 200, 160);
        touch(MotionEvent.ACTION_CANCEL, 200, 160);
        assertEquals(CLEAR, pixel(50, 100));
        // Unzoomed, the view's left edge shows the outside of the frame; zoomed, the left region.
        touch(MotionEvent.ACTION_DOWN, 4, 160);
        touch(MotionEvent.ACTION_UP, 4, 160);
        assertEquals(Color.RED, pixel(50, 100));
        assertEquals(CLEAR, pixel(5, 5));
    }

    @Test
    public void paletteChoosesTheColourAndUndoRedoClearWalkTheHistory() {
        // Slot 3 fills green, slot 5 blue and slot 0 red, as the assertions read back.
        palette().getChildAt(3).performClick();
        assertEquals(3, adapter().getIndex());
        tap(50, 100);
        palette().getChildAt(5).performClick();
        tap(150, 100);
        assertEquals(Color.GREEN, pixel(50, 100));
        assertEquals(Color.BLUE, pixel(150, 100));

        // Undo removes the latest fill first: blue goes, green stays.
        activity.findViewById(R.id.imgUndo).performClick();
        assertEquals(Color.GREEN, pixel(50, 100));
        assertEquals(CLEAR, pixel(150, 100));
        activity.findViewById(R.id.imgUndo).performClick();
        assertEquals(CLEAR, pixel(50, 100));
        // A third undo with no fill left changes nothing, and redo then replays the fills in the
        // order they were made.
        activity.findViewById(R.id.imgUndo).performClick();
        assertEquals(CLEAR, pixel(50, 100));
        activity.findViewById(R.id.imgRedo).performClick();
        assertEquals(Color.GREEN, pixel(50, 100));
        activity.findViewById(R.id.imgRedo).performClick();
        assertEquals(Color.BLUE, pixel(150, 100));

        // Clear empties both regions at once.
        activity.findViewById(R.id.imgClear).performClick();
        assertEquals(CLEAR, pixel(50, 100));
        assertEquals(CLEAR, pixel(150, 100));

        // A fill after an undo is what redo brings back, not the fill that the undo dropped.
        activity.findViewById(R.id.imgUndo).performClick();
        palette().getChildAt(0).performClick();
        tap(150, 100);
        activity.findViewById(R.id.imgUndo).performClick();
        assertEquals(CLEAR, pixel(150, 100));
        activity.findViewById(R.id.imgRedo).performClick();
        assertEquals(Color.RED, pixel(150, 100));
    }

    @Test
    public void pageStaysHiddenUntilTheOutlineMaskIsBuilt() {
        // Tasks are only queued, as on a device slow to build the mask; the page must stay hidden
        // until they run.
        List<Runnable> slowDevice = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(slowDevice::add);
        activity = Robolectric.buildActivity(ColoringActivity.class,
                new Intent().putExtra("link", "coloring/1.png")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rltContent).getVisibility());
        slowDevice.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rltContent).getVisibility());
    }

    @Test
    public void pickerPutsThePickedColourAtIndexSix() {
        GridView palette = palette();
        // The picker is the last slot.
        int slots = adapter().getCount();
        palette.getChildAt(slots - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // Radius of the wheel; a size of zero would mean the dialog was never laid out.
        float r = Math.min(wheel.getWidth(), wheel.getHeight()) / 2f;
        assertTrue(r > 0);
        // Straight below the centre, at the rim: hue 90, full saturation.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() / 2f + r, 0);
        wheel.dispatchTouchEvent(touch);
        int picked = Color.HSVToColor(new float[]{90, 1, 1});
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The picked colour replaces slot 6 and becomes the selection, and the palette keeps its
        // size, so the picker stays last.
        assertEquals(picked, adapter().getItem(6));
        assertEquals(6, adapter().getIndex());
        assertEquals(slots, adapter().getCount());
        tap(50, 100);
        assertEquals(picked, pixel(50, 100));
    }

    @Test
    public void threeSavesGoThroughThenTheRateDialogAsks() {
        // A red left region, which assertSaved checks in every file.
        tap(50, 100);
        for (int save = 0; save < 3; save++) {
            assertSaved();
        }
        // The fourth save asks for a rating instead of saving at once: no screen starts while the
        // dialog shows.
        activity.findViewById(R.id.imageViewSave).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Declining still opens the picture, and the count starts again: three more saves go
        // through before the dialog returns.
        rate.findViewById(R.id.tvNoDialog).performClick();
        assertEquals(ShowAndShareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        for (int save = 0; save < 3; save++) {
            assertSaved();
        }
        activity.findViewById(R.id.imageViewSave).performClick();
        // Accepting opens the store page and stores the answer in the preferences, after which
        // four saves in a row show no dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYesDialog).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(activity.getSharedPreferences("pre_draw", Context.MODE_PRIVATE).getBoolean("hair_rate_app", false));
        for (int save = 0; save < 4; save++) {
            assertSaved();
        }
    }

    /** Save writes the picture as shown, so the filled region is red in the file too. */
    private void assertSaved() {
        // Cleared so that a dialog from an earlier save can't count as this one's.
        ShadowDialog.reset();
        activity.findViewById(R.id.imageViewSave).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowAndShareActivity.class.getName(), show.getComponent().getClassName());
        File file = new File(show.getStringExtra("Link"));
        // The saved name keeps the "coloring_" prefix and ends in .png.
        assertTrue(file.getName().startsWith("coloring_") && file.getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        View shown = activity.findViewById(R.id.rltImageColor);
        // The file is the view rendered at its own size; a quarter of its width falls on page
        // x=50, inside the red region.
        assertEquals(shown.getWidth(), saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(shown.getWidth() / 4, shown.getHeight() / 2));
    }

    private GridView palette() {
        GridView palette = activity.findViewById(R.id.grvColor);
        // Idling lets the grid lay out its swatches, so getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idle();
        return palette;
    }

    private AdapterListColor adapter() {
        return (AdapterListColor) palette().getAdapter();
    }

    private int pixel(int x, int y) {
        // Fills change the bitmap of the picture's drawable, so pixels are read there in page
        // coordinates.
        return ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(x, y);
    }

    /** Taps the view where, unzoomed, the page's pixel (x, y) shows; the page is 200 wide. */
    private void tap(int x, int y) {
        // For example, a 400 px wide view gives a scale of 2, and tap(50, 100) touches (101, 201),
        // the centre of that page pixel.
        float scale = picture.getWidth() / 200f;
        touch(MotionEvent.ACTION_DOWN, (x + 0.5f) * scale, (y + 0.5f) * scale);
        touch(MotionEvent.ACTION_UP, (x + 0.5f) * scale, (y + 0.5f) * scale);
    }

    private void touch(int action, float... xy) {
        // Coordinates come in x, y pairs, one pair per pointer, with pointer ids 0, 1 and so on.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Dispatching to the view runs TouchImageView's own listener, which passes the event on to
        // the listener set on the picture.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /**
     * Depth-first search that returns the first view of the type, or null when there is none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
