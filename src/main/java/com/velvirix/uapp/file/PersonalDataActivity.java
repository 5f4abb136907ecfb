/*
 * Shows an editable profile form (nickname, education, exam date, goal score), prefilled from the
 * shared user bean in Data and from the "test_time" preference. The exam date is picked in a
 * WheelMain date dialog. Education is picked in a two-level wheel whose listeners keep
 * educationTxt in step with the selection. Tapping finish validates the input. If it passes, then
 * 600 ms later the values are written into the shared bean, the "user_data" JSON preference and
 * "test_time", a result is set for the caller according to the "from" extra, and the screen
 * closes.
 */
package com.velvirix.uapp.file;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.UserBean;
import com.velvirix.uapp.WheelView;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.base.EducationData;
import com.velvirix.uapp.bn.JudgeDate;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.hdown.ArrayWheelAdapter;
import com.velvirix.uapp.pu.MyAlertDialog;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vn.OnWheelEduChangedListener;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class PersonalDataActivity extends BaseActivity implements View.OnClickListener, OffLineLoginManager.OffLineLoginListener {

    private TableRow tr_personal_data_date;
    private TableRow tr_personal_data_education;
    private TextView tv_personal_data_date, tv_personal_data_education, tv_finish;
    private EditText et_nickName;
    private EditText et_goalScore;

    /**
     * Formats today's date for the past-date check and parses the shown exam date when seeding the
     * date wheel, so both sides use the same yyyy-MM-dd pattern.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);

    /**
     * NickName, Grade, ExamTime and GoalScore are snapshots taken when the screen opens;
     * changePersonalData compares NickName and ExamTime with the edited values to detect changes.
     */
    private String NickName;
    private String Grade;
    private String ExamTime;
    private String GoalScore;
    /**
     * Holds the class string last selected in the education wheel; the save button of the
     * education dialog copies it to the shown education text.
     */
    private String educationTxt;
    WheelMain wheelMain;
    private boolean isChangeAvatar = false;  //isChangeAvatar为true 表示登录用户修改了头像或者昵称 在外面界面有处理头像更新事件
    private boolean isLogin = false;
    private final int UPDATE_PROFILE = 1;
    private final int UPDATE_PHOTO = 2;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView, so the window setup comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The status bar colour follows the "default_night" preference: black in night mode, blue
        // otherwise.
        if (PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
            AppContext.setTranslucentStatus(PersonalDataActivity.this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(PersonalDataActivity.this, R.color.blue);
        }
        setContentView(R.layout.activity_personal_data);
        // The keyboard starts hidden even though the nickname and score fields are editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // initEvent attaches listeners to views that initView looks up, so initView must run
        // first.
        initToolbar();
        initView();
        initEvent();

    }


    private void initToolbar() {
        Toolbar t = ((Toolbar) findViewById(R.id.toolbar));
        t.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.personal_data);
        t.setNavigationIcon(R.drawable.icon_back_night_mode_n);
        // The back arrow returns result code 100 with the isChangeAvatar extra, the same code
        // changePersonalData sends to a caller that passed from == 1.
        t.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                if (isChangeAvatar) {
                    if (isLogin)
                        isChangeAvatar = true;
                    Intent i = getIntent();
                    i.putExtra("isChangeAvatar", isChangeAvatar);
                    setResult(100, i);
                }
            }
        });

    }


    private void initView() {

        tr_personal_data_date = (TableRow) findViewById(R.id.tr_personal_data_date);
        tv_personal_data_date = (TextView) findViewById(R.id.tv_personal_data_date);
        tr_personal_data_education = (TableRow) findViewById(R.id.tr_personal_data_education);
        tv_personal_data_education = (TextView) findViewById(R.id.tv_personal_data_education);
        et_nickName = (EditText) findViewById(R.id.et_nickName);
        et_goalScore = (EditText) findViewById(R.id.et_personal_data_goalScore);
        tv_finish = (TextView) findViewById(R.id.tv_personal_data_finish);


        // The stored values prefill the form, and each null becomes "" so later equals() calls on
        // these snapshots cannot hit null.
        NickName = Data.getInstance().getUserBean().getNickName();
        Grade = Data.getInstance().getUserBean().getGrade();
        // The exam date comes from the "test_time" preference rather than the user bean, and
        // changePersonalData writes it back to that same key.
        ExamTime = PreferenceUtils.getPrefString(this, "test_time", "");
        GoalScore = Data.getInstance().getUserBean().getGoalScore();

        if (NickName == null)
            NickName = "";
        et_nickName.setText(NickName);
        if (Grade == null)
            Grade = "";
        tv_personal_data_education.setText(Grade);
        tv_personal_data_date.setText(ExamTime);
        if (GoalScore == null)
            GoalScore = "";
        et_goalScore.setText(GoalScore);

    }


    private void initEvent() {

        tr_personal_data_date.setOnClickListener(this);
        tr_personal_data_education.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        // A tap on the root layout reaches onClick, which hides the soft keyboard.
        findViewById(R.id.personal_data_rootview).setOnClickListener(this);

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_data_rootview:  //点击隐藏输入框
                hideSoftInput(v);
                break;
            case R.id.tr_personal_data_date://显示滚轮控件
                showSelectDateDialog();
                break;
            case R.id.tr_personal_data_education://显示选择专业滚轮控件
                // Each tap builds a fresh wheel view, and the dialog title shows the education
                // currently displayed.
                final View contentView = createEducationWheelView();
                MyAlertDialog dialog = new MyAlertDialog(this)
                        .builder()
                        .setTitle(tv_personal_data_education.getText().toString())
                        .setView(contentView)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                dialog.setPositiveButton("保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // educationTxt is written only by the wheel listeners in createEducationWheelView. Cancel
                        // leaves the shown education unchanged.
                        tv_personal_data_education.setText("" + educationTxt);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_personal_data_finish://保存个人数据

                changePersonalData();
                break;
        }

    }

    /**
     * Checks run in this order: all four fields non-blank, then the exam date not before today (a
     * dateDiff of -1 or less counts as earlier), then a goal score of at most 120. A non-numeric
     * score makes parseInt throw, which is caught and reported to the user with a toast.
     */
    public void changePersonalData() {

        // Nickname and score are trimmed. Education and date are read as shown, because they only
        // change through the dialogs.
        final String nickName = et_nickName.getText().toString().trim();
        final String grade = tv_personal_data_education.getText().toString();
        final String examTime = tv_personal_data_date.getText().toString();
        final String goalScore = et_goalScore.getText().toString().trim();


        try {
            if (StringUtils.isBlank(nickName) || StringUtils.isBlank(grade) || StringUtils.isBlank(examTime) || StringUtils.isBlank(goalScore)) {
                ToastUtils.showNOrmalToast(mContext, "请填写完整信息");
            } else if (StringUtils.dateDiff(dateFormat.format(new Date(System.currentTimeMillis())), examTime, "yyyy-MM-dd") <= -1) {
                ToastUtils.showNOrmalToast(mContext, "不能选择之前的时间!");
            } else if (Integer.parseInt(goalScore) > 120) {
                ToastUtils.showNOrmalToast(mContext, "目标分数不能超过120分!");
            } else {

                // The Handler is created on the UI thread, so the delayed block runs on the main
                // thread 600 ms after validation passes.
                Handler handler = new Handler();                                //用handler的 postDelayed方法来延迟实现跳转页面

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {                                                           //这个run()方法就是延迟执行的方法
                        // The in-memory bean is updated first so other screens reading Data see
                        // the new values.
                        Data.getInstance().getUserBean().setNickName(nickName);
                        Data.getInstance().getUserBean().setGrade(grade);
                        Data.getInstance().getUserBean().setExamTime(examTime);
                        Data.getInstance().getUserBean().setGoalScore(goalScore);

                        PreferenceUtils.setPrefString(PersonalDataActivity.this, "test_time", examTime);
                        // The saved JSON is read back so that bean fields not edited here are
                        // kept. If it is empty or malformed, a new UserBean is used and only the
                        // four edited fields are stored.
                        String userData = PreferenceUtils.getPrefString(PersonalDataActivity.this, "user_data", "");
                        UserBean userBean = null;
                        Gson gson = new Gson();
                        try {
                            if (!TextUtils.isEmpty(userData))
                                userBean = gson.fromJson(userData, new TypeToken<UserBean>() {
                                }.getType());
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (userBean == null)
                            userBean = new UserBean();
                        try {
                            userBean.setNickName(nickName);
                            userBean.setGrade(grade);
                            userBean.setExamTime(examTime);
                            userBean.setGoalScore(goalScore);
                            //保存数据到配置文件
                            PreferenceUtils.setPrefString(PersonalDataActivity.this, "user_data", gson.toJson(userBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The launching intent is reused as the result data, so any extras it
                        // already carries go back to the caller too.
                        Intent i = getIntent();
                        // getInt returns 0 when "from" is absent. A caller that passes from == 1
                        // receives the new nickname and isChangeAvatar back, from == 2 the exam date.
                        int from = i.getExtras().getInt("from");
                        // A caller with from == 2 gets result code 101 with the chosen exam date.
                        if (from == 2) {
                            i.putExtra("examTime", examTime);
                            setResult(101, i);
                        }

                        // NickName is the value from when the screen opened, so renaming and then
                        // restoring the original name counts as no change.
                        if (!NickName.equals(nickName) || isChangeAvatar) {
                            if (isLogin)
                                isChangeAvatar = true;    //修改登录用户头像
                            //若"昵称"有修改，则更新个人中心页面数据

                            //from为1时回传修改后的数据
                            if (from == 1) {
                                i.putExtra("nickName", nickName);
                                i.putExtra("isChangeAvatar", isChangeAvatar);
                                setResult(100, i);
                            }
                        }
                        //考试时间不同，则进行保存
                        if (!ExamTime.equals(examTime)) {
                            PreferenceUtils.setPrefString(PersonalDataActivity.this, "test_time", examTime);
                        }
                        // finish() runs after any setResult call so the caller receives the result
                        // set here.
                        finish();
                    }
                }, 600);

            }
        } catch (NumberFormatException e) {
            ToastUtils.showNOrmalToast(mContext, "目标分数必须是数字!");
        } catch (Exception e) {
            // Any other failure during validation is passed to ExceptionUtil with this method's
            // tag.
            ExceptionUtil.handleException(e, "PersonalDataActivity##changePersonalData");
        }


    }


    //使用滚轮选择日期
    private void showSelectDateDialog() {

        View time = View.inflate(this, R.layout.timepicker, null);
        // The wheel is given the screen height from ScreenInfo before the date is set.
        ScreenInfo screenInfo = new ScreenInfo(this);

        wheelMain = new WheelMain(time);
        wheelMain.screenheight = screenInfo.getHeight();

        String examTime = tv_personal_data_date.getText().toString();
        Calendar calendar = Calendar.getInstance();

        // When the shown text is a valid yyyy-MM-dd date the wheel starts on it. Otherwise, or if
        // parsing fails, the calendar keeps today's date.
        if (JudgeDate.isDate(examTime, "yyyy-MM-dd")) {
            try {
                calendar.setTime(dateFormat.parse(examTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and is passed to initDateTimePicker as is.
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        wheelMain.initDateTimePicker(mYear, mMonth, mDay);

        new AlertDialog.Builder(PersonalDataActivity.this).setTitle("选择时间").setView(time)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Confirming only updates the shown date; nothing is stored until finish
                        // is tapped.
                        tv_personal_data_date.setText(wheelMain.getTime());

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();

    }


    /**
     * Builds the two education wheels. The first lists EducationData.EDUCATION through
     * EducationAdapter, and the second lists the row of EducationData.CLASS for the selected
     * education. Moving the first wheel reloads the second through updateCities, and both
     * listeners recompute educationTxt from the current indices, so CLASS needs a row for every
     * EDUCATION index.
     */
    private View createEducationWheelView() {
        View view = LayoutInflater.from(PersonalDataActivity.this).inflate(R.layout.wheelcity_classes_layout, null);

        final WheelView education = (WheelView) view.findViewById(R.id.wheelcity_education);
        education.setVisibleItems(2);
        education.setViewAdapter(new EducationAdapter(PersonalDataActivity.this));


        final String classes[][] = EducationData.CLASS;
        final WheelView classWheel = (WheelView) view.findViewById(R.id.wheelcity_class);
        classWheel.setVisibleItems(0);
        OnWheelEduChangedListener educationListener = new OnWheelEduChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateCities(classWheel, classes, newValue);
                educationTxt = EducationData.CLASS[education.getCurrentItem()][classWheel.getCurrentItem()];
            }
        };

        OnWheelEduChangedListener classListener = new OnWheelEduChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                educationTxt = EducationData.CLASS[education.getCurrentItem()][classWheel.getCurrentItem()];
            }
        };

        education.addChangingListener(educationListener);
        classWheel.addChangingListener(classListener);

        // The first wheel starts at index 1 and the class wheel at index 0.
        education.setCurrentItem(1);


        classWheel.setCurrentItem(0);
        return view;
    }

    /**
     * Updates the class wheel
     */
    private void updateCities(WheelView city, String cities[][], int index) {
        // Fills the class wheel with the row cities[index] and resets it to item 0, so the class
        // index stays within the new row even when the previous row was longer.
        ArrayWheelAdapter<String> adapter =
                new ArrayWheelAdapter<String>(PersonalDataActivity.this, cities[index]);
        adapter.setTextSize(18);

        city.setViewAdapter(adapter);
        city.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 关闭软解盘
     */
    public void hideSoftInput(View v) {
        // Hides the keyboard attached to the window of the tapped view.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * loginSuccess and loginFail are empty; this screen does nothing on offline-login callbacks.
     */
    @Override
    public void loginSuccess(Map map) {

    }

    @Override
    public void loginFail(Map map) {

    }

    /**
     * The adapter for education levels
     */
    private class EducationAdapter extends AbstractWheelTextAdapter {

        /**
         * Backs the first wheel with EducationData.EDUCATION. getItemsCount and getItemText both
         * index this array, so wheel positions match EDUCATION indices.
         */
        private String educations[] = EducationData.EDUCATION;

        protected EducationAdapter(Context context) {
            super(context, R.layout.wheelcity_education_layout, 0);

            setItemTextResource(R.id.wheelcity_education_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {

            View view = super.getItem(index, cachedView, parent);

            return view;
        }

        @Override
        public int getItemsCount() {
            return educations.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return educations[index];
        }
    }

}
