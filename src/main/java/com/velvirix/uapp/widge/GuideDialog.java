/*
 * Guide dialog that shows one image, passed in as a drawable resource id, with a button that
 * closes it.
 */
package com.velvirix.uapp.widge;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvirix.uapp.R;

/**
 * 新手指导popupwindow
 */
public class GuideDialog extends AlertDialog implements View.OnClickListener {
    private int drawic;

    public GuideDialog(Context context) {
        super(context);
    }

    /**
     * drawic is kept until onCreate, because the image view exists only after the content view is
     * set.
     */
    public GuideDialog(Context context, int theme, int drawic) {
        super(context, theme);
        this.drawic = drawic;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_popupwindow);
        initView();
    }

    private void initView() {
        ImageView iv_slide = (ImageView) findViewById(R.id.iv_slide);
        iv_slide.setImageResource(drawic);
        TextView tv_guide_know = (TextView) findViewById(R.id.tv_guide_know);
        tv_guide_know.setOnClickListener(this);
    }

    @Override
    public void onClick(View viewClick) {
        switch (viewClick.getId()) {
            case R.id.tv_guide_know:  //知道了
                // The dialog only closes on this button; the switch ignores any other id.
                this.dismiss();
                break;
        }
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        // Toggles the dialog: a hidden one is shown and one already showing is dismissed, so two
        // calls in a row close it again.
        if (!this.isShowing()) {
            this.show();
        } else {
            this.dismiss();
        }
    }
}
