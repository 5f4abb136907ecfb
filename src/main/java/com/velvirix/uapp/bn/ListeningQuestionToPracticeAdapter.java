/*
 * Shows a list of listening parts, one row per part with its title, TPO number, part number and
 * text, plus a download button that, after a storage permission check, queues that part for
 * download. A repeating timer moves queued parts into a list of at most two active downloads and
 * sends each one to the download service's messenger. The service reports progress, completion and
 * stops back through a handler registered in the constructor. That handler updates each part's
 * status and the matching row, found by part id in a map filled during getView.
 */
package com.velvirix.uapp.bn;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.net.DownloadFileService;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.uy.MediaServiceHelper;
import com.velvirix.uapp.vn.PermissionUtils;
import com.velvirix.uapp.widge.RoundProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 听力模块题型练习界面 listview适配器
 */
public class ListeningQuestionToPracticeAdapter extends BaseAdapter {
    private Context mContext=null;
    private List<ListeningPart> parts=null;
    private Messenger downloadFileServiceMessager=null;
    /**
     * Part id to the holder of the last row built for that id; the handler reaches rows only
     * through this map, so progress shows only for ids that have an entry.
     */
    private Map<Integer, ViewHolder> map = new HashMap<Integer, ViewHolder>();
    /**
     * Parts waiting for a free download slot: filled by downloadSingle, drained by the timer task,
     * and emptied when message 21 arrives.
     */
    private BlockingQueue<ListeningPart> downLoadQueue = new LinkedBlockingQueue<ListeningPart>();//任务队列
    /**
     * Parts already sent to the service and not yet finished or stopped; the timer thread adds to
     * it while the main-thread handler removes from it, hence the synchronized wrapper.
     */
    private List<ListeningPart> currentDownLoadTask = Collections.synchronizedList(new ArrayList<ListeningPart>());
    private static final int DOWNLOADCOUNT = 2;//最大任务数
    private Timer mTimer=null;
    protected LayoutInflater mInflater;

    public ListeningQuestionToPracticeAdapter(Context context, List<ListeningPart> list) {
        this.mContext=context;
        parts=list;
        mInflater = LayoutInflater.from(context);
        // If the service is null, the messenger stays null, so the timer's send throws; the catch
        // there then posts message 8 and the part is reset.
        DownloadFileService service=MediaServiceHelper.get(context).getDownloadFileService();
        if (service!=null){
            downloadFileServiceMessager=service.getDownloadMessager();
            // Points the service's reports (progress 5, finished 7, stopped 8) at mHandler.
            service.setMainUIMessager(new Messenger(mHandler));
        }
    }


    @Override
    public int getCount() {
        return parts.size();
    }

    @Override
    public Object getItem(int position) {
        return parts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ListeningPart part=parts.get(position);
        // A fresh row is inflated on every call instead of reusing convertView, and its holder
        // replaces any earlier map entry for the same part id.
        View view = mInflater.inflate(
                R.layout.teachingmaterial_details_item, null);
        final ViewHolder viewHolder=new ViewHolder();
        viewHolder.tv_title=view.findViewById(R.id
                .tv_teachingmaterial_details_title);
        viewHolder.tv_tpo=view.findViewById(R.id
                .tv_teachingmaterial_details_duration);
        viewHolder.tv_part=view.findViewById(R.id
                .tv_teachingmaterial_details_size);
        viewHolder.rpb=view.findViewById(R.id
                .RoundProgressBar_details);
        viewHolder.iv_more=view.findViewById(R.id
                .iv_teachingmaterial_details_more);
        viewHolder.tv_text=view.findViewById(R.id
                .tv_teachingmaterial_details_body);
        map.put(part.getId(),viewHolder);

        viewHolder.tv_title.setText(part.getTitle());
        viewHolder.tv_tpo.setText(StringUtils.getTpotitle(part.getTponumber()));
        viewHolder.tv_part.setText(StringUtils.getTitle(part.getPartNum()));
        viewHolder.tv_text.setText(part.getText());

        viewHolder.iv_more.setImageResource(R.drawable.listening_download_btn_selector);
        // Row state: while downloading only the progress ring shows; otherwise status 0 shows the
        // download button and any other status shows the text, e.g. status 1 and not downloading
        // shows the text.
        if (!part.isDownloading()){
            if (part.getStatus()==0){
                viewHolder.iv_more.setVisibility(View.VISIBLE);
                viewHolder.rpb.setVisibility(View.INVISIBLE);
                viewHolder.tv_text.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.iv_more.setVisibility(View.INVISIBLE);
                viewHolder.rpb.setVisibility(View.INVISIBLE);
                viewHolder.tv_text.setVisibility(View.VISIBLE);
            }
        }else {
            viewHolder.tv_text.setVisibility(View.INVISIBLE);
            viewHolder.iv_more.setVisibility(View.INVISIBLE);
            viewHolder.rpb.setVisibility(View.VISIBLE);
        }


        viewHolder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The download starts only from onHasPermission, so a denied storage permission
                // leaves the part untouched.
                PermissionUtils.checkAndRequestMorePermissions(mContext, Constants.PERMISSIONS_STORAGE, 1,
                        new PermissionUtils.PermissionRequestSuccessCallBack() {
                            @Override
                            public void onHasPermission() {
                                // Uses the position captured when the row was built; after refresh
                                // it indexes into the new list.
                                downloadSingle(position);
                            }
                        });
            }
        });
        return  view;
    }

    /**
     * 下载
     */
    public void downloadSingle(int position){
        if (!AppContext.isNetworkConnected(mContext)){
            Toast.makeText(mContext, mContext.getResources().getString(R.string.NetworkConnected_Error), Toast.LENGTH_SHORT).show();
            return;
        }
        ListeningPart part=parts.get(position);
        // Only parts with status 0 are queued; taps on other parts do nothing.
        if (part.getStatus()==0){
            try {
                // contains keeps a part from being queued twice, but a repeated tap still marks it
                // downloading.
                if (!downLoadQueue.contains(part)){
                    downLoadQueue.offer(part);
                    // Cancelling and replacing the timer keeps a single poller; it first runs
                    // after 1 second and then every second.
                    if (mTimer!=null){
                        mTimer.cancel();
                    }
                    mTimer=new Timer();
                    mTimer.schedule(new MyTimerTask(),1000,1000);
                }
                // Set before notifyDataSetChanged so the redrawn row shows the progress ring.
                part.setDownloading(true);
                notifyDataSetChanged();
            }catch (Exception e){
                ExceptionUtil.handleException(e,
                        "ListeningQuestionToPracticeAdapter##downloadSingle");
            }
        }
    }

    /**
     * 刷新
     */
    public void refresh(List<ListeningPart> parts){
        // Replaces the list only; map entries from earlier rows stay, keyed by part id.
        this.parts=parts;
        notifyDataSetChanged();
    }

    class ViewHolder{
        TextView tv_title,tv_tpo,tv_part,tv_text;
        RoundProgressBar rpb;
        ImageView iv_more;
    }

    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {

            ListeningPart task = null;
            switch (msg.what) {
                // Every part with the finished TPO number is marked status 1 and leaves
                // currentDownLoadTask.
                case 7: // task finished, obj is the TPO number
                    try {
                        // A non-Integer obj throws here and is passed to the catch below.
                        int tpoNumber = (Integer) msg.obj;
                        for (ListeningPart p : parts) {
                            if (p.getTponumber() == tpoNumber) {
                                p.setDownloading(false);
                                p.setStatus(1);
                                task=p;
                                currentDownLoadTask.remove(p);
                                final ViewHolder viewHolder=map.get(p.getId());
                                if (viewHolder!=null){
                                    viewHolder.rpb.setVisibility(View.INVISIBLE);
                                    viewHolder.iv_more.setVisibility(View.INVISIBLE);
                                    viewHolder.tv_text.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        if (task != null) {
                            task.setDownloading(false);
                            currentDownLoadTask.remove(task);
                        }
                    }catch (Exception e){
                        ExceptionUtil.handleException(e,
                                "ListeningQuestionToPracticeAdapter##MSG_TASK_FINISHED");
                    }
                    break;

                case 5: // progress update, arg1 is the progress, arg2 the part id
                    try {
                        int progress=msg.arg1;
                        // arg2 must be the part id, because the map is keyed by id, not by
                        // position.
                        int id=msg.arg2;
                        final ViewHolder viewHolder=map.get(id);
                        if (viewHolder!=null){
                            viewHolder.rpb.setProgress(progress);
                        }
                    }catch (Exception e){
                        ExceptionUtil.handleException(e,
                                "ListeningQuestionToPracticeAdapter##MSG_UPDATE_PROGRESS");
                    }


                    break;
                case 8: { // download stopped, obj is the part id
                    // Unlike cases 7 and 5 there is no try here. Both the service and a failed
                    // send in the timer task post this message, returning the part to status 0 so
                    // its button shows again.
                    int id=(Integer)msg.obj;
                    for (ListeningPart p : parts) {
                        if (p.getId() == id) {
                            p.setDownloading(false);
                            p.setStatus(0);
                            task=p;
                        }
                    }

                    if (task != null) {
                        task.setDownloading(false);
                        currentDownLoadTask.remove(task);
                    }
                    final ViewHolder viewHolder=map.get(id);
                    if (viewHolder!=null){
                        viewHolder.rpb.setVisibility(View.INVISIBLE);
                        viewHolder.iv_more.setVisibility(View.VISIBLE);
                        viewHolder.iv_more.setImageResource(R.drawable.listening_download_btn_selector);
                    }

                    break;
                }
                case 21: // network lost: drop all queued tasks
                    // Only parts still waiting are dropped; parts in currentDownLoadTask keep
                    // their state. The redraw then shows the button for each dropped status-0
                    // part.
                    while (downLoadQueue.size() > 0) {
                        ListeningPart t = downLoadQueue.poll();
                        t.setDownloading(false);
                    }
                    notifyDataSetChanged();
                    break;
            }
        };
    };

    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer's own thread and checks the network with the application context.
            if (AppContext.isNetworkConnected(AppContext.getContextObject())) {
                synchronized (currentDownLoadTask) {
                // Fills free slots up to DOWNLOADCOUNT. Example: with two active and three queued,
                // nothing moves until a finish or stop removes one; the next tick then moves one
                // part.
                while (currentDownLoadTask.size() < DOWNLOADCOUNT
                        && downLoadQueue.size() > 0) {
                    ListeningPart task = downLoadQueue.poll();
                    currentDownLoadTask.add(task);
                    Message msg = Message.obtain();
                    msg.what = DownloadFileService.MSG_LISTENING_PRACTICE_START; // start download
                    // The part object itself travels to the service as the message payload.
                    msg.obj = task;
                    try {
                        downloadFileServiceMessager.send(msg);
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e,"ListeningQuestionToPracticeAdapter##MyTimerTask");
                        mHandler.obtainMessage(8, task.getId()).sendToTarget();
                    }
                }
                }
            }else {
                // Without a network the polling stops; the next downloadSingle call starts a new
                // timer.
                mTimer.cancel();
                mHandler.sendEmptyMessage(21);
            }
            // Once nothing is active or waiting, the timer stops and message 19 is posted.
            if (currentDownLoadTask.size() == 0
                    && downLoadQueue.size() == 0) {

                mTimer.cancel();
                mHandler.sendEmptyMessage(19); // all downloads done
            }
        }
    }
}
