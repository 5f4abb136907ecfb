package com.velvirix.uapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.velvirix.uapp.R;
import com.velvirix.uapp.ap.MainActivity;
import com.velvirix.uapp.ap.NeDetailsActivity;
import com.velvirix.uapp.uy.NghndActivity;
import com.velvirix.uapp.ui.BrowDeatilBean;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.hdown.AudioRecordService;
import com.velvirix.uapp.net.DownloadFileService;
import android.app.Service;
import android.content.ComponentName;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchScreensTest {
    private static void register(Application app, Class<? extends Service> c, IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, c), new ComponentName(app, c), binder);
    }
    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/start-screens/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        register(app, AudioPlayService.class, Robolectric.buildService(AudioPlayService.class).create().get().onBind(null));
        register(app, DownloadFileService.class, Robolectric.buildService(DownloadFileService.class).create().get().onBind(null));
        register(app, AudioRecordService.class, Robolectric.buildService(AudioRecordService.class).create().get().onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        shot(d.getWindow().getDecorView(), "dialog");
        d.findViewById(R.id.tv_xieyi_yes).performClick();
        main.findViewById(R.id.img_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(main.getWindow().getDecorView(), "news");
        BrowDeatilBean bean = new Gson().fromJson("{\"title\":\"新闻标题\",\"category\":\"考试\",\"createtime\":\"2024-01-01\",\"intro\":\"简介\",\"content\":\"PHA+5q2j5paHPC9wPg==\"}", BrowDeatilBean.class);
        Activity ne = Robolectric.buildActivity(NeDetailsActivity.class, new Intent().putExtra("mydata", bean)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shot(ne.getWindow().getDecorView(), "nedetails");
        Activity ng = Robolectric.buildActivity(NghndActivity.class, new Intent().putExtra("wel_title", "用户协议").putExtra("url", "file:///android_asset/knt.html")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shot(ng.getWindow().getDecorView(), "nghnd");
    }
}
