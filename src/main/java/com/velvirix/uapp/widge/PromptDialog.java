/*
 * An AlertDialog that shows a one-time hint, with an acknowledge button and a do-not-show-again
 * checkbox; the hint text depends on the from code given at construction. isCheck mirrors the
 * checkbox state. When the acknowledge view is clicked while the box is checked, a boolean
 * preference picked by the same from code is set to false, and the dialog closes either way.
 * showDialog switches between showing and dismissing.
 */
package com.velvirix.uapp.widge;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.vk.ReadingQuestionToPracticeFrame;
import com.velvirix.uapp.vk.ReadingWrongTopicBookframe;
import com.velvirix.uapp.vn.PreferenceUtils;

public class PromptDialog extends AlertDialog implements View.OnClickListener{
 private Context context;
 private TextView tv_know;
 private CheckBox cb;
 private boolean isCheck = false;
 /**
  * Compared against the practice and wrong-question constants; a value that matches none of them
  * leaves the layout's default title and writes no preference.
  */
 private int from;
    public PromptDialog(Context context) {
        super(context);
    }

    public PromptDialog(Context context, int theme,int from) {
        super(context, theme);
        this.context = context;
        this.from = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so initView must come after it.
        setContentView(R.layout.promptbox_layout);
        initView();
    }

    private void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_prompt_text);
        cb = (CheckBox) findViewById(R.id.cb_nortify);
        tv_know = (TextView) findViewById(R.id.tv_know);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              isCheck = isChecked;
            }
        });
        if (from == ReadingQuestionToPracticeFrame.FROM_PRACTICE) {
            tv_title.setText(R.string.prompt_question);
        }else if (from == ReadingWrongTopicBookframe.FROM_WRONGQUESTION_N){
            tv_title.setText(R.string.prompt_wrong_question);
        }else if (from == ReadingWrongTopicBookframe.FROM_WRONGQUESTION_Y){
            tv_title.setText(R.string.prompt_wrong_questionY);
        }

        tv_know.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
     switch (v.getId()){
         case R.id.tv_know:
                // If the box is unchecked, no preference is written and the hint keeps appearing.
                if (isCheck){
                    //不再提示
                    if (from == ReadingQuestionToPracticeFrame.FROM_PRACTICE){
                        PreferenceUtils.setPrefBoolean(context,"is_firstquestion_practice",false);
                    }else if(from == ReadingWrongTopicBookframe.FROM_WRONGQUESTION_N){
                        PreferenceUtils.setPrefBoolean(context,"is_firstquestion_wrongbook",false);
                    }else if(from == ReadingWrongTopicBookframe.FROM_WRONGQUESTION_Y){
                        PreferenceUtils.setPrefBoolean(context,"is_firstquestion_wrongbooky",false);
                    }
                }
             this.dismiss();
             break;
     }
    }
    public void showDialog(){
        // Calling this while the dialog is showing closes it instead of showing it again.
        if (!this.isShowing()){
            this.show();
        }else {
            this.dismiss();
        }
    }
}
