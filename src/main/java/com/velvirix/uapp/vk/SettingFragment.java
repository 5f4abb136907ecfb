/*
 * Builds the settings screen. It shows the user's nickname and phone from the shared user data and
 * the stored text size and review mode, and keeps two switches in step with preferences. Taps on
 * rows open other screens, and onActivityResult re-reads the matching label when they return. A
 * switch change is written to preferences at once, and the night-mode switch also notifies the
 * registered NightMode listener. Logout removes the stored credentials and hands this fragment to
 * a DownloadOrUploadDB as listener, so its callbacks come back into isUpData, showDialog and
 * startOut.
 */
package com.velvirix.uapp.vk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.AboutUsActivity;
import com.velvirix.uapp.activity.ListeningCollectActivity;
import com.velvirix.uapp.ak.ClearcacheActivity;
import com.velvirix.uapp.ak.FeedBackActivity;
import com.velvirix.uapp.ak.TestSizeActivity;
import com.velvirix.uapp.base.DownloadOrUploadDB;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.file.PersonalDataActivity;
import com.velvirix.uapp.file.QuestionCollectActivity;
import com.velvirix.uapp.fragment.WordReviceModeActivity;
import com.velvirix.uapp.hdown.BaseFragment;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.uy.NghndActivity;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.ExitReminderDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/**
 * 系统设置
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener, OffLineLoginManager.OffLineLoginListener, DownloadOrUploadDB.SettingFragmentListener {
    /*
     *
     * 昵称、电话号码、编辑、
     * */
    private Button btn_edit_personal;
    /**
     * Filled in initView from the shared user data, and the nickname view is updated again when
     * PersonalDataActivity returns a non-blank name.
     */
    private TextView tv_myNickname;
    private TextView tv_myPhonenumber;

    /*
     * 夜间模式、字体、发音、复习、
     * */
    private SwitchButton csb_night_uimode;
    private SwitchButton csb_automatic_pronunciation;
    private TextView tv_word_size;
    private TextView tv_word_revice_mode;
    /**
     * Each row is a tappable settings entry; initEvent points all of them at this fragment's
     * onClick, which tells them apart by view id.
     */
    private TableRow more_page_row0, more_page_row1, more_page_row11;
    private TableRow more_page_row2;
    private TableRow more_page_row3;
    private TableRow more_page_row5, more_page_row7,
            more_page_row8;
    private TableRow more_page_row9;

    /**
     * Stays null until the host calls setNightModeListener; until then the night-mode switch only
     * writes its preference.
     */
    private NightMode nightModeListener = null;

    /**
     * Starts true and is overwritten by the isUpData callback from DownloadOrUploadDB once logout
     * has started an upload.
     */
    public boolean isUpData = true;

    public void setNightModeListener(NightMode nightModeListener) {
        this.nightModeListener = nightModeListener;
    }

    /**
     * Host callback; noticeNightMode is called right after the new "default_night" value has been
     * saved, so the host can read the preference immediately.
     */
    public interface NightMode {
        public void noticeNightMode();

        public void pageChange(int mode);
    }

    private Dialog dialog = null;

    @Override
    public View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_setting, container, false);
        // initView must run before initEvent, because initEvent attaches listeners to the fields
        // that initView assigns; in the other order those fields would still be null.
        initView(view);
        initEvent();
        return view;
    }

    /**
     * The switches get their checked state here, before initEvent attaches the change listener, so
     * restoring the saved state does not fire the listener or notify the night-mode host.
     */
    private void initView(View view) {
        btn_edit_personal = (Button) view.findViewById(R.id.btn_edit_personal);

        more_page_row0 = (TableRow) view.findViewById(R.id.more_page_row0);
        more_page_row1 = (TableRow) view.findViewById(R.id.more_page_row1);
        more_page_row2 = (TableRow) view.findViewById(R.id.more_page_row2);
        more_page_row3 = (TableRow) view.findViewById(R.id.more_page_row3);
        more_page_row5 = (TableRow) view.findViewById(R.id.more_page_row5);
        more_page_row7 = (TableRow) view.findViewById(R.id.more_page_row7);
        more_page_row8 = (TableRow) view.findViewById(R.id.more_page_row8);
        more_page_row9 = (TableRow) view.findViewById(R.id.more_page_row9);

        more_page_row11 = (TableRow) view.findViewById(R.id.more_page_row11);

        tv_myNickname = (TextView) view.findViewById(R.id.tv_myNickname);
        tv_myPhonenumber = (TextView) view.findViewById(R.id.tv_myPhonenumber);

        // This row is wired here and kept only as a local, unlike the other rows, which are fields
        // wired in initEvent.
        View more_page_row4=view.findViewById(R.id.more_page_row4);
        more_page_row4.setOnClickListener(this);

        csb_night_uimode = (SwitchButton) view.findViewById(R.id.csb_night_uimode);
        // Defaults to off when "default_night" has never been stored.
        csb_night_uimode.setChecked(PreferenceUtils.getPrefBoolean(mBaseFragment, "default_night", false));

        csb_automatic_pronunciation = (SwitchButton) view.findViewById(R.id.csb_automatic_pronunciation);

        tv_word_size = (TextView) view.findViewById(R.id.tv_word_size);

        tv_word_revice_mode = (TextView) view.findViewById(R.id.tv_word_revice_mode);
        showTextSize();

        showReviceMode();

        PreferenceUtils.getPrefString(mBaseFragment, "LearningRemind", "");

        csb_automatic_pronunciation.setChecked(PreferenceUtils.getPrefBoolean(mBaseFragment, "automatic_pronunciation", false));

        // The phone is shown only when it is non-blank; otherwise the text from the layout stays.
        if (!StringUtils.isBlank(Data.getInstance().getUserBean().getPhoneNumber()))
            tv_myPhonenumber.setText(Data.getInstance().getUserBean().getPhoneNumber());

        // Prefers the nickname and falls back to the user name; if both are blank the text from
        // the layout is kept.
        if (!StringUtils.isBlank(Data.getInstance().getUserBean().getNickName()))
            tv_myNickname.setText(Data.getInstance().getUserBean().getNickName());
        else if (!StringUtils.isBlank(Data.getInstance().getUserBean().getUserName()))
            tv_myNickname.setText(Data.getInstance().getUserBean().getUserName());
    }

    /**
     * Maps the stored "textSize" to a label: 1 gives 小, 2 or the missing default -1 gives 中, and
     * any other value, e.g. 3 or 0, gives 大. The null checks let it run before the view has been
     * bound.
     */
    public void showTextSize() {
        int textSize = PreferenceUtils.getPrefInt(mBaseFragment, "textSize", -1);

        if (textSize == 1) {
            if (tv_word_size != null) {
                tv_word_size.setText("小");
            }
        } else if (textSize == 2 || textSize == -1) {
            if (tv_word_size != null) {
                tv_word_size.setText("中");
            }
        } else {
            if (tv_word_size != null) {
                tv_word_size.setText("大");
            }
        }
    }

    /**
     * A stored "word_revice_mode" of 0, or no stored value, shows the choice-question label; any
     * other number shows the recognition label.
     */
    public void showReviceMode() {
        if (PreferenceUtils.getPrefInt(mBaseFragment, "word_revice_mode", 0) == 0) {
            if (tv_word_revice_mode != null) {
                tv_word_revice_mode.setText(getResources().getString(R.string.choice_question_mode));
            }
        } else {
            if (tv_word_revice_mode != null) {
                tv_word_revice_mode.setText(getResources().getString(R.string.recognition_mode));
            }
        }
    }

    private void initEvent() {
        btn_edit_personal.setOnClickListener(this);
        more_page_row0.setOnClickListener(this);
        more_page_row1.setOnClickListener(this);
        more_page_row2.setOnClickListener(this);
        more_page_row3.setOnClickListener(this);
        more_page_row5.setOnClickListener(this);
        more_page_row7.setOnClickListener(this);
        more_page_row8.setOnClickListener(this);
        more_page_row9.setOnClickListener(this);
        more_page_row11.setOnClickListener(this);

        // One listener instance is shared by both switches; it decides what to store from the view
        // id.
        InnerCheckedChangeListener cc = new InnerCheckedChangeListener();
        csb_night_uimode.setOnCheckedChangeListener(cc);
        csb_automatic_pronunciation.setOnCheckedChangeListener(cc);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btn_edit_personal:
                intent = new Intent(getContext(), PersonalDataActivity.class);
                intent.putExtra("from", 1);
                // onActivityResult dispatches on the result code, not on this request code, so the
                // code returned by the child activity decides which label is refreshed.
                startActivityForResult(intent, 100);
                break;
            case R.id.more_page_row0://题库收藏
                startActivity(new Intent(getContext(), QuestionCollectActivity.class));
                break;
            case R.id.more_page_row11://听力收藏
                startActivity(new Intent(getContext(), ListeningCollectActivity.class));
                break;
            case R.id.more_page_row1://清除缓存
                startActivity(new Intent(getContext(), ClearcacheActivity.class));
                break;
            case R.id.more_page_row2:
                Intent toTextSize = new Intent(getContext(), TestSizeActivity.class);
                startActivityForResult(toTextSize, 12);
                break;
            case R.id.more_page_row3:
                Intent toWordReviceMode = new Intent(getContext(), WordReviceModeActivity.class);
                startActivityForResult(toWordReviceMode, 22);
                break;
            case R.id.more_page_row4://用户协议
                bundle = new Bundle();
                // The agreement row and the privacy row both open the same activity, passing a
                // bundled asset URL and a title through the "url" and "wel_title" extras.
                bundle.putString("url", "file:///android_asset/knt.html");
                bundle.putString("wel_title", "用户协议");
                openActivity(NghndActivity.class, bundle);
                break;
            case R.id.more_page_row5:
                bundle = new Bundle();
                bundle.putString("url", "file:///android_asset/knt2.html");
                bundle.putString("wel_title", "隐私政策");
                openActivity(NghndActivity.class, bundle);
                break;
            case R.id.more_page_row7://意见反馈
                Intent toSuggert = new Intent(getContext(), FeedBackActivity.class);
                toSuggert.putExtra("position", "Main");
                startActivity(toSuggert);
                break;
            case R.id.more_page_row8:
                // A market: URI points the store at this app's package; if nothing can handle it,
                // startActivity throws ActivityNotFoundException, which is caught here so a toast
                // is shown instead.
                try {
                    Uri uri = Uri
                            .parse("market://details?id=" + mBaseFragment.getPackageName());
                    Intent mIntent = new Intent("android.intent.action.VIEW",
                            uri);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mIntent);
                } catch (Exception e) {
                    ToastUtils.showNOrmalToast(mBaseFragment,
                            "抱歉！本地没有安装应用商店，无法评价");
                }
                break;
            case R.id.more_page_row9://关于
                startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The bundle's extras are added only when it is non-null, so passing null opens the activity
     * with no extras.
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * Running count of files that copyFolder has copied across all its recursive calls; copyFolder
     * never resets it, so a second copy keeps counting from the earlier total.
     */
    private int fileNum = 0;

    /**
     * Creates newPath, then copies each regular file and recurses into each subfolder. It returns
     * false when an exception escapes at this level, for example when oldPath is not a readable
     * directory, since list() then returns null and file.length throws. The results of the
     * recursive calls are not checked.
     */
    public boolean copyFolder(String oldPath, String newPath) {
        try {
            boolean isSuccess = true;
            (new File(newPath)).mkdirs(); // 如果文件夹不存在 则建立新文件夹
            File oldDir = new File(oldPath);
            String[] file = oldDir.list();
            File temp = null;
            for (int i = 0; i < file.length; i++) {
                // Avoids a doubled separator: "/a/" plus "x" gives "/a/x", and "/a" gets the
                // separator added to give the same path.
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }

                if (temp.isFile()) {
                    FileInputStream input = new FileInputStream(temp);
                    FileOutputStream output = new FileOutputStream(newPath
                            + "/" + (temp.getName()).toString());
                    // A 5 KB buffer; write passes len so that only the bytes actually read are
                    // written when the last read is short.
                    byte[] b = new byte[1024 * 5];
                    int len;
                    while ((len = input.read(b)) != -1) {
                        output.write(b, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                    // onProgressUpdate divides this count by the total number of source files to
                    // get a percentage.
                    fileNum = fileNum + 1;
                }
                if (temp.isDirectory()) {// 如果是子文件夹
                    copyFolder(oldPath + "/" + file[i], newPath + "/" + file[i]);
                }
            }
            return isSuccess;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns null when the StatFs constructor throws, for example for a bad path;
     * getAvailableSize and getInternalMemorySize dereference their argument, so they need a
     * non-null StatFs.
     */
    private StatFs getStatFs(String path) {
        StatFs fs = null;
        try {
            fs = new StatFs(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fs;
    }

    private void getFilesDirs() {
        try {
            // Any exception is printed and swallowed, so a failure here never stops
            // getTestDataPath.
            getContext().getExternalFilesDirs(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns originPath + "/Android/data/" + package name and creates that folder if it is
     * missing; with "/storage/x" and package "p" the result is "/storage/x/Android/data/p". The
     * mkdirs result is not checked, so the path is returned even if creation fails.
     */
    private String getTestDataPath(String originPath) {

        // getExternalFilesDirs exists from API 19, so the call is made only at that level and
        // above.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getFilesDirs();//API 19 获取多个存储path
        }

        String path = originPath + "/Android/data/" + getContext().getPackageName();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * Free space is available blocks times block size, multiplied as longs: 1000 blocks of 4096
     * bytes give 4,096,000 bytes, which Formatter turns into a readable size string. The Long
     * getters require API 18.
     */
    private String getAvailableSize(StatFs fs) {
        long free = fs.getAvailableBlocksLong();
        long size = fs.getBlockSizeLong();
        return Formatter.formatFileSize(mBaseFragment, free * size);
    }

    /**
     * Total capacity is block count times block size, formatted the same way as getAvailableSize.
     */
    public String getInternalMemorySize(StatFs fs) {
        long size = fs.getBlockSizeLong();
        long all = fs.getBlockCountLong();
        return Formatter.formatFileSize(mBaseFragment, all * size);
    }

    class InnerCheckedChangeListener implements
            CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The pronunciation switch only stores its preference; the night-mode switch also
            // notifies the host after storing.
            switch (buttonView.getId()) {
                case R.id.csb_automatic_pronunciation:
                    PreferenceUtils.setPrefBoolean(mBaseFragment, "automatic_pronunciation", isChecked);
                    break;
                case R.id.csb_night_uimode://switch夜间模式
                    PreferenceUtils.setPrefBoolean(mBaseFragment, "default_night", isChecked);
                    if (nightModeListener != null) {
                        nightModeListener.noticeNightMode();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Reached from loginFail and from the showDialog callback; the dialog is centered and closes
     * when the user taps outside it.
     */
    public void showExitReminderDialog() {
        ExitReminderDialog mExitReminderDialog = new ExitReminderDialog(mBaseFragment, R.style.AlertDialogStyle);

        // 居中显示
        Window dialogWindow = mExitReminderDialog.getWindow();

        dialogWindow.setGravity(Gravity.CENTER);
        mExitReminderDialog.setCanceledOnTouchOutside(true);
        mExitReminderDialog.showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only case 100 reads data, and it needs non-null extras there; if getExtras() returned
        // null, this would throw.
        switch (resultCode) {
            case 100://从PersonalDataActivity返回
                String nickName = data.getExtras().getString("nickName");
                data.getExtras().getBoolean("isChangeAvatar");

                if (!StringUtils.isBlank(nickName)) {
                    tv_myNickname.setText(nickName);
                }
                break;
            case 12:
                showTextSize();
                break;
            case 22:
                showReviceMode();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With progress 0, max is returned unchanged; with 1, it is shifted by 12; anything else gives
     * 1. For example (0, 3) gives 3, (1, 3) gives 15 and (2, 3) gives 1.
     */
    public int getTime(int progress, int max) {
        switch (progress) {
            case 0:// 上午
                break;
            case 1:// 下午
                max = max + 12;
                break;
            default:
                max = 1;
        }
        return max;
    }

    /**
     * 获得sdcard路径. Without mounted storage this shows a toast and returns null.
     */
    public String getSDPath() {
        File sdDir = null;
        // Only the exact MEDIA_MOUNTED state counts as available; any other state, including
        // read-only, leads to the toast and a null result.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        } else {
            ToastUtils.showNOrmalToast(mBaseFragment, "msgSD卡不可用" + Environment.getExternalStorageState());
        }
        return sdDir == null ? null : sdDir.toString();
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        // Removes only the password and uid entries from the "user" file and keeps the rest;
        // commit writes synchronously, so they are gone before the upload starts.
        SharedPreferences sharedPreferences = mBaseFragment.getSharedPreferences("user", Context.MODE_PRIVATE);

        sharedPreferences.getString("oa_name", "");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("oa_pass");
        editor.remove("oa_account_uid");
        editor.commit();
        DownloadOrUploadDB downloadOrUploadDB = new DownloadOrUploadDB(mBaseFragment, 1);
        // Registering this fragment before calling Upload lets DownloadOrUploadDB's callbacks
        // reach isUpData, showDialog and startOut.
        downloadOrUploadDB.setSettingFragmentListener(this);
        downloadOrUploadDB.Upload();
    }

    public void startActivityOut() {
        String userName = Data.getInstance().getUserBean().getUserName();
        // Saves the current user name as "last_username" only when it is non-null and non-blank,
        // so an empty name never overwrites the saved one.
        if (null != userName && !StringUtils.isBlank(userName)) {
            PreferenceUtils.setPrefString(mBaseFragment, "last_username", userName);
        }
    }

    /**
     * The constructor builds and shows the progress dialog on the calling thread, so the task must
     * be created on the UI thread. doInBackground runs copyFolder, and onPostExecute closes the
     * dialog.
     */
    class CopyFilesTask extends AsyncTask<Integer, Void, Integer> {
        private String oldPath;
        private String newPath;
        /**
         * Field initializers run before the constructor body, so the dialog already exists when
         * the constructor configures and shows it.
         */
        private ProgressDialog progressDialog = new ProgressDialog(mBaseFragment);
        public CopyFilesTask(String oldPath, String newPath) {
            this.oldPath = oldPath;
            this.newPath = newPath;

            progressDialog.setTitle("更新");
            progressDialog.setMessage("更新中，请稍候...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setProgress(0);
            progressDialog.setMax(100);
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            copyFolder(oldPath, newPath);
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (progressDialog != null)
                progressDialog.dismiss();
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            File oldFile = new File(oldPath);
            long fileNumber = FileUtils.getFileList(oldFile);
            // The division is in float: 30 of 120 files gives 0.25, shown as 25. A total of zero
            // yields NaN or infinity instead of an exception.
            float result = (float) fileNum / fileNumber;
            progressDialog.setProgress((int) (result * 100));
        }
    }


    /**
     * 离线登录的接口方法
     */
    @Override
    public void loginSuccess(Map offLineLoginResultMap) {
        loginOut();
    }

    /**
     * 离线登录的接口方法
     */
    @Override
    public void loginFail(Map offlineLoginResultMap) {
        showExitReminderDialog();
    }

    @Override
    public void isUpData(boolean isUpData) {
        // Stores the flag that DownloadOrUploadDB reports through SettingFragmentListener.
        this.isUpData = isUpData;
    }

    @Override
    public void showDialog() {
        showExitReminderDialog();
    }

    @Override
    public void startOut() {
        startActivityOut();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Adapter that shows each SetDownloadUrl's path and details, with a hook icon on the entries
     * flagged by isHook.
     */
    class MyAdapter extends BaseAdapter {
        private List<SetDownloadUrl> list;
        private LayoutInflater mInflater;

        public MyAdapter(Context context, List<SetDownloadUrl> list) {
            mInflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are reused through the ViewHolder stored as the view's tag. The hook is hidden
            // with INVISIBLE rather than GONE, so it keeps its space and rows stay aligned.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.set_downloadurl_dialog_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_Path = (TextView) convertView.findViewById(R.id.tv_setDownloadurl_dialog_path);
                viewHolder.tv_Size = (TextView) convertView.findViewById(R.id.tv_setDownloadurl_dialog_size);
                viewHolder.iv_Hook = (ImageView) convertView.findViewById(R.id.iv_setDownloadurl_dialog_hook);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_Path.setText(list.get(position).getSDCardPath());
            viewHolder.tv_Size.setText(list.get(position).getSDCardDetails());
            if (list.get(position).isHook()) {
                viewHolder.iv_Hook.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_Hook.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            private TextView tv_Size;
            private TextView tv_Path;
            private ImageView iv_Hook;
        }
    }

}
