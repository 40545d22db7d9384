/*
 * Robolectric tests for the colouring page grid, the gallery of saved pictures and the screen that
 * shows and shares one picture. Each test builds its activity, drives it with clicks, and checks
 * the Intent it starts through MainActivityTest.opened, which takes the next started activity from
 * the shadow. savePicture writes real PNG files into the app's external Pictures folder, so the
 * gallery and share tests read what is on disk. assertBackCloses is package-private and is also
 * used by ScreensAndViewsTest.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void pageGridOpensTheTappedPageForColouring() {
        // Any AsyncTask the activity starts then runs at once on the calling thread, so its work
        // is done before setup() returns and the assertions below see it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShowImagesToColoringActivity grid = Robolectric.buildActivity(ShowImagesToColoringActivity.class).setup().get();
        GridView pages = grid.findViewById(R.id.grvImagesColoring);
        assertEquals(2, pages.getAdapter().getCount());
        // A null view still fires the grid's item listener, here for position 1 with id 1; the
        // expected link shows position 1 maps to 2.png, so positions count from zero and file
        // names from one.
        pages.performItemClick(null, 1, 1);
        assertEquals("coloring/2.png", MainActivityTest.opened(grid, ColoringActivity.class).getStringExtra("link"));
    }

    @Test
    public void myCreativeListsTheSavesOfItsPrefixAndOpensOne() throws IOException {
        // Only this coloring_ save should be listed; the creative_ file checks that a save with
        // another prefix is left out.
        String saved = savePicture("coloring_1.png");
        savePicture("creative_1.png");
        // The "from" extra is the file-name prefix the gallery filters by, the same value
        // MainActivityTest expects MainActivity to send.
        MyCreativeActivity creative = Robolectric.buildActivity(MyCreativeActivity.class,
                new Intent().putExtra("from", "coloring_")).setup().get();
        GridView grid = creative.findViewById(R.id.grvImagesColoring);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        // The clicked save's absolute path comes through under the key "Link" with a capital L,
        // unlike the page grid's "link".
        assertEquals(saved, MainActivityTest.opened(creative, ShowAndShareActivity.class).getStringExtra("Link"));
        assertBackCloses(creative);
    }

    @Test
    public void showAndShareShowsThePictureAndSendsItOn() throws Exception {
        String path = savePicture("coloring_2.png");
        ShowAndShareActivity show = Robolectric.buildActivity(ShowAndShareActivity.class,
                new Intent().putExtra("Link", path)).setup().get();
        ImageView photo = show.findViewById(R.id.imgPhotoShow);
        // The picture is set asynchronously, so the loop idles the main looper and sleeps 10 ms
        // per pass, up to 500 passes (about 5 s), until a drawable appears.
        for (int i = 0; i < 500 && photo.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(photo.getDrawable() != null);

        // With no Facebook package known to the shadow package manager, the share shows this toast
        // and starts nothing.
        show.findViewById(R.id.imgShareFacebook).performClick();
        assertEquals("Facebook is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(show).getNextStartedActivity());
        // Registering an activity of the Instagram package with a filter for ACTION_SEND of images
        // makes the package manager report Instagram as able to take the share.
        ComponentName instagram = new ComponentName("com.instagram.android", "Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(show.getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(show.getPackageManager()).addIntentFilterForActivity(instagram, filter);
        show.findViewById(R.id.imgShareInsta).performClick();
        Intent sent = shadowOf(show).getNextStartedActivity();
        assertEquals("com.instagram.android", sent.getPackage());
        Uri picture = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(picture.toString().startsWith("content://") && picture.toString().endsWith("coloring_2.png"));

        show.findViewById(R.id.imgShareMore).performClick();
        // The third button wraps an ACTION_SEND in a chooser, so the send intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent more = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, more.getAction());
        assertTrue(more.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        assertBackCloses(show);
    }

    /**
     * Each screen passed here must have an imgBack view whose click finishes the activity.
     */
    static void assertBackCloses(Activity activity) {
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Writes a blank 20x20 PNG under the given name and returns its absolute path, the same form
     * the gallery passes on under "Link".
     */
    private static String savePicture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file.getAbsolutePath();
    }
}
