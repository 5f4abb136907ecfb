/*
 * Shows a run of reading questions as swipeable pages and drives the footer buttons that move
 * between them, toggle answer analysis, go full screen, open the collect dialog and submit.
 * onCreateView reads mode, position, status, from and the question list from the arguments, wires
 * the buttons, builds one child fragment per question by its type and attaches them to a
 * ViewPager. Page selection is the central step: it records the page index used by every button,
 * updates the shared CurrentTPO part number, tells the text pane which question to show and resets
 * the buttons. The host must call setReadingTPOHandle before the view is created and
 * setTextFrameChangeListener before any page is selected, and setReadingTextCallBackListener
 * before zoom is pressed.
 */
package com.velvirix.uapp.vk;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.view.Gravity;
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
import com.velvirix.uapp.ReadingFragmentViewPagerAdapter;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.ak.TPOActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IPartStatusDAO;
import com.velvirix.uapp.db.PartStatusDAO;
import com.velvirix.uapp.file.ReadingPracticeResultsActivity;
import com.velvirix.uapp.hdown.BaseReadingQuestionTypeFragment;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ui.CollectQuestion;
import com.velvirix.uapp.vn.PartStatus;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.GuideDialog;
import com.velvirix.uapp.widge.TimeOpenDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the callback for its child question fragments, which call btnAanalysisUnselected
 * to clear the analysis button.
 */
public class ReadingQuestionFrame extends Fragment implements View.OnClickListener,
        BaseReadingQuestionTypeFragment.ReadingQuestionFrameCallBackListener {
    private ReadingFragmentViewPagerAdapter mAdapter;
    private ViewPager mViewPager;
    /**
     * Host activity, captured in onCreateView; used for dialogs, preferences and finishing the
     * screen after submit.
     */
    private FragmentActivity mReadingQuestionFrame;
    private List<Question> questionList;
    /**
     * Page to open first; with status 16, initQuestionFragments remaps it from a full-list index
     * to a page index.
     */
    private int pos;
    private ReadingTextFrame.ReadingTextCallBackListener readingTextCallBackListener;
    private LinearLayout frame_menu;

    private Button btn_analysis, btn_more, btn_zoom, btn_previous, btn_next, btn_submit;
    /**
     * Index of the shown page in both mFragments and questionList; set by onPageSelected and read
     * by every footer button.
     */
    private int mCurrentFragmentID = 0;
    private int status;
    private String mode;
    private List<BaseReadingQuestionTypeFragment> mFragments;
    private boolean btnAnalysisSelected = false;
    private View view;
    /**
     * Wrapped in a Messenger for each child fragment and for the collect dialog so they can post
     * back to the activity, so it must be set before onCreateView runs.
     */
    private Handler readingTPOHandle;
    private int from;
    /**
     * Reset on each onCreateView and passed to the results screen on submit as the start time.
     */
    private long currentTimeIntoProblem;
    /**
     * Both flags must be true for lazyLoad to show the guide: isPrepared once a view exists,
     * isVisible while the pager reports this page visible.
     */
    protected boolean isVisible = false;
    private boolean isPrepared = false;
    /**
     * Kept so that a re-created view, which reuses the same cached ViewPager, can remove the old
     * listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;

        }
    }

    /**
     * Called from both setUserVisibleHint and onCreateView, since either can come first; the guide
     * shows only once both have happened and only while the preference is still at its default of
     * true.
     */
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            if (PreferenceUtils.getPrefBoolean(getActivity(), "is_first_readques", true)) {
                showGuideDialog();
            }

        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The inflated view is cached across onCreateView calls, so it must be detached from its
        // old parent here before it can be added to a new container (the fragment manager may
        // already have taken it out).
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
    /**
     * The preference is cleared on dismiss rather than on show, so the guide returns on later
     * visits until the user actually closes it; touches outside the dialog don't close it.
     */
    public void showGuideDialog() {
        GuideDialog guideDialog = new GuideDialog(mReadingQuestionFrame, R.style.AlertDialogStyle, R.drawable.left_right_slide);
        guideDialog.getWindow().setGravity(Gravity.CENTER);
        guideDialog.setCanceledOnTouchOutside(false);
        guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PreferenceUtils.setPrefBoolean(mReadingQuestionFrame, "is_first_readques", false);
            }
        });
        guideDialog.showDialog();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mReadingQuestionFrame = getActivity();
        currentTimeIntoProblem = System.currentTimeMillis();
        if (view == null) {

            view = inflater.inflate(R.layout.reading_frame_question, container, false);
        }
        // Any failure while reading arguments or building pages goes to ExceptionUtil and the view
        // is still returned, possibly without pages.
        try {
            // Set before the arguments are read so that a page already marked visible shows its
            // guide now.
            isPrepared = true;
            lazyLoad();
            mode = getArguments().getString("mode");
            pos = getArguments().getInt("position");
            status = getArguments().getInt("status");
            from = getArguments().getInt("from");
            questionList = (List<Question>) getArguments().getSerializable("questionList");
            initView(view);
            initQuestionFragments();
            initViewPageAdapter();
            // Review mode opens with the analysis shown; mode must be present in the arguments,
            // since it is compared here and on every page change.
            if (mode.equals("review")) {
                btnAnalysisSelected = true;
                btn_analysis.setSelected(btnAnalysisSelected);

            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e,"ReadingQuestionFrame##onCreateView");

        }

        return view;
    }

    public static final int ANSWERSHEETUPDATE = 32;
    public static final int BTNANALYSISSELECTED = 3;
    public static final int BTNANALYSISUNSELECTED = 4;

    /**
     * Builds one fragment per kept question, choosing its class by question type: regular and
     * insert, muti and drag, or mutidrag. Example with status 16 and answers A right, B wrong, C
     * blank, D wrong: only B and D get pages; a start position of 3 (D) becomes 1, and a start of
     * 2 (C, skipped) also becomes 1, the next kept page.
     */
    public void initQuestionFragments() {
        mFragments = new ArrayList<>();
        List<Question> pageQuestions = new ArrayList<>();
        int i = 0;
        for (Question question : questionList) {
            // status 16: the start position names a question of the full list; turn it into its page
            if (status == 16 && i == pos) pos = pageQuestions.size();
            // status 16: only questions answered wrongly get a page
            if (status == 16 &&
                    (StringUtils.isBlank(question.getUserAnswer()) || question.getUserAnswer().equals(question.getCorrectAnswer()))) {
            } else {
                pageQuestions.add(question);
                if (question.getQuestionType().equals("regular") || question.getQuestionType().equals("insert")) {
                    BaseReadingQuestionTypeFragment regularFragment = new ReadingRegularFragment();
                    Bundle b = new Bundle();
                    b.putSerializable("question", question);
                    b.putInt("position", i);
                    b.putInt("status", status);
                    b.putString("mode", mode);
                    b.putInt("from", from);

                    regularFragment.setArguments(b);
                    // Each child gets its own Messenger on readingTPOHandle, which therefore must
                    // already be set here.
                    regularFragment.setReadingTPOMessager(new Messenger(readingTPOHandle));
                    regularFragment.setReadingQuestionFrameCallBackListener(this);
                    mFragments.add(regularFragment);
                } else if (question.getQuestionType().equals("muti") || question.getQuestionType().equals("drag")) {
                    BaseReadingQuestionTypeFragment mutiFragment = new ReadingMutiFragment();

                    Bundle b = new Bundle();
                    b.putSerializable("question", question);
                    b.putInt("position", i);
                    b.putInt("status", status);
                    b.putString("mode", mode);
                    b.putInt("from", from);
                    mutiFragment.setArguments(b);
                    mutiFragment.setReadingTPOMessager(new Messenger(readingTPOHandle));
                    mutiFragment.setReadingQuestionFrameCallBackListener(this);
                    mFragments.add(mutiFragment);
                } else if (question.getQuestionType().equals("mutidrag")) {
                    BaseReadingQuestionTypeFragment mutidragFragment = new ReadingMutidagFragment();
                    Bundle b = new Bundle();
                    b.putSerializable("question", question);
                    b.putInt("position", i);
                    b.putInt("status", status);
                    b.putString("mode", mode);
                    b.putInt("from", from);
                    mutidragFragment.setArguments(b);
                    mutidragFragment.setReadingTPOMessager(new Messenger(readingTPOHandle));
                    mutidragFragment.setReadingQuestionFrameCallBackListener(this);
                    mFragments.add(mutidragFragment);
                }
            }
            // i advances for every question, skipped ones included, so "position" is the
            // question's index in the full list, not its page index in mFragments.
            i++;
        }
        // status 16: page indexes look questions up among the wrongly answered ones only
        if (status == 16) questionList = pageQuestions;
    }

    private TextFrameChangeListener textFrameChangeListener = null;

    public void setReadingTPOHandle(Handler readingTPOHandle) {
        this.readingTPOHandle = readingTPOHandle;
    }

    /**
     * Sets the footer for a single-question list, where the first page is also the last. It runs
     * before initQuestionFragments, so under status 16 the size checked is that of the unfiltered
     * list; onPageSelected redoes these visibilities for each page.
     */
    private void initView(View view) {


        frame_menu = (LinearLayout) view.findViewById(R.id.reading_question_menu);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_ft);
        btn_analysis = (Button) view.findViewById(R.id.btn_frame_topic_analysis);
        btn_zoom = (Button) view.findViewById(R.id.btn_frame_topic_zoom);
        btn_more = (Button) view.findViewById(R.id.btn_frame_topic_more);
        btn_previous = (Button) view.findViewById(R.id.btn_previous);
        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);

        btn_analysis.setOnClickListener(this);
        btn_zoom.setOnClickListener(this);
        btn_more.setOnClickListener(this);
        btn_previous.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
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

    private void initViewPageAdapter() {
        // The adapter shares mFragments and mViewPager and uses the fragment manager this fragment
        // itself is attached to.
        mAdapter = new ReadingFragmentViewPagerAdapter(getFragmentManager(), mViewPager, mFragments);
        mViewPager.setAdapter(mAdapter);
        if (pageChangeListener != null) mViewPager.removeOnPageChangeListener(pageChangeListener);
        mViewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int i) {
                // Updated here rather than only in the buttons, since swiping also changes the
                // page.
                mCurrentFragmentID = i;
                CurrentTPO.getInstance().currentPartNum = questionList.get(i).getPartNum();
                // textFrameChangeListener has no null check, so it must be set before the first
                // page is selected.
                textFrameChangeListener.changeReadText(questionList.get(i));
                // Analysis starts shown on every page in review mode and hidden otherwise,
                // whatever it was on the previous page.
                if (mode.equals("review")) {


                    btnAnalysisSelected = true;
                    btn_analysis.setSelected(btnAnalysisSelected);
                } else {

                    btnAnalysisSelected = false;
                    btn_analysis.setSelected(btnAnalysisSelected);
                }
                // On the last page, review mode offers collect instead of submit, while other
                // modes swap next for submit; every other page hides submit and shows next.
                if (i == mFragments.size() - 1) {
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
            public void onPageScrollStateChanged(int i) {

            }
        });
        // After the listener, so opening at a later question selects that page's state.
        mViewPager.setCurrentItem(pos);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_frame_topic_analysis:
                try {
                    // Toggles the state and applies it only to the current page's fragment;
                    // errors, such as an empty page list, are printed and ignored.
                    if (btnAnalysisSelected) {
                        btnAnalysisSelected = false;
                    } else {
                        btnAnalysisSelected = true;
                    }

                    btn_analysis.setSelected(btnAnalysisSelected);
                    mFragments.get(mCurrentFragmentID).setAnalysisBodyHideorShow(btnAnalysisSelected);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_frame_topic_zoom:
                // The footer stays hidden until setFootMenuInvisible is called.
                frame_menu.setVisibility(View.GONE);
                readingTextCallBackListener.enterFullScreen();
                break;
            case R.id.btn_frame_topic_more:
                // Collects the current page's question; the stored record uses qNum while the
                // dialog title uses seqNum, giving for example "TPO 5 reading part2 questionNum
                // 7".
                Question moreQuestion = questionList.get(mCurrentFragmentID);

                CollectQuestion collectQuestion = new CollectQuestion();
                collectQuestion.setTponumber(moreQuestion.getTpoNum());
                collectQuestion.setMoudle("reading");
                collectQuestion.setPartNum(moreQuestion.getPartNum());
                collectQuestion.setQuestionNum(moreQuestion.getqNum());
                collectQuestion.setCollectDate(StringUtils.currentTimeToDate());
                collectQuestion.setCollectTitle(moreQuestion.getQuestionTopic());
                TimeOpenDialog dialog = new TimeOpenDialog(mReadingQuestionFrame,
                        "TPO " + moreQuestion.getTpoNum() + " reading part" + moreQuestion.getPartNum() + " questionNum " + moreQuestion.getSeqNum(), from, TimeOpenDialog.FROM_QUESTION, collectQuestion);
                dialog.setReadingTPOActivityMessager(new Messenger(readingTPOHandle));
                dialog.showPopupWindow(btn_more);
                break;
            case R.id.btn_previous:
                // Both arrows bound mCurrentFragmentID before moving; setCurrentItem then fires
                // onPageSelected, which sets it to the same value and refreshes the buttons.
                if (mCurrentFragmentID != 0) {
                    mCurrentFragmentID--;
                    mViewPager.setCurrentItem(mCurrentFragmentID);
                }
                break;
            case R.id.btn_next:
                if (mCurrentFragmentID != mFragments.size() - 1) {

                    mCurrentFragmentID++;

                    mViewPager.setCurrentItem(mCurrentFragmentID);

                }
                break;
            case R.id.btn_submit:
                // Acts only on the last page, which is when the button is shown.
                if (mCurrentFragmentID == mFragments.size() - 1) {
                    // Only a test started from TPOActivity records the part as done; other modes
                    // go straight to the results.
                    if (mode.equals("test")&&from== TPOActivity.FROM_TPOACTIVITY) {
                        int flag = 0;
                        IPartStatusDAO dao = new PartStatusDAO(getContext());
                        Question q = questionList.get(mCurrentFragmentID);
                        // This local status shadows the status field; the row is keyed by the
                        // current question's TPO number, its part number and the reading module.
                        PartStatus status = dao.getPartStatus(q.getTpoNum(), q.getPartNum(),"reading");
                        if (status == null) {
                            // flag marks a row created here. Only such a row, starting with
                            // "15:00" remaining, is inserted; a stored row is updated.
                            flag = 1;
                            status = new PartStatus();
                            status.setTpoNum(q.getTpoNum());
                            status.setMoudle("reading");
                            status.setPartNum(q.getPartNum());
                            status.setRemainTime("15:00");
                        }
                        status.setStatus("Y");
                        if (flag == 1)
                            dao.insertPartStatus(status);
                        else
                            dao.updatePartStatus(status);
                        }
                    Intent intent = new Intent(getContext(), ReadingPracticeResultsActivity.class);
                    intent.putExtra("currentTime",currentTimeIntoProblem);
                    intent.putExtra("tpomodule", "reading");
                    // The list reaches the results screen both as an extra and through CurrentTPO;
                    // with status 16 it holds only the wrongly answered questions. The host
                    // activity is then finished so that back does not return here.
                    CurrentTPO.getInstance().tempQuestionMap.put("reading", questionList);
                    intent.putExtra("questions", (Serializable) questionList);
                    startActivity(intent);
                    mReadingQuestionFrame.finish();

                }
                break;
        }
    }

    public void setFootMenuInvisible() {
        // Undoes the hiding done by the zoom button.
        frame_menu.setVisibility(View.VISIBLE);
    }

    public void setReadingTextCallBackListener(ReadingTextFrame.ReadingTextCallBackListener callBackListener) {
        readingTextCallBackListener = callBackListener;
    }

    public void mViewPagerComeTo(int i) {
        // Only negative indexes are rejected here; setting the item fires onPageSelected when the
        // page changes.
        if (i >= 0)
            mViewPager.setCurrentItem(i);
    }

    @Override
    public void btnAanalysisUnselected() {
        btnAnalysisSelected = false;
        btn_analysis.setSelected(btnAnalysisSelected);
    }

    public void setTextFrameChangeListener(TextFrameChangeListener textFrameChangeListener) {
        this.textFrameChangeListener = textFrameChangeListener;
    }

    /**
     * Receives the question of each newly selected page so the text pane can follow it.
     */
    public interface TextFrameChangeListener {
        public void changeReadText(Question question);
    }
}
