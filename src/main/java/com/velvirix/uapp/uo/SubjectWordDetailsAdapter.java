/*
 * Renders detail groups for a subject word: each row is a label followed by one TextView per entry
 * in that group's nested list, built fresh on every getView call. Entries are styled by the group
 * label and by whether they are pronounced. Groups with more than four children get a toggle that
 * shows or hides the children after the fourth. startAnima and stopOtherAnima share a Boolean flag
 * stored as each TextView's tag. startAnima cycles speaker icons on the handler while the flag is
 * true, and stopOtherAnima clears the flags so running cycles end on their next tick.
 */
package com.velvirix.uapp.uo;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;

import java.util.List;

/**
 * 主题下的单词详情adapter
 **/
public class SubjectWordDetailsAdapter extends BaseAdapter {
    private Context context;
    private List<SubjectWordDetails> subjectWordDetails;
    private LayoutInflater inflater;
    /**
     * Created along with the adapter, so its posts run on the thread that built the adapter.
     */
    Handler handler = new Handler();
    /**
     * Frames in playback order; index 2 is also the icon restored when playback stops.
     */
    private int[] icon = { R.drawable.ic_sentence_laba2,R.drawable.ic_sentence_laba3,
            R.drawable.ic_sentence_laba};//声音播放的图标


    public SubjectWordDetailsAdapter(Context context, List<SubjectWordDetails> subjectWordDetails) {
        this.context = context;
        this.subjectWordDetails = subjectWordDetails;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and asks the attached view to rebuild its rows.
     */
    public void referData(List<SubjectWordDetails> swds) {
        this.subjectWordDetails = swds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.subjectWordDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return this.subjectWordDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SubjectWordDetails swd = this.subjectWordDetails.get(position);
        // convertView is ignored and a new row is inflated each time, because entries are appended
        // below; reusing a row would add them after the ones already there.
        convertView = this.inflater.inflate(R.layout.subject_word_details_item, null);
        final LinearLayout mainLineaeLayout = (LinearLayout) convertView.findViewById(R.id.swd_linearlayout);
        TextView swd_item_label = (TextView) convertView.findViewById(R.id.tv_subject_wordDetails_item_label);
        // The empty listener still makes the layout clickable, so it consumes taps even though
        // they do nothing.
        mainLineaeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        swd_item_label.setText(swd.getLabel()+":");
        LinearLayout.LayoutParams llp0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int[] resids = { R.attr.main_textcolor,R.attr.click_sentence_bg};
        // Index 0 of this array is the themed main text color used below; the array is recycled
        // once reading is done.
        TypedArray ta =  context.obtainStyledAttributes(resids);
        // Every added view starts tagged false, which is what startAnima, stopOtherAnima and the
        // toggle read.
        Boolean ifClickPlay = false;//是否是点击到播放项
        llp0.setMargins(0, 10, 0, 0);
        llp1.setMargins(0, 30, 0, 0);
        int num = 1;
        //添加每个内容View
        for (int i = 0; i < swd.getSubjectWordDetailsList().size(); i++) {
            SubjectWordDetails temp = swd.getSubjectWordDetailsList().get(i);
           final TextView tv = new TextView(context);
            // The first entry gets no layout params; odd indexes get a 10 top margin and even
            // indexes from 2 up get 30, e.g. i=1 gives 10, i=2 gives 30 and i=3 gives 10.
            if (i != 0) {
                if (i%2==0){
                    tv.setLayoutParams(llp1);
                }else {
                    tv.setLayoutParams(llp0);
                }
            }
            tv.setTextColor(ta.getColor(0, ContextCompat.getColor(context,R.color.bg)));
            tv.setTag(ifClickPlay);
            if (!StringUtils.isBlank(temp.getContent())) {
                if ("分类".equals(swd.getLabel())){
                    tv.setTextSize(16f);
                }
                // Non-pronounced TPO entries must contain "##": the part before it is shown in
                // gray and the part after it on the next line; without it strs[1] throws.
                if ("TPO".equals(swd.getLabel())&&!temp.isPronunce()) {
                    String[] strs = temp.getContent().split("##");
                    tv.setText(Html.fromHtml("<font color='gray'>"+strs[0]+"</font><br />"+strs[1]));
                }else if (temp.isPronunce() ) {
                    // Only pronounced entries are numbered, counting from 1 in order, e.g. the
                    // second pronounced entry reads "2.  " followed by its content.
                    tv.setText(num++ + ".  " + temp.getContent());
                } else {
                    tv.setText(temp.getContent());
                }
            }
            mainLineaeLayout.addView(tv);
        }
        ta.recycle();
        // The toggle is added only when the layout holds more than four children at this point.
        if (mainLineaeLayout.getChildCount() > 4) {
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            final TextView more = new TextView(context);
            llp.gravity = Gravity.RIGHT;
            llp.setMargins(0, 20, 0, 0);
            more.setLayoutParams(llp);
            more.setTextColor(ContextCompat.getColor(context,R.color.dark_blue));
            more.setTag(ifClickPlay);
            more.setText("展开");
            more.setPadding(35,5,35,5);
            more.setBackgroundResource(R.drawable.spread_out_shape);

            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看更多
                    if ((boolean) v.getTag() == true) {
                        ((TextView) v).setText("展开");
                        // Collapsing hides every child after the fourth again and resets the flag
                        // so the next tap expands.
                        showOrHideThanFour(mainLineaeLayout, false);
                        v.setTag(false);
                    } else {
                        ((TextView) v).setText("收起");
                        showOrHideThanFour(mainLineaeLayout, true);
                        v.setTag(true);
                    }
                }
            });
            mainLineaeLayout.addView(more);
            // Rows start collapsed, with the toggle reading "展开".
            showOrHideThanFour(mainLineaeLayout, false);
        }
        return convertView;
    }

    public String[] getArrayAboutTrans(String str) {
        // Drops the first and last characters and splits on commas, e.g. "[a,b]" gives {"a","b"};
        // input shorter than two characters throws.
        String subEd = str.substring(1, str.length() - 1);
        return subEd.split(",");
    }

    /**
     * 显示/隐藏四句以上的句子
     *
     * @param mainLineaeLayout
     * @param ifShow
     */
    public void showOrHideThanFour(LinearLayout mainLineaeLayout, boolean ifShow) {
        // Starts at index 4 so the first four children stay visible, and stops before the last
        // child, which is the toggle; e.g. with seven children only indexes 4 and 5 change.
        for (int i = 4; i < mainLineaeLayout.getChildCount() - 1; i++) {
            View view = mainLineaeLayout.getChildAt(i);
            if (view != null) {
                if (ifShow) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * 开始播放动画=设置标记位
     */
    public void startAnima( final TextView textView) {
        // Setting the flag before posting makes the first run schedule the next frame.
        textView.setTag(true);
        handler.post(new Runnable() {
            /**定义帧动画的帧数*/
            private int frame = 0;

            @Override
            public void run() {
                //每次更改textView的图标
                StringUtils.setIconClearChange(context, textView, icon[frame]);
                frame++;
                //当第三帧闪烁完毕时，重新回到第1帧动画
                if(frame >= 3){
                    frame = 0;
                }
                // While the flag stays true the runnable reposts itself every 600 ms; once the
                // flag is cleared, the next run shows the last icon and does not repost.
                if ((Boolean)textView.getTag()) {
                    //递归调用自己
                    handler.postDelayed(this, 600);
                }else{
                    handler.removeCallbacks(this);
                    StringUtils.setIconClearChange(context,textView,icon[2]);
                }
            }
        });
    }
    /**
     * 停止除当前View的其他播放
     * @param mainLineaeLayout
     */
    public void stopOtherAnima(LinearLayout mainLineaeLayout) {
        // Clears the flag on every child, including one that is playing. Each child must be a
        // TextView whose tag is a Boolean, or the cast or the unboxing throws.
        for (int i = 0; i < mainLineaeLayout.getChildCount() ; i++) {
            TextView view = (TextView) mainLineaeLayout.getChildAt(i);
            if ((boolean) view.getTag()) {
                view.setTag(false);
            }
        }

    }
}
