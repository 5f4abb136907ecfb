/*
 * Shows a test report for one reading or listening module: the score passed in the fragment
 * arguments, and a grid with one cell per question marked blank, correct or wrong. initView resets
 * the shared state and has getAnswerSheetDataSource build the cells from the question counts in
 * TPODAO and the saved answers in UserInfoDAO. It then numbers the parts into sections and hands
 * the list to StickyGridAdapter. Tapping a cell shows a progress dialog and runs InitAsyncTask,
 * which parses that part through ParserTPO in the background. When it finishes, it records the
 * part and module in the CurrentTPO singleton and opens the matching activity in review mode.
 */
package com.velvirix.uapp.vk;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StickyGridAdapter;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.UserInfo;
import com.velvirix.uapp.activity.ListeningTPOActivity;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.ITPODAO;
import com.velvirix.uapp.db.PartDAO;
import com.velvirix.uapp.db.TPODAO;
import com.velvirix.uapp.db.TPOScriptDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.hdown.AnswerSheetDetail;
import com.velvirix.uapp.lib.CustomProgressBar;
import com.velvirix.uapp.lib.StickyGridHeadersGridView;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.vn.ParserTPO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 测试报告
 */
public class ReportFragment extends Fragment {

    /**
     * Built in initView from answerSheetDetails. The click handler and InitAsyncTask both ask it
     * to turn a grid position into a part number or a question position.
     */
    private StickyGridAdapter sga;
    private StickyGridHeadersGridView mStickyGridHeadersGridView;
    private String tpoModule;
    /**
     * Holds one entry per question across all parts of the module, added in part order and then
     * question order by getAnswerSheetDataSource.
     */
    private List<AnswerSheetDetail> answerSheetDetails = new ArrayList<>();
    /**
     * Maps a part number to the section number shown for it, filled during the numbering loop in
     * initView.
     */
    private Map<Integer, Integer> sectionMap = new HashMap<>();
    /**
     * Static, so every ReportFragment shares it. initView resets it to 1 before numbering the
     * cells.
     */
    private static int section = 1;
    private TextView tv_current_score_title;
    /**
     * Read from the "Score" argument and only displayed; Bundle.getInt gives 0 when the key is
     * absent.
     */
    private int Score;
    private CustomProgressBar progressBar;
    private TextView tv_current_score;

    public ReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_report, container, false);
        // getArguments() must be non-null here. A missing "tpoModule" key gives null, so neither
        // module branch in initView runs.
        tpoModule = getArguments().getString("tpoModule");
        Score = getArguments().getInt("Score");
        initView(root);
        return root;
    }

    private void initView(View root) {
        tv_current_score_title = root.findViewById(R.id.tv_current_score_title);
        tv_current_score = root.findViewById(R.id.tv_current_score);
        mStickyGridHeadersGridView = root.findViewById(R.id.StickyGridHeadersGridView);
        tv_current_score.setText(String.valueOf(Score));
        // Clearing both collections and the static counter first makes numbering start again from
        // 1 when the view is recreated, instead of appending duplicate cells.
        answerSheetDetails.clear();
        sectionMap.clear();
        section = 1;
        // Any module value other than these two leaves the title as laid out and the grid empty.
        if ("reading".equals(tpoModule)) {
            tv_current_score_title.setText(R.string.reading_current_score);
            getAnswerSheetDataSource(tpoModule);
        } else if ("listening".equals(tpoModule)) {
            tv_current_score_title.setText(R.string.listening_current_score);
            getAnswerSheetDataSource(tpoModule);
        }
        // Parts get consecutive section numbers in the order they first appear, so a part with no
        // questions leaves no gap. For example, if part 2 has zero questions, cells from parts 1,
        // 1, 3 get sections 1, 1, 2.
        ListIterator<AnswerSheetDetail> listIterator = answerSheetDetails.listIterator();
        while (listIterator.hasNext()) {
            AnswerSheetDetail nextDetail = listIterator.next();
            int partNumn = nextDetail.getPartNumn();
            if (!sectionMap.containsKey(partNumn)) {
                nextDetail.setSection(section);
                sectionMap.put(partNumn, section);
                section++;
            } else {
                int d = sectionMap.get(partNumn);
                nextDetail.setSection(d);
            }
        }
        sga = new StickyGridAdapter(getActivity(), answerSheetDetails, tpoModule);
        mStickyGridHeadersGridView.setAdapter(sga);
        mStickyGridHeadersGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
                // The dialog is shown before the task starts and dismissed in onPostExecute, so it
                // covers the background parse.
                createProgressBar();
                if ("reading".equals(tpoModule)) {
                    // The adapter maps the grid position to a part number now; the raw position is
                    // kept for mapping to a question position after the parse.
                    new InitAsyncTask("reading", sga.getPartNumber(position), position)
                            .execute();
                } else if ("listening".equals(tpoModule)) {
                    new InitAsyncTask("listening", sga.getPartNumber(position), position)
                            .execute();
                }
            }
        });
    }

    /**
     * 获取gridView需要显示的数据
     */
    private void getAnswerSheetDataSource(String tpoModule) {

        // Reading walks parts 1 to 3 and listening walks parts 1 to 6. For each part, the count
        // from TPODAO fixes how many cells are made, and that part's saved answers set each cell's
        // status.
        ITPODAO tpodao = new TPODAO(getActivity());
        if (tpoModule.equals("reading")) {
            for (int i = 1; i < 4; i++) {
                int count = tpodao.getCountBytpoNumAndModuleWithPart(
                        CurrentTPO.getInstance().currentTpoNum, i, "reading");
                UserInfoDAO userInfoDAO = new UserInfoDAO(getActivity());
                List<UserInfo> userInfoList = userInfoDAO.getUserInfoListByPart("tpo",
                        CurrentTPO.getInstance().currentTpoNum, "reading", i);
                // Question numbers are 1-based, so j runs from 1 to count inclusive; a count of 0
                // adds no cells for that part.
                for (int j = 1; j < count + 1; j++) {
                    AnswerSheetDetail simpleAnswerSheet = new AnswerSheetDetail();
                    simpleAnswerSheet.setPosition(j);
                    simpleAnswerSheet.setPartNumn(i);
                    // Every saved answer of the part is scanned for each question. If several
                    // match, the last one decides; with no match, the cell keeps
                    // AnswerSheetDetail's default status.
                    for (UserInfo userInfo : userInfoList) {
                        if (userInfo.getPartNum() == i
                                && userInfo.getQuestionNum() == j) {
                            // Status 0 means a blank answer, 1 means it equals the correct answer
                            // exactly (case and spaces count), and 2 means anything else.
                            if (StringUtils.isBlank(userInfo.getUserAnswer())) {
                                simpleAnswerSheet.setStatus(0);
                            } else {
                                try {
                                    if (userInfo.getUserAnswer().equals(
                                            userInfo.getCorrectAnswer())) {
                                        simpleAnswerSheet.setStatus(1);
                                    } else {
                                        simpleAnswerSheet.setStatus(2);
                                    }
                                } catch (Exception e) {
                                    // An exception in the comparison goes to ExceptionUtil, the
                                    // cell keeps its current status, and the loop continues.
                                    ExceptionUtil.handleException(e,"ReportFragment##getAnswerSheetDataSource");
                                }
                            }
                        }
                    }
                    answerSheetDetails.add(simpleAnswerSheet);
                }
            }
        } else if (tpoModule.equals("listening")) {
            // Same procedure as the reading branch, over six parts.
            for (int i = 1; i < 7; i++) {
                int count = tpodao.getCountBytpoNumAndModuleWithPart(
                        CurrentTPO.getInstance().currentTpoNum, i, "listening");
                UserInfoDAO userInfoDAO = new UserInfoDAO(getActivity());
                List<UserInfo> userInfoList = userInfoDAO.getUserInfoListByPart("tpo",
                        CurrentTPO.getInstance().currentTpoNum, "listening", i);
                for (int j = 1; j < count + 1; j++) {
                    AnswerSheetDetail simpleAnswerSheet = new AnswerSheetDetail();
                    simpleAnswerSheet.setPosition(j);
                    simpleAnswerSheet.setPartNumn(i);
                    for (UserInfo userInfo : userInfoList) {
                        if (userInfo.getPartNum() == i
                                && userInfo.getQuestionNum() == j) {
                            if (StringUtils.isBlank(userInfo.getUserAnswer())) {
                                simpleAnswerSheet.setStatus(0);
                            } else {
                                try {
                                    if (userInfo.getUserAnswer().equals(
                                            userInfo.getCorrectAnswer())) {
                                        simpleAnswerSheet.setStatus(1);
                                    } else {
                                        simpleAnswerSheet.setStatus(2);
                                    }
                                } catch (Exception e) {
                                    ExceptionUtil.handleException(e,"ReportFragment##getAnswerSheetDataSource");
                                }
                            }
                        }
                    }
                    answerSheetDetails.add(simpleAnswerSheet);
                }
            }
        }
    }

    public void createProgressBar() {
        createProgressBar(null);
    }

    /**
     * 创建ProgressBar
     */
    public void createProgressBar(String msg) {
        // No dialog is created or shown once the host activity is finishing.
        if (!getActivity().isFinishing()) {
            // The dialog is created once and reused, so msg only takes effect on the first
            // creation; later calls keep the earlier text.
            if (progressBar == null) {
                if (msg == null) {
                    progressBar = new CustomProgressBar(getActivity(),
                            R.style.dialog_theme);
                } else {
                    progressBar = new CustomProgressBar(getActivity(), msg,
                            R.style.dialog_theme);
                }
                progressBar.setCancelable(true);
            }
            // The listener consumes the back key, so pressing back does not dismiss the dialog
            // even though it is marked cancelable; other keys pass through.
            progressBar.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            // This guard means a second tap while the dialog is up does not call show again.
            if (!progressBar.isShowing()) {
                progressBar.show();
            }
        }
    }

    /**
     * Does nothing when there is no dialog or it is hidden; an exception from dismiss is passed to
     * ExceptionUtil rather than thrown.
     */
    public void disMissProgress() {
        try {
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e,"ReportFragment##disMissProgress");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disMissProgress();
        // Clearing the reference makes the next createProgressBar build a new dialog rather than
        // reuse this one.
        progressBar = null;
    }

    /**
     * 初始化数据
     *
     */
    class InitAsyncTask extends AsyncTask<String, Void, Integer> {

        /**
         * Captured at tap time. The part number drives the parse and CurrentTPO, and the position
         * locates the question in the review screen.
         */
        private String moudle;
        private int position;
        private int partNum;

        public InitAsyncTask(String moudle, int partNum, int position) {
            this.moudle = moudle;
            this.partNum = partNum;
            this.position = position;
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Runs off the main thread and parses the chosen part with fresh DAO instances. It
            // returns null, which onPostExecute only passes on to super.
            TPODAO itpodao = new TPODAO(getActivity());
            UserInfoDAO userInfoDAO = new UserInfoDAO(getActivity());
            TPOScriptDAO scriptDAO = new TPOScriptDAO(getActivity());
            PartDAO partDAO = new PartDAO(getActivity());
            // For an unrecognised module nothing is parsed, and onPostExecute then only dismisses
            // the dialog.
            switch (moudle) {
                case "reading":
                    ParserTPO.parserReading(scriptDAO, itpodao, userInfoDAO, partDAO,
                            partNum);
                    break;
                case "listening":
                    ParserTPO.parserListening(scriptDAO, itpodao, userInfoDAO, partNum);
                    break;
                default:
            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Runs on the main thread and dismisses the dialog before the review activity is
            // started.
            disMissProgress();
            switch (moudle) {
                case "reading":
                    // The part and module are written to the shared CurrentTPO before its current
                    // part's questions are read into the intent.
                    CurrentTPO.getInstance().currentPartNum = partNum;
                    CurrentTPO.getInstance().currentMoudle = "reading";
                    Intent intent = new Intent(getContext(), ReadingTPOActivity.class);
                    // Review mode opens at the question the adapter maps from the grid position.
                    // The cast requires the question list object to be Serializable.
                    intent.putExtra("mode", "review");
                    intent.putExtra("position", sga.getQuestionPostion(position));
                    intent.putExtra("status", 17);
                    intent.putExtra("questionList", (Serializable) CurrentTPO.getInstance()
                            .getCurrentPart().getQuestions());
                    startActivity(intent);
                    break;
                case "listening":
                    // Same hand-off as the reading case, opening the listening activity instead.
                    CurrentTPO.getInstance().currentPartNum = partNum;
                    CurrentTPO.getInstance().currentMoudle = "listening";
                    Intent iintent = new Intent(getContext(), ListeningTPOActivity.class);
                    iintent.putExtra("mode", "review");
                    iintent.putExtra("position", sga.getQuestionPostion(position));
                    iintent.putExtra("status", 17);
                    iintent.putExtra("questionList", (Serializable) CurrentTPO.getInstance()
                            .getCurrentPart().getQuestions());
                    startActivity(iintent);
                    break;
                default:
            }
            super.onPostExecute(result);
        }

    }

}
