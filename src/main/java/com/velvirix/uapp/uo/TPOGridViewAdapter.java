/*
 * Shows a grid of items that can be downloaded, and runs their downloads through a background
 * service by passing messages. Items picked for download wait in a queue. A one-second Timer moves
 * at most two of them at a time into the active list and sends each one to the service's
 * Messenger. The service replies through a Messenger that wraps mHandler, which updates each
 * item's progress, status and downloading flag and then redraws its row at the position stored
 * during binding. The Context must be a TPOActivity, because its download button is switched on
 * start, cancel, loss of network and completion.
 */
package com.velvirix.uapp.uo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ak.TPOActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.net.DownloadFileService;
import com.velvirix.uapp.uy.MediaServiceHelper;
import com.velvirix.uapp.widge.RoundProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The adapter holds the caller's list, not a copy. Rows stay in step with item state only because
 * every change to an item is followed by a notify call.
 */
public class TPOGridViewAdapter extends RecyclerView.Adapter<TPOGridViewAdapter.MyViewHolder> {

    private Context mContext = null;
    private List<TPOGridItem> items = null;
    /**
     * Only one timer is kept: starting a new batch cancels the old timer before scheduling a new
     * one, so two ticks never run side by side.
     */
    private Timer mTimer = null;
    private Messenger downloadFileServiceMessager = null;
    /**
     * Items waiting to be handed to the service. downloadSingle and downloadAll add to it, the
     * timer task takes from it, and cancelDownload or message 21 drains it.
     */
    private BlockingQueue<TPOGridItem> downLoadQueue = new LinkedBlockingQueue<TPOGridItem>();
    /**
     * Items already sent to the service. The timer task adds to it under its lock and keeps its
     * size below DOWNLOADCOUNT. An entry leaves only on message 7 or 8, or through cancelDownload.
     */
    private List<TPOGridItem> currentDownLoadTask = Collections.synchronizedList(new ArrayList<TPOGridItem>());
    private static final int DOWNLOADCOUNT = 2; // 同时下载的任务数
    //定义一个Handler监听来自后台服务下载线程的消息
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 is the new length drawn by the progress ring and arg2 is the item id. An id
                // that is not in items is ignored.
                case 5: // 更新下载进度
                    try {
                        int length = msg.arg1;
                        int taskId = msg.arg2;
                        TPOGridItem temp = getGridItem(taskId);
                        if (temp != null) {
                            temp.setLength(length);
                            notifyItemChanged(temp.getPosition());
                        }
                    } catch (Exception ex) {
                        ExceptionUtil.handleException(ex, "TPOGridViewAdapter##MSG_UPDATE_PROGRESS");
                    }
                    break;
                // obj carries the item id as a boxed Integer. The first matching item gets status
                // 1 and leaves the active list, which frees a slot so the next tick can start
                // another queued item.
                case 7: // 任务下载完成
                    try {
                        int finished_taskId = (Integer) msg.obj;
                        TPOGridItem task = null;
                        for (TPOGridItem tempTPO : items) {
                            if (tempTPO.getId() == finished_taskId) {
                                tempTPO.setDownloading(false);
                                tempTPO.setStatus(1);
                                task = tempTPO;
                                break;
                            }
                        }
                        if (task != null) {
                            task.setDownloading(false);
                            currentDownLoadTask.remove(task);
                        }
                        TPOGridItem temp = getGridItem(finished_taskId);
                        notifyItemChanged(temp.getPosition());
                    } catch (Exception ex) {
                        ExceptionUtil.handleException(ex, "TPOGridViewAdapter##MSG_TASK_FINISHED");
                    }
                    break;
                // Comes either from the service or from the timer task when a send fails. Every
                // item with this id is set back to status 0, so it shows its download icon again
                // and can be queued anew.
                case 8: // 任务下载出错
                    int downLoadFailTaskId = (Integer) msg.obj;
                    TPOGridItem task1 = null;
                    Log.e("TAGG", "TPO下载=====》出现错误");
                    for (TPOGridItem tempTPO : items) {
                        if (tempTPO.getId() == downLoadFailTaskId) {
                            tempTPO.setDownloading(false);
                            tempTPO.setStatus(0);
                            task1 = tempTPO;
                        }
                    }
                    if (task1 != null) {
                        task1.setDownloading(false);
                        currentDownLoadTask.remove(task1);
                    }
                    TPOGridItem temp1 = getGridItem(downLoadFailTaskId);
                    notifyItemChanged(temp1.getPosition());
                    break;
                // Sent by the timer task once the network is gone. Only waiting items are drained
                // and reset here; items already in currentDownLoadTask stay there.
                case 21://网络断开后向UI发送的消息
                    ((TPOActivity) mContext).changDownloadButton(true);//通知主界面修改按钮
                    while (downLoadQueue.size() > 0) {
                        TPOGridItem task2 = downLoadQueue.poll();
                        if (task2 != null) {
                            task2.setDownloading(false);
                            notifyItemChanged(task2.getPosition());
                        }
                    }
                    break;
                // Sent by the timer task once both the waiting queue and the active list are
                // empty.
                case 19://完成所有任务后向UI发送的消息
                    ((TPOActivity) mContext).changDownloadButton(true);//通知主界面修改按钮
                    break;
                default:
                    break;
            }
        }
    };
    protected LayoutInflater mInflater;
    private louisOnItemClickListener mLouisOnItemClickListener;

    /**
     * Registers mHandler with the service so that replies reach this adapter. If no service is
     * returned, downloadFileServiceMessager stays null and no replies arrive.
     */
    public TPOGridViewAdapter(Context context, List<TPOGridItem> items) {
        this.mContext = context;
        this.items = items;
        this.mInflater = LayoutInflater.from(context);
        //获取到后台 downloadFileService的消息接收器
        DownloadFileService downloadFileService = MediaServiceHelper.get(context).getDownloadFileService();
        if (downloadFileService != null) {
            this.downloadFileServiceMessager = downloadFileService.getDownloadMessager();
            //让后台服务获取到UI界面的消息接收器，方便后台线程发消息到UI线程
            downloadFileService.setMainUIMessager(new Messenger(mHandler));
        }
    }

    public void setLouisOnItemClickListener(louisOnItemClickListener louisOnItemClickListener) {
        this.mLouisOnItemClickListener = louisOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.tpo_grid_view, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        TPOGridItem item = items.get(position);
        // The handler's notifyItemChanged calls use this stored position, so it is only as current
        // as the item's last bind.
        item.setPosition(position);
        holder.iv_icon.setImageResource(item.getIconId());
        holder.tv_title.setText(item.getTitle());
        // Chooses one of three looks. Downloading shows the progress ring. Not downloading with
        // status 0 shows the download icon. Any other status shows a large centered title with a
        // faint foreground.
        if (!item.isDownloading()) {
            if (item.getStatus() == 0) {
                // Gravity, size and alpha are reset on every branch because a recycled holder may
                // still carry the look of a finished item.
                holder.tv_title.setGravity(holder.defaultGravity);
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.rpb.setVisibility(View.INVISIBLE);
                holder.tv_title.setTextSize(10);
                holder.iv_forground.setAlpha(150);
            } else {
                holder.tv_title.setGravity(Gravity.CENTER);
                holder.tv_title.setTextSize(16);
                holder.iv_more.setVisibility(View.GONE);
                holder.rpb.setVisibility(View.GONE);
                holder.iv_forground.setAlpha(20);
            }
        } else {
            holder.tv_title.setGravity(holder.defaultGravity);
            holder.tv_title.setTextSize(10);
            holder.iv_forground.setAlpha(150);
            holder.iv_more.setVisibility(View.GONE);
            holder.rpb.setVisibility(View.VISIBLE);
            holder.rpb.setProgress(item.getLength());
        }

        setItemViewEvent(holder);
    }

    protected void setItemViewEvent(final MyViewHolder holder) {
        // The listener must be set before rows are bound; holders bound while it is null get no
        // click handlers.
        if (mLouisOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, so it stays right
                    // after rows move.
                    int pos = holder.getLayoutPosition();
                    mLouisOnItemClickListener.OnItemClick(holder.itemView, pos);

                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mLouisOnItemClickListener.OnItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the view may still
                    // deliver a click as well.
                    return false;
                }
            });
        }

    }


    /**
     * Does nothing without a network, for an item that is already downloading, or for an item
     * whose status is not 0. The contains check stops an item from being queued twice.
     */
    public void downloadSingle(int position) {
        if (!AppContext.isNetworkConnected(mContext)) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.NetworkConnected_Error), Toast.LENGTH_SHORT).show();
            return;
        }
        TPOGridItem tpoItem = items.get(position);
        if (tpoItem.isDownloading()) {
            return;
        }
        if (tpoItem.getStatus() == 0) { // 未下载
            try {
                if (!downLoadQueue.contains(items.get(position))) {
                    downLoadQueue.offer(tpoItem);
                    // Each call that queues an item replaces the timer with a new one, ticking
                    // every second after a one-second delay.
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = new Timer();
                    mTimer.schedule(new MyTimerTask(), 1000, 1000);
                    //通知主界面修改按钮
                    ((TPOActivity) mContext).changDownloadButton(false);
                }
                tpoItem.setDownloading(true);
                notifyItemChanged(position);
            } catch (Exception ex) {
                ExceptionUtil.handleException(ex, "TPOGridViewAdapter##downloadSingle");
            }
        }
    }

    /**
     * Runs on the Timer's own thread once a second and talks to the UI only by posting to
     * mHandler.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            if (AppContext.isNetworkConnected(AppContext.getContextObject())) {
                synchronized (currentDownLoadTask) {
                    // With three queued and none active, the first tick sends two. The third waits
                    // until a message 7 or 8 frees a slot.
                    while (currentDownLoadTask.size() < DOWNLOADCOUNT && downLoadQueue.size() > 0) {
                        TPOGridItem task = downLoadQueue.poll();
                        if (task == null) {
                            break;
                        }
                        currentDownLoadTask.add(task);
                        Message startMsg = Message.obtain();
                        startMsg.what = DownloadFileService.MSG_TPO_START;
                        // The message carries the item object itself rather than its id.
                        startMsg.obj = task;
                        try {
                            downloadFileServiceMessager.send(startMsg);
                        } catch (Exception e) {
                            // A failed send is reported as message 8, so the handler resets the
                            // item and removes it from the active list as if its download had
                            // failed.
                            ExceptionUtil.handleException(e, "TPOGridViewAdapter##MyTimerTask");
                            mHandler.sendMessage(mHandler.obtainMessage(8, task.getId()));
                        }
                    }
                }
            }else{
                // Without a network the timer stops and message 21 tells the UI to drain the
                // queue.
                mTimer.cancel();
                mHandler.sendEmptyMessage(21);
            }
            // Checked after either branch; once nothing waits or runs, the timer stops itself and
            // sends message 19.
            if (currentDownLoadTask.size() == 0 && downLoadQueue.size() == 0) {
                mTimer.cancel();
                mHandler.sendEmptyMessage(19);
            }
        }
    }

    /**
     * Queues every idle item with status 0 that is not already queued, marks it as downloading and
     * counts it. The timer restarts only if at least one item was added.
     */
    public void downloadAll() {
        int hasNoDowning = 0;
        for (TPOGridItem item : items) {
            if (item.getStatus() == 0 && !item.isDownloading() && !downLoadQueue.contains(item)) {
                downLoadQueue.offer(item);
                item.setDownloading(true);
                hasNoDowning++;
            }
        }
        // A full refresh is used because any number of rows may have changed.
        notifyDataSetChanged();
        if (hasNoDowning == 0) {
            Toast.makeText(mContext, "没有需要下载的文件", Toast.LENGTH_SHORT).show();
        } else {
            //通知主界面修改按钮
            ((TPOActivity) mContext).changDownloadButton(false);
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new Timer();
            mTimer.schedule(new MyTimerTask(), 1000, 1000);
        }
    }

    /**
     * A linear search that returns the first item whose id matches, or null.
     */
    public TPOGridItem getGridItem(Integer id) {
        for (TPOGridItem item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_icon;
        ImageView iv_more;
        ImageView iv_forground;
        RoundProgressBar rpb;
        int defaultGravity;

        public MyViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tpo_small_title);
            // Read from the freshly inflated layout before any bind changes it, so
            // onBindViewHolder can restore it later.
            defaultGravity = tv_title.getGravity();
            rpb = (RoundProgressBar) view.findViewById(R.id.roundProgressBar);
            iv_icon = (ImageView) view.findViewById(R.id.tpo_icon);
            iv_more = (ImageView) view.findViewById(R.id.tpo_download);
            iv_forground = (ImageView) view.findViewById(R.id.iv_forgroud_bg);
        }

    }

    /**
     * Joins the ids of active items with "#" (ids 3 and 7 give "3#7"). The active list is cleared
     * under its lock so a timer tick cannot add to it meanwhile. It then stops the timer, sends
     * MSG_CANCLE to the service and resets every waiting item.
     */
    public void cancelDownload() { // 取消下载
        StringBuffer buffer = new StringBuffer();
        synchronized (currentDownLoadTask) {
            for (int i = 0; i < currentDownLoadTask.size(); i++) {
                if (currentDownLoadTask.get(i) != null) {
                    currentDownLoadTask.get(i).setDownloading(false);
                    if (i == (currentDownLoadTask.size() - 1)) {
                        buffer.append(currentDownLoadTask.get(i).getId());
                    } else {
                        buffer.append(currentDownLoadTask.get(i).getId())
                                .append("#");
                    }
                }
            }
            currentDownLoadTask.clear();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        Message stopMsg = Message.obtain();
        stopMsg.what = DownloadFileService.MSG_CANCLE;
        stopMsg.obj = buffer.toString();
        try {
            if (downloadFileServiceMessager != null) {
                downloadFileServiceMessager.send(stopMsg);
            }
            //通知主界面修改按钮
            ((TPOActivity) mContext).changDownloadButton(true);
            while (downLoadQueue.size() > 0) {
                TPOGridItem task = downLoadQueue.poll();
                if (task != null) {
                    task.setDownloading(false);
                }
            }
            notifyDataSetChanged();

        } catch (Exception ex) {
            ExceptionUtil.handleException(ex, "TPOGridViewAdapter##cancelDownload");
        }
    }


    /**
     * Click callbacks for grid rows. Each gets the row view and its layout position at the moment
     * of the click.
     */
    public interface louisOnItemClickListener {
        void OnItemClick(View view, int position);

        void OnItemLongClick(View view, int position);
    }
}
