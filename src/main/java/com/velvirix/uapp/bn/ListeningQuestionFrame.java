/*
 * Shows a set of listening questions as pages of a ViewPager, with a footer of analysis, zoom,
 * collect, previous, next and submit buttons. onCreateView reads the mode, start position, status,
 * back module and question list from its arguments. It then builds a page fragment for each
 * question by type, wires the views and attaches the adapter. The page listener keeps
 * mCurrentFragmentID, the analysis toggle and the footer in step with the shown page, and stops
 * audio on the page that is left. Submitting from the last page may record the part as done and
 * opens the results screen with the questions.
 */
package com.velvirix.uapp.bn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.ak.TPOActivity;
import com.velvirix.uapp.db.IPartStatusDAO;
import com.velvirix.uapp.db.PartStatusDAO;
import com.velvirix.uapp.file.ReadingPracticeResultsActivity;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.hdown.BaseListeningQuestionTypeFragment;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ui.CollectQuestion;
import com.velvirix.uapp.uy.ListeningFragmentViewPagerAdapter;
import com.velvirix.uapp.uy.ListeningMutiFragment;
import com.velvirix.uapp.uy.MediaServiceHelper;
import com.velvirix.uapp.vn.PartStatus;
import com.velvirix.uapp.widge.TimeOpenDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the page callback, so each page fragment can clear the footer's analysis toggle
 * through btnAanalysisUnselected.
 */
public class ListeningQuestionFrame extends Fragment implements View.OnClickListener, BaseListeningQuestionTypeFragment.listeningQuestionFrameCallBackListener {
    private Button btn_analysis;
    private Button btn_zoom;
    private Button btn_more;
    private Button btn_previous;
    private Button btn_next;
    private Button btn_submit;

    private LinearLayout frame_menu;
    /**
     * Holds the host activity from getActivity, used as the context of the collect dialog.
     */
    private FragmentActivity mListeningQuestionFrame;
    /**
     * 题目数据表
     */
    private List<Question> questionList = new ArrayList<Question>();

    private ViewPager mViewPager;
    private ListeningFragmentViewPagerAdapter mAdapter;
    /**
     * 题型fragment集合
     */
    private List<BaseListeningQuestionTypeFragment> mFragments;

    /**
     * 当前题号
     */
    private int mCurrentFragmentID = 0;
    private int sessionId;//考试session
    private int status;//remain status
    private int from;//回退模块
    private String mode;//模式 考试或练习或复习
    /**
     * Starting page. With status 0x10 it first names a question of the full list and is turned
     * into a page index in initQuestionFragments.
     */
    private int position;//viewpager切换的位置号

    /**
     * 题目分析是否被选中（默认不选中）
     */
    private boolean btnAnalysisSelected = false;
    /**
     * Needs to be set before onCreateView, because each page fragment and the collect dialog
     * receive a Messenger built from it.
     */
    private Handler listeningTPOHandle;
    /**
     * Time the view was created, passed to the results screen as currentTime.
     */
    private long currentTimeIntoProblem;

    /**
     * 全屏模式状态监听
     */
    private ListeningQuestionCallBackListener listeningQuestionCallBackListener;


    public static final int ANSWERSHEETUPDATE = 0x30;//更新答题card


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListeningQuestionFrame = getActivity();
        currentTimeIntoProblem = System.currentTimeMillis();
        View rootView = inflater.inflate(R.layout.reading_frame_question, container, false);

        mode = getArguments().getString("mode");
        position = getArguments().getInt("position");
        status = getArguments().getInt("status");
        from = getArguments().getInt("from");
        questionList = (List<Question>) getArguments().getSerializable("questionList");

        // sessionId is set first because it goes into every fragment's Bundle; initView runs after
        // the fragments so the footer sees the page list.
        // The adapter is built last because it needs both mViewPager and mFragments.
        sessionId = StringUtils.toIntWith8Digit();
        initQuestionFragments();
        initView(rootView);
        initViewPageAdapter();

        // Review mode opens with analysis selected; onPageSelected applies the same rule again on
        // every page change.
        if (mode.equals("review")) {
            btnAnalysisSelected = true;
            btn_analysis.setSelected(btnAnalysisSelected);
        }


        return rootView;
    }

    /**
     * 初始化题型fragment
     */
    private void initQuestionFragments() {
        // Walks questionList in order, with num as the index in the full list, and builds a page
        // only for shown questions. With status 0x10, only questions whose answer is non-blank and
        // differs from the correct one are shown. For example, answers [right, wrong, blank,
        // wrong] give pages for indexes 1 and 3, and a start position of 3 becomes page 1, since
        // one page exists when num reaches 3.
        mFragments = new ArrayList<BaseListeningQuestionTypeFragment>();
        List<Question> pageQuestions = new ArrayList<Question>();
        int num = 0;
        for (Question question : questionList) {
            // status 0x10: the start position names a question of the full list; turn it into its page
            if (status == 0x10 && num == position) position = pageQuestions.size();
            // Skipped questions still advance num, so the position handed to each page stays its
            // index in the full list.
            if (status == 0x10 && (StringUtils.isBlank(question.getUserAnswer()) || question.getUserAnswer().equals(question.getCorrectAnswer()))) {
                num++;
                continue;
            }
            pageQuestions.add(question);
            // regular and relisten share ListeningRegularFragment, muti and drag share
            // ListeningMutiFragment, and table uses ListeningTableFragment. Every page gets the
            // same set of arguments.
            if (question.getQuestionType().equals("regular") || question.getQuestionType().equals("relisten")) {
                BaseListeningQuestionTypeFragment f = new ListeningRegularFragment();
                Bundle b = new Bundle();
                b.putSerializable("question", question);
                // num is the question's index in the full list, not its page index.
                b.putInt("position", num);
                b.putInt("status", status);
                b.putString("mode", mode);
                b.putInt("from", from);
                b.putInt("sessionId", sessionId);
                f.setArguments(b);
                f.setListeningTPOMessager(new Messenger(listeningTPOHandle));
                f.setListeningQuestionFrameCallBackListener(this);
                mFragments.add(f);

            } else if (question.getQuestionType().equals("muti") || question.getQuestionType().equals("drag")) {
                BaseListeningQuestionTypeFragment f = new ListeningMutiFragment();
                Bundle b = new Bundle();
                b.putSerializable("question", question);
                b.putInt("position", num);
                b.putInt("status", status);
                b.putString("mode", mode);
                b.putInt("from", from);
                b.putInt("sessionId", sessionId);
                f.setArguments(b);
                f.setListeningTPOMessager(new Messenger(listeningTPOHandle));
                f.setListeningQuestionFrameCallBackListener(this);
                mFragments.add(f);
            } else if (question.getQuestionType().equals("table")) {
                BaseListeningQuestionTypeFragment f = new ListeningTableFragment();
                Bundle b = new Bundle();
                b.putSerializable("question", question);
                b.putInt("position", num);
                b.putInt("status", status);
                b.putString("mode", mode);
                b.putInt("from", from);
                b.putInt("sessionId", sessionId);
                f.setArguments(b);
                f.setListeningTPOMessager(new Messenger(listeningTPOHandle));
                f.setListeningQuestionFrameCallBackListener(this);
                mFragments.add(f);
            }
            num++;
        }
        // status 0x10: page indexes look questions up among the wrongly answered ones only
        if (status == 0x10) questionList = pageQuestions;

        // Pages get the audio service's messenger only if the service is available when the pages
        // are built.
        AudioPlayService audioPlayService = MediaServiceHelper.get(getActivity()).getAudioPlayService();
        if (audioPlayService != null){
            for (BaseListeningQuestionTypeFragment f:mFragments){
                f.setPlayServiceMessager(audioPlayService.getAudioMessager());
            }
        }
    }

    private void initView(View v) {
        frame_menu = (LinearLayout) v.findViewById(R.id.reading_question_menu);
        mViewPager = (ViewPager) v.findViewById(R.id.vp_ft);
        btn_analysis = (Button) v.findViewById(R.id.btn_frame_topic_analysis);
        btn_zoom = (Button) v.findViewById(R.id.btn_frame_topic_zoom);
        btn_more = (Button) v.findViewById(R.id.btn_frame_topic_more);
        btn_previous = (Button) v.findViewById(R.id.btn_previous);
        btn_next = (Button) v.findViewById(R.id.btn_next);
        btn_submit = (Button) v.findViewById(R.id.btn_submit);
        btn_analysis.setOnClickListener(this);
        btn_zoom.setOnClickListener(this);
        btn_more.setOnClickListener(this);
        btn_previous.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        // Uses questionList after filtering. With one question the first page is also the last, so
        // the footer starts in last-page state: review shows collect and hides submit, and other
        // modes show submit and hide next.
        if (questionList.size() == 1) {
            if (mode.equals("review")) {
                btn_more.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.GONE);
            } else {
                btn_submit.setVisibility(View.VISIBLE);
                btn_next.setVisibility(View.GONE);
            }
        } else {
            btn_submit.setVisibility(View.GONE);
            btn_next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_frame_topic_analysis:
                // Toggles the flag and applies it to the analysis body of the current page only.
                if (btnAnalysisSelected) {
                    btnAnalysisSelected = false;
                } else {
                    btnAnalysisSelected = true;
                }
                btn_analysis.setSelected(btnAnalysisSelected);
                mFragments.get(mCurrentFragmentID).setAnalysisBodyHideorShow(btnAnalysisSelected);

                break;
            case R.id.btn_frame_topic_more:
                // questionList is indexed by page here, which is why status 0x10 replaces it with
                // the list of shown questions.
                Question question = questionList.get(mCurrentFragmentID);
                CollectQuestion collectQuestion = new CollectQuestion();
                collectQuestion.setTponumber(question.getTpoNum());
                collectQuestion.setMoudle("listening");
                collectQuestion.setPartNum(question.getPartNum());
                collectQuestion.setQuestionNum(question.getqNum());
                collectQuestion.setCollectDate(StringUtils.currentTimeToDate());
                collectQuestion.setCollectTitle(question.getQuestionTopic());
                // The dialog title joins TPO, part and question numbers; for example, TPO 3 part 2
                // question 5 gives "TPO 3 listening part2 questionNum 5".
                TimeOpenDialog readingCollectDialog = new TimeOpenDialog(mListeningQuestionFrame, "TPO " + questionList.get(mCurrentFragmentID).getTpoNum() + " listening part" + questionList.get(mCurrentFragmentID).getPartNum() + " questionNum " + questionList.get(mCurrentFragmentID).getqNum(), from, TimeOpenDialog.FROM_QUESTION, collectQuestion);
                readingCollectDialog.setReadingTPOActivityMessager(new Messenger(listeningTPOHandle));
                readingCollectDialog.showPopupWindow(btn_more);
                break;
            case R.id.btn_frame_topic_zoom:

                // The footer stays hidden until the host calls setFootMenuInvisible. The
                // full-screen listener must have been set, or this call throws.
                frame_menu.setVisibility(View.GONE);
                listeningQuestionCallBackListener.enterFullScreen();
                break;
            case R.id.btn_next:
                // Ignored on the last page. Changing the pager item runs onPageSelected, which
                // updates the state and the footer.
                if (mCurrentFragmentID != mFragments.size() - 1) {
                    mViewPager.setCurrentItem(mCurrentFragmentID + 1);
                }
                break;

            case R.id.btn_previous:
                if (mCurrentFragmentID != 0) {
                    mViewPager.setCurrentItem(mCurrentFragmentID - 1);
                }
                break;

            case R.id.btn_submit:
                // Submitting works only from the last page.
                if (mCurrentFragmentID == mFragments.size() - 1) {
                    // Only a test started from TPOActivity writes a part status row.
                    if (mode.equals("test") && from == TPOActivity.FROM_TPOACTIVITY) {

                        IPartStatusDAO iPartStatusDAO = new PartStatusDAO(getContext());
                        boolean isInsert = false;
                        PartStatus partStatus = iPartStatusDAO.getPartStatus(questionList.get(mCurrentFragmentID).getTpoNum(), questionList.get(mCurrentFragmentID).getPartNum(), "listening");
                        // A part status row is inserted only when none exists yet, with status "Y"
                        // and remaining time "15:00"; a stored row is updated to "Y".
                        if (partStatus == null) {
                            partStatus = new PartStatus();
                            partStatus.setTpoNum(questionList.get(mCurrentFragmentID).getTpoNum());
                            partStatus.setMoudle("listening");
                            partStatus.setPartNum(questionList.get(mCurrentFragmentID).getPartNum());
                            partStatus.setRemainTime("15:00");
                            isInsert = true;
                        }
                        partStatus.setStatus("Y");
                        if (isInsert) {
                            iPartStatusDAO.insertPartStatus(partStatus);
                        } else {
                            iPartStatusDAO.updatePartStatus(partStatus);
                        }


                    }
                    // The question list goes both into CurrentTPO under "listening" and into the
                    // intent extra. Finishing the host activity removes it from the back stack.
                    Intent intent = new Intent(getContext(), ReadingPracticeResultsActivity.class);
                    intent.putExtra("currentTime", currentTimeIntoProblem);
                    intent.putExtra("tpomodule", "listening");
                    CurrentTPO.getInstance().tempQuestionMap.put("listening", questionList);
                    intent.putExtra("questions", (Serializable) questionList);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
        }                      
    }

    /**
     * 初始化viewpage适配器
     */
    private void initViewPageAdapter() {
        mAdapter = new ListeningFragmentViewPagerAdapter(getChildFragmentManager(), mViewPager, mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Stops the audio of the page being left before mCurrentFragmentID moves to the
                // new page.
                if (mCurrentFragmentID != position) {
                    if (mFragments.get(mCurrentFragmentID) != null) {
                        mFragments.get(mCurrentFragmentID).stopMp3();
                    }
                }
                mCurrentFragmentID = position;
                // The analysis toggle resets on every page change: on in review mode, off
                // otherwise.
                if (mode.equals("review")) {
                    btnAnalysisSelected = true;
                    btn_analysis.setSelected(btnAnalysisSelected);
                } else {
                    btnAnalysisSelected = false;
                    btn_analysis.setSelected(btnAnalysisSelected);
                }

                // The last page gets the submit or collect footer like a single-question set;
                // every other page shows next and hides submit.
                if(position == mFragments.size() -1){
                    if (mode.equals("review")) {
                        btn_more.setVisibility(View.VISIBLE);
                        btn_submit.setVisibility(View.GONE);
                    } else {
                        btn_submit.setVisibility(View.VISIBLE);
                        btn_next.setVisibility(View.GONE);
                    }

                }else{
                    btn_submit.setVisibility(View.GONE);
                    btn_next.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // After the listener, so opening at a later question selects that page's state.
        mViewPager.setCurrentItem(position);
    }

    /**
     * 回退全屏
     */
    public void setFootMenuInvisible() {
        // Shows the footer again, undoing the hide done by the zoom button.
        frame_menu.setVisibility(View.VISIBLE);
    }

    public void setListeningTPOHandle(Handler handler) {
        this.listeningTPOHandle = handler;

    }


    public void setListeningQuestionCallBackListener(ListeningQuestionCallBackListener listeningQuestionCallBackListener) {
        this.listeningQuestionCallBackListener = listeningQuestionCallBackListener;
    }


    //全屏接口
    public interface ListeningQuestionCallBackListener {
        /**
         * Called by the zoom button right after the footer is hidden.
         */
        void enterFullScreen();
    }

    /**
     * Called by a page fragment to clear the footer's analysis toggle without touching the page.
     */
    @Override
    public void btnAanalysisUnselected() {
        btnAnalysisSelected = false;
        btn_analysis.setSelected(btnAnalysisSelected);
    }

    public void mViewPagerComeTo(int position) {
        // Negative positions are ignored.
        if (position >= 0) {
            mViewPager.setCurrentItem(position);
        }
    }

    public void mp3PlayFinish() {
        // Uses the pager's current item, which matches mCurrentFragmentID once onPageSelected has
        // run.
        mFragments.get(mViewPager.getCurrentItem()).mp3PlayFinish();
    }

    public void pauseMp3Play() {
        mFragments.get(mViewPager.getCurrentItem()).pauseMp3Play();
    }
}
