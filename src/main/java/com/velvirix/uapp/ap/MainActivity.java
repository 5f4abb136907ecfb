/*
 * Hosts the main screen: a three-page ViewPager (practice tab, news, settings) driven by three
 * bottom icons, plus a night-mode overlay window, the first-launch consent dialog and a status-bar
 * colour picked by the hour. onCreate reads the night preference, then mainHone runs the consent
 * check, database setup and saved-user restore before it inflates the layout and wires the tabs,
 * so views exist only after that point. Icon clicks, swipes and MainTabFragment's pageChange all
 * move mViewPager. The tab index ties icons, pages and setTab together. A static message dialog is
 * shared with onStop.
 */
package com.velvirix.uapp.ap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velvirix.uapp.R;
import com.velvirix.uapp.UserBean;
import com.velvirix.uapp.Windowutils;
import com.velvirix.uapp.activity.AbstractAppActivity;
import com.velvirix.uapp.bn.JsonItem;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.DBManager;
import com.velvirix.uapp.db.DBManager2;
import com.velvirix.uapp.db.DBTool;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.lib.CustomProgressBar;
import com.velvirix.uapp.pu.MainTabFragment;
import com.velvirix.uapp.pu.NewsFragment;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uy.NghndActivity;
import com.velvirix.uapp.vk.SettingFragment;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.ConsentDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Implements SettingFragment.NightMode so the SettingFragment built in initView, which is handed
 * this activity, can ask it to re-apply the night overlay through noticeNightMode.
 */
public class MainActivity extends AbstractAppActivity implements View.OnClickListener, SettingFragment.NightMode {
    private ImageView mImgHome;
    private ImageView mImgProfile;
    private ImageView mImgSettings;
    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private WindowManager mWindowManager;
    /**
     * Overlay view returned by Windowutils.showWindow, kept so the same view can be passed to
     * removeWindow when night mode is off and in onDestroy.
     */
    private View mNightView;
    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always shows the toast.
     */
    private long firstTime = 0;
    /**
     * Built on the first createProgressBar call and reused afterwards; null until then.
     */
    private CustomProgressBar progressBar;


    @Override
    public void noticeNightMode() {
        // Re-reads the same "default_night" flag as onCreate. True adds the overlay and keeps its
        // view; false removes whatever view mNightView holds.
        boolean isNightMode = PreferenceUtils.getPrefBoolean(this, "default_night", false);
        if(isNightMode){
            mNightView = Windowutils.showWindow(this,mWindowManager);
        }else{
            Windowutils.removeWindow(mWindowManager, mNightView);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which happens later inside mainHone, because Android
        // rejects window feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Kept in a field because the overlay is added and removed through this manager in
        // noticeNightMode and onDestroy.
        mWindowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        boolean isNightMode = PreferenceUtils.getPrefBoolean(this, "default_night", false);
        if(isNightMode){
            mNightView = Windowutils.showWindow(this,mWindowManager);
        }else{
            Windowutils.removeWindow(mWindowManager, mNightView);
        }
        // Everything else, including setContentView, happens in mainHone.
        mainHone();
    }
    public void mainHone() {

        // fir_input becomes true only when the user accepts the consent dialog, so the dialog
        // shows on every launch until then.
        boolean Status = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("fir_input", false);
        // 2 is the daytime value passed to MainTabFragment as titlebg; at night it is replaced by
        // a random 0 or 1.
        int number = 2;
        if(!Status){
            // show() does not block, so the setup below continues while the dialog is up;
            // declining closes the activity through onNo.
            showDilog();

        }

        // A failure here is only printed, so the screen still loads.
        try {
            DBTool.getInstance(this);//创建数据库

        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            // An empty string means no saved user, and parsing is skipped. A malformed value
            // throws JsonSyntaxException, which is caught below and leaves Data without a user
            // bean.
            String carItemsJson=  PreferenceUtils.getPrefString(this, "user_data", "");
            Gson gson = new Gson();
            if(!TextUtils.isEmpty(carItemsJson)){
                UserBean c = gson.fromJson(carItemsJson, new TypeToken<UserBean>(){}.getType());//解析出用户模型
                if(c!=null){
                    Data.getInstance().setUserBean(c);
                }
            }
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }

        // Two-digit 24-hour value of the local time; for example, 14:35 gives "14" and hour 14.
        SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
        String time = sdf.format(new Date(System.currentTimeMillis()));
        int hour = Integer.parseInt(time);
        // Example: hour 14 picks simple_blue and keeps number 2; hour 22 or 3 picks night_bar when
        // the draw is 0 or night_bar2 when it is 1.
        if (hour >= 6 && hour < 18){
            AppContext.setTranslucentStatus(this, R.color.simple_blue);
        }else{
            // nextInt(2) returns only 0 or 1, so one of the two branches below always applies.
            number = new Random().nextInt(2);
            if(number == 0){
                AppContext.setTranslucentStatus(this, R.color.night_bar);
            }else if(number == 1){
                AppContext.setTranslucentStatus(this, R.color.night_bar2);
            }
        }
        // initView, initEvent and setSelect look up views in this layout, so they must follow it.
        setContentView(R.layout.activity_main);
        initView(number);
        initEvent();
        // Opens on the practice tab, index 0.
        setSelect(0);

    }
    //显示用户协议隐私政策的dialog
    public void showDilog() {
        // onYes stores fir_input so later launches skip the dialog, onNo finishes this activity,
        // and onLookxieyi opens an agreement page while the dialog stays.
        ConsentDialog dialog = new ConsentDialog(this, new ConsentDialog.ClickResult() {
            @Override
            public void onYes() {
                try{
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit();
                    editor.putBoolean("fir_input", true);
                    // apply() saves asynchronously, which is enough because the flag is only read
                    // again on a later mainHone.
                    editor.apply();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onNo() {
                finish();//点击不同意就关闭mainactivity
            }

            @Override
            public void onLookxieyi(int index) {
                //根据下标显示相应的协议
                Intent intent = new Intent(MainActivity.this, NghndActivity.class);
                // Index 1 opens knt.html titled as the user agreement; any other index opens
                // knt2.html titled as the privacy policy.
                String path = index == 1 ? "file:///android_asset/knt.html" : "file:///android_asset/knt2.html";
                String tit = index == 1 ? "用户协议" :"隐私政策";
                // NghndActivity receives the page through the url and wel_title extras.
                intent.putExtra("url",path);
                intent.putExtra("wel_title",tit);
                MainActivity.this.startActivity(intent);
            }
        });
        dialog.show();
        //点击返回键不能关闭
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Same as createProgressBar(null), which builds the bar with its default text.
     */
    public void createProgressBar() {
        createProgressBar(null);
    }

    public void createProgressBar(String text) {
        // Skipped while the activity is finishing, because showing a dialog for a finishing
        // activity can throw.
        if (!isFinishing()) {
            // The text matters only when the bar is first built; later calls reuse that bar with
            // its original text.
            if (progressBar == null) {
                if (text == null) {
                    progressBar = new CustomProgressBar(this, R.style.dialog_theme);
                } else {
                    progressBar = new CustomProgressBar(this, text, R.style.dialog_theme);
                }
                progressBar.setCancelable(true);
            }
            // Reattached on every call. Back presses are consumed, so the bar stays until
            // disMissProgress.
            progressBar.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // Avoids a second show() when called again while the bar is visible.
            if (!progressBar.isShowing()) {
                progressBar.show();
            }
        }
    }


    public void disMissProgress() {
        try {
            // Does nothing when the bar was never created, is already hidden, or the activity is
            // finishing; any exception from dismiss goes to ExceptionUtil.
            if (progressBar != null && progressBar.isShowing() && ! isFinishing()) {
                progressBar.dismiss();
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "disMissProgress");
        }
    }

    /**
     * Background setup that opens both databases, copies each asset audio file listed in
     * assents_mp3.json, and creates the teaching, word-radio and base folders. onPostExecute then
     * hides the progress bar on the UI thread.
     */
    class InitAsyncTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected Integer doInBackground(String... params) {
            try {

                //创建数据库,初始化数据库
                DBManager.getInstance().getSqlDB(MainActivity.this);
                DBManager2.getInstance().getSqlDB(MainActivity.this);
                //开启线程加载asset的mp3包
                Gson gson = new Gson();
                // Each JsonItem's content field is a file name that DoCopy looks up under the
                // resource asset folder.
                InputStream is = MainActivity.this.getAssets().open("assents_mp3.json");
                List<JsonItem> list;
                try {
                    list = gson.fromJson(read(is), new TypeToken<List<JsonItem>>() {
                    }.getType());
                } finally {
                    is.close();
                }
                for (JsonItem item : list) {
                    String filename = item.getContent();
                    // DoCopy skips names it finds present, so running the task again copies only
                    // the missing files.
                    DoCopy(filename, Define.getBaseTpoSpeakFilePath());
                }
                File jsonFile = new File(Define.getTeachingDetailJson());
                if (!jsonFile.exists()){
                    jsonFile.mkdirs();
                }
                File mp3File = new File(Define.getTeachingDetailMp3());
                if (!mp3File.exists()){
                    mp3File.mkdirs();
                }
                File wordRadiomp3File = new File(Define.getWordRadioMp3());
                if (!wordRadiomp3File.exists()){
                    wordRadiomp3File.mkdirs();
                }

            } catch (Exception e) {
                // Any failure in the block above, including a bad asset list, skips the remaining
                // copies and folders there; it is logged and execution continues below.
                ExceptionUtil.handleException(e, "AppStart##InitAsyncTask");
            }
            //创建本地存储目录文件夹
            File files = new File(Define.getPathBase());
            // This sits outside the try, so the base folder is created even when the earlier steps
            // fail.
            if (!files.exists()) {
                files.mkdirs();
            }

            // Always 1; onPostExecute does not read it.
            return 1;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            disMissProgress();
        }
    }


    /**
     * Copies asset resource/<filename> to Define.getBaseTpoSpeakFilePath() + filename unless
     * FileUtils.checkFileExistFromPiketuofu(filename) is true. path only decides which folder is
     * created first; InitAsyncTask passes that same base path.
     */
    public void DoCopy(String filename, String path) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            File filesPath = new File(path);
            if (!filesPath.exists()) {
                filesPath.mkdirs();
            }

            if (!FileUtils.checkFileExistFromPiketuofu(filename)) {
                is = getAssets().open("resource/" + filename);

                fos = new FileOutputStream(Define.getBaseTpoSpeakFilePath() + filename);
                // 1 MiB buffer, so a 2.5 MiB file takes at least three reads.
                byte[] buffer = new byte[1024*1024];
                int count = 0;
                //写入文件
                while ((count = is.read(buffer)) > 0) {

                    // Only the count bytes from this read are written. read returns -1 at the end
                    // of the stream, which ends the loop.
                    fos.write(buffer, 0, count);
                }

                // Streams are closed here on success; the catch below closes them when an
                // IOException interrupts the copy.
                fos.close();

                is.close();


            }
        } catch (IOException e) {
            e.printStackTrace();
            // Close errors are ignored so the cleanup continues.
            if (is != null) try { is.close(); } catch (IOException ignored) { }
            if (fos != null) {
                try { fos.close(); } catch (IOException ignored) { }
                // A part-copied file would count as present and never be copied again.
                new File(Define.getBaseTpoSpeakFilePath() + filename).delete();
            }
        }

    }
    /**
     * Reads one byte at a time until -1 and decodes the bytes with the platform default charset;
     * closing is left to the caller. On IOException it returns a fixed failure message instead of
     * throwing.
     */
    private String read(InputStream is) {

        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int b;
            while ((b = is.read()) != -1) {
                os.write(b);
            }
            return os.toString();
        } catch (IOException e) {
            return "读写失败";
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // All three steps share one try, so a failure in one skips the rest. The error is
            // logged and super.onDestroy still runs.
            Windowutils.removeWindow(mWindowManager, mNightView);
            DBTool.getInstance(this).closeDB();
            DBManager.getInstance().closeDB();
        }catch (Exception e){
            ExceptionUtil.handleException( e,"MainActivity##onDestroy");
        }
        super.onDestroy();
    }

    /**
     * Moves the pager and highlights the icon directly. onPageSelected may call setTab again with
     * the same index, which re-applies the same images.
     */
    private void setSelect(int i) {
        mViewPager.setCurrentItem(i);
        setTab(i);
    }

    /**
     * All three icons route to onClick below.
     */
    private void initEvent() {

        mImgHome.setOnClickListener(this);
        mImgProfile.setOnClickListener(this);

        mImgSettings.setOnClickListener(this);
    }

    /**
     * number is the titlebg value chosen in mainHone: 0 or 1 at night, 2 by day.
     */
    private void initView(int number) {
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mImgHome = (ImageView) findViewById(R.id.img_practice);
        mImgProfile = (ImageView) findViewById(R.id.img_profile);
        mImgSettings = (ImageView) findViewById(R.id.img_settings);
        mFragments = new ArrayList<>();
        // List order fixes the indices used in onClick, setTab and getSettingFragment: 0 practice
        // tab, 1 news, 2 settings.
        Fragment mTab = new MainTabFragment();
        Fragment mNews = new NewsFragment();
        Fragment mSettings = new SettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("titlebg", number);
        // Arguments are set before the adapter attaches the fragment, as setArguments requires.
        // The casts that follow give MainTabFragment and SettingFragment this activity for
        // pageChange and noticeNightMode.
        mTab.setArguments(bundle);
        ((MainTabFragment) mTab).setPageChangeListener(this);
        ((SettingFragment) mSettings).setNightModeListener(this);
        mFragments.add(mTab);
        mFragments.add(mNews);
        mFragments.add(mSettings);
        // Returns the prebuilt instances by index. FragmentPagerAdapter keeps fragments it has
        // created in the FragmentManager, so getItem runs only the first time each page is needed.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Handles both swipes and programmatic moves; here the current item equals the
                // selected position.
                int currentItem = mViewPager.getCurrentItem();
                setTab(currentItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Relies on the settings fragment staying at index 2 of mFragments, so it works only after
     * initView.
     */
    public SettingFragment getSettingFragment() {
        return (SettingFragment) mFragments.get(2);
    }

    @Override
    public void pageChange(int index) {
        // Only moves the pager; the icon follows through onPageSelected.
        mViewPager.setCurrentItem(index);
    }


    @Override
    public void onClick(View v) {
        // Each icon maps to its page index, matching the order in mFragments.
        switch (v.getId()) {
            case R.id.img_practice:
                setSelect(0);
                break;

            case R.id.img_profile:
                setSelect(1);
                break;

            case R.id.img_settings:
                setSelect(2);
                break;


            default:
                break;
        }

    }

    /**
     * Resets every icon to its _n image, then sets the selected one to its _s image. An index
     * outside 0..2 leaves all three reset.
     */
    private void setTab(int i) {
        resetImgs();
        switch (i) {
            case 0:
                mImgHome.setImageResource(R.drawable.practice_s);
                break;

            case 1:
                mImgProfile.setImageResource(R.drawable.profile_s);

                break;

            case 2:
                mImgSettings.setImageResource(R.drawable.me_s);

                break;


            default:
                break;
        }

    }




    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Example: presses at 10,000 ms and 11,500 ms are 1,500 ms apart, so the second one exits.
        // A press 3,000 ms after the last toast only shows the toast again and restarts the
        // window.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                // Consuming the event stops the default back handling from closing the activity on
                // the first press.
                return true;
            } else {
                // Ends the whole process at once, without finishing activities or running
                // onDestroy.
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void resetImgs() {
        mImgHome.setImageResource(R.drawable.practice_n);

        mImgProfile.setImageResource(R.drawable.profile_n);

        mImgSettings.setImageResource(R.drawable.me_n);

    }
    /**
     * Shared by every showMessage call, the cancel button and onStop. Each call overwrites it with
     * the newest dialog.
     */
    private static Dialog dialog;
    /**
     * Builds an AlertDialog from hint_dialog, with title as the header and text in tv_hint_title;
     * the cancel button dismisses it. Exceptions are logged through ExceptionUtil instead of
     * thrown.
     */
    public static void showMessage(Context context, String title, String text) {

        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);

            View v = View.inflate(context, R.layout.hint_dialog, null);
            TextView tvHint1 = (TextView) v.findViewById(R.id.tv_hint_title);
            tvHint1.setText(text);
            Button btnEmpty = (Button) v.findViewById(R.id.btn_hint_empty);
            Button btnCancel = (Button) v.findViewById(R.id.btn_hint_cancel);
            btnEmpty.setText(R.string.sure);
            btnEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dialog != null&&dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            builder.setView(v);
            dialog = builder.create();
            // A non-Activity context has no window token, so the dialog becomes an overlay window.
            // Android O and later use TYPE_APPLICATION_OVERLAY because O stops apps from using
            // TYPE_SYSTEM_ALERT; earlier versions use TYPE_SYSTEM_ALERT.
            if (!(context instanceof Activity)) {
                dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            dialog.show();

        } catch (Exception e){
            ExceptionUtil.handleException(e,"MainActivity##showMessage");
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Because dialog is static, this closes whichever message dialog was last created, even
        // one shown from another context.
        if (dialog != null&&dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
