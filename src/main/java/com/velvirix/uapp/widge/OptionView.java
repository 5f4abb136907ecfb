/*
 * A compound row that inflates option_layout into itself, then shows a lettered badge next to a
 * line of text; setIconText fills both, and setBackGround restyles only the badge.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;

public class OptionView extends LinearLayout {
    private TextView tv_icon;
    private TextView tv_content;
    /**
     * setIconText picks its badge letter from here by index, so i must be 0 to 3; any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    private String[] icon = new String[]{"A", "B", "C", "D"};

    public OptionView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.option_layout, this, true);
        // initView must follow inflation, since both lookups find only the children that were just
        // inflated.
        initView();
    }


    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.option_layout, this, true);
        initView();
    }

    private void initView() {
        tv_icon = (TextView) findViewById(R.id.tv_option_icon);
        tv_content = (TextView) findViewById(R.id.tv_option_content);
    }

    public void setIconText(int i, String str) {
        tv_icon.setText(icon[i]);
        tv_content.setText(str);
    }

    /**
     * Also forces white text, and nothing here restores the earlier background or colour.
     */
    public void setBackGround(int id) {
        tv_icon.setBackgroundResource(id);
        tv_icon.setTextColor(Color.parseColor("#ffffff"));
    }
}
