/*
 * Shared base for the app's activities. It adds a portrait lock, night mode, a font-size theme,
 * slide transitions, toast cleanup and a reusable progress dialog. Night mode comes from the
 * "default_night" preference and is applied in one of two ways. A fixed list of reading-style
 * activities gets a night theme. Every other activity gets a translucent black view laid over its
 * window through WindowManager. isSetNight tracks whether that overlay is attached, so additions
 * and removals stay paired across onPause, onResume, onStop, onRestart and onDestroy.
 */
package com.velvirix.uapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ak.DocumentActivity;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.file.NewWordActivity;
import com.velvirix.uapp.file.ReadingParagraphZoomActivity;
import com.velvirix.uapp.fragment.WordDetail;
import com.velvirix.uapp.fragment.WordsClassifyDetails;
import com.velvirix.uapp.fragment.WritingTPOActivity;
import com.velvirix.uapp.lib.CustomProgressBar;
import com.velvirix.uapp.lib.SubjectWordDetailsActivity;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vn.PreferenceUtils;

@SuppressLint("NewApi")
public class BaseActivity extends AbstractAppActivity {
    /**
     * Set to this in onCreate, for subclasses that need a Context.
     */
    protected Context mContext;
    private WindowManager mWindowManager;
    /**
     * A full-screen view tinted 0x99000000 (black with alpha 0x99 of 0xFF), added as its own
     * window. The window is not focusable and not touchable, so input passes through to the
     * activity beneath.
     */
    private View mNightView;
    private WindowManager.LayoutParams layoutParams;
    /**
     * True exactly while mNightView is attached. WindowManager.removeView throws for a view that
     * is not attached, so every removal checks this flag first.
     */
    private boolean isSetNight = false;
    /**
     * Set when onPause removed the overlay, so that onResume knows to put it back.
     */
    private boolean isNightPaused = false;
    /**
     * Created lazily and reused across createProgressBar calls; released in onDestroy.
     */
    private CustomProgressBar progressBar;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mContext = this;
            // 本应用只允许竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            mNightView = new View(this);
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
            mNightView.setBackgroundColor(0x99000000);

            // With night on, the listed activities switch to the night theme and get no overlay,
            // while all others get the overlay window at once.
            if (PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
                if (this instanceof ReadingTPOActivity
                        || this instanceof ListeningTPOActivity || this instanceof WritingTPOActivity || this instanceof DocumentActivity
                        || this instanceof ReadingParagraphZoomActivity || this instanceof WordsClassifyDetails || this instanceof JijingCatalogActivity
                        || this instanceof JijingDetailsActivity || this instanceof NewWordActivity || this instanceof WordDetail
                        || this instanceof JijingWritingActivity || this instanceof SubjectWordDetailsActivity) {
                    this.setTheme(R.style.BrowserThemeNight);
                } else {
                    mWindowManager.addView(mNightView, layoutParams);
                    isSetNight = true;
                }
            }

            // With night off, the same listed activities take the default browser theme, and the
            // others keep their declared theme.
            if (!PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
                if (this instanceof ReadingTPOActivity
                        || this instanceof ListeningTPOActivity || this instanceof WritingTPOActivity || this instanceof DocumentActivity
                        || this instanceof ReadingParagraphZoomActivity || this instanceof WordsClassifyDetails || this instanceof JijingCatalogActivity
                        || this instanceof JijingDetailsActivity || this instanceof NewWordActivity || this instanceof WordDetail
                        || this instanceof JijingWritingActivity || this instanceof SubjectWordDetailsActivity) {
                    this.setTheme(R.style.BrowserThemeDefault);
                }
            }

            // 字体大小
            int textSize = PreferenceUtils.getPrefInt(this, "textSize", -1);
            if (textSize == 1) {
                this.setTheme(R.style.Theme_Small);
            } else if (textSize == 2 || textSize == -1) {
                this.setTheme(R.style.Theme_Medium);
            } else {
                this.setTheme(R.style.Theme_Large);
            }
            // ReadingParagraphZoomActivity opens without the left-slide entry animation.
            if (!(this instanceof ReadingParagraphZoomActivity)) {
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "BaseActivity##onCreate");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-syncs the overlay with the preference, which may have changed while the activity was
        // stopped. It is removed if night mode was turned off, and added if night mode was turned
        // on for a non-listed activity. Listed activities only change theme in onCreate.
        if (isSetNight && !PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
            mWindowManager.removeView(mNightView);
            isSetNight = false;
        }
        if (!isSetNight && PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
            if (!(this instanceof ReadingTPOActivity
                    || this instanceof ListeningTPOActivity || this instanceof WritingTPOActivity || this instanceof DocumentActivity
                    || this instanceof ReadingParagraphZoomActivity || this instanceof WordsClassifyDetails || this instanceof JijingCatalogActivity
                    || this instanceof JijingDetailsActivity || this instanceof NewWordActivity || this instanceof WordDetail
                    || this instanceof JijingWritingActivity || this instanceof SubjectWordDetailsActivity)) {
                mWindowManager.addView(mNightView, layoutParams);
                isSetNight = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish comes first, so the right-slide pair replaces the default exit animation.
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any pending toast so it does not stay visible over the next screen.
        ToastUtils.cancel();
        // The overlay is taken down while paused, and isNightPaused marks that it should return on
        // resume.
        if (isSetNight && mWindowManager != null) {
            mWindowManager.removeView(mNightView);
            isSetNight = false;
            isNightPaused = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: pause then resume removes the overlay and adds it back if the preference is still
        // on. In pause, stop, restart, resume, onRestart has already re-added it, so isSetNight is
        // true and this step is skipped.
        if (isNightPaused && !isSetNight && mWindowManager != null && PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
            mWindowManager.addView(mNightView, layoutParams);
            isSetNight = true;
        }
        // Cleared on every resume, so a later resume with no prior removal adds nothing.
        isNightPaused = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        ToastUtils.cancel();
        // Same guarded removal as onPause, but isNightPaused is not set here, so after a stop the
        // overlay returns through onRestart.
        if (isSetNight && mWindowManager != null) {
            mWindowManager.removeView(mNightView);
            isSetNight = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ToastUtils.cancel();
            if (isSetNight && mWindowManager != null) {
                mWindowManager.removeView(mNightView);
                isSetNight = false;
            }
            // The dialog is dismissed before its reference is dropped, so its window is not left
            // tied to the destroyed activity.
            disMissProgress();
            progressBar = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createProgressBar() {
        createProgressBar(null);
    }

    public void createProgressBar(String message) {
        // Nothing is created or shown once the activity is finishing.
        if (!isFinishing()) {
            // message only matters when the dialog is first built; later calls reuse the existing
            // dialog whatever message they pass.
            if (progressBar == null) {
                // 等待中
                if (message == null) {
                    progressBar = new CustomProgressBar(this, R.style.dialog_theme);
                } else {
                    progressBar = new CustomProgressBar(this, message, R.style.dialog_theme);
                }
                progressBar.setCancelable(true);
            }
            // Consuming KEYCODE_BACK stops the back key from closing the dialog even though it is
            // cancelable; other keys keep default handling. Each call replaces the previous
            // listener.
            progressBar.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            // Repeated calls show the same dialog once rather than stacking dialogs.
            if (!progressBar.isShowing()) {
                progressBar.show();
            }
        }
    }

    public void disMissProgress() {
        try {
            // Dismissal also runs while the activity is finishing. Any exception goes to
            // ExceptionUtil rather than propagating.
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "BaseActivity##disMissProgress");
        }
    }
}
