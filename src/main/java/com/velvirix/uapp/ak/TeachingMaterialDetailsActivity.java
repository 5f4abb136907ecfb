/*
 * Shows one catalog of teaching material as a list with a fixed intro header, loaded page by page
 * either from the server or from the local table. A page is loaded when the list is scrolled to
 * its end. isLastisNext is the count of items already loaded and serves as the offset for the next
 * page, and the two flags canGetdata and canGetDataBase decide which source the next scroll uses.
 * Server pages are written into the local table: the first page replaces the catalog's rows when
 * the stored version differs or the table is empty, and later items are inserted only when their
 * id is outside the cached id range. A failed first request, a failed offline login or starting
 * without a network switches to database paging. A tap on a fully downloaded item opens the player
 * with the loaded list.
 */
package com.velvirix.uapp.ak;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.DBTool;
import com.velvirix.uapp.db.ITeachingMaterialDAO;
import com.velvirix.uapp.db.TeachingMaterialDAO;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.TeachingMaterial;
import com.velvirix.uapp.uo.TeachingMaterialDetails;
import com.velvirix.uapp.uo.TeachingMaterialDetailsAdapter;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.uy.CurrentTask;
import com.velvirix.uapp.vn.PermissionUtils;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 电子教材详细信息界面
 */

public class TeachingMaterialDetailsActivity extends BaseActivity implements View.OnClickListener, OffLineLoginManager.OffLineLoginListener {

    public boolean isPause = false;
    private List<TeachingMaterialDetails> detailsList = new ArrayList<>();

    public Messenger playServiceMessager = null;
    private RelativeLayout foot_layout;
    private int catalog;
    private ImageView iv_back;
    /**
     * Number of items in detailsList after the last successful load. It is sent as "pageSize" to
     * the server and passed as the offset to the database query. 0 means nothing has been loaded
     * yet.
     */
    private int isLastisNext = 0;
    private ListView lv_TeachingMaterialDetails;
    private TeachingMaterialDetailsAdapter adapter;
    private TextView tv_downloadAll;

    /**
     * Allows the next scroll to the end to request another server page. It is cleared before each
     * request, so a second scroll can't start a parallel one.
     */
    private boolean canGetdata = false;
    /**
     * When true, the end of scroll loads the next database page instead of a server page. It is
     * cleared once the database returns no more rows.
     */
    private boolean canGetDataBase = false;
    /**
     * Id range of the cached rows for this catalog, read in onCreate before any load and again
     * after the first page refreshes the cache. Later inserts are compared against that range.
     */
    private int maxDBId = 0;
    private int minDBId = 0;
    /**
     * True while a bulk download is believed to be running, so the next tap on the button cancels
     * it.
     */
    private boolean isDownloadAll = false;

    /**
     * A missing "catalog" extra gives -1, which matches no header branch in intView.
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
        setContentView(R.layout.activity_teaching_materialdetails);
        catalog = getIntent().getIntExtra("catalog", -1);
        intView();
        // The id range is read before the first load, so later server items can be compared with
        // what the table already holds.
        ITeachingMaterialDAO dao = new TeachingMaterialDAO(mContext);
        maxDBId = dao.getMaxId(catalog);
        minDBId = dao.getMinId(catalog);
        createProgressBar();
        // The network state decides the source of the first page. Database mode is set before
        // getDatabase runs, so later scrolls also read from the database.
        if (AppContext.isNetworkConnected(this)) {
            canGetDataBase = false;
            getNetWorkData();
        } else {
            canGetDataBase = true;
            getDatabase();
        }
        initEvent();
        // The adapter is built after the first load call. getDatabase has already filled
        // detailsList by then, so the adapter sees those rows, and the asynchronous server reply
        // updates it through notifyDataSetChanged.
        adapter = new TeachingMaterialDetailsAdapter(this, detailsList);
        lv_TeachingMaterialDetails.setAdapter(adapter);
    }


    private void intView() {
        // The footer is only inflated here. It is attached once no more data is available, as the
        // end-of-list marker.
        foot_layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.foot_layout, null);
        iv_back = (ImageView) findViewById(R.id.rl_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_vocabulary21_title);
        tv_downloadAll = (TextView) findViewById(R.id.tv_TeachingMaterialDetails_downloadAll);
        lv_TeachingMaterialDetails = (ListView) findViewById(R.id.lv_TeachingMaterialDetails);
        RelativeLayout emptyView = (RelativeLayout) findViewById(R.id.empty);
        TextView tv_msg = (TextView) emptyView.findViewById(R.id.empty_text);
        tv_msg.setText("暂无数据");
        lv_TeachingMaterialDetails.setEmptyView(emptyView);
        View headView = LayoutInflater.from(this).inflate(R.layout.teachingmaterial_details_head, null);
        TextView tv_teachingmaterial_details_headTitle = (TextView) headView.findViewById(R.id.tv_teachingmaterial_details_headTitle);
        TextView tv_teachingmaterial_details_headBody = (TextView) headView.findViewById(R.id.tv_teachingmaterial_details_headBody);
        ImageView iv_teachingmaterial_details_headImage = (ImageView) headView.findViewById(R.id.iv_teachingmaterial_details_headImage);
        // Catalogs 0 to 5 each set their own image, title and intro. Any other value leaves the
        // header's layout defaults and an unset page title.
        if (catalog == 0) {
            iv_teachingmaterial_details_headImage.setImageResource(R.drawable.document_grid_item_03);
            tv_teachingmaterial_details_headTitle.setText(R.string.scientific_american_people);
            tv_title.setText(R.string.scientific_american_people);
            tv_teachingmaterial_details_headBody.setText(R.string.scientific_american_people_introduce);
        } else if (catalog == 1) {
            iv_teachingmaterial_details_headImage.setImageResource(R.drawable.document_grid_item_04);
            tv_teachingmaterial_details_headTitle.setText(R.string.abstract_hearing);
            tv_title.setText(R.string.abstract_hearing);
            tv_teachingmaterial_details_headBody.setText(R.string.abstract_hearing_introduce);
        } else if (catalog == 2) {
            iv_teachingmaterial_details_headImage.setImageResource(R.drawable.document_grid_item_04);
            tv_teachingmaterial_details_headTitle.setText(R.string.old_toefl_partC);
            tv_title.setText(R.string.old_toefl_partC);
            tv_teachingmaterial_details_headBody.setText(R.string.old_toefl_partC_introduce);
        } else if (catalog == 3) {
            iv_teachingmaterial_details_headImage.setImageResource(R.drawable.document_grid_item_02);
            tv_teachingmaterial_details_headTitle.setText(R.string.voa);
            tv_title.setText(R.string.voa);
            tv_teachingmaterial_details_headBody.setText(R.string.voa_introduce);
        } else if (catalog == 4) {
            iv_teachingmaterial_details_headImage.setImageResource(R.drawable.whild_china);
            tv_teachingmaterial_details_headTitle.setText(R.string.wild_china);
            tv_title.setText(R.string.wild_china);
            tv_teachingmaterial_details_headBody.setText(R.string.wild_china_introduce);
        } else if (catalog == 5) {
            iv_teachingmaterial_details_headImage.setImageResource(R.drawable.southpacific);
            tv_teachingmaterial_details_headTitle.setText(R.string.south_pactific);
            tv_title.setText(R.string.south_pactific);
            tv_teachingmaterial_details_headBody.setText(R.string.south_pactific_introduce);
        }
        // The header is added as not selectable. It shifts every list position by one, which the
        // item click listener undoes.
        lv_TeachingMaterialDetails.addHeaderView(headView, null, false);
    }

    /**
     * Reads the next page of this catalog from the table, starting at offset isLastisNext.
     */
    public void getDatabase() {
        List<TeachingMaterialDetails> detailsListDB = new TeachingMaterialDAO(mContext).getTeachingMaterialDetailsListByLimit(catalog, isLastisNext);
        if (detailsListDB.size() != 0) {
            for (TeachingMaterialDetails details : detailsListDB) {
                // Status 1 requires both the mp3 and the json file on disk. If either is missing
                // the item shows as not downloaded and can't be opened.
                if (FileUtils.checkFileExist(Define.getTeachingDetailMp3(), details.getMp3File()) && FileUtils.checkFileExist(Define.getTeachingDetailJson(), details.getJsonFile())) {
                    details.setStatus(1);
                } else {
                    details.setStatus(0);
                }
                detailsList.add(details);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Moving the offset to the new list size makes the next call continue after the rows
            // just shown. For example, 20 loaded rows give offset 20.
            isLastisNext = detailsList.size();
        } else {
            // An empty page means the end of the data. The footer count check keeps the footer
            // from being added twice, and clearing both flags stops further loading on scroll.
            if (lv_TeachingMaterialDetails.getFooterViewsCount() == 0) {
                lv_TeachingMaterialDetails.addFooterView(foot_layout, null, false);//加入底部的布局
            }
            canGetdata = false;
            canGetDataBase = false;

        }
        disMissProgress();
    }

    /**
     * Fallback for a failed request, an error code or a failed login.
     */
    public void getDataByError() {
        // With nothing loaded yet, the screen switches to database paging so it still shows cached
        // rows. After at least one page has loaded, it only re-enables server paging, so the next
        // scroll retries the request.
        if (isLastisNext == 0) {
            canGetDataBase = true;
            getDatabase();
            ToastUtils.showNOrmalToast(mContext, "加载超时,已从数据库获取");
        } else {
            canGetdata = true;
        }
        disMissProgress();
    }

    /**
     * A blank token starts an offline login instead of a request. loginSuccess calls this method
     * again and loginFail goes to getDataByError.
     */
    private void getNetWorkData() {
        if (StringUtils.isBlank(Data.getInstance().getUserBean().getTokenId())) {
            offLineToLogin();
        } else {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // The request runs on the shared thread pool. "pageSize" carries the
                        // current offset, not a page length.
                        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                                new OkHttpClientManager.Param("username", Data.getInstance().getUserBean().getUserName()),
                                new OkHttpClientManager.Param("tokenId", Data.getInstance().getUserBean().getTokenId()),
                                new OkHttpClientManager.Param("pageSize", String.valueOf(isLastisNext)),
                                new OkHttpClientManager.Param("catalog", String.valueOf(catalog))};
                        OkHttpClientManager.postAsyn(Define.TEACHINGMATERIAL_DETAILURL, new OkHttpClientManager.ResultCallback<TeachingMaterial>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // An error before anything has loaded falls back to the database.
                                getDataByError();
                                disMissProgress();
                            }

                            @Override
                            public void onResponse(TeachingMaterial teachingMaterial) {
                                // Only the code "100" counts as success. Any other code shows a
                                // toast and goes through getDataByError.
                                String responseCode = teachingMaterial.getResponseCode();
                                if ("100".equals(responseCode)) {
                                    // An empty successful page marks the end, as in getDatabase,
                                    // and the offset stays unchanged.
                                    if (teachingMaterial.getDetailsList().size() == 0) {
                                        if (lv_TeachingMaterialDetails.getFooterViewsCount() == 0) {
                                            lv_TeachingMaterialDetails.addFooterView(foot_layout, null, false);//加入底部的布局
                                        }
                                        canGetdata = false;
                                        canGetDataBase = false;
                                        disMissProgress();
                                        return;
                                    }
                                    List<TeachingMaterialDetails> netDetailsList = teachingMaterial.getDetailsList();
                                    // Marked with the same two-file check as database rows, then
                                    // appended to the shown list.
                                    for (TeachingMaterialDetails details : netDetailsList) {
                                        if (FileUtils.checkFileExist(Define.getTeachingDetailMp3(), details.getMp3File()) && FileUtils.checkFileExist(Define.getTeachingDetailJson(), details.getJsonFile())) {
                                            details.setStatus(1);
                                        } else {
                                            details.setStatus(0);
                                        }
                                        detailsList.add(details);
                                    }
                                    ITeachingMaterialDAO dao = new TeachingMaterialDAO(mContext);
                                    // On the first page, the server version is compared with the
                                    // version stored for this catalog, which defaults to "1".
                                    if (isLastisNext == 0) {
                                        // Each catalog keeps its own stored version string,
                                        // defaulting to "1".
                                        String version = PreferenceUtils.getPrefString(mContext, "table_teacingMaterial_" + catalog, "1");
                                        // A different version, or no rows stored for this catalog,
                                        // means the cache is rebuilt.
                                        if (!teachingMaterial.getVersion().equals(version)
                                                || dao.getCountTotal(catalog) == 0) {
                                            // The catalog's rows are replaced by the page just
                                            // shown, since detailsList held nothing before this
                                            // first page.
                                            dao.deleteTeachingMaterialDetails(catalog);
                                            for (TeachingMaterialDetails details : detailsList) {
                                                dao.insertTeachingMaterialDetails(details);
                                            }
                                            // The id range is re-read after the rebuild, so later
                                            // pages are compared with the new rows.
                                            maxDBId = dao.getMaxId(catalog);
                                            minDBId = dao.getMinId(catalog);
                                            // The version is written both under a shared key and
                                            // under the per-catalog key. Only the per-catalog key
                                            // is read back in this class.
                                            PreferenceUtils.setPrefString(mContext, "table_teacingMaterial", teachingMaterial.getVersion());
                                            PreferenceUtils.setPrefString(mContext, "table_teacingMaterial_" + catalog, teachingMaterial.getVersion());
                                        } else {
                                            // Same version: only items whose id falls outside the
                                            // cached range are added. For example, with a range of
                                            // 10 to 30, id 31 is inserted and id 20 is skipped.
                                            for (TeachingMaterialDetails details : netDetailsList) {
                                                if (details.getId() > maxDBId || details.getId() < minDBId) {
                                                    dao.insertTeachingMaterialDetails(details);
                                                }
                                            }
                                        }
                                    } else {
                                        try {
                                            // Later pages use the same outside-the-range rule.
                                            // Database errors here are reported and then ignored,
                                            // so the items still appear in the list.
                                            for (TeachingMaterialDetails details : netDetailsList) {
                                                if (details.getId() > maxDBId || details.getId() < minDBId) {
                                                    dao.insertTeachingMaterialDetails(details);
                                                }
                                            }
                                        } catch (Exception e) {
                                            ExceptionUtil.handleException(e, "TeachingMaterialDetailsActivity##getNetWorkData");
                                            Log.i("TAGG", "数据库查询或者插入出现问题");
                                        }
                                    }
                                    // Re-enables server paging, which was turned off before the
                                    // request.
                                    canGetdata = true;
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }

                                    disMissProgress();
                                    // The offset is moved only after a successful non-empty page.
                                    isLastisNext = detailsList.size();
                                } else {
                                    ToastUtils.showNOrmalToast(mContext, getResources().getString(R.string.other_error));
                                    getDataByError();
                                    disMissProgress();
                                }

                            }

                            @Override
                            public void onProgress(long total, long current) {
                            }
                        }, 0, params);
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e, "TeachingMaterialDetailsActivity##getNetWorkData");
                    }
                }
            };
            CurrentTask.threadPool.execute(runnable);

        }
    }

    private void initEvent() {
        iv_back.setOnClickListener(this);
        tv_downloadAll.setOnClickListener(this);
        lv_TeachingMaterialDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Minus one skips the header row, so the first material is at list position 1.
                    TeachingMaterialDetails teachingMaterialDetails = detailsList.get(position - 1);
                    if (teachingMaterialDetails.getStatus() == 1) {
                        Intent intent = new Intent(TeachingMaterialDetailsActivity.this, EssencelistensPanlistensActivity.class);
                        intent.putParcelableArrayListExtra("List", (ArrayList<? extends Parcelable>) detailsList);
                        intent.putExtra("Position", position - 1);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "TeachingMaterialDetailsActivity##initEvent");
                }
            }
        });

        lv_TeachingMaterialDetails.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                try {
                    // The end is reached when the last visible position equals the count minus
                    // one. That count includes the header and any footer.
                    if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        if (canGetDataBase) {
                            getDatabase();
                        } else if (canGetdata) {
                            // The flag is cleared before the request, so repeated idle events
                            // can't start more requests until a reply or an error sets it again.
                            canGetdata = false;
                            getNetWorkData();
                        }
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "TeachingMaterialDetailsActivity##initEvent");
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_TeachingMaterialDetails_downloadAll:
                // A running download is cancelled. Otherwise the download needs storage permission
                // and a network connection before the adapter starts it.
                if (isDownloadAll) {
                    adapter.cancelDownload();
                    isDownloadAll = false;

                } else {
                    PermissionUtils.checkAndRequestMorePermissions(mContext, Constants.PERMISSIONS_STORAGE
                            , 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
                                @Override
                                public void onHasPermission() {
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
     * Sets the button label and the flag together. true shows "download all" and clears the flag;
     * false shows "cancel" and sets it.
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

    /**
     * Starts an offline login with this activity as the listener, so loginSuccess or loginFail
     * continues the load.
     */
    public void offLineToLogin() {
        OffLineLoginManager offLineLoginManager = new OffLineLoginManager(this);
        offLineLoginManager.setOffLineLoginListener(this);
        offLineLoginManager.login(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database handle held by DBTool after the activity itself has been torn down.
        DBTool.getInstance(mContext).closeDB();
    }

    /**
     * Retries the server request once the login has stored a token.
     */
    @Override
    public void loginSuccess(Map mTokenIdAndUserName) {
        try {
            getNetWorkData();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "TeachingMaterialDetailsActivity##loginSuccess");
        }
    }

    /**
     * A failed login is treated like a failed request, so with nothing loaded yet the list falls
     * back to the database.
     */
    @Override
    public void loginFail(Map mTokenIdAndUserName) {
        getDataByError();
        disMissProgress();
    }

}
