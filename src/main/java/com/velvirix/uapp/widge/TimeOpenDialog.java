/*
 * Builds a small action popup in which the timer row flips a process-wide TimeState flag by
 * messaging the host screen, the clear row checks the database for records of the current test
 * part before opening a confirmation dialog, the error row opens the feedback screen, and the
 * collect row adds or removes the current question from the collection. The constructor inflates
 * and measures the content once so showPopupWindow can place it above an anchor. The host must
 * hand over a Messenger with setReadingTPOActivityMessager before the timer row works. The clear
 * row reads the current test, module and part from the CurrentTPO singleton.
 */
package com.velvirix.uapp.widge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.os.Messenger;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ak.FeedBackActivity;
import com.velvirix.uapp.ak.TPOActivity;
import com.velvirix.uapp.bn.ListeningQuestionToPracticeFrame;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.CollectQuestionDao;
import com.velvirix.uapp.db.ICollectQuestionDao;
import com.velvirix.uapp.db.IPartStatusDAO;
import com.velvirix.uapp.db.IUserInfoDAO;
import com.velvirix.uapp.db.PartStatusDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.file.QuestionCollectActivity;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ui.CollectQuestion;
import com.velvirix.uapp.vn.PartStatus;

/**
 * Popup with the floating-timer toggle and error-report, clear-records and collect actions, shown
 * centred above an anchor view.
 */
public class TimeOpenDialog extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View conentView;
    /**
     * Static, so it is shared by every instance and outlives dismissal; each new popup labels its
     * timer row from the last toggle made through any instance.
     */
    public static boolean TimeState=true;
    /**
     * Whether collectQuestion is already collected; read from the database in the constructor only
     * for FROM_QUESTION, otherwise it starts false.
     */
    public boolean isCollect=false;
    private TextView tv_collect;
    /**
     * Position string from the constructor, forwarded to the feedback screen under the key
     * "position".
     */
    private String contacts;
    /**
     * Entry mode; clearing records works only for the three modes checked in onClick.
     */
    private  int from;
    private Messenger readingTPOActivityMessager;
    private CollectQuestion collectQuestion;
    /**
     * Natural size of the content measured in the constructor, used by showPopupWindow to centre
     * the popup above its anchor.
     */
    private int popupWidth,popupHeight;

    /**
     * Message codes sent to the host's Messenger by the timer row.
     */
    public final static  int OPENCALCULATOR=1;
    public final static  int CLOSECALCULATOR=2;


    /**
     * Values for showType; in this class they are compared with showType, not with from.
     */
    public static  int FROM_QUESTION=2;
    public static  int FROM_TEXT=1;



    /**
     * showType decides whether the collect row appears; for FROM_QUESTION collectQuestion must be
     * non-null, because its fields are read to query the collection count.
     */
    public TimeOpenDialog(final Activity context, String position, int from, int showType, CollectQuestion collectQuestion) {
        mContext = context;
        this.contacts = position;
        this.from=from;
        this.collectQuestion=collectQuestion;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        conentView = inflater.inflate(R.layout.time_open, null);

        // Screen width in pixels; the popup takes a third of it, so 1080 px gives 360 px.
        int h = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(h / 3);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Focusable plus outside touch, together with the background set below, lets a tap outside
        // or the back key close the popup.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xcc000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // TimeState true: the floating timer is closed, so this row opens it.
        TextView tv_time = (TextView) conentView.findViewById(R.id.tv_time_open);
        tv_time.setText(TimeState ? "打开计时器" : "关闭计时器");
        tv_time.setOnClickListener(this);
        conentView.findViewById(R.id.tv_errorCorrection).setOnClickListener(this);
        conentView.findViewById(R.id.clear_answerRecords).setOnClickListener(this);
         tv_collect = (TextView) conentView.findViewById(R.id.tv_collect);
        View view_cpllect=conentView.findViewById(R.id.view_cpllect);
        tv_collect.setOnClickListener(this);
        // A showType other than the two constants leaves the collect row as the layout defines it.
        if(showType==FROM_TEXT){
            tv_collect.setVisibility(View.GONE);
            view_cpllect.setVisibility(View.GONE);
        }else if(showType==FROM_QUESTION){
            tv_collect.setVisibility(View.VISIBLE);
            view_cpllect.setVisibility(View.VISIBLE);

        }

        // A count of 0 means not collected, so the row offers to collect; any other count offers
        // to remove.
        if(FROM_QUESTION==showType){
            CollectQuestionDao collectQuestionDao=new CollectQuestionDao(context);
            int count = collectQuestionDao.getCollectQuestionCount(collectQuestion.getTponumber(), collectQuestion.getMoudle(), collectQuestion.getPartNum(), collectQuestion.getQuestionNum());
            if(count==0){
                tv_collect.setText("收藏");
                isCollect=false;
            }else{      //已经被收藏
                tv_collect.setText("取消收藏");
                isCollect=true;
            }
        }


        // Measuring with 0, which is MeasureSpec.UNSPECIFIED, gives the content's natural size
        // before the popup is ever shown.
        conentView.measure(0,0);
        popupWidth=conentView.getMeasuredWidth();
        popupHeight=conentView.getMeasuredHeight();




    }

    /**
     * Acts as a toggle, so a call while showing closes the popup. Otherwise the popup is centred
     * horizontally over the anchor with its bottom at the anchor's top: an anchor at x 300, y 1000
     * and 100 wide, with a 360 by 240 popup, gives x = 300 - 180 + 50 = 170 and y = 1000 - 240 =
     * 760.
     */
    public void showPopupWindow(View view){
        if(!this.isShowing()){
            int [] position=new int[2];
            view.getLocationOnScreen(position);
            int x=view.getWidth()/2;
            this.showAtLocation(view, Gravity.NO_GRAVITY,position[0]-popupWidth/2+x,position[1]-popupHeight);
        }else{
            this.dismiss();
        }

    }


    /**
     * Messenger for the host screen's handler; the timer row needs it set first.
     */
    public void setReadingTPOActivityMessager(  Messenger readingTPOActivityMessager){
        this.readingTPOActivityMessager=readingTPOActivityMessager;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time_open:
                // The host screen's handler shows (1) or removes (2) the floating timer.
                try {
                    Message msg = Message.obtain();
                    // TimeState flips only after a successful send, so the label stays in step
                    // with the host's timer; a failed send, including one on a null Messenger,
                    // leaves it unchanged.
                    msg.what = TimeState ? OPENCALCULATOR : CLOSECALCULATOR;
                    readingTPOActivityMessager.send(msg);
                    TimeState = !TimeState;
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "TimeOpenDialog##onClick");
                }
                dismiss();
                break;
            case R.id.clear_answerRecords:
                // Only these three entry modes may clear records; any other mode gets a toast
                // saying records cannot be cleared in the current mode.
                if(from==TPOActivity.FROM_TPOACTIVITY||from==QuestionCollectActivity.FROM_COLLECT||from==ListeningQuestionToPracticeFrame.FROM_LISTENINGQUESTION_PRACTICE){
                    IPartStatusDAO partStatusDAO = new PartStatusDAO(mContext);
                    IUserInfoDAO userInfoDAO =new UserInfoDAO(mContext);
                    // Practice mode counts only UserInfoDAO records under the "catalog" key for
                    // the current test, module and part; with none, a toast says there is nothing
                    // to clear.
                    if(from==ListeningQuestionToPracticeFrame.FROM_LISTENINGQUESTION_PRACTICE){
                        boolean isuserInfo = userInfoDAO.getTotalCountByMould("catalog",CurrentTPO.getInstance().currentTpoNum ,
                                CurrentTPO.getInstance().currentMoudle , CurrentTPO.getInstance().currentPartNum) !=0 ;
                        if(isuserInfo){
                            // The dialog receives the same test, module, part and key that were
                            // just counted.
                            HintDialog dialog=new HintDialog(mContext, R.style.AlertDialogStyle, CurrentTPO.getInstance().currentTpoNum,CurrentTPO.getInstance().currentMoudle,CurrentTPO.getInstance().currentPartNum,"catalog");
                            dialog.getWindow().setGravity(Gravity.CENTER);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.showDialog();

                        }else{
                            Toast.makeText(mContext,"没有要清空的记录",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Other modes count "tpo" records and also treat a part whose status is
                        // "Y" as clearable, so a finished part with no records still opens the
                        // dialog.
                        boolean isuserInfo = userInfoDAO.getTotalCountByMould("tpo",CurrentTPO.getInstance().currentTpoNum , CurrentTPO.getInstance().currentMoudle , CurrentTPO.getInstance().currentPartNum) !=0 ;
                        boolean isFinish = false;
                        PartStatus partStatus = partStatusDAO.getPartStatus(CurrentTPO.getInstance().currentTpoNum ,CurrentTPO.getInstance().currentPartNum ,
                                CurrentTPO.getInstance().currentMoudle);
                        // A missing status row counts as not finished.
                        if(partStatus != null){
                            if(partStatus.getStatus().equals("Y")){
                                isFinish = true;
                            }
                        }
                        if(isuserInfo || isFinish){

                            HintDialog dialog=new HintDialog(mContext, R.style.AlertDialogStyle, CurrentTPO.getInstance().currentTpoNum,CurrentTPO.getInstance().currentMoudle,CurrentTPO.getInstance().currentPartNum,"tpo");
                            dialog.getWindow().setGravity(Gravity.CENTER);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.showDialog();

                        }else{
                            Toast.makeText(mContext,"没有要清空的记录",Toast.LENGTH_SHORT).show();
                        }
                    }


                }else{
                    //提示用户当前模式不能清空记录
                    Toast.makeText(mContext,"对不起,当前模式不能清空记录",Toast.LENGTH_SHORT).show();
                }
                // Closes in every branch, after any dialog or toast has been started.
                dismiss();
                break;
            case R.id.tv_errorCorrection:

                // Closes before launching the feedback screen; mContext is an Activity, so
                // starting the activity needs no new-task flag.
                dismiss();
                Intent intent=new Intent(mContext, FeedBackActivity.class);
                intent.putExtra("position", contacts);
                mContext.startActivity(intent);
                break;
            case R.id.tv_collect:
                // With no collectQuestion this row only closes the popup.
                if(collectQuestion!=null){
                    ICollectQuestionDao collectQuestionDao=new CollectQuestionDao(mContext);
                    // Decides by the flag from the constructor and then updates the flag and
                    // label, so a second tap on the same popup reverses the first; the label
                    // always names the next action.
                    if(isCollect){
                        collectQuestionDao.deleteCollectQuestion(collectQuestion);
                        isCollect=false;

                        tv_collect.setText("收藏");
                        Toast.makeText(mContext,"取消收藏成功",Toast.LENGTH_SHORT).show();
                    }else{
                        collectQuestionDao.insertCollectQuestion(collectQuestion);
                        isCollect=true;
                        tv_collect.setText("取消收藏");
                        Toast.makeText(mContext,"收藏成功",Toast.LENGTH_SHORT).show();

                    }

                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
