/*
 * Runs AppStart through its full lifecycle with Robolectric and compares its content root with a
 * fresh inflation of the appstart layout.
 */
package com.velvirix.uapp;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvirix.uapp.hdown.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher activity starts and shows its splash layout. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashLayout() {
        AppStart activity = Robolectric.buildActivity(AppStart.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View splash = LayoutInflater.from(activity).inflate(R.layout.appstart, null);
        // The layout is matched by structure rather than by view ids: a single child with the same
        // root class and the same number of direct children.
        assertEquals(1, content.getChildCount());
        assertEquals(splash.getClass(), content.getChildAt(0).getClass());
        assertEquals(((ViewGroup) splash).getChildCount(), ((ViewGroup) content.getChildAt(0)).getChildCount());
    }
}
