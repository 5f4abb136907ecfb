/*
 * A catalog row that acts as the target when filing words into a catalog, tinted for night or day
 * mode from the default_night preference. A tap reads the catalog list from WordDAO and takes the
 * seq num of the entry at pos. It then either inserts every word in the supplied list under that
 * seq num or moves only the checked words to it, depending on tag. Afterwards it sends the
 * Messenger a message whose what is CHANGE_ADD_TO_DELETE or CHANGE_DATA. Unlike
 * ClassifyCreateForm, it has no long-click handling.
 */
package com.velvirix.uapp.lib;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.os.Messenger;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velvirix.uapp.R;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordCatalog;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IWordDAO;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.util.List;

public class ClassifyCreateForm2 extends LinearLayout {
    private Context context;
    private LinearLayout layout;
    private int pos;
    private TextView tv_classification_folder_name;
    private TextView tv_classification_words_number;
    private RelativeLayout rl_classification_main;
    /**
     * The caller's list, changed in place: each word handled below has its catalog seq num
     * overwritten.
     */
    private List<Word> words;
    private int tag;
    /**
     * Receives the result message after a successful add or move; its handler decides how the
     * screen refreshes.
     */
    private Messenger wordPopMessenger;

    /**
     * Sent after the tag 10 path has inserted every word, with no obj.
     */
    public static final int CHANGE_ADD_TO_DELETE = 96;

    /**
     * Sent after the tag 20 path has moved the checked words; obj holds the target catalog's seq
     * num.
     */
    public static final int CHANGE_DATA = 97;

    public ClassifyCreateForm2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassifyCreateForm2(Context context, LinearLayout layout, int pos, List<Word> words, Messenger wordPopMessenger, int tag) {
        super(context);
        this.context = context;
        this.layout = layout;
        this.pos = pos;
        this.words = words;
        this.tag = tag;
        this.wordPopMessenger = wordPopMessenger;
        LayoutInflater.from(context).inflate(R.layout.newword_classification_form, this, true);
        rl_classification_main = (RelativeLayout) findViewById(R.id.rl_classification_main);
        tv_classification_folder_name = (TextView) findViewById(R.id.tv_classification_folder_name);
        tv_classification_words_number = (TextView) findViewById(R.id.tv_classification_words_number);
        View classification_line = findViewById(R.id.classification_line);
        // The preference defaults to false, so the day colours apply until night mode has been
        // stored.
        boolean default_night = PreferenceUtils.getPrefBoolean(context, "default_night", false);
        if (default_night) {
            rl_classification_main.setBackgroundResource(R.color.night_main_titlebg);
            tv_classification_folder_name.setTextColor(ContextCompat.getColor(context, R.color.night_main_textcolor));
            tv_classification_words_number.setTextColor(ContextCompat.getColor(context, R.color.night_main_textcolor));
            classification_line.setBackgroundResource(R.color.night_main_textcolor);
        } else {
            rl_classification_main.setBackgroundResource(R.color.white);
            tv_classification_folder_name.setTextColor(ContextCompat.getColor(context, R.color.normal_textcolor));
            tv_classification_words_number.setTextColor(ContextCompat.getColor(context, R.color.normal_textcolor));
            classification_line.setBackgroundResource(R.color.partingline);
        }
        ChildViewClickListener cvcl = new ChildViewClickListener();
        this.setOnClickListener(cvcl);
    }

    public void setClassificationFolderNameText(String text) {
        this.tv_classification_folder_name.setText(text);
    }

    public void setClassificationWordsNumberText(String text) {
        this.tv_classification_words_number.setText(text);
    }

    class DialogDismiss implements DialogInterface.OnDismissListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
            backgroundAlpha(1f);
        }


    }

    class ChildViewClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            IWordDAO wordDao = new WordDAO(context);
            List<WordCatalog> wordCatalogs = wordDao.getwordCatalogList();
            // pos indexes the catalog list just read from the DAO; code is that catalog's seq num
            // and is written into each word that is filed.
            int code = wordCatalogs.get(pos).getSeqNum();
            // 10: add new words to the catalog, 20: move checked words into the catalog
            if (tag == 10) {
                try {
                    // Every word is inserted, checked or not. If an insert throws partway, the
                    // earlier inserts stay and the catch block shows the failure toast.
                    for (Word word : words) {
                        word.setCatalog_seqNum(code);
                        wordDao.insertWord(word);
                    }
                    Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                    Message bmsg = Message.obtain();
                    bmsg.what = CHANGE_ADD_TO_DELETE;
                    // An exception from send also lands in the catch block below.
                    wordPopMessenger.send(bmsg);
                } catch (Exception ex) {
                    ExceptionUtil.handleException(ex, "ClassifyCreateForm2##ChildViewClickListener");
                    Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                }
            } else if (tag == 20) {
                // Only the first word is compared. If it already carries the chosen seq num, the
                // whole move is refused, whether or not that word is checked, and no message is
                // sent.
                if (words.get(0).getCatalog_seqNum() == code) {
                    Toast.makeText(context, "单词已经是当前分类的单词", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        for (Word word : words) {
                            // Unchecked words keep their current catalog.
                            if (word.isChecked()) {
                                word.setCatalog_seqNum(code);
                                wordDao.updateWordFromseqNum(word);
                            }
                        }
                        Toast.makeText(context, "添加成功了", Toast.LENGTH_SHORT).show();
                        Message bmsg = Message.obtain();
                        bmsg.what = CHANGE_DATA;
                        // The seq num is boxed as an Integer so the handler can tell which catalog
                        // the words went to.
                        bmsg.obj = code;
                        wordPopMessenger.send(bmsg);
                    } catch (Exception ex) {
                        // This branch only logs the error and shows no failure toast, unlike the
                        // tag 10 branch.
                        ExceptionUtil.handleException(ex, "ClassifyCreateForm2##ChildViewClickListener");
                    }
                }
            }
        }

    }


    /**
     * Sets the host window's alpha, so context must be an Activity for the cast to hold.
     */
    public void backgroundAlpha(float alPha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alPha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
