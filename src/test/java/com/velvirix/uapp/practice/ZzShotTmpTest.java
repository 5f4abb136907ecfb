package com.velvirix.uapp.practice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ap.MainActivity;
import com.velvirix.uapp.file.PersonalDataActivity;
import com.velvirix.uapp.file.QuestionsToPracticeActivity;
import com.velvirix.uapp.lib.WrongTopicBookActivity;
import com.velvirix.uapp.ak.TestSizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotTmpTest {
    static void shot(Activity a, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 540, 960);
        Bitmap b = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/p/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PracticeSupport.startState(app);
        PracticeSupport.record(app, 0, 0, "reading", 1, 1, 1, 2, 0);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("fir_input", true).commit();
        shot(Robolectric.buildActivity(WrongTopicBookActivity.class).setup().get(), "wrongbook");
        shot(Robolectric.buildActivity(QuestionsToPracticeActivity.class).setup().get(), "practice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_settings).performClick();
        shot(main, "settings");
        shot(Robolectric.buildActivity(PersonalDataActivity.class, new Intent(app, PersonalDataActivity.class).putExtra("from", 1)).setup().get(), "profile");
        shot(Robolectric.buildActivity(TestSizeActivity.class).setup().get(), "textsize");
    }
}
