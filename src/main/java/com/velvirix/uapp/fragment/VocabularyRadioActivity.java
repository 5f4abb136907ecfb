/*
 * Serves as a menu screen that routes to the vocabulary screens. Two entries open
 * Vocabulary21dayActivity with a "type" extra of 1 or 2, which selects the bundled list it loads,
 * and the third opens SubjectSceneVocabularyActivity. initView must run before initEvent, because
 * initEvent registers this activity as the click listener on the views that initView found.
 */
package com.velvirix.uapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.lib.SubjectSceneVocabularyActivity;

public class VocabularyRadioActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_vocabulary_radio21;
    private RelativeLayout rl_vocabulary_radioScene;
    private RelativeLayout rl_fourLevel_vocabulary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        AppContext.setTranslucentStatus(this,R.color.blue);
        setContentView(R.layout.activity_vocabulary_radio);

        initView();
        initEvent();
    }

    private void initView() {
        rl_vocabulary_radio21 = findViewById(R.id.rl_vocabulary_radio21);
        rl_vocabulary_radioScene = findViewById(R.id.rl_vocabulary_radioScene);
        rl_fourLevel_vocabulary = (RelativeLayout) findViewById(R.id.rl_fourLevel_vocabulary);
    }

    private void initEvent() {
        // The back view is not kept in a field; it is only given this listener.
        findViewById(R.id.fl_back).setOnClickListener(this);
        rl_vocabulary_radio21.setOnClickListener(this);
        rl_vocabulary_radioScene.setOnClickListener(this);
        rl_fourLevel_vocabulary.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.rl_vocabulary_radio21: {
                Intent intent = new Intent(VocabularyRadioActivity.this,Vocabulary21dayActivity.class);
                // Type 1 makes Vocabulary21dayActivity load its first asset list.
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            }
            case R.id.rl_vocabulary_radioScene:
                startActivity(new Intent(VocabularyRadioActivity.this, SubjectSceneVocabularyActivity.class));
                break;
            case R.id.rl_fourLevel_vocabulary: {
                Intent intent = new Intent(VocabularyRadioActivity.this,Vocabulary21dayActivity.class);
                // Type 2, like any value other than 1, makes Vocabulary21dayActivity load its
                // second asset list.
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
