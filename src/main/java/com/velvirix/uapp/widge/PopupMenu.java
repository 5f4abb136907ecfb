/*
 * A dropdown menu that inflates popup_menu, sizes itself, sets the autoplay checkbox image from a
 * stored preference, and registers itself as the click handler for four rows. Callers set a
 * listener, optionally relabel the join row, then call showLocation to anchor it. A row click may
 * notify the listener and then always closes the window.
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
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.vn.PreferenceUtils;

public class PopupMenu extends PopupWindow implements View.OnClickListener {

    private View v_item1;
    private View v_item2;
    private View v_item3;
    private View v_item4;
    private TextView tv_join;
    private ImageView box;

    public interface OnItemClickListener {
        void onClick(MENUITEM item, String titleStr);
    }

    public enum MENUITEM {
        ITEM1, ITEM2
    }


    private Activity activity;
    private View popView;
    private OnItemClickListener onItemClickListener;

    public PopupMenu(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the layout's own root size is dropped, so width and height are set
        // explicitly below.
        this.popView = inflater.inflate(R.layout.popup_menu, null);
        this.setContentView(this.popView);
        this.setWidth(dip2px(this.activity, 170));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A non-null transparent background lets outside touches dismiss the window without
        // drawing anything behind the content.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        this.v_item1 = popView.findViewById(R.id.ly_item1);
        this.v_item2 = popView.findViewById(R.id.ly_item2);
        this.v_item3 = popView.findViewById(R.id.ly_item3);
        this.v_item4 = popView.findViewById(R.id.ly_item4);
        this.tv_join = (TextView) popView.findViewById(R.id.tv_join_word);

        this.box = (ImageView) popView.findViewById(R.id.cb_auto);
        // The checkbox image is read from the preference only once, here; nothing in this class
        // updates it later.
        if (PreferenceUtils.getPrefBoolean(activity, "word_is_autoplay", false)) {
            box.setBackgroundResource(R.drawable.checkbox_selected);
        } else {
            box.setBackgroundResource(R.drawable.wu_checkbox_normal);
        }

        this.v_item1.setOnClickListener(this);
        this.v_item2.setOnClickListener(this);
        this.v_item3.setOnClickListener(this);
        this.v_item4.setOnClickListener(this);
    }

    /**
     * True selects the first label for tv_join and false the second; the text is shown but never
     * read back.
     */
    public void setTextviewText(boolean flag) {
        if (flag) {
            this.tv_join.setText("删除生词");
        } else {
            this.tv_join.setText("加入生词");
        }
    }

    /**
     * The id must name a view in the activity's current layout, or the anchor lookup finds
     * nothing; the menu drops 8dp up from the anchor's bottom edge.
     */
    public void showLocation(int id) {
        this.showAsDropDown(activity.findViewById(id), dip2px(activity, 0), dip2px(activity, -8));
    }

    @Override
    public void onClick(View v) {
        MENUITEM item = null;
        String titleStr = "";
        // Only item1 and item2 map to a MENUITEM; the other rows reach no listener.
        if (v == this.v_item1) {
            item = MENUITEM.ITEM1;
            titleStr = "加入生词";
        } else if (v == this.v_item2) {
            item = MENUITEM.ITEM2;
            titleStr = "单词报错";
        }
        if (this.onItemClickListener != null && item != null) {
            this.onItemClickListener.onClick(item, titleStr);
        }
        // Runs on every row click, so the third and fourth rows just close the menu.
        this.dismiss();
    }

    /**
     * Adding 0.5 then casting rounds positive values: 170dp at density 2.0 gives 340.5, so 340.
     * The cast truncates toward zero, so -8dp at density 1.5 gives -11.5, so -11.
     */
    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
