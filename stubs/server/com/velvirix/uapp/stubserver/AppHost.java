// Host stand-in (not app code): the start command, which runs the program the way its host does.
package com.velvirix.uapp.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

/**
 * The start command (not app code): runs the program the way its host does.
 * <pre>mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false</pre>
 * It starts StubServer (which points the app at it), opens the launcher activity named in the manifest
 * under Robolectric, lets its start-up run and opens each activity the app starts, printing the
 * activity class and the texts each screen shows and writing a PNG of it to target/screens/. Like a
 * device it grants the manifest's permissions at install and runs the declared services for binds.
 * With -Duapp.login=name:password it first stores that account where the app keeps it, so the start-up
 * logs in (the stand-in server knows demo01:demo123).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static final long QUIET_MS = 5000;
    private static final long MAX_MS = 60000;

    private int screens;
    private final Set<Dialog> shownDialogs = new HashSet<>();

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start();
        System.out.println("stand-in server: " + server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            String login = System.getProperty("uapp.login");
            if (login != null && login.contains(":")) {
                app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                        .putString("oa_name", login.substring(0, login.indexOf(':')))
                        .putString("oa_pass", login.substring(login.indexOf(':') + 1)).commit();
            }
            // permissions granted at install, as with adb install -g
            String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions == null ? new String[0] : permissions);
            bindServices(app);
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            long start = System.currentTimeMillis();
            long last = start;
            while (System.currentTimeMillis() - last < QUIET_MS && System.currentTimeMillis() - start < MAX_MS) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    open(next);
                    last = System.currentTimeMillis();
                } else {
                    Thread.sleep(50);
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Creates each service the manifest declares, so that binding to it hands over its own binder, as
     * the system would (Robolectric alone connects binds to nothing).
     */
    private static void bindServices(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        for (ServiceInfo s : info.services == null ? new ServiceInfo[0] : info.services) {
            Intent intent = new Intent().setClassName(app, s.name);
            Service service = Robolectric.buildService(Class.forName(s.name).asSubclass(Service.class), intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(app, s.name), service.onBind(intent));
        }
    }

    /** Creates, starts and resumes the activity the intent names, then shows what it displays. */
    private void open(Intent intent) throws Exception {
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (intent.getComponent() == null && target == null) {
            System.out.println("intent for another app, not followed: " + intent);
            return;
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : target.activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show("screen " + name, activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shownDialogs.add(dialog)) {
                show("  dialog over it", activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
            }
        }
    }

    /** Prints the texts a window shows and writes a PNG of it. */
    private void show(String what, String fileName, View decor) throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println(what + " shows " + texts);
        File dir = new File(System.getProperty("uapp.screens", "target/screens"));
        dir.mkdirs();
        File png = new File(dir, (++screens) + "-" + fileName + ".png");
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + png.getPath());
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
