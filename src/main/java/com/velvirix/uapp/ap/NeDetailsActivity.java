/*
 * Shows the details of one item passed in as a serialized BrowDeatilBean under the "mydata" extra.
 * Title, category and creation time go straight into text views, while the content is
 * Base64-decoded as UTF-8 and rendered as rich text. The status bar colour follows a stored
 * night-mode flag.
 */
package com.velvirix.uapp.ap;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.AgreementActivity;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ui.BrowDeatilBean;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.zzhoujay.richtext.RichText;

import java.io.UnsupportedEncodingException;

public class NeDetailsActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_title;
    private TextView item_type,tv_time;
    private TextView tv_desc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The "default_night" preference defaults to false, so a missing setting gives the blue
        // bar.
        if (PreferenceUtils.getPrefBoolean(NeDetailsActivity.this, "default_night", false)) {
            AppContext.setTranslucentStatus(this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(this, R.color.blue);
        }
        setContentView(R.layout.activity_nsdeta);
        initToolbar();
        initView();
    }
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("详情");
        toolbar.setNavigationIcon(R.drawable.icon_back_night_mode_n);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The fields below are read from this object directly, so the starting intent has to carry
        // "mydata".
        BrowDeatilBean mydata = (BrowDeatilBean)getIntent().getSerializableExtra("mydata");
        tv_title = (TextView) findViewById(R.id.tv_title);
        item_type = (TextView) findViewById(R.id.item_type);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_desc = (TextView) findViewById(R.id.tv_desc);

        tv_title.setText(mydata.getTitle());
        item_type.setText(mydata.getCategory());
        tv_time.setText(mydata.getCreatetime());
        // The stored content is Base64 text. It is decoded first, and the result goes to RichText,
        // which draws it into tv_desc without a border.
        RichText.from(getBase64String(mydata.getContent()))
                .showBorder(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tv_desc);
    }

    public static String getBase64String (String base64){
        // Stays null only if the UTF-8 conversion throws. Java platforms are required to support
        // UTF-8, so the decoded text is what gets returned.
        String string = null;
        try {
            byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
            string = new String(bytes,"UTF-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return string;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement:
                startActivity(new Intent(NeDetailsActivity.this, AgreementActivity.class));
                break;
        }
    }
  private void initView(){

  }

}
