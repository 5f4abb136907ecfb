/*
 * Shows a list of vocabulary audio entries from a bundled asset and lets the user open a
 * downloaded entry or download all of them. onCreate reads the "type" extra and passes it to
 * intView, which picks one of two assets, decrypts it with JniUtils and parses it with Gson as a
 * JSON list. It then sets each entry's status from whether its file exists locally, and initEvent
 * wires the clicks afterwards. The click handlers share the list, the adapter and the
 * isDownloadAll flag, and the public changDownloadButton sets the button text and that flag
 * together.
 */
package com.velvirix.uapp.fragment;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirix.uapp.JniUtils;
import com.velvirix.uapp.R;
import com.velvirix.uapp.VocabularyRadio;
import com.velvirix.uapp.VocabularyRadioAdapter;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vn.PermissionUtils;

import java.util.List;

public class Vocabulary21dayActivity extends BaseActivity implements View.OnClickListener {
    private ListView lv_VocabularyDetails;
    private TextView tv_title;
    private ImageView iv_back;
    private TextView tv_downloadAll;

    private VocabularyRadioAdapter adapter;
    /**
     * Filled by intView, and stays null when loading throws before the assignment.
     */
    private List<VocabularyRadio> VocabularyRadioList = null;

    /**
     * Decides whether a tap on the download-all button cancels a bulk download (true) or starts
     * one (false).
     */
    private boolean isDownloadAll = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        AppContext.setTranslucentStatus(this,R.color.blue);
        setContentView(R.layout.activity_teaching_materialdetails);
        Intent intent = getIntent();
        // Defaults to 1 when the extra is absent, and any value other than 1 selects the second
        // asset in intView.
        int type = intent.getIntExtra("type", 1);
        intView(type);
        initEvent();
    }

    /**
     * Loading failures are caught here, so the views below are still bound and initEvent can use
     * them.
     */
    private void intView(int type) {
        try {
            Gson gson = new Gson();
            AssetManager am = getAssets();
            String s;
            // Type 1 and every other value map to two different encrypted assets, and each is read
            // whole into one string.
            if (type == 1) {
                s = FileUtils.readInputStream(am.open("1MrJJkVuiGyWjXwrqp4a"));
            } else {
                s = FileUtils.readInputStream(am.open("Kn08P1KFRHgUOsxnLX3N"));
            }
            // The asset text must be decrypted before Gson can parse it as a JSON array of
            // VocabularyRadio.
            s = JniUtils.decrypt(s);
            VocabularyRadioList = gson.fromJson(s,new TypeToken<List<VocabularyRadio>>(){}.getType());

            // Status 1 means the audio file is already in the word-audio folder, and the item
            // click handler opens only entries with status 1.
            for (VocabularyRadio vocabularyRadio : VocabularyRadioList) {
                //先判断文件是否存在
                if (FileUtils.checkFileExist(Define.getWordRadioMp3(),vocabularyRadio.getFileName()))
                    vocabularyRadio.setStatus(1);
                else vocabularyRadio.setStatus(0);
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e,"Vocabulary21dayActivity##intView");
        }


        iv_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_vocabulary21_title);
        tv_title.setText(getResources().getString(R.string.tuofu_core_vocabulary_21day));
        tv_downloadAll = findViewById(R.id.tv_TeachingMaterialDetails_downloadAll);
        lv_VocabularyDetails = findViewById(R.id.lv_TeachingMaterialDetails);
        RelativeLayout relativeLayout = findViewById(R.id.empty);
        TextView textView = relativeLayout.findViewById(R.id.empty_text);
        // This is the text of the empty view, which the ListView shows in place of the rows when
        // the adapter has no items.
        textView.setText("暂无数据");
        lv_VocabularyDetails.setEmptyView(relativeLayout);

        // The adapter gets the same list instance that onItemClick indexes by position, so list
        // positions match the entries.
        adapter = new VocabularyRadioAdapter(this,1,VocabularyRadioList);
        lv_VocabularyDetails.setAdapter(adapter);

    }

    /**
     * Must run after intView, because it uses the views that intView binds.
     */
    private void initEvent() {
        iv_back.setOnClickListener(this);
        tv_downloadAll.setOnClickListener(this);
        lv_VocabularyDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    VocabularyRadio vocabularyRadio = VocabularyRadioList.get(position);
                    // Taps on entries not yet downloaded (status 0) do nothing.
                    if (vocabularyRadio.getStatus() == 1) {
                        Intent intent = new Intent(Vocabulary21dayActivity.this, VocabularyRadioDetailsActivity.class);
                        // VocabularyRadioDetailsActivity reads these two keys and appends the file
                        // name to the word-audio folder to get the mp3 path.
                        intent.putExtra("VocabularyRadioTitle",vocabularyRadio.getTitle());
                        intent.putExtra("VocabularyRadioFileName",vocabularyRadio.getFileName());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e,"Vocabulary21dayActivity##initEvent");
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_TeachingMaterialDetails_downloadAll:
                //判断当前下载状态
                if (isDownloadAll) {
                    adapter.cancelDownload();
                    isDownloadAll = false;
                } else {
                    // The download starts only after storage permissions are granted and the
                    // network is connected; when offline, a toast is shown and the flag stays
                    // false.
                    PermissionUtils.checkAndRequestMorePermissions(this.mContext,
                            Constants.PERMISSIONS_STORAGE, 1,
                            new PermissionUtils.PermissionRequestSuccessCallBack() {
                                @Override
                                public void onHasPermission() {
                                    if (!AppContext.isNetworkConnected(Vocabulary21dayActivity.this.mContext)) {
                                        ToastUtils.showNOrmalToast(Vocabulary21dayActivity.this.mContext,Vocabulary21dayActivity.this.mContext.getResources().getString(R.string.NetworkConnected_Error));
                                    } else {
                                        adapter.downloadAll();
                                        isDownloadAll = true;
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Passing true restores the download-all text and clears the flag, while false shows the
     * cancel text and sets it, so the label and flag always agree.
     */
    public void changDownloadButton(boolean b) {
        if (b) {
            tv_downloadAll.setText(R.string.download_all);
            isDownloadAll = false;
        } else {
            tv_downloadAll.setText(R.string.download_cancel);
            isDownloadAll = true;
        }
    }
}
