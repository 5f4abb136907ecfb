/*
 * Compound view for one question type in a wrong-question book: its error rate as a colored badge,
 * the type name and the question count. Only the XML constructor inflates the layout and finds the
 * text views, so the setters need an instance built that way.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;

public class WrongTopicBookButton extends LinearLayout {

    private TextView tv_wrongTopicBook_errorRate;
    private TextView tv_wrongTopicBook_questionType;
    private TextView tv_wrongTopicBook_questionCount;

    public WrongTopicBookButton(Context context) {
        super(context);
    }

    public WrongTopicBookButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.button_wrongtopicbook, this, true);
        initView();
    }

    private void initView() {
        tv_wrongTopicBook_errorRate=(TextView)findViewById(R.id.tv_wrongTopicBook_errorRate);
        tv_wrongTopicBook_questionType=(TextView)findViewById(R.id.tv_wrongTopicBook_questionType);
        tv_wrongTopicBook_questionCount =(TextView)findViewById(R.id.tv_wrongTopicBook_questionCount);
    }

    /**
     * 设置错误率
     * @param rate 错误率百分比，-1时只显示图标
     */
    public void setErrorRate(int rate){
        // -1 only swaps in the practiced icon and leaves the badge text and color as they were.
        if (rate==-1) {
            tv_wrongTopicBook_errorRate.setBackgroundResource(R.drawable.wrongset_practiced_wrong_icon);
        }else {
            // Bands 0–20, 21–49, 50–79, 80–99 and exactly 100 each get their own badge and color.
            // Example: 35 falls in the second band, giving wrongset_ratio_2 and the text "35%".
            // Values outside 0–100, other than -1, keep the earlier badge and color but still show
            // their number.
            if (rate>=0&&rate<=20){
                tv_wrongTopicBook_errorRate.setBackgroundResource(R.drawable.wrongset_ratio_1);
                tv_wrongTopicBook_errorRate.setTextColor(Color.parseColor("#FF7E00"));
            }else if(rate>=21&&rate<=49){
                tv_wrongTopicBook_errorRate.setBackgroundResource(R.drawable.wrongset_ratio_2);
                tv_wrongTopicBook_errorRate.setTextColor(Color.parseColor("#42C913"));
            }else if(rate>=50&&rate<=79){
                tv_wrongTopicBook_errorRate.setBackgroundResource(R.drawable.wrongset_ratio_3);
                tv_wrongTopicBook_errorRate.setTextColor(Color.parseColor("#FFBE19"));
            }else if(rate>=80&&rate<=99){
                tv_wrongTopicBook_errorRate.setBackgroundResource(R.drawable.wrongset_ratio_4);
                tv_wrongTopicBook_errorRate.setTextColor(Color.parseColor("#3EA919"));
            }else if(rate==100){
                tv_wrongTopicBook_errorRate.setBackgroundResource(R.drawable.wrongset_ratio_5);
                tv_wrongTopicBook_errorRate.setTextColor(Color.parseColor("#FF3000"));
            }
            tv_wrongTopicBook_errorRate.setText(rate+"%");
        }

    }

    /**
     * 设置题型
     */
    public void setQuestionType(String typeName){
        tv_wrongTopicBook_questionType.setText(typeName);
    }

    /**
     * 设置题量
     */
    public void setQuestionCount(String count){
        tv_wrongTopicBook_questionCount.setText(count);
    }

    /**
     * Drops the last character of the count text and parses the rest, so setQuestionCount must
     * receive a number followed by exactly one suffix character; 12 followed by a unit character
     * returns 12. Empty text makes substring throw, and a non-numeric remainder makes parseInt
     * throw NumberFormatException.
     */
    public int getQuestionCount(){
        String q=tv_wrongTopicBook_questionCount.getText().toString();
        return Integer.parseInt(q.substring(0,q.length()-1));
    }
}
