/*
 * Checks that the launcher intent resolves to MainActivity and that each of its views starts the
 * right screen with the right extras. opened is shared with GalleryTest: it takes the next started
 * activity from the Robolectric shadow and asserts its component class, so each click must be
 * followed by exactly one opened call, in the same order.
 */
package com.welrevel.howtodrawhair.easydrawing.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEveryScreenWithItsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved through the package manager's launcher entry, so this fails if MainActivity is
        // no longer the launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        GridView lessons = main.findViewById(R.id.grvLessons);
        assertEquals(2, lessons.getAdapter().getCount());
        lessons.performItemClick(null, 1, 1);
        Intent lesson = opened(main, StepByStepActivity.class);
        // Position 1 gives folder name "2", so lesson folders are named from one.
        assertEquals("2", lesson.getStringExtra("nameFolderPreview"));

        main.findViewById(R.id.tvColoring).performClick();
        opened(main, ShowImagesToColoringActivity.class);
        main.findViewById(R.id.tvCreative).performClick();
        assertEquals("coloring_", opened(main, MyCreativeActivity.class).getStringExtra("from"));
        main.findViewById(R.id.tvOpenAbout).performClick();
        opened(main, AboutActivity.class);
        main.findViewById(R.id.tvOpenPolicy).performClick();
        opened(main, PolicyActivity.class);
    }

    /**
     * If nothing was started the intent is null and this throws a NullPointerException instead of
     * failing with an assertion message.
     */
    static Intent opened(android.app.Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
