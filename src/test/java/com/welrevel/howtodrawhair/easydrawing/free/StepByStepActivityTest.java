/*
 * Walks lesson folder 1 through its three steps with the next and previous buttons, checking the
 * counter, the shown image and which button hides at each end. Each step's preview is compared
 * pixel by pixel with StepByStep/1/<n>.png loaded through UtilMethods; native graphics mode makes
 * the bitmaps hold real pixels for that comparison.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevel.howtodrawhair.easydrawing.free.utils.UtilMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StepByStepActivityTest {

    private StepByStepActivity activity;

    @Test
    public void nextAndPreviousWalkTheStepsAndHideAtTheEnds() {
        // AsyncTask work then runs at once on this thread, so each step's image is set before the
        // next assertion reads it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(StepByStepActivity.class,
                new Intent().putExtra("nameFolderPreview", "1")).setup().get();
        View previous = activity.findViewById(R.id.imgPrevious);
        View next = activity.findViewById(R.id.imgNext);
        assertStep(1);
        // Step 1 has no previous step, so that button is hidden; INVISIBLE keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, previous.getVisibility());

        next.performClick();
        assertStep(2);
        assertEquals(View.VISIBLE, previous.getVisibility());
        next.performClick();
        assertStep(3);
        // At step 3 of 3 the next button hides instead.
        assertEquals(View.INVISIBLE, next.getVisibility());

        previous.performClick();
        assertStep(2);
        assertEquals(View.VISIBLE, next.getVisibility());
        previous.performClick();
        assertStep(1);
        assertEquals(View.INVISIBLE, previous.getVisibility());

        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    private void assertStep(int step) {
        // The counter reads the current step over the folder's image count, as in "2/3".
        assertEquals(step + "/3", ((TextView) activity.findViewById(R.id.tvNumberImages)).getText().toString());
        ImageView preview = activity.findViewById(R.id.imgPreview);
        assertTrue(((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(
                new UtilMethods(activity).getBitmapFromAsset(activity, "StepByStep/1/" + step + ".png")));
    }
}
