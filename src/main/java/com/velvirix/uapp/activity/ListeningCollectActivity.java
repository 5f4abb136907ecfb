/*
 * Shows the user's saved audio favourites from the local DAO in a list, filtered through a
 * top-right popup menu into all entries, the "listening" module, or one of the modules "0" to "5",
 * with per-filter counts shown in that menu. A tap plays the entry in CollectAudioPlayActivity,
 * first offering to download its mp3 when the file is missing. A long press removes one favourite,
 * and the clear-all link removes every favourite in the current filter. The list, the adapter and
 * menuPosition are shared by all handlers. Each is reloaded from the DAO when the filter changes
 * or the player returns with request code 222. The filter index 0 to 7 must mean the same thing in
 * initData, getRightTitle and the menu-item mapping.
 */
package com.velvirix.uapp.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.ak.CollectAudioPlayActivity;
import com.velvirix.uapp.base.CollectListening;
import com.velvirix.uapp.base.CollectListeningAdapter;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.CollectListeningDao;
import com.velvirix.uapp.db.ICollectListeningDao;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.vn.PermissionUtils;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.vn.ProgressDetails;
import com.velvirix.uapp.widge.RightTopPopupMenu;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 听力收藏
 */

public class ListeningCollectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Entries currently shown. The reference is replaced on every filter change or player return,
     * so handlers must read the field, not a cached copy, and pass the new list to
     * myAdapter.refresh.
     */
    private List<CollectListening> collectListenings = new ArrayList<CollectListening>();
    private TextView tv_question_collect_select;
    private ImageView iv_question_collect_triangle;
    private LinearLayout layout_question_collect_right;
    /**
     * Database access for favourites, used for the list queries, the per-module counts and the
     * deletions.
     */
    private ICollectListeningDao collectListeningDao;
    /**
     * Filter menu opened from the right title area. It is built in onCreate before initView,
     * because initView attaches its dismiss listener.
     */
    private RightTopPopupMenu popupMenu;
    /**
     * The line and the clear-all text are hidden together whenever the shown list is null or
     * empty, so clear-all is only offered when there is something to delete.
     */
    private View view_line;
    private TextView tv_clearAll;
    private ListView myListView;
    /**
     * Holds a filter index from 0 to 7: 0 is all, 1 is "listening", 2 to 7 are modules "0" to "5".
     * It is read again by the clear-all dialog and after the player returns, so the same filter
     * gets reloaded.
     */
    private int menuPosition = 0;//menu点击选项位置

    /**
     * Download progress dialog. It is created in downFile and cancelled from the download
     * callbacks.
     */
    private ProgressDialog pBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a black status bar when the stored night-mode preference is on and blue otherwise.
        // The default is false, so blue is used when nothing was stored.
        if (PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
            AppContext.setTranslucentStatus(this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(this, R.color.blue);
        }
        setContentView(R.layout.activity_question_collect);
        // The DAO and popup must exist before initView, changePopupMenuText and initData run,
        // since all three use them.
        collectListeningDao = new CollectListeningDao(this);
        popupMenu = new RightTopPopupMenu(this, RightTopPopupMenu.FROM_AUDIO);
        initView();
        // Starts on filter 0 (all): the title, the menu's marked item and the loaded list all use
        // index 0 so they agree.
        tv_question_collect_select.setText(getRightTitle(0));
        popupMenu.setImageView(0);
        changePopupMenuText();
        collectListenings = initData(0);
        // With no favourites the clear-all controls are hidden. Otherwise they keep whatever
        // visibility the layout gives them.
        if (collectListenings == null || (collectListenings != null && collectListenings.size() == 0)) {
            view_line.setVisibility(View.GONE);
            tv_clearAll.setVisibility(View.GONE);
        }
        myAdapter = new CollectListeningAdapter(this, collectListenings);
        myListView.setAdapter(myAdapter);
    }


    private void initView() {
        TextView tv_question_collect_title = (TextView) findViewById(R.id.tv_question_collect_title);
        tv_question_collect_title.setText(getString(R.string.audio_collection));
        myListView = (ListView) findViewById(R.id.lv_question_collect);
        view_line = findViewById(R.id.view_collect_line);
        tv_clearAll = (TextView) findViewById(R.id.tv_collect_clearAll);
        RelativeLayout rl_empty = (RelativeLayout) findViewById(R.id.empty);
        TextView emptyText = (TextView) findViewById(R.id.empty_text);
        emptyText.setText("暂无收藏");
        // The ListView shows this layout by itself whenever the adapter has no rows, so empty
        // filters need no extra handling here.
        myListView.setEmptyView(rl_empty);
        tv_question_collect_select = (TextView) findViewById(R.id.tv_question_collect_select);//选择收藏文本
        iv_question_collect_triangle = (ImageView) findViewById(R.id.iv_question_collect_triangle);
        layout_question_collect_right = (LinearLayout) findViewById(R.id.layout_question_collect_right);
        findViewById(R.id.ic).setOnClickListener(this);
        layout_question_collect_right.setOnClickListener(this);
        tv_clearAll.setOnClickListener(this);
        // Rotates the triangle back when the menu closes, undoing the rotation started in onClick.
        // setFillAfter keeps the final angle instead of snapping back.
        popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Animation animation = AnimationUtils.loadAnimation(ListeningCollectActivity.this,
                        R.anim.top_bottom_ratate);
                animation.setFillAfter(true);
                iv_question_collect_triangle.startAnimation(animation);
            }
        });
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps when nothing is loaded, so doItemClick never indexes an empty list.
                if (collectListenings.size() == 0) {
                    return;
                }
                doItemClick(position);
            }
        });
        myListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
                                           long id) {
                // Confirmation for removing one favourite. The positive button only closes the
                // dialog; the negative button does the removal.
                AlertDialog.Builder builder = new AlertDialog.Builder(ListeningCollectActivity.this);
                builder.setMessage("确定要取消当前的收藏吗?");
                builder.setCancelable(false);
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A progress indicator is shown before the removal, and showCancelCollect
                        // dismisses it once the list and counts are updated.
                        createProgressBar();
                        dialog.cancel();
                        showCancelCollect(position);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Returning true consumes the long press, so the normal item click does not also
                // fire and start playback.
                return true;
            }
        });
    }

    /**
     * Opens the player for the entry at position, or first offers to download its audio. The
     * folder depends on the module: "listening" entries use the TPO speaking path, all others the
     * teaching-detail mp3 path. downFile must choose the same folder so a downloaded file is found
     * next time.
     */
    public void doItemClick(final int position) {
        CollectListening mCollectListening = collectListenings.get(position);
        String base_path;
        if ("listening".equals(mCollectListening.getMoudle())) {
            base_path = Define.getBaseTpoSpeakFilePath();//文件夹
        } else {
            base_path = Define.getTeachingDetailMp3();
        }
        File dirPath = new File(base_path);
        // The folder is created up front so the existence check and a later download have a
        // directory to work with.
        if (!dirPath.exists()) {
            dirPath.mkdirs();
        }

        // Missing audio stops the direct launch. The user is asked instead, and confirming hands
        // the same position to downFile, which starts the player once the download succeeds.
        if (!FileUtils.checkFileExist(base_path, mCollectListening.getMp3Path())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("下载提示");
            builder.setMessage("当前音频文件丢失,是否现在下载?");
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.sure,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.cancel();
                            downFile(position);
                        }
                    })
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    dialog.cancel();
                                }
                            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return;
        }
        Intent i = new Intent(ListeningCollectActivity.this, CollectAudioPlayActivity.class);
        // The whole list and the index are passed so the player can work through the current
        // filter. Sending it as a Serializable extra requires the list and its entries to be
        // serializable when the Intent is parceled.
        i.putExtra("collectListenings", (Serializable) collectListenings);
        i.putExtra("position", position);
        // Request code 222 is what onActivityResult checks to reload the current filter and counts
        // on return.
        startActivityForResult(i, 222);
    }

    /**
     * Downloads the mp3 for the entry at position and then opens the player with the same extras
     * as doItemClick. All work runs inside the permission callback, which runs only once the
     * storage permissions are held (request code 1).
     */
    private void downFile(final int position) {
        String[] permessions = Constants.PERMISSIONS_STORAGE;
        PermissionUtils.checkAndRequestMorePermissions(mContext, permessions, 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                try {
                    // Without a network connection a toast is shown and nothing is downloaded or
                    // shown.
                    if (!AppContext.isNetworkConnected(mContext)) {
                        Toast.makeText(AppContext.getContextObject(),
                                AppContext.getContextObject().getResources().getString(R.string.NetworkConnected_Error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    CollectListening collectListening = collectListenings.get(position);
                    String fileUrl;
                    // The URL prefix follows the same module rule as the save folder. For example,
                    // a "listening" entry becomes TPO_ASSET_URL plus its mp3 path, and any other
                    // module uses BASEADDRDOWN.
                    if ("listening".equals(collectListening.getMoudle())) {
                        fileUrl = Define.TPO_ASSET_URL
                                + collectListening.getMp3Path();
                    } else {
                        fileUrl = Define.BASEADDRDOWN
                                + collectListening.getMp3Path();
                    }
                    String savePath;
                    if ("listening".equals(collectListening.getMoudle())) {
                        savePath = Define.getBaseTpoSpeakFilePath();
                    } else {
                        savePath = Define.getTeachingDetailMp3();
                    }
                    //下载前弹出进度条
                    pBar = new ProgressDialog(mContext);
                    // The horizontal style gives a bar whose max and progress onProgress updates
                    // as bytes arrive. Touches outside the dialog do not close it.
                    pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    pBar.setTitle("正在下载");
                    pBar.setMessage("请稍候...");
                    pBar.setCanceledOnTouchOutside(false);
                    pBar.setProgress(0);
                    pBar.show();

                    OkHttpClientManager.downloadAsyn(fileUrl, savePath, new OkHttpClientManager.ResultCallback<ProgressDetails>() {
                        @Override
                        public void onError(final Request request, Exception e) {
                            // On failure the dialog is closed and a toast shown. The player is not
                            // opened.
                            pBar.cancel();
                            Toast.makeText(AppContext.getContextObject(), "下载失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onProgress(long totalBytes, long remainingBytes) {
                            pBar.setMax((int) totalBytes);
                            pBar.setProgress((int) remainingBytes);
                        }

                        @Override
                        public void onResponse(ProgressDetails response) {
                            // On success the dialog closes and the player starts with request code
                            // 222, just as a direct tap would, so the return path is the same.
                            pBar.cancel();
                            Intent i = new Intent(ListeningCollectActivity.this, CollectAudioPlayActivity.class);
                            i.putExtra("collectListenings", (Serializable) collectListenings);
                            i.putExtra("position", position);
                            startActivityForResult(i, 222);
                        }
                    });
                } catch (Exception e) {
                    // Catches only exceptions thrown while preparing and starting the download.
                    // Failures inside the asynchronous transfer arrive through onError.
                    ExceptionUtil.handleException(e, "ListeningCollectActivity##down");
                }
            }
        });

    }

    /**
     * Loads the list for a filter index. 0 returns every favourite, 1 returns module "listening",
     * and 2 to 7 return modules "0" to "5" (index 4 queries "2"). Any other index returns a new
     * empty list. The order must match getRightTitle and changePopupMenuText.
     */
    private List<CollectListening> initData(int position) {
        List<CollectListening> collectListenings = new ArrayList<CollectListening>();
        switch (position) {
            case 0: {
                collectListenings = collectListeningDao
                        .getCollectListeningList();
                return collectListenings;
            }
            case 1: {
                collectListenings = collectListeningDao
                        .getCollectListeningListByMoudle("listening");
                return collectListenings;
            }
            case 2: {
                collectListenings = collectListeningDao
                        .getCollectListeningListByMoudle("0");
                return collectListenings;
            }
            case 3: {
                collectListenings = collectListeningDao
                        .getCollectListeningListByMoudle("1");
                return collectListenings;
            }
            case 4: {
                collectListenings = collectListeningDao
                        .getCollectListeningListByMoudle("2");
                return collectListenings;
            }
            case 5: {
                collectListenings = collectListeningDao
                        .getCollectListeningListByMoudle("3");
                return collectListenings;
            }
            case 6: {
                collectListenings = collectListeningDao
                        .getCollectListeningListByMoudle("4");
                return collectListenings;
            }
            case 7: {
                collectListenings = collectListeningDao
                        .getCollectListeningListByMoudle("5");
                return collectListenings;
            }
            default:
                break;
        }
        return collectListenings;
    }

    /**
     * Removes one favourite: first from the database, then the same object from the in-memory
     * list, then the adapter is refreshed. The menu counts are reloaded afterwards, and the
     * progress indicator from the long-press dialog is closed.
     */
    public void showCancelCollect(int position) {
        if (collectListenings.size() == 0) {
            return;
        }
        CollectListening collectListening = collectListenings.get(position);
        collectListeningDao.deleteCollectListeningDao(collectListening);
        collectListenings.remove(collectListening);
        myAdapter.refresh(collectListenings);
        if (collectListenings == null
                || (collectListenings != null && collectListenings.size() == 0)) {
            view_line.setVisibility(View.GONE);
            tv_clearAll.setVisibility(View.GONE);
        }
        changePopupMenuText();
        disMissProgress();
    }

    /**
     * Reads eight counts from the database: the total, then "listening", then modules "0" to "5".
     * It passes them to the menu in that order, which matches the filter indices 0 to 7. Nothing
     * happens if the DAO or menu has not been created.
     */
    public void changePopupMenuText() {
        if (collectListeningDao != null) {
            int allCollectQuestionCount = collectListeningDao
                    .getAllCollectQuestionCount();
            int allCollectListeningCount = collectListeningDao
                    .getCollectListeningCount("listening");
            int moudle0Count = collectListeningDao
                    .getCollectListeningCount("0");
            int moudle1Count = collectListeningDao
                    .getCollectListeningCount("1");
            int moudle2Count = collectListeningDao
                    .getCollectListeningCount("2");
            int moudle3Count = collectListeningDao
                    .getCollectListeningCount("3");
            int moudle4Count = collectListeningDao
                    .getCollectListeningCount("4");
            int moudle5Count = collectListeningDao
                    .getCollectListeningCount("5");
            if (popupMenu != null) {
                popupMenu.setListeningTextViewText(allCollectQuestionCount,
                        allCollectListeningCount, moudle0Count, moudle1Count,
                        moudle2Count, moudle3Count, moudle4Count, moudle5Count);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles three views: the back icon, the filter menu trigger and the clear-all link.
        switch (v.getId()) {
            case R.id.ic:
                onBackPressed();
                break;

            // Turns the triangle up while the menu is open; the dismiss listener turns it back.
            case R.id.layout_question_collect_right:
                Animation animation = AnimationUtils.loadAnimation(this,
                        R.anim.bottom_top_ratate);
                animation.setFillAfter(true);
                iv_question_collect_triangle.startAnimation(animation);
                popupMenu.showLocation(R.id.layout_question_collect_right);
                popupMenu.showLocation(R.id.iv_subject_wordDetails_more);
                // The item listener is attached each time the menu opens, replacing the earlier
                // one on that menu.
                popupMenu
                        .setOnItemClickListener(new RightTopPopupMenu.OnItemClickListener() {

                            @Override
                            public void onClick(RightTopPopupMenu.MENUITEM menuitem, String title) {
                                // Turns a menu item into a filter index: ITEM2 to ITEM8 become 1
                                // to 7. Any other item falls through to 0, which is all. For
                                // example, ITEM3 gives 2, which initData loads as module "0".
                                int position = 0;
                                switch (menuitem) {
                                    case ITEM2:
                                        position = 1;
                                        break;
                                    case ITEM3:
                                        position = 2;
                                        break;
                                    case ITEM4:
                                        position = 3;
                                        break;
                                    case ITEM5:
                                        position = 4;
                                        break;
                                    case ITEM6:
                                        position = 5;
                                        break;
                                    case ITEM7:
                                        position = 6;
                                        break;
                                    case ITEM8:
                                        position = 7;
                                        break;
                                    default:
                                        break;
                                }
                                tv_question_collect_select
                                        .setText(getRightTitle(position));
                                popupMenu.setImageView(position);
                                // Reloads from the database rather than filtering the current
                                // list, so the result reflects deletions made under other filters.
                                collectListenings = initData(position);
                                // The clear-all controls are shown only for a non-null, non-empty
                                // result and hidden otherwise.
                                if (collectListenings != null
                                        && (collectListenings == null || collectListenings.size() != 0)) {
                                    view_line.setVisibility(View.VISIBLE);
                                    tv_clearAll.setVisibility(View.VISIBLE);
                                } else {
                                    view_line.setVisibility(View.GONE);
                                    tv_clearAll.setVisibility(View.GONE);
                                }
                                // The index is stored so clear-all and the player's return act on
                                // this filter.
                                menuPosition = position;
                                myAdapter.refresh(collectListenings);
                            }
                        });
                break;

            // Clears the current filter after confirmation. On filter 0 the message names all
            // favourites; otherwise it names the filter's title from getRightTitle.
            case R.id.tv_collect_clearAll:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String strMessage = null;
                if (menuPosition == 0) {
                    strMessage = "确定要取消所有的收藏吗?";
                } else {
                    strMessage = "确定要取消" + getRightTitle(menuPosition) + "的全部收藏吗?";
                }
                builder.setMessage(strMessage);
                builder.setCancelable(false);
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createProgressBar();
                        dialog.cancel();
                        // On filter 0 every row is deleted. Otherwise the module of the first
                        // shown entry decides what is deleted. Each filter from 1 to 7 loads
                        // exactly one module, so that value is the filter's module.
                        if (menuPosition == 0) {
                            collectListeningDao.deleteAll();
                        } else {
                            CollectListening collectListening = collectListenings.get(0);
                            collectListeningDao.deleteCollectListeningByMoudle(collectListening.getMoudle());
                        }
                        // The in-memory list is emptied to match the database, so the adapter
                        // shows the empty view without a reload.
                        collectListenings.clear();
                        myAdapter.refresh(collectListenings);
                        if (collectListenings == null
                                || (collectListenings != null && collectListenings.size() == 0)) {
                            view_line.setVisibility(View.GONE);
                            tv_clearAll.setVisibility(View.GONE);
                        }
                        changePopupMenuText();
                        disMissProgress();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * Returns the display title for a filter index, kept in the same order as initData. Indices
     * outside 0 to 7 give an empty string.
     */
    public String getRightTitle(int position) {
        String rightTitle = "";
        switch (position) {
            case 0:
                rightTitle = "全部";
                break;
            case 1:
                rightTitle = "TPO听力";
                break;
            case 2:
                rightTitle = getString(R.string.scientific_american_people);
                break;
            case 3:
                rightTitle = getString(R.string.abstract_hearing);
                break;
            case 4:
                rightTitle = getString(R.string.old_toefl_partC);
                break;
            case 5:
                rightTitle = getString(R.string.voa);
                break;
            case 6:
                rightTitle = getString(R.string.wild_china);
                break;
            case 7:
                rightTitle = getString(R.string.south_pactific);
                break;
            default:
                rightTitle = "";
                break;
        }
        return rightTitle;
    }

    /**
     * On return from the player, reloads the list for the filter kept in menuPosition. The UI then
     * matches the database whatever the player changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 222) {
            collectListenings = initData(menuPosition);
            if (collectListenings != null
                    && (collectListenings == null || collectListenings.size() != 0)) {
                view_line.setVisibility(View.VISIBLE);
                tv_clearAll.setVisibility(View.VISIBLE);
            } else {
                view_line.setVisibility(View.GONE);
                tv_clearAll.setVisibility(View.GONE);
            }
            // The adapter is null only before onCreate has built it. Both the list refresh and the
            // count update are skipped in that case.
            if (myAdapter != null) {
                myAdapter.refresh(collectListenings);
                changePopupMenuText();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adapter for the ListView, created in onCreate. Every change to collectListenings is pushed
     * through its refresh method.
     */
    private CollectListeningAdapter myAdapter;
}
