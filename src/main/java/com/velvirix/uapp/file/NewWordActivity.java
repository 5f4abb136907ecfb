/*
 * Shows the words saved for the current passage or task, which it takes from the shared CurrentTPO
 * state, in a list with a title built from the current module. The module string is first mapped
 * to an index and the title is then built from that index and the current part number. Words are
 * queried from WordDAO by TPO number, part number and module, and the same list feeds the adapter
 * and the item-click handler. Tapping a row opens WordDetail with that Word passed as an extra.
 */
package com.velvirix.uapp.file;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordsClassifyDetailsAdapter;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IWordDAO;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.fragment.WordDetail;
import com.velvirix.uapp.ua.CurrentTPO;

import java.io.Serializable;
import java.util.List;

public class NewWordActivity extends BaseActivity
 {
    private ListView lv_main;
    private WordsClassifyDetailsAdapter adapter;
    private TextView tv_newword_title;
    /**
     * Shared by the adapter and the click listener; a row's position is used directly as an index
     * into this list.
     */
    private List<Word> words = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or Android throws when it is
        // requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_word);
        initView();
        findViewById(R.id.newWord_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
     private void initView() {
         tv_newword_title = findViewById(R.id.tv_newword_title);
         lv_main = findViewById(R.id.lv_newword);
         //空view
         RelativeLayout empty_view = findViewById(R.id.empty_night);
         // The ListView shows this view whenever its adapter is null or has no items, here with
         // the text "暂无单词".
         TextView empty_text_night = empty_view.findViewById(R.id.empty_text_night);
         empty_text_night.setText("暂无单词");
         lv_main.setEmptyView(empty_view);
         //根据模块标题
         int type_title = -1;
         // An unknown module leaves type_title at -1, so no case below matches and the title stays
         // empty. For example, "speaking" with part number 2 gives "Task 2".
         switch (CurrentTPO.getInstance().currentMoudle) {
             case "reading":
                 type_title = 0;
                 break;
             case "listening":
                 type_title = 1;
                 break;
             case "speaking":
                 type_title = 2;
                 break;
             case "writing":
                 type_title = 3;
                 break;
         }
         String str_title = "";
         switch (type_title) {
             case 0:
                 str_title =  "Passage " + CurrentTPO.getInstance().currentPartNum;
                 break;
             case 1:
                 // Listening titles come from StringUtils.getTitle applied to the part number, not
                 // from a fixed prefix.
                 str_title =  StringUtils.getTitle(CurrentTPO.getInstance().currentPartNum);
                 break;
             case 2:
                 str_title =  "Task " + CurrentTPO.getInstance().currentPartNum;
                 break;
             case 3:
                 // The writing title is fixed and ignores the part number.
                 str_title =  "Integrated Writing";
                 break;
         }
         tv_newword_title.setText(str_title);
         //查询当前篇章的单词列表
         IWordDAO wordDao = new WordDAO(this);
         try {
             words = wordDao.getwordListFromPassager(CurrentTPO.getInstance().currentTpoNum, CurrentTPO.getInstance().currentPartNum, CurrentTPO.getInstance().currentMoudle);
             adapter = new WordsClassifyDetailsAdapter(this, words);
             lv_main.setAdapter(adapter);
         } catch (Exception e) {
             // If the query or the adapter setup fails, no adapter is set, so the list falls back
             // to the empty view.
             ExceptionUtil.handleException(e, "NewWordActivity##WRITING");
         }
         lv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 Intent curIntent = new Intent(NewWordActivity.this, WordDetail.class);
                 Word lastWord = words.get(position);
                 // The cast selects the Serializable overload of putExtra, so Word must be
                 // Serializable at runtime.
                 curIntent.putExtra("word", (Serializable)lastWord);
                 NewWordActivity.this.startActivity(curIntent);
             }
         });
     }



}
