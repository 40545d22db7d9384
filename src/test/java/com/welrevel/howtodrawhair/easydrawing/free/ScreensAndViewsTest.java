/*
 * Robolectric tests for the about and policy screens, the custom font views, the square views and
 * the ImageViewOption toggle. Fonts are read back through the shadow Typeface's font description,
 * whose family name is the asset path the view loaded. The square views are measured with exact
 * specs of different sides, so the axis each one copies shows in the result.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevel.howtodrawhair.easydrawing.free.object.ImageViewOption;
import com.welrevel.howtodrawhair.easydrawing.free.view.HarlowTextView;
import com.welrevel.howtodrawhair.easydrawing.free.view.MamaScriptAlternatesTextView;
import com.welrevel.howtodrawhair.easydrawing.free.view.MamaScriptTextView;
import com.welrevel.howtodrawhair.easydrawing.free.view.RobotoTextView;
import com.welrevel.howtodrawhair.easydrawing.free.view.SquareHeightView;
import com.welrevel.howtodrawhair.easydrawing.free.view.SquareWidthView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensAndViewsTest {

    /**
     * The application context is enough for views built outside an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aboutAndPolicyShowTheirTextInRobotoAndBackCloses() {
        // Only a fragment of each long text is matched, so wording around it can change without
        // breaking the test.
        assertText(Robolectric.buildActivity(AboutActivity.class).setup().get(), R.id.tvAbout, "ABOUT US:");
        assertText(Robolectric.buildActivity(PolicyActivity.class).setup().get(), R.id.tvPolicy, "INFO WE COLLECT");
    }

    private void assertText(Activity screen, int id, String text) {
        RobotoTextView view = screen.findViewById(id);
        assertTrue(view.getText().toString().contains(text));
        assertEquals("fonts/Roboto-Regular.ttf", font(view));
        GalleryTest.assertBackCloses(screen);
    }

    @Test
    public void fontViewsTakeTheirFontsFromTheAssets() {
        assertEquals("fonts/Harlow Solid Italic Italic.ttf", font(new HarlowTextView(context)));
        assertEquals("fonts/Mama Script.ttf", font(new MamaScriptTextView(context)));
        assertEquals("fonts/Mama Script Alternates.ttf", font(new MamaScriptAlternatesTextView(context)));
    }

    /**
     * The family name read back is the asset path the Typeface was made from, so the assertions
     * compare file paths under assets.
     */
    private static String font(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void squareViewsTakeTheSideOfTheirAxis() {
        // Width 100 and height 40, both EXACTLY: a width-square view must report height 100 and a
        // height-square view width 40, neither of which the given specs alone would produce.
        int wide = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        int low = View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY);
        View byWidth = new SquareWidthView(context);
        byWidth.measure(wide, low);
        assertEquals(100, byWidth.getMeasuredHeight());
        View byHeight = new SquareHeightView(context);
        byHeight.measure(wide, low);
        assertEquals(40, byHeight.getMeasuredWidth());
    }

    @Test
    public void imageViewOptionTogglesItsImagesUnlessAListenerTakesTheClick() {
        ImageView image = new ImageView(context);
        ImageViewOption option = new ImageViewOption(image, R.drawable.undo, R.drawable.redo);
        // The first resource is shown as soon as the option is built, before any click.
        assertEquals(R.drawable.undo, shadowOf(image.getDrawable()).getCreatedFromResId());
        // With no listener set, the click flips checked to true and swaps in the second image.
        image.performClick();
        assertTrue(option.isChecked());
        assertEquals(R.drawable.redo, shadowOf(image.getDrawable()).getCreatedFromResId());
        // A one-element array lets the anonymous listener record the call, since it can only
        // capture final locals.
        final boolean[] heard = {false};
        option.setOnClickListener(new ImageViewOption.OnClickListener() {
            @Override
            public void onClick(ImageViewOption iv) {
                heard[0] = true;
            }
        });
        // With a listener set the click goes to it and the image is not toggled back, so checked
        // stays true.
        image.performClick();
        assertTrue(heard[0] && option.isChecked());
    }
}
