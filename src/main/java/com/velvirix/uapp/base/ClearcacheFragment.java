/*
 * Lists cached downloads for one category and deletes them one row at a time or all at once. The
 * category code `from` (0 TPO, 1 intensive/extensive listening materials, 2 other files) is read
 * from the fragment arguments. It decides how getData builds the rows and which files and database
 * statuses showDeleteDialog clears. lazyLoad fills the list shortly after loading, and both row
 * delete controls and clearAll go through showDeleteDialog. The listener is told whether rows
 * exist after loading, and again when deletion empties the list.
 */
package com.velvirix.uapp.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.bn.JsonItem;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.ITPOStatusDAO;
import com.velvirix.uapp.db.TPOStatusDAOImpl;
import com.velvirix.uapp.db.TeachingMaterialDAO;
import com.velvirix.uapp.hdown.BaseFragment;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Cache;
import com.velvirix.uapp.uo.TPOStatus;
import com.velvirix.uapp.uo.TeachingMaterialDetails;
import com.velvirix.uapp.uo.ToastUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ClearcacheFragment extends BaseFragment {
    private ListView myListView;
    private ClearCacheAdapter adapter;
    /**
     * Rows on screen. The adapter gets this same list object, so removals here show up after
     * notifyDataSetChanged. It is null until lazyLoad runs.
     */
    private List<Cache> cacheList;
    private Handler mHandler = new Handler();
    /**
     * Category code from the "from" argument: 0, 1 or 2. Any other value gives no rows and an
     * empty clear-all prompt.
     */
    private int from;

    /**
     * Gets true when rows exist after loading and false when none remain. It stays null until
     * setClearcacheListening is called.
     */
    private changClearcacheListening clearcacheListening = null;

    @Override
    public View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clearcache, container, false);
        // If reading the arguments or setting up the views throws, the error is logged and the
        // inflated view is still returned.
        try {
            from = getArguments().getInt("from");
            initView(view);
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "ClearcacheFragment##initBaseView");
        }
        return view;
    }

    /**
     * Asks for confirmation, then deletes the files for row pos, or for every row when pos is -1.
     * For single rows it also resets the matching status so getData no longer lists the item. The
     * work runs on the UI thread inside the confirm handler, between createProgressBar and
     * disMissProgress.
     */
    public void showDeleteDialog(final int pos) {
        final String msg;
        if (pos == -1) {// 全部清空
            if (from == 0) {
                msg = "\n\r是否删除TPO下的所有文件\n\r";
            } else if (from == 1) {
                msg = "\n\r是否删除精听泛听下的所有文件\n\r";
            } else if (from == 2) {
                msg = "\n\r是否删除其他所有文件\n\r";
            } else {
                msg = "";
            }
        } else {
            // pos indexes cacheList directly, so it must be a current row position.
            msg = "\n\r是否删除" + cacheList.get(pos).getTitle() + "下的文件\n\r";
        }

        AlertDialog.Builder b = new AlertDialog.Builder(mBaseFragment);
        b.setMessage(msg);
        b.setCancelable(false);
        // The positive slot carries the cancel label and only dismisses. The negative slot carries
        // the confirm label and does the deletion.
        b.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        b.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                createProgressBar();
                dialog.cancel();
                ITPOStatusDAO dao = new TPOStatusDAOImpl(getActivity());
                // 点击全部清空
                if (pos == -1) {

                    // Clearing an already empty list only shows a toast. No files or statuses are
                    // touched.
                    if (cacheList.size() == 0) {
                        ToastUtils.showNOrmalToast(mBaseFragment, "已经清空了数据");
                        disMissProgress();
                        return;
                    }
                    if (from == 0) {// TPO
                        dao.resetTPOStatus();

                        // 删除TPO目录下的文件，保留assents_mp3.json中列出的文件
                        List<String> assentsList =  getFileListByTpoNum(1);
                        // getFileListByTpoNum(1) reads the bundled asset list rather than the
                        // database, which fits getData never listing TPO 1.
                        FileUtils.deleteAllFilesExcept(Define.getBaseTpoSpeakFilePath(), assentsList);

                    } else if (from == 1) {// 精听泛听
                        FileUtils.deleteAllFiles(Define.getgetTeachingDetail());
                        new TeachingMaterialDAO(getActivity()).resetTeachingMaterialDetailsListStatus();
                    } else if (from == 2) {// 其他文件
                        // In this category getData adds at most one row, id 1, which maps to the
                        // single folder deleted here.
                        for (Cache t : cacheList) {
                            if (t.getId() == 1) {
                                FileUtils.deleteAllFiles(Define.getJijingFilePath());
                            }
                        }
                    }

                    // Empties the list in place instead of replacing it, because the adapter holds
                    // this same object.
                    cacheList.removeAll(cacheList);
                    adapter.notifyDataSetChanged();
                    myListView.setAdapter(adapter);
                    disMissProgress();
                } else {
                    // Depending on from, the row id is the TPO number, the teaching material id,
                    // or 1 for the other-files folder.
                    int id = cacheList.get(pos).getId();
                    if (from == 0) {// TPO
                        TPOStatus tpo = dao.getTPOStatus(id);
                        // A missing status record is tolerated. getFileListByTpoNum then finds no
                        // files field and returns an empty list.
                        if(tpo != null) {
                            tpo.setStatus("N");
                            dao.updateTPOStatus(tpo);
                        }


                        List<String> fileList = getFileListByTpoNum(id);
                        // 删除该TPO的文件
                        for (int i =0; i<fileList.size(); i++ ) {
                            FileUtils.deleteFile(Define.getBaseTpoSpeakFilePath() + fileList.get(i));
                        }

                    } else if (from == 1) {// 精听泛听
                        TeachingMaterialDetails m = new TeachingMaterialDAO(getActivity()).getTeachingMaterialDetailsById(id);
                        // Status 0 takes the material out of getData's status-1 query.
                        m.setStatus(0);
                        List<String> files = new ArrayList<String>();
                        // Each material has one JSON file and one MP3 file, each named relative to
                        // its own base folder.
                        files.add(Define.getTeachingDetailJson() + m.getJsonFile());
                        files.add(Define.getTeachingDetailMp3() + m.getMp3File());

                        new TeachingMaterialDAO(getActivity()).updateTeachingMaterialDetails(m);


                        for (int i = 0; i < files.size(); i++) {
                            FileUtils.deleteFile(files.get(i));
                        }

                    } else if (from == 2) {// 其他文件
                        if (id == 1) {
                            FileUtils.deleteAllFiles(Define.getJijingFilePath());
                        }
                    }
                    // The row is removed only after its id was read above. Rebinding then gives
                    // the remaining rows' delete handlers their shifted positions.
                    cacheList.remove(pos);
                    adapter.notifyDataSetChanged();
                    disMissProgress();
                }
                // 列表清空后通知界面
                if (cacheList.size() == 0 && clearcacheListening != null) {
                    clearcacheListening.changClearcacheActivity(false);
                }
            }
        });

        AlertDialog ad = b.create();
        ad.show();
    }


    /**
     * The ListView shows the empty-state layout by itself whenever the adapter reports zero rows.
     */
    private void initView(View view) {
        myListView = ((ListView) view.findViewById(R.id.ListView));
        RelativeLayout relativeLayout = ((RelativeLayout) view.findViewById(R.id.empty));
        relativeLayout.setBackgroundResource(R.color.white);
        TextView emptyTitle = ((TextView) relativeLayout.findViewById(R.id.empty_text));
        emptyTitle.setText("暂不需要清理");
        myListView.setEmptyView(relativeLayout);

    }


    /**
     * from 0(TPO)，1(精听泛听)，2(其他)
     */
    private List<Cache> getData(int from) {
        // Builds rows fresh on each call. They are TPO statuses marked "Y" except TPO 1, teaching
        // materials with status 1, or one folder entry when FileUtils.getFileList returns more
        // than zero for that folder.
        List<Cache> items = new ArrayList<Cache>();
        if (from == 0) {
            ITPOStatusDAO dao = new TPOStatusDAOImpl(getActivity());
            List<TPOStatus> tpoList = dao.getTPOStatusList("Y");
            for (TPOStatus t : tpoList) {
                int tponumber = t.getTponumber();
                // TPO 1 is skipped here. Its files are handled through the asset list in
                // getFileListByTpoNum(1).
                if (tponumber != 1) {
                    Cache c = new Cache();
                    c.setTitle(StringUtils.getTpotitle(tponumber));
                    c.setId(tponumber);
                    // TPO sizes pass through FileUtils.getFileSize for display, while material
                    // sizes are used as stored.
                    c.setSize(FileUtils.getFileSize(t.getSize()));
                    items.add(c);
                }
            }
        } else if (from == 1) {// 精听泛听
            TeachingMaterialDAO teachingMaterialDAO = new TeachingMaterialDAO(getActivity());
            List<TeachingMaterialDetails> teachingMaterialDetailsList = teachingMaterialDAO.getTeachingMaterialDetailsListByStatus(1);

            for (TeachingMaterialDetails text : teachingMaterialDetailsList) {
                Cache c = new Cache();
                c.setId(text.getId());
                c.setTitle(text.getTitle());
                c.setSize(text.getSize());
                items.add(c);
            }
        } else if (from == 2) {// 其他
            String folder = Define.getJijingFilePath();
            File file = new File(folder);
            if (!file.exists()) {
                file.mkdirs();
            }
            long jijingSize = FileUtils.getFileList(file);
            if (jijingSize > 0) {
                Cache c = new Cache();
                c.setTitle("托福机经");
                c.setId(1);
                // "NO" is a marker that tells the adapter to show no size.
                c.setSize("NO");
                items.add(c);
            }
        }
        return items;
    }

    /**
     * Returns TPO file names relative to the TPO speak folder. For TPO 1 they are the content of
     * each entry in the bundled assents_mp3.json; for others, the status record's files field
     * split on '#'.
     */
    private List<String> getFileListByTpoNum(int id) {
        List<String> fileList = new ArrayList<>();

        if(id == 1) {
            InputStream is;
            try {
                is = mBaseFragment.getAssets().open("assents_mp3.json");
                String json = FileUtils.readInputStream(is);
                Gson gson = new Gson();
                List<JsonItem> items = gson.fromJson(json, new TypeToken<List<JsonItem>>() {
                }.getType());
                for(JsonItem item : items) {
                    fileList.add(item.getContent());
                }

            } catch (Exception e) {
                // Read or parse failures are logged, and the names collected so far, possibly
                // none, are returned.
                ExceptionUtil.handleException(e, "ClearcacheFragment##getFileListByTpoNum");
            }
        } else {
            TPOStatusDAOImpl tpoDao = new TPOStatusDAOImpl(mBaseFragment);
            TPOStatus tpo = tpoDao.getTPOStatus(id);
            if(tpo != null && !StringUtils.isBlank(tpo.getFiles())) {
                String files = tpo.getFiles();
                // Example: "a.mp3##b.mp3" splits into a.mp3, an empty string and b.mp3. The blank
                // is skipped, which leaves two names.
                for(String file : files.split("#")) {
                    if(!StringUtils.isBlank(file)) {
                        fileList.add(file);
                    }
                }
            }
        }
        return fileList;
    }

    /**
     * Binds Cache rows to the item layout and hooks each row's delete control to showDeleteDialog
     * with that row's position.
     */
    class ClearCacheAdapter extends BaseAdapter {
        private List<Cache> list;
        private LayoutInflater inflater;

        public ClearCacheAdapter(Context context, List<Cache> list) {
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CacheViewHolder holder;
            Cache cache = list.get(position);
            // A new row inflates the layout and keeps its child views in a holder tag. A recycled
            // row reads the holder back.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.clear_cache_item, null);
                holder = new CacheViewHolder();
                holder.rl_delete = (RelativeLayout) convertView.findViewById(R.id.delete_reletivelayout);
                holder.tv_title = ((TextView) convertView.findViewById(R.id.tv_clear_cache_itemTitle));
                holder.tv_size = ((TextView) convertView.findViewById(R.id.tv_clear_cache_itemSize));
                convertView.setTag(holder);
            } else {
                holder = (CacheViewHolder) convertView.getTag();
            }

            holder.tv_title.setText(cache.getTitle());
            String size = "NO".equals(cache.getSize()) ? "" : "(" + cache.getSize() + ")";
            holder.tv_size.setText(size);
            // Set again on every bind, so a recycled view deletes the row now at this position.
            holder.rl_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(position);
                }
            });
            return convertView;
        }

        class CacheViewHolder {
            TextView tv_title;
            TextView tv_size;
            RelativeLayout rl_delete;
        }
    }

    /**
     * -1 makes showDeleteDialog act on every row.
     */
    public void clearAll() {
        showDeleteDialog(-1);
    }

    @Override
    protected void lazyLoad() {
        // The list is built 100 ms later through mHandler, with the progress indicator shown in
        // the meantime.
        createProgressBar();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cacheList = getData(from);
                adapter = new ClearCacheAdapter(getActivity(), cacheList);
                myListView.setAdapter(adapter);
                // setClearcacheListening must be called before this runs, because the listener is
                // used here without a null check.
                if (cacheList.size() == 0) {
                    clearcacheListening.changClearcacheActivity(false);
                } else {
                    clearcacheListening.changClearcacheActivity(true);
                }

                disMissProgress();
            }
        },100);
    }

    public interface changClearcacheListening {
        void changClearcacheActivity(boolean flag);
    }

    public void setClearcacheListening(changClearcacheListening listening) {
        this.clearcacheListening = listening;
    }
}
