/*
 * Builds a screen of numbered buttons from the audio count held by Data, ten to a group in rows of
 * five, plus a fixed group of two extra buttons. Each button's tag holds its number as a string.
 * onClick either sends that tag straight to RecordingModelEssayActivity as the "tpoNum" extra or,
 * when the user has no token, starts offline login through OffLineLoginManager; its loginSuccess
 * callback reads the tag back under "type" and opens the same screen. All layout is made once in
 * onCreate, and titles and rows are added to ll_group in display order.
 */
package com.velvirix.uapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.ap.RecordingModelEssayActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.Data;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: SpokenRecordingModelessayActivity
 * @Description: 口语-录音大模范文Acticity
 */
public class SpokenRecordingModelessayActivity extends BaseActivity implements View.OnClickListener, OffLineLoginManager.OffLineLoginListener {

    private LinearLayout ll_group;
    /**
     * Number of groups of ten, where the last group may be partial; set once in onCreate from
     * getGroupViewByCount.
     */
    private int groupCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppContext.setTranslucentStatus(this, R.color.blue);
        setContentView(R.layout.activity_spokenrecording_modelessay);
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ll_group = findViewById(R.id.ll_spokenRecording_modelessay_group);
        groupCount = getGroupViewByCount(Data.getInstance().TPOAudioListSize);

        // One params object is shared by every title and button. Weight 1 splits each row's width
        // evenly among its five cells, which is why short rows are padded with invisible buttons
        // below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.setMargins(20, 25, 20, 25);
        // Builds every group except the last, which is built afterward from the remainder.
        // Example: 23 items give groupCount 3, so this loop runs for i = 0 and 1 and makes buttons
        // 1-10 and 11-20.
        for (int i = 0; i < groupCount - 1; i++) {

            TextView textView1 = new TextView(this);
            // The label puts i before a literal "1", so i = 0 gives "TPO 01-10" and i = 1 gives
            // "TPO 11-20".
            textView1.setText("TPO "+i +"1-" + (i + 1) * 10);
            textView1.setLayoutParams(layoutParams);
            textView1.setTextColor(Color.parseColor("#ff4db5ea"));
            ll_group.addView(textView1);

            LinearLayout line = new LinearLayout(this);
            for (int j = 0; j < 5; j++) {
                Button button = new Button(this);
                // The text and the tag are both i*10 + j + 1, so group i's first row holds i*10+1
                // to i*10+5; for i = 1 that is 11-15. The tag is what onClick reads.
                button.setText(i * 10 + j + 1 + "");
                button.setTag(i * 10 + j + 1 + "");
                button.setBackgroundResource(R.drawable.rounded_corners);
                button.setLayoutParams(layoutParams);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(this);

                line.addView(button);
            }
            ll_group.addView(line);
            LinearLayout line2 = new LinearLayout(this);
            // The second row continues j from 5, giving i*10+6 to i*10+10.
            for (int j = 5; j < 10; j++) {
                Button button = new Button(this);
                button.setText(i * 10 + j + 1 + "");
                button.setTag(i * 10 + j + 1 + "");
                button.setBackgroundResource(R.drawable.rounded_corners);
                button.setLayoutParams(layoutParams);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(this);
                line2.addView(button);
            }
            ll_group.addView(line2);

        }

            // Size of the last group: the remainder, or a full 10 when the count is a multiple of
            // ten. Example: 27 gives 7 and 30 gives 10.
            int more=Data.getInstance().TPOAudioListSize % 10;
            int count = more == 0 ? 10 : more;

        TextView textView1 = new TextView(this);
        // The title shows the numbers for the last group. For example, 23 items gives "TPO 21-23".
        textView1.setText("TPO " + ((groupCount - 1) * 10 + 1) + "-" + ((groupCount - 1) * 10 + count));
        textView1.setLayoutParams(layoutParams);
        textView1.setTextColor(Color.parseColor("#ff4db5ea"));
        ll_group.addView(textView1);
        LinearLayout llGroup = new LinearLayout(this);
        // A last group of at most five fits one row, and its buttons take the numbers after
        // (groupCount - 1) * 10.
        if (count > 0 && count <= 5) {
            for (int i = 0; i < count; i++) {
                Button button = new Button(this);
                button.setText((groupCount - 1) * 10 + i + 1 + "");
                button.setTag((groupCount - 1) * 10 + i + 1 + "");
                button.setBackgroundResource(R.drawable.rounded_corners);
                button.setLayoutParams(layoutParams);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(this);
                llGroup.addView(button);
            }
            // Invisible buttons without listeners fill the row up to five cells, so the visible
            // ones keep the same width as in full rows. Example: count 3 adds 2 fillers.
            int flag = 5 - count;
            if (flag != 0) {
                for (int i = 0; i < flag; i++) {
                    Button button = new Button(this);
                    button.setLayoutParams(layoutParams);
                    button.setGravity(Gravity.CENTER);
                    button.setVisibility(View.INVISIBLE);
                    llGroup.addView(button);
                }
            }
            ll_group.addView(llGroup);
        } else if (count > 5 && count <= 10) {
            LinearLayout llGroup1 = new LinearLayout(this);
            LinearLayout llGroup2 = new LinearLayout(this);
            for (int i = 0; i < 5; i++) {
                Button button = new Button(this);
                button.setText((groupCount - 1) * 10 + i + 1 + "");
                button.setTag((groupCount - 1) * 10 + i + 1 + "");
                button.setBackgroundResource(R.drawable.rounded_corners);
                button.setLayoutParams(layoutParams);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(this);
                llGroup1.addView(button);
            }
            ll_group.addView(llGroup1);
            for (int i = 0; i < count - 5; i++) {
                Button button = new Button(this);
                button.setText((groupCount - 1) * 10 + i + 6 + "");
                button.setTag((groupCount - 1) * 10 + i + 6 + "");
                button.setBackgroundResource(R.drawable.rounded_corners);
                button.setLayoutParams(layoutParams);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(this);
                llGroup2.addView(button);
            }
            // Here 10 - count equals 5 minus the number of buttons in the second row.
            int flag = 10 - count;
            if (flag != 0) {
                for (int i = 0; i < flag; i++) {
                    Button button = new Button(this);
                    button.setLayoutParams(layoutParams);
                    button.setGravity(Gravity.CENTER);
                    button.setVisibility(View.INVISIBLE);
                    llGroup2.addView(button);
                }
            }
            ll_group.addView(llGroup2);
        }

        TextView textView2 = new TextView(this);
        textView2.setText("TPO EX" + 1 + "-EX" + 2);
        textView2.setLayoutParams(layoutParams);
        textView2.setTextColor(Color.parseColor("#ff4db5ea"));
        LinearLayout linear = new LinearLayout(this);
        ll_group.addView(textView2);
        for (int i = 0; i < 2; i++) {
            Button button = new Button(this);
            button.setText("EX" + (i+1));
            // The extra buttons show EX1 and EX2 but carry the tags "800" and "801", which onClick
            // and the login map pass on as the tpoNum.
            button.setTag(String.valueOf(i + 800));
            button.setBackgroundResource(R.drawable.rounded_corners);
            button.setLayoutParams(layoutParams);
            button.setSingleLine();
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(this);
            linear.addView(button);
        }
        // Three invisible fillers complete the five-cell row; they have no tag and no listener.
        for (int i = 0; i < 3; i++) {
            Button button = new Button(this);
            button.setBackgroundResource(R.drawable.rounded_corners);
            button.setText("EX" + (i+1));
            button.setLayoutParams(layoutParams);
            button.setGravity(Gravity.CENTER);
            button.setVisibility(View.INVISIBLE);
            linear.addView(button);
        }
        ll_group.addView(linear);
    }

    /**
     * Rounds count / 10 up: 23 gives 3, 30 gives 3 and 0 gives 0.
     */
    public int getGroupViewByCount(int count) {
        return count%10>0 ? count / 10 + 1 : count / 10;
    }

    @Override
    public void onClick(View v) {
        // Every view wired to this listener is a Button with a String tag, so both casts hold; the
        // invisible fillers have no listener.
        Button button = (Button) v;
        String str = (String) button.getTag();
        // A blank token sends the tag through offline login first; otherwise the screen opens at
        // once.
        if(StringUtils.isBlank(Data.getInstance().getUserBean().getTokenId())){
            offLineToLogin(str);
        }else {
            toRecordingModelEssayActivityByTag(str);
        }
    }


    public void offLineToLogin(String str) {
        OffLineLoginManager offLineLoginManager = new OffLineLoginManager(this);
        offLineLoginManager.setOffLineLoginListener(this);
        HashMap<String, String> hashMap=new HashMap<>();
        // The tag is put in the map under "type", the key loginSuccess reads to open the screen.
        hashMap.put("type", str);
        offLineLoginManager.login(hashMap);
    }

    public void toRecordingModelEssayActivityByTag(String str) {
        Intent intent = new Intent(this, RecordingModelEssayActivity.class);
        // The string tag, a number or "800"/"801", is passed as the "tpoNum" extra.
        intent.putExtra("tpoNum", str);
        startActivity(intent);
    }


    @Override
    public void loginSuccess(Map param) {
        String type = (String) param.get("type");
        // Exceptions from starting the activity go to ExceptionUtil instead of being thrown back
        // into the login callback.
        try {
            toRecordingModelEssayActivityByTag(type);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "SpokenRecordingModelessayActivity" + "##" + "loginSuccess");
        }
    }

    /**
     * A failed login does nothing, so the screen stays as it was.
     */
    @Override
    public void loginFail(Map param) {

    }
}
