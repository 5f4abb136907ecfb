/*
 * Bottom-anchored dialog showing a word, its default phonetic, one row per part of speech with its
 * meaning, and buttons for details, adding and closing. The constructor stores the word data,
 * onCreate inflates and fills the views, and show resizes the window.
 */
package com.velvirix.uapp.widge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordXml;
import com.velvirix.uapp.fragment.WordDetail;

public class WordDialog extends AlertDialog implements View.OnClickListener {

    private TextView tv_wordDialog_word;
    private TextView tv_wordDialog_ps;
    private Button btn_wordDialog_detailed;
    private Button btn_wordDialog_addNewWord;
    private Button btn_wordDialog_close;
    private Word word;
    private WordXml wordXml;
    private LinearLayout ll_wordDialog;

    public WordDialog(Context context) {
        super(context);
    }

    /**
     * The word and its parsed data are set only here, and initView reads both, so the dialog must
     * be built with this constructor before it is shown.
     */
    public WordDialog(Context context, int themeResId,Word word,WordXml wordXml) {
        super(context, themeResId);
        this.word=word;
        this.wordXml=wordXml;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_dialog);
        initView();
        initEvent();

    }

    private void initView() {
        tv_wordDialog_word=(TextView)findViewById(R.id.tv_wordDialog_word);
        tv_wordDialog_word.setText(word.getW());
        tv_wordDialog_ps=(TextView)findViewById(R.id.tv_wordDialog_ps);
        tv_wordDialog_ps.setText(word.getDefualtYinbiao());
        ll_wordDialog=(LinearLayout)findViewById(R.id.ll_wordDialog);
        // Rows pair posList and acceptationList by index, so acceptationList must hold at least as
        // many entries as posList. An empty posList adds no rows.
        for (int i=0;i<wordXml.getPosList().size();i++){
            LinearLayout.LayoutParams params;
            TextView textView=new TextView(getContext());
            params=new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,10,0,10);
            // Each row is the part-of-speech text followed directly by its meaning, with no
            // separator added.
            textView.setText(wordXml.getPosList().get(i)+wordXml.getAcceptationList().get(i));
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setTextSize(15);
            ll_wordDialog.addView(textView,params);
        }
        btn_wordDialog_detailed=(Button)findViewById(R.id.btn_wordDialog_detailed);
        btn_wordDialog_addNewWord=(Button)findViewById(R.id.btn_wordDialog_addNewWord);
        btn_wordDialog_close=(Button)findViewById(R.id.btn_wordDialog_close);
    }

    private void initEvent() {
        btn_wordDialog_detailed.setOnClickListener(this);
        btn_wordDialog_addNewWord.setOnClickListener(this);
        btn_wordDialog_close.setOnClickListener(this);
    }

    /**
     * super.show runs onCreate on first display, so the layout is in place before the window is
     * pinned to the bottom at full width and content height. Clearing the decor view's padding
     * removes its default inset, so the content really spans the screen edge to edge.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        // The detail screen gets both the word and its parsed data as intent extras, so both types
        // must be storable as extras.
        switch (v.getId()){
            case R.id.btn_wordDialog_detailed:
                Intent intent_wordDetail=new Intent(getContext(),WordDetail.class);
                intent_wordDetail.putExtra("word",word);
                intent_wordDetail.putExtra("wordXml",wordXml);
                getContext().startActivity(intent_wordDetail);
                break;
            case R.id.btn_wordDialog_close:
                dismiss();
                break;
        }

    }
}
