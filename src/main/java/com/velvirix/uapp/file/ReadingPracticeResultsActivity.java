/*
 * Shows the result of a reading or listening practice session: elapsed time, correct count over
 * total, a grade image and a grid answer sheet with one cell per question. onCreate loads the
 * question list, turns it into answer-sheet entries through getAnswerSheetDataSource, then counts
 * correct entries for the score. Tapping a cell or either report button goes through toReadingPart
 * or toListeningPart, which reopen the matching practice screen in review mode. Modules other than
 * reading and listening show results, but their taps and buttons open nothing.
 */
package com.velvirix.uapp.file;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.activity.ListeningTPOActivity;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.hdown.AnswerSheetDetail;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.net.AnswerSheetAdapter;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.uo.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading 和 Listening 做题结果页面
 */

public class ReadingPracticeResultsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    //Reading Listening 做题Activity入口
    public static int FROM_RESULTS = 80;

    private ImageView iv_result_situation;
    private TextView tv_makeQuestion_accuracy;
    private TextView tv_makeQuestion_time;
    private GridView gv_result;

    private TextView errorSaxBtn;
    private TextView allSaxBtn;

    /**
     * One entry per question in qList order; the adapter is given this same list, so it is cleared
     * and refilled rather than replaced.
     */
    private List<AnswerSheetDetail> answerSheetDetails = new ArrayList<AnswerSheetDetail>();
    private List<Question> qList;
    private String tpoModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppContext.setTranslucentStatus(this, R.color.blue);
        setContentView(R.layout.activity_reading_practice_results);

        //获取传递的参数
        Intent intent = getIntent();

        // The module key picks where qList comes from and which practice screen the review buttons
        // open.
        tpoModule = intent.getStringExtra("tpomodule");

        // When the start time extra is missing it defaults to now, so the elapsed time shows as
        // zero.
        long currentTime = intent.getLongExtra("currentTime", System.currentTimeMillis());//做题开始的时间

        findViewById(R.id.fl_back).setOnClickListener(this);

        iv_result_situation = (ImageView) findViewById(R.id.iv_result_situation);

        tv_makeQuestion_accuracy = (TextView) findViewById(R.id.tv_makeQuestion_accuracy);
        tv_makeQuestion_time = (TextView) findViewById(R.id.tv_makeQuestion_time);
        // Milliseconds are turned into whole seconds before formatting, e.g. a start 125400 ms ago
        // gives 125.
        tv_makeQuestion_time.setText(StringUtils.secToTime((int) ((System.currentTimeMillis() - currentTime) / 1000)));

        gv_result = (GridView) findViewById(R.id.gv_reading_practice_results);
        errorSaxBtn = (TextView) this.findViewById(R.id.reading_report_error_sax);
        allSaxBtn = (TextView) this.findViewById(R.id.reading_report_all_sax);
        errorSaxBtn.setOnClickListener(this);
        allSaxBtn.setOnClickListener(this);
        // A transparent selector stops the grid from drawing a highlight on tapped cells.
        gv_result.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // Reading and listening pass their questions in the intent; any other module reads them
        // from the shared tempQuestionMap under its own key.
        if ("reading".equals(tpoModule) || "listening".equals(tpoModule)) {
            qList = (List<Question>) intent.getSerializableExtra("questions");
        } else {
            qList = CurrentTPO.getInstance().tempQuestionMap.get(tpoModule);
        }

        // Must run before the adapter is built so the grid starts with the filled entries.
        getAnswerSheetDataSource(qList);

        AnswerSheetAdapter answerSheetAdapter = new AnswerSheetAdapter(this, answerSheetDetails);

        gv_result.setAdapter(answerSheetAdapter);

        gv_result.setOnItemClickListener(this);

        // Status 1 marks a correct answer, as set in getAnswerSheetDataSource.
        int correctCount = 0;
        for (AnswerSheetDetail asd : answerSheetDetails) {
            if (asd.getStatus() == 1) {
                correctCount++;
            }
        }
        StringBuffer tv_makeQuestion = new StringBuffer(correctCount + "/" + answerSheetDetails.size());
        tv_makeQuestion_accuracy.setText(tv_makeQuestion.toString());

        // Integer division truncates, e.g. 17 of 20 gives 85 (middle image) and 9 of 10 gives 90
        // (good image); an empty sheet scores 0.
        int cp = answerSheetDetails.isEmpty() ? 0 : correctCount * 100 / answerSheetDetails.size();

        if (cp >= 0 && cp < 60) {
            iv_result_situation.setImageResource(R.drawable.result_bad);
        } else if (cp >= 60 && cp < 90) {
            iv_result_situation.setImageResource(R.drawable.result_not_bad);
        } else {
            iv_result_situation.setImageResource(R.drawable.result_good);
        }

    }

    /**
     * The grid position equals the question index, because entry i was built from qList item i.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 17: 查看全部题目
        if (tpoModule.equals("reading"))
            toReadingPart(position, 17);
        else if (tpoModule.equals("listening"))
            toListeningPart(position, 17);
    }

    public void toReadingPart(int index, int status) {
        // The list is put in the shared map as well as in the intent extra, so the review screen
        // can reach it either way.
        CurrentTPO.getInstance().tempQuestionMap.put("reading", qList);
        Intent intent = new Intent(this, ReadingTPOActivity.class);
        intent.putExtra("mode", "review");
        intent.putExtra("position", index);
        // FROM_RESULTS (80) marks this screen as the caller.
        intent.putExtra("from", FROM_RESULTS);
        intent.putExtra("status", status);
        intent.putExtra("questionList", (Serializable) qList);
        startActivity(intent);
    }

    public void toListeningPart(int index, int status) {
        CurrentTPO.getInstance().tempQuestionMap.put("listening", qList);
        Intent intent = new Intent(this, ListeningTPOActivity.class);
        intent.putExtra("mode", "review");
        intent.putExtra("position", index);
        intent.putExtra("from", FROM_RESULTS);
        intent.putExtra("status", status);
        intent.putExtra("questionList", (Serializable) qList);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.reading_report_error_sax:

                // Finds the first answered question whose answer differs from the correct one;
                // blank answers are skipped, matching status 0 on the sheet.
                int position = -1;
                for (int i = 0; qList != null && i < qList.size(); i++) {
                    Question question = qList.get(i);
                    if (!StringUtils.isBlank(question.getUserAnswer())) {
                        if (!question.getUserAnswer().equals(question.getCorrectAnswer())) {
                            position = i;
                            break;
                        }
                    }
                }

                // With no wrong answers a toast is shown and no screen opens.
                if (position == -1) {
                    ToastUtils.showNOrmalToast(mContext, "当前还没有错题！");
                    return;
                }

                // 16: 只查看错题
                if (tpoModule.equals("reading"))
                    toReadingPart(position, 16);
                else if (tpoModule.equals("listening"))
                    toListeningPart(position, 16);
                break;
            // Review of all questions always starts at the first question.
            case R.id.reading_report_all_sax:
                if (tpoModule.equals("reading"))
                    toReadingPart(0, 17);
                else if (tpoModule.equals("listening"))
                    toListeningPart(0, 17);
                break;
        }
    }

    /**
     * Status 0 means unanswered (blank answer), 1 means the answer equals the correct one and 2
     * means it differs; a null list leaves the sheet empty.
     */
    private void getAnswerSheetDataSource(List<Question> list) {
        answerSheetDetails.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AnswerSheetDetail asd = new AnswerSheetDetail();
                // Positions are 1-based labels for the grid cells, e.g. the third question shows
                // as 3.
                asd.setPosition(i + 1);

                Question question = list.get(i);
                if (StringUtils.isBlank(question.getUserAnswer())) {
                    asd.setStatus(0);
                } else {
                    if (question.getCorrectAnswer().equals(question.getUserAnswer()))
                        asd.setStatus(1);
                    else
                        asd.setStatus(2);
                }
                answerSheetDetails.add(asd);
            }
        }
    }

    /**
     * Only hands off to the base class; the activity releases nothing of its own here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
