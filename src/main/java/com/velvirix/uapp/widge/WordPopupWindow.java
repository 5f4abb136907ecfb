/*
 * Non-focusable bottom panel for a looked-up word: it shows the spelling, phonetic and meaning,
 * plays the pronunciation, opens the detail screen, and toggles the word in or out of the local
 * word store. The constructor inflates, fills, wires and shows the panel at once, and
 * popupWindowShowing later reuses the same panel for another word. isAdded mirrors whether the
 * word is stored and decides both the add/delete button's look and what a click on it does. With
 * the grouping preference on, adding goes through AddWordsPopupwindow, which reports back through
 * mHandler.
 */
package com.velvirix.uapp.widge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IWordDAO;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.fragment.WordDetail;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class WordPopupWindow extends PopupWindow implements View.OnClickListener {

    private TextView tv_wordDialog_word;
    private TextView tv_wordDialog_ps;
    private Button btn_wordDialog_detailed;
    private Button btn_wordDialog_addNewWord;
    private Button btn_wordDialog_close;
    private Word word;
    private LinearLayout ll_wordDialog;
    /**
     * True while the current word is stored. It is set from word.isDbExsit on each fill and
     * flipped by every successful add or delete.
     */
    private boolean isAdded =false;
    /**
     * Created once per panel and reused by each playAudio call. It is set to null on dismiss,
     * after which playAudio does nothing.
     */
    private MediaPlayer mediaPlayer=null;
    /**
     * Single-item list handed to AddWordsPopupwindow, refilled with the current word before each
     * use.
     */
    private List<Word> words;
    private AddWordsPopupwindow addWordsPopupwindow;
    private View view;
    private Context context;
    /**
     * Receives results from AddWordsPopupwindow. A message with what 96 closes that window and
     * switches the button to its delete state; any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==96){
                addWordsPopupwindow.dismiss();
                changeAddOrDeleteWords(R.string.delete_newWord,R.drawable.worddialog_btn_deletewordselector);
                isAdded = true;
            }
        }

    };

    /**
     * The context is cast to Activity, so it must be one. The panel is not shown while that
     * activity is finishing, but its views and listeners are still set up. view is both the anchor
     * for showing and the anchor passed to AddWordsPopupwindow.
     */
    public WordPopupWindow(Context context,View view,Word word,boolean canAddWord) {
        this.context=context;
        this.view=view;
        this.word=word;
        words=new ArrayList<>();
        words.add(word);
        mediaPlayer =new MediaPlayer();
        View mView= LayoutInflater.from(context).inflate(R.layout.word_dialog, null);
        this.setContentView(mView);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        // 实例化一个ColorDrawable颜色为白色
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Views must be found before initPopupWindowEvent attaches listeners and possibly starts
        // playback.
        initPopupWindowViews(mView,canAddWord);
        initPopupWindowEvent();
        if (!((Activity)context).isFinishing())
        this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }




    /**
     * Any exception here is passed to ExceptionUtil and skips the rest of the setup, leaving later
     * views unset.
     */
    public void initPopupWindowViews(View view,boolean canAddWord) {
        try{
            tv_wordDialog_word=(TextView)view.findViewById(R.id.tv_wordDialog_word);
            tv_wordDialog_word.setText(word.getW());
            tv_wordDialog_ps=(TextView)view.findViewById(R.id.tv_wordDialog_ps);
            // The second phonetic wins when it is non-null and non-empty.
            if (word.getSecondYinbiao() != null && !word.getSecondYinbiao().equals("")) {
                tv_wordDialog_ps.setText(word.getSecondYinbiao());
            } else {
                tv_wordDialog_ps.setText(word.getDefualtYinbiao());
            }
            ll_wordDialog=(LinearLayout)view.findViewById(R.id.ll_wordDialog);
            LinearLayout.LayoutParams params;
            TextView textView=new TextView(context);
            params=new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setText(word.getMeaning());
            params.setMargins(0,10,0,10);
            textView.setText(word.getMeaning());
            TypedValue textTypedValue = new TypedValue();
            // The text color comes from the theme attribute main_textcolor, so the row follows the
            // current theme. Passing true resolves references down to the final color value.
            context.getTheme().resolveAttribute(R.attr.main_textcolor,textTypedValue,true);
            textView.setTextColor(textTypedValue.data);
            textView.setTextSize(15);
            ll_wordDialog.addView(textView,params);
            btn_wordDialog_detailed=(Button)view.findViewById(R.id.btn_wordDialog_detailed);
            btn_wordDialog_addNewWord=(Button)view.findViewById(R.id.btn_wordDialog_addNewWord);
            btn_wordDialog_close=(Button)view.findViewById(R.id.btn_wordDialog_close);
            // INVISIBLE rather than GONE keeps the button's space, so the button row does not
            // shift.
            if (canAddWord){
                btn_wordDialog_addNewWord.setVisibility(View.VISIBLE);
            }else {
                btn_wordDialog_addNewWord.setVisibility(View.INVISIBLE);
            }
            if (word.isDbExsit()){//改变数据库中有该单词,将改为删除单词
                changeAddOrDeleteWords(R.string.delete_newWord,R.drawable.worddialog_btn_deletewordselector);
                isAdded =true;
            }else {
                changeAddOrDeleteWords(R.string.add_newWord,R.drawable.worddialog_btn_addwordselector);
                isAdded =false;
            }
        }catch (Exception e){
            ExceptionUtil.handleException(e,"WordPopupWindow##initPopupWindowViews");
        }
    }

    public void initPopupWindowEvent() {
        btn_wordDialog_detailed.setOnClickListener(this);
        btn_wordDialog_addNewWord.setOnClickListener(this);
        btn_wordDialog_close.setOnClickListener(this);

        // Auto-play happens only when the automatic_pronunciation preference is true, and it
        // defaults to false.
        if (PreferenceUtils.getPrefBoolean(context, "automatic_pronunciation", false)) {
            playAudio();
        }
    }

    /**
     * Reuses the open panel for a new word: it closes any grouping window, refreshes every field,
     * replaces the meaning row and rechecks whether the word is stored. It relies on the
     * constructor's view setup having succeeded, since failures there were only passed to
     * ExceptionUtil.
     */
    public void popupWindowShowing(Word word, boolean canAddWord) {
        try{
            if (addWordsPopupwindow != null) {
                addWordsPopupwindow.dismiss();
            }
            if (canAddWord){
                btn_wordDialog_addNewWord.setVisibility(View.VISIBLE);
            }else {
                btn_wordDialog_addNewWord.setVisibility(View.INVISIBLE);
            }
            this.word=word;
            tv_wordDialog_word.setText(this.word.getW());
            if (this.word.getSecondYinbiao() != null && !this.word.getSecondYinbiao().equals("")) {
                tv_wordDialog_ps.setText(this.word.getSecondYinbiao());
            } else {
                tv_wordDialog_ps.setText(this.word.getDefualtYinbiao());
            }
            // Removes the previous word's meaning row; without this, rows would pile up from one
            // word to the next.
            ll_wordDialog.removeAllViews();
            LinearLayout.LayoutParams params;
            TextView textView=new TextView(context);
            params=new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,10,0,10);
            textView.setText(this.word.getMeaning());
            TypedValue textTypedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.main_textcolor,textTypedValue,true);
            textView.setTextColor(textTypedValue.data);
            textView.setTextSize(15);
            ll_wordDialog.addView(textView,params);
            if (this.word.isDbExsit()){//改变数据库中有该单词,将改为删除单词
                changeAddOrDeleteWords(R.string.delete_newWord,R.drawable.worddialog_btn_deletewordselector);
                isAdded =true;
            }else {
                changeAddOrDeleteWords(R.string.add_newWord,R.drawable.worddialog_btn_addwordselector);
                isAdded =false;
            }
            if (PreferenceUtils.getPrefBoolean(context, "automatic_pronunciation", false)) {
                playAudio();
            }
        }catch (Exception e){
            ExceptionUtil.handleException(e,"WordPopupWindow##popupWindowShowing");
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_wordDialog_detailed:
                Intent intent_wordDetail=new Intent(context,WordDetail.class);
                // Only the word is passed as an extra here.
                intent_wordDetail.putExtra("word",word);
                context.startActivity(intent_wordDetail);

                break;
            case R.id.btn_wordDialog_addNewWord:
                // Example: a stored word shows the delete face. A click looks up the stored copy
                // by spelling, deletes it and flips the button back to add. If the lookup or the
                // delete throws, isAdded stays true and the button is unchanged.
                if (isAdded){
                    try{
                        IWordDAO wordDAO=new WordDAO(context);
                        Word word1=wordDAO.getwordListFromWord(word.getW());
                       wordDAO.deleteWord(word1.getW());
                        changeAddOrDeleteWords(R.string.add_newWord,R.drawable.worddialog_btn_addwordselector);
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        isAdded =false;
                    }catch (Exception e){
                        ExceptionUtil.handleException(e,"WordPopupWindow##btn_wordDialog_addNewWord");
                    }

                }else {
                    // With querygrouping on, the grouping window opens and isAdded is left as it
                    // is until mHandler receives the result.
                    if (PreferenceUtils.getPrefBoolean(context, "querygrouping", false)){
                        words.clear();
                        words.add(word);
                        addWordsPopupwindow = new AddWordsPopupwindow(context,view,words,mHandler,10);
                    }else{
                        IWordDAO wordDAO=new WordDAO(context);
                        // Direct adds always go into catalog 0.
                        word.setCatalog_seqNum(0);
                        wordDAO.insertWord(word);
                        Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                        changeAddOrDeleteWords(R.string.delete_newWord,R.drawable.worddialog_btn_deletewordselector);
                        isAdded =true;
                    }
                }
                break;
            case R.id.btn_wordDialog_close:
                WordPopupWindow.this.dismiss();
                break;

        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (addWordsPopupwindow != null) {
            addWordsPopupwindow.dismiss();
        }
        if(mediaPlayer !=null) {
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }


    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
     * first. Left at empty bounds, the icon would not draw.
     */
    public void changeAddOrDeleteWords(int stringId,int drawableId){
        btn_wordDialog_addNewWord.setText(stringId);
        Drawable dwLeft = context.getResources().getDrawable(drawableId);
        dwLeft.setBounds(0, 0, dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
        btn_wordDialog_addNewWord.setCompoundDrawables(dwLeft, null, null, null);
    }
    /**
     * 播放读音
     */
    public void playAudio() {

        // Null after dismiss, so playback requests on a closed panel are skipped.
        if (mediaPlayer == null)
            return;
        try{
            // reset returns the player to idle, so setDataSource can be called again after an
            // earlier playback.
            mediaPlayer.reset();

            String word_pn;
            // The sound follows the phonetic shown: a non-blank second phonetic selects the second
            // recording, otherwise the default one. Example: with a blank second phonetic and a
            // present default mp3, the default mp3 plays.
            if (!StringUtils.isBlank(word.getSecondYinbiao())) {
                word_pn=word.getSecondMp3();
            } else if (!StringUtils.isBlank(word.getDefualtMp3())) {
                word_pn=word.getDefualtMp3();
            } else {
                // The no-audio message appears only when automatic pronunciation is off. During
                // automatic playback a missing recording is skipped silently.
                if (!PreferenceUtils.getPrefBoolean(context, "automatic_pronunciation", false))
                    Toast.makeText(
                            context,
                            "对不起,"
                                    + "没有读音.该读音正在开发中！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached with a blank path when a second phonetic exists but its recording is blank;
            // nothing plays and no message is shown.
            if (StringUtils.isBlank(word_pn))
                return;
            mediaPlayer.setDataSource(word_pn);
            // Preparation runs in the background and start happens in onPrepared, so this call
            // returns before any audio begins.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        }catch (Exception e){
            ExceptionUtil.handleException(e,"WordPopupWindow##playAudio");
        }

    }
}
