/*
 * A compound button built from mutidrag_custom_button that shows a group label and an answer
 * label, and switches between a blue selected look and a white idle look. The background drawable
 * depends on the position string, which is one of LEFT, RIGHT or MIDDLE. So setPosition must be
 * called before setLinearLayoutBackGroud or resetStatus, because a null position makes those calls
 * throw NullPointerException. The triangle marker is visible only in the selected look. index is
 * kept for callers and is not read by this class.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;

public class MutiDragCustomButton extends LinearLayout {

    private View view;
    public static final String LEFT = "left";
    public static final String RIGHT = "right";
    public static final String MIDDLE = "middle";
    private String position;
    private int index;
    private LinearLayout ll_mutidrag_custom_bg;
    private TextView tv_groupText;
    private TextView tv_answerText;
    public static final String CLICKED = "clicked";
    private Button triangle;
    /**
     * Only constructor; the layout is attached to this view, so the findViewById lookups below
     * search the inflated children.
     */
    public MutiDragCustomButton(Context context) {
        super(context);
         LayoutInflater.from(context).inflate(R.layout.mutidrag_custom_button,this,true);
         ll_mutidrag_custom_bg = (LinearLayout) findViewById(R.id.ll_mutidrag_custom_bg);
         tv_groupText = (TextView) findViewById(R.id.tv_groupText);
        tv_answerText = (TextView) findViewById(R.id.tv_answerText);
        triangle = (Button) findViewById(R.id.mutidrag_triangle);
    }

    /**
     * 点击后的改变
     */
    public void setLinearLayoutBackGroud(String status){
        // Any status other than CLICKED counts as not clicked. A position that matches none of the
        // three constants leaves the background as it was, but the triangle is still shown or
        // hidden.
        if (status.equals(CLICKED)){
            //被点击了
            if (position.equals(LEFT)){
                ll_mutidrag_custom_bg.setBackgroundResource(R.drawable.left_blue_btn);
            }else if (position.equals(RIGHT)){
                ll_mutidrag_custom_bg.setBackgroundResource(R.drawable.right_blue_btn);
            }else if (position.equals(MIDDLE)){
                ll_mutidrag_custom_bg.setBackgroundResource(R.drawable.middle_blue_btn);
            }
            triangle.setVisibility(View.VISIBLE);
        }else {
            //没有被点击
            if (position.equals(LEFT)){
                ll_mutidrag_custom_bg.setBackgroundResource(R.drawable.left_white_btn);
            }else if (position.equals(RIGHT)){
                ll_mutidrag_custom_bg.setBackgroundResource(R.drawable.right_white_btn);
            }else if (position.equals(MIDDLE)){
                ll_mutidrag_custom_bg.setBackgroundResource(R.drawable.middle_white_btn);
            }
            triangle.setVisibility(View.INVISIBLE);
        }
    }
    public String getPosition(){
        return position;
    }
    public void setPosition(String position) {
        this.position = position;

    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;

    }
    public void setGroupText(String groupText){
        tv_groupText.setText(groupText);
    }

    public void setAnswerText(String answerText){
        tv_answerText.setText(answerText);

    }
   /**
    * Gives the same result as setLinearLayoutBackGroud with any status other than CLICKED.
    */
   public void resetStatus(){
       //恢复未点击状态
       if (position.equals(LEFT)){
           ll_mutidrag_custom_bg.setBackgroundResource(R.drawable.left_white_btn);
       }else if (position.equals(RIGHT)){
           ll_mutidrag_custom_bg.setBackgroundResource(R.drawable.right_white_btn);
       }else if (position.equals(MIDDLE)){
           ll_mutidrag_custom_bg.setBackgroundResource(R.drawable.middle_white_btn);
       }
       triangle.setVisibility(View.INVISIBLE);
   }
}
