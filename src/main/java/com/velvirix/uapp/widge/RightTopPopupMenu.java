/*
 * Builds a dropdown menu of up to eight selectable rows, each with a label, a count and a check
 * image, and reports the tapped row to a listener. The constructor inflates the layout, looks up
 * every row, image and text view once, and hides the last three rows when built with
 * FROM_QUESTION. Callers fill the labels with setTextViewText or setListeningTextViewText, mark
 * the current row with setImageView, then open the menu with showLocation. A tap maps the row to a
 * MENUITEM value, notifies the listener and closes the menu.
 */
package com.velvirix.uapp.widge;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;

public class RightTopPopupMenu extends PopupWindow implements  View.OnClickListener {

    /**
     * Root of the inflated layout; every view field below is looked up inside it once in the
     * constructor.
     */
    private View popView;
    /**
     * Used to find the anchor view in showLocation and to read string resources and display
     * density.
     */
    private Activity activity;
    private OnItemClickListener onItemClickListener; // 菜单项被点击的监听

    /**
     * Rows in menu order; v_item1 through v_item8 become ITEM1 through ITEM8 in onClick and are
     * indexed 0 to 7 by setImageView.
     */
    private RelativeLayout v_item1;
    private RelativeLayout v_item2;
    private RelativeLayout v_item3;
    private RelativeLayout v_item4;
    private RelativeLayout v_item5;
    private RelativeLayout v_item6;
    private RelativeLayout v_item7;
    private RelativeLayout v_item8;

    /**
     * Check images, one per row; setImageView leaves at most one of them visible.
     */
    private ImageView iv_all;
    private ImageView iv_reading;
    private ImageView iv_listening;
    private ImageView iv_speaking;
    private ImageView iv_writing;
    private ImageView iv_item01;
    private ImageView iv_item02;
    private ImageView iv_item03;

    /**
     * Row labels, each written as text followed by a count in parentheses.
     */
    private TextView tv_all;
    private TextView tv_reading;
    private TextView tv_listening;
    private TextView tv_speaking;
    private TextView tv_writing;
    private TextView tv_item01;
    private TextView tv_item02;
    private TextView tv_item03;

    /**
     * Extra text views whose only use here is being hidden together with rows 6 to 8.
     */
    private TextView item01;
    private TextView item02;
    private TextView item03;


    /**
     * Values for the constructor's from argument; only FROM_QUESTION changes the layout, and any
     * other value keeps all eight rows.
     */
    public static int FROM_QUESTION = 1;
    public static int FROM_AUDIO = 2;

    public RightTopPopupMenu(Activity activity,int from) {
        super(activity);
        this.activity=activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.popwindow_topright, null);
        setContentView(popView);

        // 170 dp converted to pixels; at density 2.0 this is (int) 340.5 = 340 px.
        setWidth(dip2px(activity, 170));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with outside touch enabled and a non-null, fully transparent background, so a
        // tap outside the menu or the back key closes it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        v_item1 = popView.findViewById(R.id.ll_popmenu_all);
        v_item2 = popView.findViewById(R.id.ll_popmenu_reading);
        v_item3 = popView.findViewById(R.id.ll_popmenu_listening);
        v_item4 = popView.findViewById(R.id.ll_popmenu_speaking);
        v_item5 = popView.findViewById(R.id.ll_popmenu_writing);
        v_item6 = popView.findViewById(R.id.ll_popmenu_item01);
        v_item7 = popView.findViewById(R.id.ll_popmenu_item02);
        v_item8 = popView.findViewById(R.id.ll_popmenu_item03);

        iv_all = popView.findViewById(R.id.iv_popmenu_all);
        iv_reading=popView.findViewById(R.id.iv_popmenu_reading);
        iv_listening=popView.findViewById(R.id.iv_popmenu_listening);
        iv_speaking=popView.findViewById(R.id.iv_popmenu_speaking);
        iv_writing=popView.findViewById(R.id.iv_popmenu_writing);
        iv_item01=popView.findViewById(R.id.iv_popmenu_item01);
        iv_item02=popView.findViewById(R.id.iv_popmenu_item02);
        iv_item03=popView.findViewById(R.id.iv_popmenu_item03);

        tv_all = popView.findViewById(R.id.tv_popmenu_all);
        tv_reading = popView.findViewById(R.id.tv_popmenu_reading);
        tv_listening = popView.findViewById(R.id.tv_popmenu_listening);
        tv_speaking = popView.findViewById(R.id.tv_popmenu_speaking);
        tv_writing = popView.findViewById(R.id.tv_popmenu_writing);
        tv_item01 = popView.findViewById(R.id.tv_popmenu_item01);
        tv_item02 = popView.findViewById(R.id.tv_popmenu_item02);
        tv_item03 = popView.findViewById(R.id.tv_popmenu_item03);

        item01=popView.findViewById(R.id.tv_item01);
        item02=popView.findViewById(R.id.tv_item02);
        item03=popView.findViewById(R.id.tv_item03);
        // Question mode keeps only the first five rows; listeners are still attached to the hidden
        // rows below, but views that are GONE receive no taps.
        if(FROM_QUESTION==from){
            v_item6.setVisibility(View.GONE);
            v_item7.setVisibility(View.GONE);
            v_item8.setVisibility(View.GONE);
            item01.setVisibility(View.GONE);
            item02.setVisibility(View.GONE);
            item03.setVisibility(View.GONE);
        }

        // Every row reports to this class's onClick, which tells them apart by reference.
        v_item1.setOnClickListener(this);
        v_item2.setOnClickListener(this);
        v_item3.setOnClickListener(this);
        v_item4.setOnClickListener(this);
        v_item5.setOnClickListener(this);
        v_item6.setOnClickListener(this);
        v_item7.setOnClickListener(this);
        v_item8.setOnClickListener(this);

    }

    /**
     * Anchors the menu below the view with the given id in the activity's current layout, shifted
     * up by 8 dp; at density 2.0, -16 + 0.5 = -15.5 is truncated to -15 px.
     */
    public void showLocation(int id) {
        showAsDropDown(activity.findViewById(id),dip2px(activity, 0),dip2px(activity,-8));
    }

    //设置哪个imageView显示，哪个不显示
    public void setImageView(int imageViewId){
        // Clears every check first so at most one stays visible; an index outside 0 to 7 leaves
        // all eight hidden. For example, 2 marks the third row.
        resetImageView();
        switch (imageViewId){
            case 0:
                iv_all.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv_reading.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_listening.setVisibility(View.VISIBLE);
                break;
            case 3:
                iv_speaking.setVisibility(View.VISIBLE);
                break;
            case 4:
                iv_writing.setVisibility(View.VISIBLE);
                break;
            case 5:
                iv_item01.setVisibility(View.VISIBLE);
                break;
            case 6:
                iv_item02.setVisibility(View.VISIBLE);
                break;
            case 7:
                iv_item03.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so each hidden check keeps its space and the rows do not
     * shift.
     */
    public void resetImageView(){
        iv_all.setVisibility(View.INVISIBLE);
        iv_reading.setVisibility(View.INVISIBLE);
        iv_listening.setVisibility(View.INVISIBLE);
        iv_speaking.setVisibility(View.INVISIBLE);
        iv_writing.setVisibility(View.INVISIBLE);
        iv_item01.setVisibility(View.INVISIBLE);
        iv_item02.setVisibility(View.INVISIBLE);
        iv_item03.setVisibility(View.INVISIBLE);
    }

    /**
     * Labels only the first five rows; rows 6 to 8 keep their previous text. For all = 12 the
     * first row reads 全部(12).
     */
    public void setTextViewText(int  all, int rNum, int lNum, int sNum,  int writeNum){
        tv_all.setText("全部"+"("+all+")");
        tv_reading.setText("阅读"+"("+rNum+")");
        tv_listening.setText("听力"+"("+lNum+")");
        tv_speaking.setText("口语"+"("+sNum+")");
        tv_writing.setText("写作"+"("+writeNum+")");
    }

    /**
     * Labels all eight rows in order, the second from a literal and the rest from string
     * resources, each followed by its count in parentheses.
     */
    public void setListeningTextViewText(int  all, int rNum, int lNum, int sNum,  int writeNum,int item01Num,
                                         int item02Num, int item03Num){
        tv_all.setText("全部"+"("+all+")");
        tv_reading.setText("TPO听力"+"("+rNum+")");
        tv_listening.setText(activity.getString(R.string.scientific_american_people)+"("+lNum+")");
        tv_speaking.setText(activity.getString(R.string.abstract_hearing)+"("+sNum+")");
        tv_writing.setText(activity.getString(R.string.old_toefl_partC)+"("+writeNum+")");
        tv_item01.setText(activity.getString(R.string.voa)+"("+item01Num+")");
        tv_item02.setText(activity.getString(R.string.wild_china)+"("+item02Num+")");
        tv_item03.setText(activity.getString(R.string.south_pactific)+"("+item03Num+")");
    }

    @Override
    public void onClick(View v) {
        // The constructor registers only the eight rows with this listener, so a click coming
        // through them always sets a value.
        MENUITEM menuitem = null;
        if (v == v_item1) {
            menuitem = MENUITEM.ITEM1;
        } else if (v == v_item2) {
            menuitem = MENUITEM.ITEM2;
        }else if(v==v_item3){
            menuitem = MENUITEM.ITEM3;
        } else if(v == v_item4){
            menuitem = MENUITEM.ITEM4;
        }else if(v == v_item5){
            menuitem = MENUITEM.ITEM5;
        }else if(v == v_item6){
            menuitem = MENUITEM.ITEM6;
        }else if(v == v_item7){
            menuitem = MENUITEM.ITEM7;
        }else if(v == v_item8){
            menuitem = MENUITEM.ITEM8;
        }

        // The listener gets the item and an empty position string before dismiss runs; the menu
        // closes whether or not a listener is set.
        if (onItemClickListener != null) {
            onItemClickListener.onClick(menuitem,"");
        }
        dismiss();
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before the int cast, which rounds positive
     * values to the nearest pixel; negative values are truncated toward zero instead.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Callback for a tapped row; onClick in this class always passes "" as position.
     */
    public interface OnItemClickListener {
        public void onClick(MENUITEM menuitem,String position);
    }

    /**
     * One constant per row, in the same order as v_item1 to v_item8.
     */
    public static enum MENUITEM {
        ITEM1, ITEM2, ITEM3,ITEM4,ITEM5,ITEM6,ITEM7,ITEM8;
    }

    /**
     * Replaces any earlier listener; passing null turns notification off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
