package com.velvirix.uapp.leftovers;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.velvirix.uapp.ap.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Throwaway: a FragmentActivity can be stopped and destroyed. */
@RunWith(RobolectricTestRunner.class)
public class ZzLifecycleTmpTest {
    @Test
    public void stopAndDestroy() {
        ActivityController<FragmentActivity> plain = Robolectric.buildActivity(FragmentActivity.class).setup();
        plain.pause().stop().destroy();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (Class<? extends android.app.Service> t : java.util.List.of(com.velvirix.uapp.hdown.AudioPlayService.class,
                com.velvirix.uapp.net.DownloadFileService.class, com.velvirix.uapp.hdown.AudioRecordService.class)) {
            android.content.Intent i = new android.content.Intent(app, t);
            org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(i,
                    new android.content.ComponentName(app, t), Robolectric.buildService(t).create().get().onBind(i));
        }
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.pause().stop().destroy();
        assertTrue(c.get().isDestroyed());
    }
}
