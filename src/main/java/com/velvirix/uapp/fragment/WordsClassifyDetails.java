/*
 * Lists the words of one catalog, or of all catalogs together, and offers an edit panel for
 * selecting, moving and deleting them. The pos extra picks the source: -1 gathers every catalog,
 * and any other value indexes the catalog list. The same words list backs both the normal adapter
 * and the edit adapter, so removals made here reach both after a refresh. The edit panel slides up
 * and down through translationY animations that share the start and end fields. Checked words are
 * dropped when mHandler receives message 0x61.
 */
package com.velvirix.uapp.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordCatalog;
import com.velvirix.uapp.WordsClassifyDetailsAdapter;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IWordDAO;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.AddWordsPopupwindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordsClassifyDetails extends BaseActivity implements View.OnClickListener{

    private ImageView iv_back, iv_words_classifyDetails_order,iv_words_classifyDetails_show;
    private TextView tv_words_classifyDetails_compile,tv_words_classifyDetails_order,tv_words_classifyDetails_show,
            tv_words_classifyDetails_title,tv_words_classifyDetails_close;
    private Button btn_words_classifyDetails_selectAll,btn_words_classifyDetails_addto,btn_words_classifyDetails_delete;

    private ListView lv_words_classifyDetails,lv_words_classifyDetails_compile;
    private List<Word> words;
    private WordsClassifyDetailsAdapter adapter;
    private WordsClassifyDetailsCompileAdapter compileAdapter;
    /**
     * pos is the catalog index taken from the Intent; seqNum is that catalog's key and is set only
     * when pos is not -1.
     */
    private int pos,seqNum;
    private IWordDAO wordDAO;
    private boolean isOrderByLetter = false;//是否是按字母排序,默认为false
    private boolean isHiding = false;//是否隐藏解释
    private boolean isSelectAll = false;//是否全选
    private LinearLayout ll_words_classifyDetails_haveWord,ll_words_classifyDetails_compile;//单词界面,编辑布局
    private RelativeLayout rl_empty;
    private AddWordsPopupwindow addWordsPopupwindow;
    /**
     * start and end are the panel's translationY range; openClassify writes them and closeClassify
     * reuses them, and both stay 0 until the panel is first opened.
     */
    private float start;
    private float end;
    /**
     * The first child of the content frame, used as the anchor for the move-to popup.
     */
    private View parent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (PreferenceUtils.getPrefBoolean(WordsClassifyDetails.this, "default_night", false)) {
            AppContext.setTranslucentStatus(WordsClassifyDetails.this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(WordsClassifyDetails.this, R.color.blue);
        }
        setContentView(R.layout.activity_words_classify_details);
        // -1 selects the all-words view; any other value is used as an index into the catalog
        // list.
        pos = getIntent().getIntExtra("pos",-2);
        initView();
        initEvent();
    }

    private void initView() {
        ll_words_classifyDetails_haveWord = (LinearLayout)findViewById(R.id.ll_words_classifyDetails_haveWord);
        rl_empty = (RelativeLayout)findViewById(R.id.empty_night);
        ll_words_classifyDetails_compile = (LinearLayout)findViewById(R.id.ll_words_classifyDetails_compile);
        iv_back = (ImageView)findViewById(R.id.words_classifyDetails_back);//返回
        tv_words_classifyDetails_title = (TextView)findViewById(R.id.tv_words_classifyDetails_title);//标题
        tv_words_classifyDetails_compile = (TextView)findViewById(R.id.tv_words_classifyDetails_compile);//编辑
        lv_words_classifyDetails = (ListView)findViewById(R.id.lv_words_classifyDetails);//单词列表
        lv_words_classifyDetails_compile = (ListView)findViewById(R.id.lv_words_classifyDetails_compile);


        iv_words_classifyDetails_order = (ImageView)findViewById(R.id.iv_words_classifyDetails_order);//按字母顺序排序
        tv_words_classifyDetails_order = (TextView)findViewById(R.id.tv_words_classifyDetails_order);
        iv_words_classifyDetails_show = (ImageView)findViewById(R.id.iv_words_classifyDetails_show);//显示与隐藏解释
        tv_words_classifyDetails_show = (TextView)findViewById(R.id.tv_words_classifyDetails_show);
        tv_words_classifyDetails_close = (TextView)findViewById(R.id.tv_words_classifyDetails_close);//完成

        btn_words_classifyDetails_selectAll = (Button)findViewById(R.id.btn_words_classifyDetails_selectAll);//全选
        btn_words_classifyDetails_addto = (Button)findViewById(R.id.btn_words_classifyDetails_addto);//移动到
        btn_words_classifyDetails_delete = (Button)findViewById(R.id.btn_words_classifyDetails_delete);//删除



        parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);


        wordDAO = new WordDAO(this);

        //作为区分全部单词和其他分类单词详情的标志
        if (pos == -1) {
            words = new ArrayList<Word>();
            // Words are appended catalog by catalog in catalog-list order and, unlike the
            // single-catalog branch, are not sorted.
            for (int i = 0; i < wordDAO.getwordCatalogList().size(); i++) {
                for (Word word : wordDAO.getwordListFromClassify(wordDAO.getwordCatalogList().get(i).getSeqNum())) {
                    words.add(word);
                }
            }
            tv_words_classifyDetails_title.setText("全部单词");
        } else {
            // pos is a list index, so it is mapped to the catalog's seqNum before that catalog's
            // words are loaded.
            seqNum = wordDAO.getwordCatalogList().get(pos).getSeqNum();
            WordCatalog wordCatalog = wordDAO.getWordCatalog(seqNum);
            tv_words_classifyDetails_title.setText(wordCatalog.getContent());
            words = wordDAO.getwordListFromClassify(seqNum);
            // Collections.sort relies on Word's natural ordering; this sorted list is what both
            // adapters receive.
            Collections.sort(words);
        }
        // With no words the empty layout is shown and the method returns before creating the
        // adapters or the item listeners, so adapter and compileAdapter stay null.
        if(words.size()==0){
            ll_words_classifyDetails_haveWord.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            return;
        }else{
            adapter = new WordsClassifyDetailsAdapter(WordsClassifyDetails.this,words);
            lv_words_classifyDetails.setAdapter(adapter);
            // Both adapters get the same list instance, so a removal from words affects both.
            compileAdapter = new WordsClassifyDetailsCompileAdapter(WordsClassifyDetails.this,words);
            lv_words_classifyDetails_compile.setAdapter(compileAdapter);
        }
        lv_words_classifyDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WordsClassifyDetails.this,WordDetail.class);
                // WordDetail reads this back with getSerializableExtra under the same key.
                intent.putExtra("word",(Serializable) words.get(position));
                startActivity(intent);
            }
        });
        lv_words_classifyDetails_compile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a tap hands the position to the edit adapter and redraws, instead
                // of opening the word.
                compileAdapter.checkBox(position);
                compileAdapter.notifyDataSetChanged();
            }
        });

    }

   /**
    * Closes the edit panel and switches to the empty layout; the handler calls it once the last
    * word is removed.
    */
   public void changeWordList(){
       closeClassify();
       ll_words_classifyDetails_haveWord.setVisibility(View.GONE);
       rl_empty.setVisibility(View.VISIBLE);
   }

    private void initEvent() {
        iv_back.setOnClickListener(this);
        tv_words_classifyDetails_compile.setOnClickListener(this);
        iv_words_classifyDetails_order.setOnClickListener(this);
        tv_words_classifyDetails_order.setOnClickListener(this);
        iv_words_classifyDetails_show.setOnClickListener(this);
        tv_words_classifyDetails_show.setOnClickListener(this);
        tv_words_classifyDetails_close.setOnClickListener(this);
        btn_words_classifyDetails_selectAll.setOnClickListener(this);
        btn_words_classifyDetails_addto.setOnClickListener(this);
        btn_words_classifyDetails_delete.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.words_classifyDetails_back:
                onBackPressed();
                break;

            case R.id.tv_words_classifyDetails_compile:
                // Stops the panel from opening when there is nothing to edit.
                if(words.size()==0){
                    ToastUtils.showNOrmalToast(mContext,"添加生词才可以编辑哦!");
                }else{
                    openClassify();//打开编辑分类布局
                }
                break;

            case R.id.iv_words_classifyDetails_order:
            case R.id.tv_words_classifyDetails_order:
                orderByLetter();
                break;

            case R.id.iv_words_classifyDetails_show:
            case R.id.tv_words_classifyDetails_show:
                showOrHideWordClass();
                break;

            case R.id.tv_words_classifyDetails_close:
                closeClassify();//关闭编辑布局
                // adapter is null when the screen started with no words.
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.btn_words_classifyDetails_selectAll:
                //切换全选与全不选
                if(!isSelectAll){
                    isSelectAll = true;
                    changeSelectAllOrNo(R.string.select_no, R.drawable.words_classifydetails_complie_selectall_selector);
                }else{
                    isSelectAll = false;
                    changeSelectAllOrNo(R.string.select_all, R.drawable.words_classifydetails_complie_selectno_selector);
                }
                compileAdapter.selectAllOrSelectNo(isSelectAll);
                compileAdapter.notifyDataSetChanged();
                break;

            case R.id.btn_words_classifyDetails_addto:
                // Words in the all-words view cannot be moved; the return skips the rest of
                // onClick.
                if (pos == -1) {
                    ToastUtils.showNOrmalToast(mContext, "全部单词中的单词不能转移!");
                    return;
                }

                // Only whether any word is checked matters: two checked words give a size of 2 and
                // open the popup, and zero shows a toast.
                int size = 0;
                for (Word word: words) {
                    if (word.isChecked()) {
                        size ++;
                    }
                }
                if (size != 0) {
                    // The popup gets the shared words list and mHandler, whose 0x61 case dismisses
                    // it and drops the checked words.
                    addWordsPopupwindow = new AddWordsPopupwindow(WordsClassifyDetails.this,parent,words,mHandler,20);
                } else {
                    ToastUtils.showNOrmalToast(WordsClassifyDetails.this,"请选择单词");
                }

                break;
            case R.id.btn_words_classifyDetails_delete:
                // Deletion is left to the edit adapter, followed by a redraw.
                compileAdapter.deleteSelestWords();
                compileAdapter.notifyDataSetChanged();
                break;
        }
    }

    //打开编辑布局
    public void openClassify(){
        try{
            Display display = getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            start = 0;
            // Worked example: on a display 1920 pixels tall, end is -1870, so the panel moves up
            // 1870 pixels.
            end = -(outSize.y)+50;//向上移动到顶部,底部留出50的高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_words_classifyDetails_compile.getLayoutParams();
            // The panel is also sized to the display height minus 50, which gives 1870 pixels in
            // the same example.
            params.height = outSize.y-50;
            ll_words_classifyDetails_compile.setLayoutParams(params);
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("translationY",start, end);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(ll_words_classifyDetails_compile, alpha);
            // The slide lasts 250 ms, and closeClassify plays the same range in reverse.
            animator.setDuration(250).start();
            compileAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "WordsClassifyDetails"+ "##" + "openClassify");
        }
    }

    //关闭编辑布局
    public void closeClassify(){
        // Animates from end back to start; before the panel is first opened both are 0, so nothing
        // moves.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("translationY",end, start);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(ll_words_classifyDetails_compile, alpha);
        animator.setDuration(250).start();
    }

    //全选或全不选
    public void changeSelectAllOrNo(int text,int drawId){
        btn_words_classifyDetails_selectAll.setText(text);
        Drawable drawabletop = getResources().getDrawable(drawId);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set here from
        // its minimum size before it is placed on the left.
        drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
        btn_words_classifyDetails_selectAll.setCompoundDrawables(drawabletop, null, null,null);
    }

    //显示或隐藏解释
    public void showOrHideWordClass(){
        // As with the select button, the label names the next action: while meanings are hidden,
        // it offers to show them.
        if(!isHiding){
            iv_words_classifyDetails_show.setImageResource(R.drawable.new_word_category_show);
            tv_words_classifyDetails_show.setText(R.string.show_interpretation);
            isHiding = true;
        }else{
            iv_words_classifyDetails_show.setImageResource(R.drawable.new_word_category_hide);
            tv_words_classifyDetails_show.setText(R.string.hide_interpretation);
            isHiding = false;
        }
        // The flag is passed to the adapter and the list redrawn so each row picks it up.
        adapter.showOrHide(isHiding);//隐藏或不隐藏词意
        adapter.notifyDataSetChanged();
    }

    //按字母顺序排序或按创建时间排序
    public void orderByLetter(){
        // Toggles between the adapter's letter sort and restoring its earlier data; the label
        // again names the other choice.
        if(!isOrderByLetter){
            iv_words_classifyDetails_order.setImageResource(R.drawable.new_word_category_time);
            tv_words_classifyDetails_order.setText(R.string.order_by_time);
            isOrderByLetter = true;
            adapter.sortWordListByPinyin();
        }else{
            iv_words_classifyDetails_order.setImageResource(R.drawable.new_word_category_alphabet);
            tv_words_classifyDetails_order.setText(R.string.order_by_letter);
            isOrderByLetter = false;
            adapter.recoverData();
        }
        // The flag is passed after the list is reordered, and the redraw then uses both.
        adapter.orderByletter(isOrderByLetter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Created while the activity is being constructed on the main thread, so its messages are
     * handled on the UI thread, where views may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x61://移除已选中的单词
                    addWordsPopupwindow.dismiss();
                    int classId = (Integer)msg.obj;
                    // Iterating a copy lets checked words be removed from words without changing
                    // the list being walked, which would otherwise throw
                    // ConcurrentModificationException.
                    List<Word> temp = new ArrayList<>();
                    for (Word word: words) {
                        temp.add(word);
                    }
                    for (int i = 0; i < temp.size(); i++) {
                        Word word = temp.get(i);
                        if (word.isChecked()) {
                            // remove(Object) drops the first element equal to word from the list
                            // the adapters share.
                            words.remove(word);
                        }
                    }
                    if(words.size()==0){//如果删除完,就显示空布局
                        changeWordList();
                    }else{
                        // Both adapters are refreshed because they share the list that was just
                        // changed.
                        compileAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };


}
