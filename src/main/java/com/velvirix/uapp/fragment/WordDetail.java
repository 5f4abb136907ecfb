/*
 * Shows one word passed in through the launching Intent (its spelling, up to two phonetic rows,
 * meaning and example sentence) and plays the matching recording when a phonetic row is tapped.
 * onCreate creates the player and reads the word, then initView fills the views and inintEvent
 * wires the clicks; both helpers depend on the word and the views being ready first. Taps go
 * through onClick to playMp3, which reuses one MediaPlayer, and onDestroy stops and releases it.
 */
package com.velvirix.uapp.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.cv.ExceptionUtil;

public class WordDetail extends BaseActivity implements View.OnClickListener{

    private ImageView iv_word_detail_back;
    private TextView tv_wordDetail_key1,tv_wordDetail_ps1,tv_wordDetail_key2,tv_wordDetail_ps2,tv_wordDetail_pos,tv_wordDetail_sent;

    private Word word;//单词对象
    private LinearLayout ll_wordDetail_first,ll_wordDetail_second;
    /**
     * One player serves both pronunciations; it is null after onDestroy, and playMp3 checks that
     * before touching it.
     */
    private MediaPlayer mediaPlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        setContentView(R.layout.activity_worddetail);
        mediaPlayer = new MediaPlayer();
        // Read before initView, which dereferences word for every field it shows.
        word = (Word) getIntent().getSerializableExtra("word");
        initView();
        inintEvent();
    }

    private void initView(){
        iv_word_detail_back = (ImageView)findViewById(R.id.wordDetails_back);
        tv_wordDetail_key1  = (TextView)findViewById(R.id.tv_wordDetail_key1);
        tv_wordDetail_key2  = (TextView)findViewById(R.id.tv_wordDetail_key2);
        tv_wordDetail_ps1   = (TextView)findViewById(R.id.tv_wordDetail_ps1);
        tv_wordDetail_ps2   = (TextView)findViewById(R.id.tv_wordDetail_ps2);
        tv_wordDetail_pos   = (TextView)findViewById(R.id.tv_wordDetail_pos);
        tv_wordDetail_sent  = (TextView)findViewById(R.id.tv_wordDetail_sent);
        ll_wordDetail_first = (LinearLayout) findViewById(R.id.ll_wordDetail_first);
        ll_wordDetail_second = (LinearLayout) findViewById(R.id.ll_wordDetail_second);

        tv_wordDetail_key1.setText(word.getW());//设置单词
        // The first row gets the default values here, and they are overwritten just below when a
        // second phonetic exists; otherwise that row is hidden anyway.
        tv_wordDetail_ps1.setText(word.getDefualtYinbiao());//设置美式音标
        //设置英式音标
        if(!word.getSecondYinbiao().equals("")){
            tv_wordDetail_key1.setText(word.getW());
            tv_wordDetail_ps1.setText(word.getSecondYinbiao());
        }else{
            // GONE collapses the first row entirely, while the second row below uses INVISIBLE and
            // keeps its space.
            ll_wordDetail_first.setVisibility(View.GONE);
        }
        //设置美式音标
        if(!word.getDefualtYinbiao().equals("")){
            tv_wordDetail_key2.setText(word.getW());
            tv_wordDetail_ps2.setText(word.getDefualtYinbiao());
        }else{
            ll_wordDetail_second.setVisibility(View.INVISIBLE);
        }

        //设置单词词意
        tv_wordDetail_pos.setText(word.getMeaning());
        //设置单词例句
        tv_wordDetail_sent.setText(word.getSentence());
    }

    private void inintEvent(){
        iv_word_detail_back.setOnClickListener(this);
        ll_wordDetail_first.setOnClickListener(this);
        ll_wordDetail_second.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.wordDetails_back:
                onBackPressed();
                break;
            // Each row plays the recording that matches the phonetic it shows: the first row plays
            // the second set, the second row the default set.
            case R.id.ll_wordDetail_first:
                playMp3(word.getSecondMp3());
                break;
            case R.id.ll_wordDetail_second:
                playMp3(word.getDefualtMp3());
                break;

        }
    }

    public void playMp3(String url) {
        if (mediaPlayer != null) {
            try {
                // reset puts an already used player back into the idle state that setDataSource
                // requires.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                // Asynchronous preparation keeps a remote source from blocking the UI thread;
                // playback starts only from the prepared callback.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });

            } catch (Exception e) {
                // Any failure, such as a bad source or a wrong player state, goes to ExceptionUtil
                // with a tag naming this method, and nothing plays.
                ExceptionUtil.handleException(e,"WordDetail"+"##"+"playMp3");
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
