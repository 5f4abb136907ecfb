/*
 * Opens StubActivity, FillerActivity and Aljexib34Activity in turn. Each must set a single
 * LinearLayout as its content and must not finish itself during setup.
 */
package com.velvirix.uapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvirix.uapp.filler.FillerActivity;
import com.velvirix.uapp.stub.StubActivity;
import com.velvirix.uapp.xblhzp15.Aljexib34Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three one-layout screens open with their layout. */
@RunWith(RobolectricTestRunner.class)
public class OneLayoutActivitiesTest {

    @Test
    public void eachOpensWithItsLayout() {
        Class<?>[] screens = {StubActivity.class, FillerActivity.class, Aljexib34Activity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // android.R.id.content is the frame that setContentView fills, so a single child means
            // a single layout root.
            assertEquals(1, content.getChildCount());
            assertTrue(content.getChildAt(0) instanceof LinearLayout);
            assertFalse(activity.isFinishing());
        }
    }
}
