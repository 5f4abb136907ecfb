/*
 * Backs a list in an editing mode where each row shows a word, its phonetic text and its meaning,
 * plus a check image that mirrors the Word's checked flag. The adapter works directly on the list
 * the caller passed in. checkBox and selectAllOrSelectNo change the flags. deleteSelestWords
 * deletes checked words from the database and the list, and once the list is empty it calls
 * changeWordList on the WordsClassifyDetails context. None of these calls notifies data-set
 * observers, so rows only redraw when the caller refreshes them.
 */
package com.velvirix.uapp.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.uo.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class WordsClassifyDetailsCompileAdapter extends BaseAdapter {
    private List<Word> data;
    private LayoutInflater inflater;
    private Context context;
    public WordsClassifyDetailsCompileAdapter(Context context, List<Word> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Holds the three row views found once per inflated row, so recycled rows skip the
     * findViewById lookups.
     */
    class mViewHolder{
        ImageView iv_compile_check;
        TextView tv_compile_word;
        TextView tv_compile_wordClass;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift after deleteSelestWords removes earlier words.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            mViewHolder holder = null;
            Word word = data.get(position);
            if (convertView == null){
                convertView = inflater.inflate(R.layout.words_classifydetails_compile_item, null);
                holder = new mViewHolder();
                holder.iv_compile_check = (ImageView) convertView.findViewById(R.id.iv_classifydetails_compile_item_check);
                holder.tv_compile_word = (TextView) convertView.findViewById(R.id.tv_classifydetails_compile_item_word);
                holder.tv_compile_wordClass = (TextView) convertView.findViewById(R.id.tv_classifydetails_compile_item_wordClass);

                // The tag carries the holder so the else branch can reuse it when a row is
                // recycled.
                convertView.setTag(holder);
            }else{
                holder = (mViewHolder) convertView.getTag();
            }
            // Both branches set an image, so a recycled row never keeps the previous word's check
            // state.
            if (word.isChecked()){
                holder.iv_compile_check.setImageResource(R.drawable.word_checkbox_btn_pressed);
            }else {
                holder.iv_compile_check.setImageResource(R.drawable.word_check_btn);
            }

            // The default phonetic string is shown only when the second one is empty.
            if (word.getSecondYinbiao().equals("")){
                holder.tv_compile_word.setText(word.getW()+"   "+word.defualtYinbiao);
            }else {
                holder.tv_compile_word.setText(word.getW()+"   "+word.secondYinbiao);
            }
            holder.tv_compile_wordClass.setText(word.getMeaning());
        } catch (Exception e) {
            // Binding failures go to ExceptionUtil, and convertView is still returned in whatever
            // state it reached.
            ExceptionUtil.handleException(e, "WordsClassifyDetails##getView");
        }
        return convertView;
    }

    /**
     * Toggles the checked flag of the word at position; a position outside the list throws.
     */
    public void checkBox(int position){
        if (!data.get(position).isChecked()){
            data.get(position).setChecked(true);
        }else{
            data.get(position).setChecked(false);
        }
    }

    public void selectAllOrSelectNo(boolean isSelectAll){
        for (Word word : data){
            word.setChecked(isSelectAll);
        }
    }

    public void deleteSelestWords(){
        // The first pass only counts checked words, so an empty selection shows a toast and
        // changes nothing.
        int count = 0;//选中单词数
        for (Word word : data){
            if (word.isChecked()){
                count++;
            }
        }

        if (count==0){
            ToastUtils.showNOrmalToast(context, "请选择单词");
        }else{

            // The loop walks a copy because removing from data inside a for-each over data would
            // throw ConcurrentModificationException.
            List<Word> list = new ArrayList<Word>();
            for (Word word : data){
                list.add(word);
            }

            for (int i = 0;i<list.size();i++){
                Word word = list.get(i);
                if (word.isChecked()){
                    try{
                        // The database row is deleted by getW() before the word leaves data; if
                        // either step throws, the error is handled and the loop moves on to the
                        // next word.
                        new WordDAO(context).deleteWord(word.getW());
                        data.remove(word);
                    }catch (Exception e) {
                        ExceptionUtil.handleException(e, "WordsClassifyDetails##deleteSelestWords");
                    }
                }
            }

            //当data为0的时候
            if (data.size() == 0){
                ((WordsClassifyDetails)context).changeWordList();
            }
        }

    }
}
