/*
 * Shows the listening parts of one TPO test or of one topic type as a list, loaded from the local
 * parts table and chosen by the "from" and "tpoNum" intent extras. Each part is marked as
 * downloaded or not by checking for its mp3 file. The adapter holds the same list. A tap on a
 * downloaded part opens the player with the whole list and the tapped position. The header button
 * switches between asking the adapter to download every part and cancelling that download, and the
 * isDownloadAll flag tracks which of the two a tap will do.
 */
package com.velvirix.uapp.ak;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.IPartDAO;
import com.velvirix.uapp.db.PartDAO;
import com.velvirix.uapp.fragment.TPOListeningEssencelistensPanlistensActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.TPOListeningAdapter;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.vn.PermissionUtils;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * TPO听力详细文章内容界面
 */

public class TPOListeningDetailsActivity extends BaseActivity implements View.OnClickListener {


    private TextView tv_downloadAll;

    /**
     * Replaced by the DAO result in getData; the item click listener and the adapter both read
     * this list by position.
     */
    private List<ListeningPart> partList = new ArrayList<>();

    /**
     * True while a bulk download is believed to be running, so the next tap on the header button
     * cancels it instead of starting it.
     */
    private boolean isDownloadAll = false;


    private ListView mListView;

    private TPOListeningAdapter adapter = null;

    private TextView tv_title;

    /**
     * initView must run before getData, because getData writes the title and attaches the adapter
     * to the list view. A missing "tpoNum" extra falls back to 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
            AppContext.setTranslucentStatus(this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(this, R.color.blue);
        }
        setContentView(R.layout.activity_tpolistening_details);

        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        int tpoNum = intent.getIntExtra("tpoNum", 1);
        initView();
        getData(from, tpoNum);
        initEvent();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_TPOListeningDetails_title);
        tv_downloadAll = (TextView) findViewById(R.id.tv_TPOListeningDetails_downloadAll);
        mListView = (ListView) findViewById(R.id.lv_TPOListeningDetails);

    }

    /**
     * Fills partList from the DAO, sets the title and builds the adapter. With "Order" the number
     * is a TPO number; with any other value, including null, it is a zero-based topic index.
     */
    private void getData(String from, int tpoNum) {
        IPartDAO dao = new PartDAO(this);
        if ("Order".equals(from)) {
            partList = dao.getListeningPartByTpoNum(tpoNum);

            String title = "";
            // 800 and 801 are shown as the EX1 and EX2 sets; any other number is shown as "TPO n".
            if (tpoNum == 800) {
                title = "EX1 听力真题";
            } else if (tpoNum == 801) {
                title = "EX2 听力真题";
            } else {
                title = "TPO " + tpoNum + " 听力真题";
            }

            tv_title.setText(title);
        } else {
            // The DAO takes a one-based topic type, while the title table is indexed from zero.
            // For example, tpoNum 0 queries topic type 1 and shows the title in TOPICTYPE[0].
            partList = dao.getListeningPartByTopicTypeExceptOG(tpoNum + 1);
            tv_title.setText(Constants.TOPICTYPE[tpoNum]);
        }

        // Status 1 means the part's mp3 is already on disk. The item click listener only reacts to
        // status 1.
        for (ListeningPart part : partList) {
            if (FileUtils.checkFileExist(Define.getBaseTpoSpeakFilePath(), part.getMp3())) {
                part.setStatus(1);
            } else {
                part.setStatus(0);
            }
        }

        adapter = new TPOListeningAdapter(this, partList, from);
        mListView.setAdapter(adapter);
    }

    private void initEvent() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        tv_downloadAll.setOnClickListener(this);

        // No header view is added, so the clicked position indexes partList directly.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ListeningPart listeningPart = partList.get(position);
                    if (listeningPart.getStatus() == 1) {
                        Intent intent = new Intent(TPOListeningDetailsActivity.this, TPOListeningEssencelistensPanlistensActivity.class);
                        // The whole list goes to the player along with the position, so the player
                        // can move between parts.
                        intent.putParcelableArrayListExtra("List", (ArrayList<? extends Parcelable>) partList);
                        intent.putExtra("Position", position);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "TPOListeningDetailsActivity##initEvent");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_TPOListeningDetails_downloadAll:
                // When a download is running, the adapter cancels it. Otherwise the download
                // starts only after storage permission is granted and a network check passes.
                if (isDownloadAll) {
                    adapter.cancelDownload();
                    isDownloadAll = false;

                } else {
                    PermissionUtils.checkAndRequestMorePermissions(mContext, Constants.PERMISSIONS_STORAGE
                            , 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
                                @Override
                                public void onHasPermission() {
                                    // Without a network connection a toast is shown and the flag
                                    // stays false.
                                    if (!AppContext.isNetworkConnected(mContext)) {
                                        ToastUtils.showNOrmalToast(mContext, mContext.getResources().getString(R.string.NetworkConnected_Error));
                                        return;
                                    }
                                    adapter.downloadAll();
                                    isDownloadAll = true;
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the button label and the flag together so they stay in step. true shows "download all"
     * and clears the flag; false shows "cancel" and sets it.
     */
    public void changDownloadButton(boolean isFillData) {
        if (isFillData) {
            tv_downloadAll.setText(R.string.download_all);
            isDownloadAll = false;
        } else {
            tv_downloadAll.setText(R.string.download_cancel);
            isDownloadAll = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
