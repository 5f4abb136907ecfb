/*
 * Home tab of the app: it inflates the home layout, shows an exam countdown in the title, and
 * opens feature screens from a grid and a set of tiles. All tile and header taps go to one onClick
 * handler. The six tiles that open practice screens record a code in mType and then call
 * isShowAlert. If the "loadData" preference is not yet set, isShowAlert asks for storage
 * permission, and InitAsyncTask prepares the databases and copies bundled audio assets before
 * onTONext opens the chosen screen. The countdown is read from the "test_time" preference and is
 * refreshed when the tab becomes visible and when a matching activity result arrives.
 */
package com.velvirix.uapp.pu;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.ak.ExtractDataActivity;
import com.velvirix.uapp.ak.TPOActivity;
import com.velvirix.uapp.ak.TPOListeningActivity;
import com.velvirix.uapp.ak.TeachingMaterialDetailsActivity;
import com.velvirix.uapp.ap.MessageActivity;
import com.velvirix.uapp.ap.MessageDetailsActivity;
import com.velvirix.uapp.ap.MoreFunctionActivity;
import com.velvirix.uapp.bn.JsonItem;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.DBManager;
import com.velvirix.uapp.db.DBManager2;
import com.velvirix.uapp.file.NewWordsActivity;
import com.velvirix.uapp.file.PersonalDataActivity;
import com.velvirix.uapp.file.QuestionsToPracticeActivity;
import com.velvirix.uapp.hdown.BaseFragment;
import com.velvirix.uapp.lib.SubjectWordActivity;
import com.velvirix.uapp.lib.WrongTopicBookActivity;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.vk.SettingFragment;
import com.velvirix.uapp.vn.PermissionUtil;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.HighLightGuideView;
import com.velvirix.uapp.widge.ImageButtonTabHome;
import com.velvirix.uapp.widge.MyGridView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainTabFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout Extract_data,ll_jijing;
    private ImageButtonTabHome imgTPO,imgshengciben, imgQuestion_practice, imgWrong_text;
    private TextView tv_title,tv_bottom_banner;
    private ImageView iv_message;
    private LinearLayout bottom_banner;
    private CardView cv_fmlx;
    /**
     * Formats today's date in the same "yyyy-MM-dd" pattern that showExamTime passes to dateDiff,
     * so both sides of the comparison share one format.
     */
    private SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Screen choice shared between onClick and onTONext: 0 TPO, 1 practice questions, 2
     * wrong-topic book, 3 new words, 4 subject words, 5 extract data. It is read again after the
     * asynchronous import finishes, so it must be set before isShowAlert is called.
     */
    private int mType = 0;
    /**
     * Stays null until setPageChangeListener is called; while null, a banner tap with no URL does
     * nothing.
     */
    private SettingFragment.NightMode pageChangeListener = null;

    @Override
    public View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.main_tab_home, container, false);
        RelativeLayout titleLayout = (RelativeLayout) parentView.findViewById(R.id.main_relativeLayout);
        tv_title = (TextView) parentView.findViewById(R.id.tv_main_title);
        iv_message = (ImageView) parentView.findViewById(R.id.iv_main_message);
        imgTPO = (ImageButtonTabHome) parentView.findViewById(R.id.imgTPO);
        ll_jijing = (RelativeLayout) parentView.findViewById(R.id.ll_jijing);
        Extract_data = (RelativeLayout) parentView.findViewById(R.id.Extract_data);
        imgshengciben = (ImageButtonTabHome) parentView.findViewById(R.id.imgshengciben);
        imgQuestion_practice = (ImageButtonTabHome) parentView.findViewById(R.id.imgQuestion_practice);
        imgWrong_text = (ImageButtonTabHome) parentView.findViewById(R.id.imgWrong_text);
        bottom_banner = (LinearLayout) parentView.findViewById(R.id.bottom_banner);
        tv_bottom_banner = (TextView) parentView.findViewById(R.id.tv_bottom_banner);
        cv_fmlx = (CardView) parentView.findViewById(R.id.cv_fmlx);
        // A blank banner from the version data leaves the text that the layout provides.
        String mBanner = Data.getInstance().getVersion().getBanner();
        if (!StringUtils.isBlank(mBanner)) {
            tv_bottom_banner.setText(mBanner);
        }
        int bgRCTitle = getArguments().getInt("titlebg");
        // An empty default means no stored date, and showExamTime then shows the prompt to set
        // one.
        showExamTime(PreferenceUtils.getPrefString(mBaseFragment, "test_time", ""));
        imgTPO.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        MyGridView gridview = (MyGridView) parentView.findViewById(R.id.gridview);
        gridview.setAdapter(new MyGridAdapter(getActivity(), 0));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1, 2 and 4 all open the same details screen and differ only in catalog
                // (0, 3, 5). Any position outside 0–5 is ignored.
                switch (position) {
                    case 0:
                        Intent tpoListeningIntent=new Intent(getContext(), TPOListeningActivity.class);
                        startActivity(tpoListeningIntent);
                        break;
                    case 1:
                        toTeachingMaterialDetailsActivityByCatalog(0);
                        break;
                    case 2:
                        toTeachingMaterialDetailsActivityByCatalog(3);
                        break;
                    case 3:
                        Intent subjectWordIntent=new Intent(getContext(), SubjectWordActivity.class);
                        startActivity(subjectWordIntent);
                        break;
                    case 4:
                        toTeachingMaterialDetailsActivityByCatalog(5);
                        break;
                    case 5:
                        Intent intent=new Intent(getContext(), MoreFunctionActivity.class);
                        startActivity(intent);
                        break;
                }

            }
        });
        imgQuestion_practice.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        imgWrong_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        imgshengciben.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        imgTPO.setImgResource(R.drawable.icon_tpo_selector);
        imgQuestion_practice.setImgResource(R.drawable.icon_practice_question_selector);
        imgshengciben.setImgResource(R.drawable.icon_dict_selector);
        imgWrong_text.setImgResource(R.drawable.icon_wrong_text_selector);
        tv_title.setOnClickListener(this);
        imgTPO.setOnClickListener(this);
        ll_jijing.setOnClickListener(this);
        Extract_data.setOnClickListener(this);
        iv_message.setOnClickListener(this);
        bottom_banner.setOnClickListener(this);
        cv_fmlx.setOnClickListener(this);
        imgshengciben.setOnClickListener(this);
        imgQuestion_practice.setOnClickListener(this);
        imgWrong_text.setOnClickListener(this);
        // The default is true, so the guide shows on a fresh install. The flag is cleared only in
        // onDismiss, so leaving without dismissing shows the guide again next time.
        boolean isFirst = PreferenceUtils.getPrefBoolean(getContext(), "is_firstmain", true);
        if (isFirst) {
            HighLightGuideView.builder(mBaseFragment).addHighLightGuidView(imgTPO.getImageView(), R.drawable.home_page).setHighLightStyle(
                    1).setOnDismissListener(new HighLightGuideView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PreferenceUtils.setPrefBoolean(mBaseFragment, "is_firstmain", false);
                }
            }).show();
        }
        return parentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshed each time the tab becomes visible, because the exam date can change elsewhere.
        // This can run before initBaseView has set tv_title, and the catch keeps that from
        // crashing. With no stored date, the default is empty, as in initBaseView.
        if(isVisibleToUser) {
            try {
                showExamTime(PreferenceUtils.getPrefString(getActivity(), "test_time", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示考试时间倒计时
     * @param time
     */
    public void showExamTime(String time){
        // Only logs the exam time held in the user bean; the text shown comes from the time
        // argument.
        Log.i("TAGG","当前日期=="+Data.getInstance().getUserBean().getExamTime());
        if(StringUtils.isBlank(time)){
            tv_title.setText("快设置你的考试时间吧");
        } else {
            // Going by the branches below, 0 means the exam is today, a negative value means the
            // date has passed, and a positive value is the number of days left. For example, days
            // = 5 gives "距" + time + "的考试还有5天".
            long days = StringUtils.dateDiff(sd.format(new Date(System.currentTimeMillis())),time,"yyyy-MM-dd");
            if (days == 0){
                tv_title.setText("您今天考试");
            }else if ( days <= -1) {
                tv_title.setText("快设置你下次的考试时间吧");
            } else{
                tv_title.setText("距"+time+"的考试还有"+days+"天");
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }
    @Override
    public void onClick(View v) {
        // Tiles set mType and go through the permission/import gate, while the message icon, title
        // and banner open their screens directly. A view id with no case here does nothing.
        switch (v.getId()) {
            case R.id.imgTPO://TPO
                mType = 0;
                isShowAlert();
                break;
            case R.id.imgQuestion_practice://练习题
                mType = 1;
                isShowAlert();
                break;
            case R.id.imgWrong_text://错题本
                mType = 2;
                isShowAlert();
                break;
            case R.id.ll_jijing:
                mType = 4;
                isShowAlert();
                break;
            case R.id.Extract_data:
                mType = 5;
                isShowAlert();
                break;
            case R.id.imgshengciben://生词本
                mType = 3;
                isShowAlert();
                break;
            case R.id.iv_main_message://消息中心
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.tv_main_title://用户信息
                Intent intent=new Intent(getContext(), PersonalDataActivity.class);
                intent.putExtra("from", 2);
                // The result is handled in onActivityResult, which switches on the result code 101
                // rather than on this request code.
                startActivityForResult(intent, 101);
                break;
            case R.id.bottom_banner:
                String mBannerUrl = Data.getInstance().getVersion().getBannerUrl();
                // With no URL, the tap is forwarded to the listener to switch to page 1.
                if (mBannerUrl != null && !StringUtils.isBlank(mBannerUrl)) {
                    Intent intent1 = new Intent(getContext(), MessageDetailsActivity.class);
                    intent1.putExtra("from",-2);
                    intent1.putExtra("url", mBannerUrl);
                    startActivity(intent1);
                } else {
                    if (pageChangeListener != null) {
                        pageChangeListener.pageChange(1);
                    }
                }
                break;
        }
    }

    /**
     * Gate before any tile screen opens. The "loadData" flag is set only in
     * InitAsyncTask.onPostExecute, so once the import has completed the dialog is skipped and the
     * screen opens at once.
     */
    public void isShowAlert() {
        boolean loadData=PreferenceUtils.getPrefBoolean(getActivity(),"loadData",false);
        if (loadData) {
            onTONext();
        } else {
            // Choosing cancel (onSecond) does nothing: mType keeps its value, but no screen opens
            // and the flag stays false, so the next tap asks again.
            StyledDialog.buildIosAlert("", "为了导入练习题库，需要申请读取和存储权限，确定现在申请吗?", new MyDialogListener() {
                @Override
                public void onFirst() {
                    setMgo();
                }

                @Override
                public void onSecond() {
                }
            }).setBtnText("确定", "取消").show();
        }

    }
    /**
     * Opens the screen for the current mType. Only the TPO start is wrapped, and its exception
     * goes to ExceptionUtil instead of propagating.
     */
    private void onTONext() {
        if(mType == 0){
            try {
                startActivity(new Intent(getContext(), TPOActivity.class));
            } catch (Exception e) {
                ExceptionUtil.handleException(e, "MainTabFragment##imgTPOs");
            }
        } else if(mType == 1){
            startActivity(new Intent(getContext(), QuestionsToPracticeActivity.class));
        } else if(mType == 2){
            startActivity(new Intent(getContext(), WrongTopicBookActivity.class));
        } else if(mType == 3){
            startActivity(new Intent(getContext(), NewWordsActivity.class));
        } else if(mType == 4){
            startActivity(new Intent(getContext(), SubjectWordActivity.class));
        } else if(mType == 5){
            startActivity(new Intent(getContext(), ExtractDataActivity.class));
        }
    }

    public void setMgo() {
        //请求sd卡权限
        PermissionUtil.requestPermissionForActivity(getActivity(), new PermissionUtil.IPermissionListener() {
            @Override
            public void permissionGranted() {
                createProgressBar();
                InitAsyncTask asyncTask = new InitAsyncTask();
                asyncTask.execute();
            }
            @Override
            public void permissionDenied() {
                Toast.makeText(getActivity(), "请设置存储权限", Toast.LENGTH_SHORT).show();
            }
        }, "请设置存储权限", PermissionUtil.scan_permissions);

    }

    /**
     * Runs the one-time import off the main thread and hands control back to onTONext on the main
     * thread when it finishes.
     */
    class InitAsyncTask extends AsyncTask<String, Void, Integer> {
        @Override
        protected Integer doInBackground(String... params) {
            try {
                // Both database managers are touched first, with mBaseFragment used as the
                // context, as it is for getAssets below.
                DBManager.getInstance().getSqlDB(mBaseFragment);
                DBManager2.getInstance().getSqlDB(mBaseFragment);
                Gson gson = new Gson();
                // Each entry's content names a file under assets "resource/", which DoCopy copies
                // into the TPO speak directory.
                InputStream is = mBaseFragment.getAssets().open("assents_mp3.json");
                String jsonstr = read(is);
                Type type = new TypeToken<List<JsonItem>>() {
                }.getType();
                List<JsonItem> list = gson.fromJson(jsonstr, type);
                // Any failure in this block, including unreadable or unparsable JSON, skips the
                // rest of it, the three directory creations below included. The task still reaches
                // the base-path step and returns.
                for (JsonItem item : list) {
                    String sf = item.getContent();
                    DoCopy(sf, Define.getBaseTpoSpeakFilePath());
                }
                File file = new File(Define.getTeachingDetailJson());
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file1 = new File(Define.getTeachingDetailMp3());
                if (!file1.exists()) {
                    file1.mkdirs();
                }
                File file2 = new File(Define.getWordRadioMp3());
                if (!file2.exists()) {
                    file2.mkdirs();
                }
            } catch (Exception e) {
                ExceptionUtil.handleException(e, "AppStart##InitAsyncTask");
            }
            // Kept outside the try, so the base directory is created even when the import fails.
            File f = new File(Define.getPathBase());
            if (!f.exists()) {
                f.mkdirs();
            }
            // The value is constant, and onPostExecute does not use it.
            return 1;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // Runs whether the import succeeded or not, so the flag is set even after a failed
            // copy.
            disMissProgress();
            // The flag is set before moving on, so later taps skip the prompt and the import. The
            // next screen opens only while this fragment is still attached.
            PreferenceUtils.setPrefBoolean(mBaseFragment,"loadData",true);
            if (isAdded()) {
                onTONext();
            }
        }
    }

    /**
     * Reads one byte at a time and decodes with ByteArrayOutputStream.toString(), which uses the
     * platform default charset. On IOException it returns a fixed message instead of JSON, so the
     * caller's parse fails and is caught there.
     */
    private String read(InputStream in) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int ch;
            while ((ch = in.read()) != -1) {
                bos.write(ch);
            }
            return new String(bos.toString());
        } catch (IOException e) {
            return "读写失败";
        }

    }

    /**
     * Creates filePath if needed, then skips the copy when FileUtils reports the file already
     * present, so rerunning the import does not rewrite existing files. The copy is written to
     * Define.getBaseTpoSpeakFilePath() + name.
     */
    public void DoCopy(String name, String filePath) {
        try {
            File pathFile = new File(filePath);
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            if (!FileUtils.checkFileExistFromPiketuofu(name)) {
                // 得到assets文件夹的inputStream
                InputStream is = mBaseFragment.getAssets().open("resource/" + name);
                FileOutputStream fos = new FileOutputStream(Define.getBaseTpoSpeakFilePath() + name);
                // 写文件到指定的路径
                byte[] buffer = new byte[1024 * 1024];
                while (true) {
                    int count = is.read(buffer);
                    if (count <= 0) {
                        break;
                    }
                    fos.write(buffer, 0, count);
                }
                fos.close();
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the callback used by the banner tap; a null argument makes that tap do nothing
     * again.
     */
    public void setPageChangeListener(SettingFragment.NightMode pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a flag changed on the message screen is reflected when the
        // user returns.
        boolean newMessage = PreferenceUtils.getPrefBoolean(getActivity(), "new_message", false);
        if (newMessage) {
            iv_message.setImageResource(R.drawable.new_message);
        } else {
            iv_message.setImageResource(R.drawable.message_n);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 is handled. A null data or extras throws inside the try and is only
        // printed, leaving the title unchanged.
        switch (resultCode) {
            case 101: //个人信息
                try {
                    Bundle b = data.getExtras();
                    boolean isChangeTitlebg = b.getBoolean("isChangeTitle");
                    String examTime = b.getString("examTime");
                    showExamTime(examTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The catalog value is passed to TeachingMaterialDetailsActivity as the "catalog" extra; the
     * grid uses 0, 3 and 5.
     */
    public void toTeachingMaterialDetailsActivityByCatalog(int catalog) {
        Intent teachingMaterialDetailsIntent=new Intent(getContext(), TeachingMaterialDetailsActivity.class);
        teachingMaterialDetailsIntent.putExtra("catalog", catalog);
        startActivity(teachingMaterialDetailsIntent);
    }
}
