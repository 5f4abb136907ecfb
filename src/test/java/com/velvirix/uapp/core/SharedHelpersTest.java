package com.velvirix.uapp.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirix.uapp.bn.JSONUtil;
import com.velvirix.uapp.bn.JsonItem;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.vn.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Rules of the shared helpers that the backup and the downloads rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void backupJsonIsAsciiWithUnicodeEscapesAndReadsBack() {
        String text = "听力 \"1\"\n\\";
        List<JsonItem> items = new Gson().fromJson("[{\"content\":" + new Gson().toJson(text) + "}]",
                new TypeToken<List<JsonItem>>() { }.getType());

        String json = JSONUtil.toJSON(items);

        assertEquals("[{\"content\":\"\\u542c\\u529b \\\"1\\\"\\n\\\\\"}]", json);
        List<JsonItem> back = new Gson().fromJson(json, new TypeToken<List<JsonItem>>() { }.getType());
        assertEquals(text, back.get(0).getContent());
    }

    @Test
    public void permissionCallbackRunsOnlyOnceAllAreGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();

        PermissionUtils.checkAndRequestMorePermissions(activity, Constants.PERMISSIONS_STORAGE, 1, () -> calls.add("go"));
        assertTrue(calls.isEmpty());
        assertArrayEquals(Constants.PERMISSIONS_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(Constants.PERMISSIONS_STORAGE);
        PermissionUtils.checkAndRequestMorePermissions(activity, Constants.PERMISSIONS_STORAGE, 1, () -> calls.add("go"));
        assertEquals(1, calls.size());
    }
}
