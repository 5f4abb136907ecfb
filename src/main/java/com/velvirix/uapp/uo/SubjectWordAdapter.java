/*
 * Binds a list of WordDetails to list rows that show each word's text, phonetic symbol,
 * translation and learned state, with alternating row backgrounds. getView reuses rows through a
 * ViewHolder kept in the view's tag. Tapping a row's look button opens a full-screen popup. It
 * queries the sentence-word DAO for that word's sentences and lists them with the word
 * highlighted. The popup is shown over the decor view of the context, which must therefore be a
 * SubjectWordActivity.
 */
package com.velvirix.uapp.uo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.WordDetails;
import com.velvirix.uapp.db.ITpSentencWordDAO;
import com.velvirix.uapp.db.TpSentencWordDAO;
import com.velvirix.uapp.lib.SubjectWordActivity;

import java.util.List;

/**
 * 主题下的单词adapter
 **/
public class SubjectWordAdapter extends BaseAdapter {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private Context context;
    /**
     * Read on every adapter call without a null check, so it must be non-null; an empty list
     * simply yields no rows.
     */
    private List<WordDetails> wordDetailsList;

    public SubjectWordAdapter(Context context, List<WordDetails> wordDetailsList) {
        this.context = context;
        this.wordDetailsList = wordDetailsList;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list reference rather than its contents, then notifies the attached view so it
     * asks again for the count and the rows.
     */
    public void referAdapter(List<WordDetails> wordDetailsList) {
        this.wordDetailsList = wordDetailsList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.wordDetailsList.size();
    }

    @Override
    public Object getItem(int position) {
        return wordDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not follow an item when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final WordDetails wdDetails = this.wordDetailsList.get(position);
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // child views are looked up once and cached in a holder.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.subject_word_item, null);
            holder = new ViewHolder();
            holder.mainLineaeLayout = (LinearLayout) convertView.findViewById(R.id.main_subject_word_item);
            holder.tv_word = (TextView) convertView.findViewById(R.id.tv_subject_item_word);
            holder.tv_yinbiao = (TextView) convertView.findViewById(R.id.tv_subject_item_yinbiao);
            holder.tv_trans = (TextView) convertView.findViewById(R.id.tv_subject_item_trans);
            holder.tv_learn = (TextView) convertView.findViewById(R.id.tv_subject_item_learn);
            holder.tv_look = (TextView) convertView.findViewById(R.id.tv_subject_item_look);
            // Storing the holder in the tag lets the else branch skip the findViewById lookups on
            // recycled rows.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions get the white selector and odd positions the main-background selector,
        // e.g. rows 0, 2 and 4 are white and rows 1 and 3 use the other one. Both branches set a
        // background, so a recycled row never keeps the wrong one.
        if (position % 2 == 0) {
            holder.mainLineaeLayout.setBackgroundResource(R.drawable.back_white_whitebord_selector);
            holder.tv_look.setBackgroundResource(R.drawable.back_white_whitebord_selector);
        } else {
            holder.mainLineaeLayout.setBackgroundResource(R.drawable.back_mainback__mainbackbord_selector);
            holder.tv_look.setBackgroundResource(R.drawable.back_mainback__mainbackbord_selector);
        }
        //设置单词
        holder.tv_word.setText(wdDetails.getWord());
        //设置音标
        if (!StringUtils.isBlank(wdDetails.getSecondYinbiao())) {
            // The second phonetic wins over the default one; the empty text in the last branch
            // clears whatever a recycled row showed before.
            holder.tv_yinbiao.setText(wdDetails.getSecondYinbiao());
        } else if (!StringUtils.isBlank(wdDetails.getDefualtYinbiao())) {
            holder.tv_yinbiao.setText(wdDetails.getDefualtYinbiao());
        } else {
            holder.tv_yinbiao.setText("");
        }
        //设置translation
        holder.tv_trans.setText(wdDetails.getTrans());
        //设置学习状态
        if (wdDetails.getAlreadylearnStatus() == 2) {
            // Status 2 means learned and 0 or 1 means unlearned; any other value leaves the label
            // with the text and colors the view last had.
            holder.tv_learn.setText("已学习");
            holder.tv_learn.setTextColor(ContextCompat.getColor(context,R.color.alread_learn));
            holder.tv_learn.setBackgroundResource(R.drawable.learned_shape);
        } else if (wdDetails.getAlreadylearnStatus() == 0 || wdDetails.getAlreadylearnStatus() == 1) {
            holder.tv_learn.setText("未学习");
            holder.tv_learn.setTextColor(ContextCompat.getColor(context,R.color.blue));
            holder.tv_learn.setBackgroundResource(R.drawable.unlearned_shape);
        }

        // A new listener is set on every bind, so it captures this position's WordDetails and
        // replaces the one from the row's earlier use.
        holder.tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isBlank(wdDetails.getWord())) {
                    showPopupWindow(wdDetails.getWord());
                }
            }
        });
        return convertView;
    }

    /**
     * 查看单词
     */
    public void showPopupWindow(String word) {
        // 加载弹出框的布局
        View view = LayoutInflater.from(context).inflate(R.layout.look_text_popopwindow, null);
        // The last argument makes the popup focusable, and both sizes fill the parent.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
        // The color's alpha byte is zero, so this background is fully transparent.
        ColorDrawable cd = new ColorDrawable(0x00ef84b2);

        popupWindow.setBackgroundDrawable(cd);

        TextView tv_look_text= (TextView) view.findViewById(R.id.tv_popop_text);
        // A new DAO is built each time the popup opens.
        ITpSentencWordDAO tpSentencWordDAO = new TpSentencWordDAO(context);
        if (!StringUtils.isBlank(word)) {
            StringBuffer sbuffer = new StringBuffer();
            List<WordDetails> listWD = tpSentencWordDAO.getWordDetailsListByWord(word);
            for (WordDetails sentenceWord : listWD) {
                // Each sentence_no must hold at least two parts separated by "||"; the first two
                // are joined with "-", e.g. "3||12||x" gives "3-12". Fewer than two parts throws
                // ArrayIndexOutOfBoundsException.
                String str =sentenceWord.getSentence_no().split("\\|\\|")[0]+"-"+ sentenceWord.getSentence_no().split("\\|\\|")[1] ;
                // Each entry is the label, a blank line, the sentence, then another blank line.
                sbuffer.append(str + "\r\n\r\n"+sentenceWord.getSentence_content()+"\n\n");

            }
            tv_look_text.setText(sbuffer.toString());
            StringUtils.hightLightTextViewWord(tv_look_text,word);
        }

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_popop_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The cast throws ClassCastException if the adapter was built with any other kind of
        // context.
        SubjectWordActivity activity = ((SubjectWordActivity)context);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 每项内容的容器
     */
    class ViewHolder {
        LinearLayout mainLineaeLayout;
        TextView tv_word;
        TextView tv_yinbiao;
        TextView tv_trans;
        TextView tv_learn;
        TextView tv_look;
    }
}
