/*
 * Plays a user's saved ("collected") listening sentences one at a time and lets the user step
 * through the list passed in the launching Intent. Each sentence is a time range of an mp3 file.
 * The activity sends play, speed-play, stop and clear commands to AudioPlayService through a
 * Messenger. It gets finish events back on mHandler, which it registers with the service. The
 * finish handler uses the shared fields count and intervalTimeClick to decide whether to replay
 * the same range after a delay or to stop. The user can also cycle the speed, repeat count and
 * pause length, toggle the favourite state in the local database, and download a sentence's mp3
 * when it is missing before switching to it.
 */
package com.velvirix.uapp.ak;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.base.CollectListening;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.CollectListeningDao;
import com.velvirix.uapp.db.ICollectListeningDao;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.uy.MediaServiceHelper;
import com.velvirix.uapp.vn.PermissionUtils;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.vn.ProgressDetails;

import java.io.File;
import java.util.List;

public class CollectAudioPlayActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Message code for "replay the current range", posted by both replay runnables. It shares
     * mHandler's switch with AudioPlayService.PLAYER_COMMAND__PLAY_FINISH, so the two values must
     * differ.
     */
    public static final int DO_PLAY_INTERVAL = 16;
    private RelativeLayout rl_top;
    private TextView tv_sentence;
    private LinearLayout ll_showOrhide,ll_essencelistens,ll_Essencelistens_main,ll_panlistens;
    private ImageView iv_showOrhide,iv_back,iv_essencelistens_play,iv_more;
    private TextView tv_essencelistens, tv_panlistens,tv_essencelistens_next,tv_essencelistens_previous;
    private TextView tv_speed2,tv_essencelistensText,tv_title;
    private Button btn_playCount,btn_intervalTime;
    private Messenger playServiceMessager = null;
    private boolean isPlaying=false;
    private float currentTimes = 1.0f; // 当前速度
    private boolean isLoopPlay = false;
    /**
     * timesLabels and times are parallel arrays indexed by clickCount. The label shown and the
     * rate parsed always come from the same slot.
     */
    private String[] timesLabels = { "0.75X", "1.00X", "1.25X", "1.50X" };
    private String[] times = { "0.75", "1.00", "1.25", "1.50" };
    /**
     * playCount and playCountInt are parallel arrays indexed by playCountClick. -1 selects endless
     * single-sentence looping; the other entries are the total number of plays of one sentence.
     */
    private String[] playCount= { "单句循环", "播放1次", "播放2次", "播放5次"};
    private int[] playCountInt= { -1, 1, 2, 5};
    /**
     * intervalTime and intervalTimem are parallel arrays indexed by intervalTimeClick. The int
     * entries are the pause before a replay, in milliseconds; for example index 2 gives a 2000 ms
     * delay.
     */
    private String[] intervalTime= { " 无间隔", "间隔1秒", "间隔2秒", "间隔5秒"};
    private int[] intervalTimem= { 0, 1000, 2000, 5000};
    /**
     * Index of the next speed slot, not the current one: changeSpeed reads the slot and then
     * increments, so after the first tap it holds 1 while 0.75X is playing.
     */
    int clickCount = 0;
    int playCountClick=0;
    int intervalTimeClick=0;
    /**
     * True while the sentence text is hidden; the show/hide click flips it together with the icon.
     */
    private boolean isShowOrHide=false;
    private ScrollView mScrollView,sv_Essencelistens;
    /**
     * Replays still owed after the current play. playMp3 and changeSpeed set it to the chosen
     * entry minus one, -1 means loop forever, and 0 means stop at the next finish.
     */
    private int count=-1;//播放次数
    private String mp3Path;
    private int startTime;
    private int endTime;
    /**
     * A new value is taken from StringUtils each time a sentence is loaded and sent as arg2 with
     * every play command for that sentence.
     */
    private int sessionId;
    /**
     * Once set, every play path forces the rate back to 1.0 for the rest of this activity's life;
     * onDestroy clears it.
     */
    private boolean isClickSpeed=false;
    private ProgressDialog pBar;
    /**
     * Selects whether changePager shows the translation under the sentence body.
     */
    private boolean istransltion=false;
    private ICollectListeningDao collectListeningDao;
    private List<CollectListening> collectListenings;
    private int position;
    /**
     * Target index during a next/previous switch. It is kept apart from position because the
     * switch may wait for a download, and position is only committed in changePager.
     */
    private int positionTemp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour follows the "default_night" preference: black when it is set, blue
        // otherwise.
        super.onCreate(savedInstanceState);
        if(PreferenceUtils.getPrefBoolean(CollectAudioPlayActivity.this, "default_night", false)){
            AppContext.setTranslucentStatus(CollectAudioPlayActivity.this,R.color.black);
        }else{
            AppContext.setTranslucentStatus(CollectAudioPlayActivity.this,R.color.blue);
        }
        setContentView(R.layout.activity_essencelistenspanlistens);
        // The DAO must exist before initView, which queries the favourite state of the first
        // sentence.
        collectListeningDao=new CollectListeningDao(CollectAudioPlayActivity.this);
        initView();
        initEvent();
    }

    /**
     * Reads the sentence list and the start index from the Intent, binds the shared layout and
     * hides the parts this screen does not use. It then fills in the first sentence and starts
     * playing it at once. The list extra must be present and position must be a valid index, or
     * the get call throws.
     */
    private void initView() {
        Intent intent=getIntent();
        collectListenings=(List<CollectListening>) intent.getSerializableExtra("collectListenings");
        position=intent.getIntExtra("position",0);
        // Result code 222 is returned with the same Intent the activity was started with.
        setResult(222,intent);
        CollectListening listening=collectListenings.get(position);
        rl_top = (RelativeLayout) findViewById(R.id.rl_EssencelistensPanlistens_top);
        TextView tv_point=(TextView) findViewById(R.id.tv_point);
        tv_point.setVisibility(View.GONE);
        ll_essencelistens = (LinearLayout) findViewById(R.id.ll_EssencelistensPanlistens_essencelistens);
        ll_Essencelistens_main = (LinearLayout) findViewById(R.id.ll_EssencelistensPanlistens_main);
        ll_showOrhide = (LinearLayout) findViewById(R.id.ll_EssencelistensPanlistens_showOrhide);
        iv_showOrhide = (ImageView) findViewById(R.id.iv_EssencelistensPanlistens_showOrhide);
        tv_sentence = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_sentence);
        ll_panlistens = (LinearLayout) findViewById(R.id.ll_EssencelistensPanlistens_panlistens);
        tv_essencelistens = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_essencelistens);
        tv_panlistens = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_panlistens);
        iv_back = (ImageView) findViewById(R.id.ic_back);
        iv_more = (ImageView) findViewById(R.id.iv_EssencelistensPanlistens_more);
        iv_essencelistens_play = (ImageView) findViewById(R.id.iv_EssencelistensPanlistens_essencelistens_play);
        tv_speed2 = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_speed2);
        tv_essencelistens_previous = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_essencelistens_previous);
        tv_essencelistens_next = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_essencelistens_next);
        mScrollView = (ScrollView) findViewById(R.id.sv_EssencelistensPanlistens);
        sv_Essencelistens = (ScrollView) findViewById(R.id.sv_elpl);
        tv_essencelistensText = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_essencelistensText);
        tv_title = (TextView) findViewById(R.id.tv_EssencelistensPanlistens_title);
        btn_playCount = (Button) findViewById(R.id.btn_EssencelistensPanlistens_playCount);
        btn_intervalTime = (Button) findViewById(R.id.btn_EssencelistensPanlistens_intervalTime);

        tv_title.setText(listening.getTitle());
        // At either end of the list the matching step button is hidden, so next/previous cannot
        // build an index outside the list; a one-item list hides both.
        if(position== 0) {
            tv_essencelistens_previous.setVisibility(View.GONE);
        }
        if(position==collectListenings.size()-1){
            tv_essencelistens_next.setVisibility(View.GONE);
        }
        iv_more.setVisibility(View.INVISIBLE);
        mScrollView.setVisibility(View.GONE);
        ll_Essencelistens_main.setVisibility(View.VISIBLE);
        ll_panlistens.setVisibility(View.GONE);
        // The module decides the base folder and the heading. For "listening" items the heading
        // shows paragraph and sentence numbers; for others it shows only the sentence number.
        if("listening".equals(listening.getMoudle())){
            mp3Path = Define.getBaseTpoSpeakFilePath() +
                    listening.getMp3Path();
            tv_sentence.setText("第"+listening.getParagraphNum()+"段 " +
                    "第"+listening.getSentenceNum()+"句");
        }else{
            mp3Path = Define.getTeachingDetailMp3() +
                    listening.getMp3Path();
            tv_sentence.setText("第"
                    + listening.getSentenceNum()
                    + "句");
        }
        tv_essencelistensText.setText(listening.getCollectBody());
        // A result of 0 means the sentence is not stored as a favourite, so the button offers "收藏"
        // (collect). Any other value offers "取消收藏" (remove).
        int coolect= collectListeningDao.getCollectListening(listening.getTponumber(),listening.getMoudle(),listening.getPartNum(),listening.getParagraphNum(),listening.getSentenceNum(),listening.getTitle());
        if(coolect==0){
            tv_panlistens.setText("收藏");
        }else{
            tv_panlistens.setText("取消收藏");
        }
        // Drops the bottom margin of the sentence block, which this screen shows without the
        // sections hidden above.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_essencelistens
                .getLayoutParams();
        params.bottomMargin = 0;
        ll_essencelistens.setLayoutParams(params);
        // Registers mHandler as the service's reply channel so finish events reach this activity.
        // If the service is not available, playServiceMessager stays null and each later send
        // throws into the surrounding catch.
        AudioPlayService audioPlayService = MediaServiceHelper.get(mContext)
                .getAudioPlayService();
        if (null != audioPlayService) {
            playServiceMessager = audioPlayService.getAudioMessager();
            audioPlayService.setMainUIMessager(new Messenger(mHandler));
        }
        // startTime and endTime bound the audio range. They travel to the service as arg1 and as
        // "play_finish_time".
        startTime=listening.getStart_time();
        endTime=listening.getEnd_time();
        sessionId=StringUtils.toIntWith8Digit();
        // The first play happens during onCreate, before initEvent attaches the click listeners.
        playMp3();
    }

    /**
     * Every control routes to the single onClick below, which dispatches by view id.
     */
    private void initEvent() {
        iv_back.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        tv_essencelistens.setOnClickListener(this);
        tv_panlistens.setOnClickListener(this);
        tv_speed2.setOnClickListener(this);
        ll_showOrhide.setOnClickListener(this);
        btn_playCount.setOnClickListener(this);
        btn_intervalTime.setOnClickListener(this);
        iv_essencelistens_play.setOnClickListener(this);
        tv_essencelistens_previous.setOnClickListener(this);
        tv_essencelistens_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                onBackPressed();
                break;
            // Toggles only the text ScrollView; playback is unaffected.
            case R.id.ll_EssencelistensPanlistens_showOrhide:
                if(isShowOrHide){
                    sv_Essencelistens.setVisibility(View.VISIBLE);
                    iv_showOrhide.setImageResource(R.drawable.hide);
                    isShowOrHide=false;
                }else{
                    sv_Essencelistens.setVisibility(View.GONE);
                    iv_showOrhide.setImageResource(R.drawable.show);
                    isShowOrHide=true;
                }
                break;
            // Cycles 0→1→2→3→0. It writes count directly, without the minus one that playMp3
            // applies, so a change during playback takes effect at the next finish event.
            case R.id.btn_EssencelistensPanlistens_playCount:
                playCountClick++;
                if(playCountClick==playCount.length){
                    playCountClick=0;
                }
                count=playCountInt[playCountClick];
                btn_playCount.setText(playCount[playCountClick]);
                break;
            // Only the index moves here. The delay is read from intervalTimem when the next finish
            // event arrives, so the new pause applies from then on.
            case R.id.btn_EssencelistensPanlistens_intervalTime:
                intervalTimeClick++;
                if(intervalTimeClick==intervalTime.length){
                    intervalTimeClick=0;
                }
                btn_intervalTime.setText(intervalTime[intervalTimeClick]);
                break;
            // isPlaying flips to true in playMp3 and to false in stopMp3 or after the last replay,
            // so this button alternates between them.
            case R.id.iv_EssencelistensPanlistens_essencelistens_play:
                if(!isPlaying){
                    playMp3();
                }else{
                    stopMp3();
                }
                break;

            // Reveals previous, since moving forward always leaves an earlier item. Pending
            // replays are cancelled first so the old sentence cannot restart after the switch.
            case R.id.tv_EssencelistensPanlistens_essencelistens_next:
                if (tv_essencelistens_previous.getVisibility()==View.GONE){
                    tv_essencelistens_previous.setVisibility(View.VISIBLE);
                }
             try {
                  if (mHandler != null) {
                      mHandler.removeCallbacks(doPlayRunnable1);
                      mHandler.removeCallbacks(doPlayRunnable2);
                  }
                  // The bounds check lives in changePager, and an out-of-range index throws inside
                  // this try and is passed to ExceptionUtil.
                  positionTemp=position+1;
                  changeCollectListening();
              }catch (Exception e) {
                 ExceptionUtil.handleException(e,"");
              }
                break;
            // Mirror of the next case: reveals next, cancels pending replays and targets the
            // previous index.
            case R.id.tv_EssencelistensPanlistens_essencelistens_previous:
                if (tv_essencelistens_next.getVisibility()==View.GONE){
                    tv_essencelistens_next.setVisibility(View.VISIBLE);
                }
                try {
                    if (mHandler != null) {
                        mHandler.removeCallbacks(doPlayRunnable1);
                        mHandler.removeCallbacks(doPlayRunnable2);
                    }
                    positionTemp=position-1;
                    changeCollectListening();
                }catch (Exception e) {
                    ExceptionUtil.handleException(e,"");
                }
                break;
            // Re-queries the database on each tap rather than trusting the button label, then
            // inserts with the current date or deletes, and updates the label and toast to match.
            case R.id.tv_EssencelistensPanlistens_panlistens:
                CollectListening listening=collectListenings.get(position);
                int coolect= collectListeningDao.getCollectListening(listening.getTponumber(),listening.getMoudle(),listening.getPartNum(),listening.getParagraphNum(),listening.getSentenceNum(),listening.getTitle());
                if(coolect==0){
                    listening.setCollectDate(StringUtils.currentTimeToDate());
                    collectListeningDao.insertCollectListeningDao(listening);
                    tv_panlistens.setText("取消收藏");
                    ToastUtils.showNOrmalToast(mContext,"收藏成功");
                }else{
                    collectListeningDao.deleteCollectListeningDao(listening);
                    tv_panlistens.setText("收藏");
                    ToastUtils.showNOrmalToast(mContext,"取消收藏成功");
                }
                break;
            case R.id.tv_EssencelistensPanlistens_speed2:
                changeSpeed();
                break;
            default:
                break;
        }
    }

    /**
     * Switches only when the target's mp3 is on disk. Otherwise it asks to download, and
     * changePager runs only after a successful download. If the user cancels, position and
     * playback stay on the old sentence.
     */
    public void changeCollectListening(){
        String  path = "";
        CollectListening listening=collectListenings.get(positionTemp);
        if ("listening".equals(listening.getMoudle())){
            path=Define.getBaseTpoSpeakFilePath();
        }else{
            path=Define.getTeachingDetailMp3();
        }
        // Creates the module's folder up front so the download has a place to write into.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Checks the folder plus the item's relative mp3 path, the same pair that changePager
        // joins into mp3Path.
        boolean isFileExists = FileUtils.checkFileExist(path,listening.getMp3Path());
        if (!isFileExists) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("下载提示");
            builder.setMessage("当前音频文件丢失,是否现在下载?");
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    downFile();
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }else{
            changePager();
        }
    }

    /**
     * Commits positionTemp and redraws title, heading, favourite label and text for the new
     * sentence. It then reloads the time range and session value and plays it. It is called
     * directly when the file exists, or from the download callback.
     */
    public void changePager(){
        position=positionTemp;
        // Clamps position into 0..size-1 and hides the button at whichever end was reached, for
        // example index 0 hides previous and index size-1 hides next.
        if (position<=0){
            position=0;
            tv_essencelistens_previous.setVisibility(View.GONE);
        }
        if(position>=collectListenings.size()-1){
            position=collectListenings.size()-1;
            tv_essencelistens_next.setVisibility(View.GONE);
        }
        CollectListening listening=collectListenings.get(position);
        tv_title.setText(listening.getTitle());
        int coolect= collectListeningDao.getCollectListening(listening.getTponumber(),listening.getMoudle(),listening.getPartNum(),listening.getParagraphNum(),listening.getSentenceNum(),listening.getTitle());
        if(coolect==0){
            tv_panlistens.setText("收藏");
        }else{
            tv_panlistens.setText("取消收藏");
        }
        if("listening".equals(listening.getMoudle())){
            mp3Path = Define.getBaseTpoSpeakFilePath() +
                    listening.getMp3Path();
            tv_sentence.setText("第"+listening.getParagraphNum()+"段 " +
                    "第"+listening.getSentenceNum()+"句");
        }else{
            mp3Path = Define.getTeachingDetailMp3() +
                    listening.getMp3Path();
            tv_sentence.setText("第"
                    + listening.getSentenceNum()
                    + "句");
        }
        // With translation on, the body and its translation are joined with a blank line between
        // them.
        if (istransltion){
            tv_essencelistensText.setText(listening.getCollectBody()+"\n\n"+listening.getCollectBodyTran());
        }else{
            tv_essencelistensText.setText(listening.getCollectBody());
        }
        startTime=listening.getStart_time();
        endTime=listening.getEnd_time();
        // A fresh session value is taken for each newly loaded sentence, matching what initView
        // does for the first one.
        sessionId=StringUtils.toIntWith8Digit();
        playMp3();
    }

    /**
     * Runs only once storage permission is granted, with request code 1, and only with a network
     * connection; otherwise it shows the network-error toast. The URL base and the target folder
     * both follow the item's module, and the same relative mp3 path is appended to the URL.
     */
    private void downFile() {
        PermissionUtils.checkAndRequestMorePermissions(mContext, Constants.PERMISSIONS_STORAGE, 1,
                new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                try {
                    // 判断是否有网络
                    if (!AppContext.isNetworkConnected(mContext)) {
                        Toast.makeText(
                                AppContext.getContextObject(),
                                AppContext.getContextObject().getResources()
                                        .getString(R.string.NetworkConnected_Error),
                                Toast.LENGTH_SHORT).show();
                    }else {
                        // The progress dialog is stored in pBar so the download callbacks can
                        // update and dismiss it.
                        pBar = new ProgressDialog(mContext);
                        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        pBar.setTitle("正在下载");
                        pBar.setMessage("请稍候...");
                        pBar.setCanceledOnTouchOutside(false);
                        pBar.setProgress(0);
                        pBar.show();
                        // Uses positionTemp, the item the user is moving to, not the one currently
                        // shown.
                        CollectListening listening=collectListenings.get(positionTemp);
                        String deledUrl="";
                        String path="";
                        if ("listening".equals(listening.getMoudle())){
                            deledUrl=Define.TPO_ASSET_URL + listening.getMp3Path();
                            path=Define.getBaseTpoSpeakFilePath();
                        }else{
                            deledUrl=Define.BASEADDRDOWN+listening.getMp3Path();
                            path=Define.getTeachingDetailMp3();
                        }
                        // Runs asynchronously. Exactly one of onError or onResponse dismisses the
                        // dialog, and only a successful response continues to changePager.
                        OkHttpClientManager.downloadAsyn(
                                deledUrl, path, new OkHttpClientManager.ResultCallback<ProgressDetails>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        pBar.cancel();
                                        Toast.makeText(AppContext.getContextObject(),"下载失败",Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(ProgressDetails response) {
                                        pBar.cancel();
                                        changePager();
                                    }

                                    @Override
                                    public void onProgress(long total, long downloaded) {
                                        // Byte counts are cast to int for the bar, for example
                                        // total 2,000,000 and downloaded 500,000 show 25 percent.
                                        pBar.setMax((int) total);
                                        pBar.setProgress((int) downloaded);
                                    }
                                });
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "ListeningCollectActivity##down");
                }
                    }
                });
    }
    /**
     * Advances the speed index, shows the label and restarts the current range at the new rate
     * with a SPEEDPLAY_POSITION command. After isClickSpeed is set, taps only move the label and
     * rate index and send nothing. The play icon and isPlaying are set before either early return.
     */
    public  void changeSpeed(){
        try {
            // The wrap happens before the read because clickCount was incremented after the
            // previous use. After the 1.50X tap it is 4, so it resets to 0 and shows 0.75X.
            if (clickCount == times.length) {
                clickCount = 0;
            }
            tv_speed2.setText(timesLabels[clickCount]);
            currentTimes = Float.parseFloat(times[clickCount]);
            iv_essencelistens_play.setImageResource(R.drawable.icon_media_pause);
            isPlaying=true;
            clickCount++;
            if(isClickSpeed){
                currentTimes=1.0f;
                return;
            }
            // Speeds above 1 need speed support. Without it, isClickSpeed latches, and later plays
            // run at 1.0 until the activity is recreated.
            if(currentTimes>1&&!AppContext.getAppContext().isSpeedSupport()){
                Toast.makeText(AppContext.getContextObject(),
                        "请退出程序再次打开实现变速!", Toast.LENGTH_SHORT).show();
                isClickSpeed=true;
                currentTimes=1.0f;
                return;
            }
            /**==========================播放====================*/
            if (mHandler != null) {
                mHandler.removeCallbacks(doPlayRunnable1);
                mHandler.removeCallbacks(doPlayRunnable2);
            }
            // The repeat budget restarts from the chosen entry, for example "播放5次" gives 4 replays
            // after this play.
            count= playCountInt[playCountClick];
            if (count > 0){
                count--;
            }
            Message msg_times;
            if (null != mHandler) {
                msg_times = mHandler.obtainMessage();// 将Message对象设给msg_times
            } else {
                msg_times = Message.obtain();
            }
            // Unlike playMp3, this command also carries the "loop" flag, isLoopPlay, in its
            // bundle.
            msg_times.what = AudioPlayService.PLAYER_COMMAND_SPEEDPLAY_POSITION;
            msg_times.obj = mp3Path;
            msg_times.arg1 = startTime;
            msg_times.arg2 = sessionId;
            Bundle bundle_times = new Bundle();// Bunlder对象bundle
            bundle_times.putBoolean("loop", isLoopPlay);
            bundle_times.putInt("play_finish_time",endTime);
            bundle_times.putFloat("times", currentTimes);
            msg_times.setData(bundle_times);
            playServiceMessager.send(msg_times);
        }catch (Exception e){
            ExceptionUtil.handleException(e,"");
        }
    }
    /**
     * Starts the current range once at currentTimes and resets the repeat budget. Replays are not
     * started here; they come from the finish event on mHandler. Failures, including a null
     * service messenger, go to ExceptionUtil.
     */
    public void playMp3(){
        try {
            iv_essencelistens_play.setImageResource(R.drawable.icon_media_pause);
            isPlaying=true;
            // The forced 1.0 is also what the check below sees, so after a refusal it never
            // returns early again.
            if(isClickSpeed){
                currentTimes=1.0f;
            }
            if(currentTimes>1&&!AppContext.getAppContext().isSpeedSupport()){
                Toast.makeText(AppContext.getContextObject(),
                        "请退出程序再次打开实现变速!", Toast.LENGTH_SHORT).show();
                isClickSpeed=true;
                currentTimes=1.0f;
                return;
            }
            // Example with "播放2次": count becomes 1, so one replay follows this play. With "播放1次"
            // it becomes 0 and nothing follows, and with -1 it stays -1 for endless looping.
            count=playCountInt[playCountClick];
            if (count > 0){
                count--;
            }
            Message msg;
            if (null != mHandler) {
                msg = mHandler.obtainMessage();// 将Message对象设给msg
            } else {
                msg = Message.obtain();
            }
            // The service gets the path in obj, the start in arg1, the session value in arg2, and
            // the rate and end time in the bundle.
            msg.what = AudioPlayService.PLAYER_COMMAND_PLAY;
            msg.obj = mp3Path;
            msg.arg2 = sessionId;
            msg.arg1  = startTime;

            Bundle bundle = new Bundle();// Bunlder对象bundle
            bundle.putFloat("times", currentTimes);
            bundle.putInt("play_finish_time", endTime);
            msg.setData(bundle);
            playServiceMessager.send(msg);
        }catch (Exception e){
            ExceptionUtil.handleException(e,"");
        }
    }

    /**
     * Cancels queued replays and, if playing, tells the service to stop and resets the button to
     * the play icon.
     */
    public void stopMp3(){
        // Zeroing count makes a finish event that arrives after the stop take the idle branch
        // instead of scheduling another replay.
        count=0;
        if (mHandler != null) {
            mHandler.removeCallbacks(doPlayRunnable1);
            mHandler.removeCallbacks(doPlayRunnable2);
        }
        try {
            if(isPlaying){
                Message msg = Message.obtain();
                msg.what=AudioPlayService.PLAYER_COMMAND_STOP;
                playServiceMessager.send(msg);
                isPlaying=false;
                iv_essencelistens_play.setImageResource(R.drawable.icon_media_play);
            }
        }catch (Exception e){
            ExceptionUtil.handleException(e,"");
        }
    }


    /**
     * Runs on the main thread. It receives this activity's own replay messages and the service's
     * finish events through the Messenger registered in initView.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Replays the same range with a plain PLAY command. Unlike playMp3 it does not
                // touch count, so the budget left by doPlayRunnable2 carries through the loop.
                case DO_PLAY_INTERVAL:
                    try {
                        iv_essencelistens_play.setImageResource(R.drawable.icon_media_pause);
                        isPlaying=true;
                        if(isClickSpeed){
                            currentTimes=1.0f;
                        }
                        // Same speed guard as playMp3, so a replay never asks for a rate above 1
                        // without support.
                        if(currentTimes>1&&!AppContext.getAppContext().isSpeedSupport()){
                            Toast.makeText(AppContext.getContextObject(),
                                    "请退出程序再次打开实现变速!", Toast.LENGTH_SHORT).show();
                            isClickSpeed=true;
                            currentTimes=1.0f;
                            return;
                        }
                        Message msg_times;
                        if (null != mHandler) {
                            msg_times = mHandler.obtainMessage();// 将Message对象设给msg_times
                        } else {
                            msg_times = Message.obtain();
                        }
                        msg_times.what = AudioPlayService.PLAYER_COMMAND_PLAY;
                        msg_times.obj = mp3Path;
                        msg_times.arg2 = sessionId;
                        msg_times.arg1 = startTime;

                        Bundle bundle_times = new Bundle();// Bunlder对象bundle
                        bundle_times.putFloat("times", currentTimes);
                        bundle_times.putInt("play_finish_time", endTime);
                        msg_times.setData(bundle_times);
                        playServiceMessager.send(msg_times);
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e,"collectAudioPlayActivity##播放完成");
                    }
                    break;
                // Chooses what follows a finished play from count: -1 loops, a positive value
                // replays and spends one unit, and 0 or less goes idle. The delay before a replay
                // comes from the selected pause.
                case AudioPlayService.PLAYER_COMMAND__PLAY_FINISH:// 播放结束
                    // Single-sentence loop: doPlayRunnable1 leaves count at -1, so this branch
                    // keeps being taken until a stop or a switch cancels it.
                    if(count == -1) {
                        mHandler.postDelayed(doPlayRunnable1,intervalTimem[intervalTimeClick]);
                    } else if ( count > 0 ) {
                        mHandler.postDelayed(doPlayRunnable2,intervalTimem[intervalTimeClick]);
                    } else if ( count <= 0 ) {
                        iv_essencelistens_play.setImageResource(R.drawable.icon_media_play);
                        isPlaying=false;
                    }
                    break;
            }
        }
    };


    /**
     * Used for endless looping; it does not change count.
     */
    Runnable doPlayRunnable1 = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(DO_PLAY_INTERVAL);
        }
    };

    /**
     * Used for counted replays; each run spends one unit of count.
     */
    Runnable doPlayRunnable2 = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(DO_PLAY_INTERVAL);
            // The decrement happens after the message is queued, but before that message is
            // handled, so the finish of the replay sees the reduced count.
            count--;
        }
    };


    /**
     * Cleanup order: clear the speed latch, drop every queued runnable and message, tell the
     * service to clear, then call the superclass last, outside the try, so it runs even if an
     * earlier step throws.
     */
    @Override
    protected void onDestroy() {
        try{
            // This branch runs only when a speed request was refused during this activity.
            if(isClickSpeed){
                AppContext.getAppContext().setSpeedSupport();;
                isClickSpeed=false;
            }
            if (mHandler != null) {
                mHandler.removeCallbacks(doPlayRunnable1);
                mHandler.removeCallbacks(doPlayRunnable2);
            }
            // With a null argument this removes every callback and message still queued on the
            // handler, including pending DO_PLAY_INTERVAL replays.
            if (null != mHandler) {
                mHandler.removeCallbacksAndMessages(null);
            }
            // Kept in its own try so a failing send, such as with a null messenger, is only
            // printed, and isPlaying is still reset after it.
            try {
                Message msg = Message.obtain();
                msg.what = AudioPlayService.PLAYER_COMMAND_ClEAR;
                playServiceMessager.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isPlaying=false;
        }catch (Exception e){
            ExceptionUtil.handleException(e,"");
        }
        super.onDestroy();
    }

}
