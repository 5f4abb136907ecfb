/*
 * Shows a list of listening parts, each row with a download icon or a progress ring, and runs
 * their downloads through the download service. Taps and downloadAll put parts into downLoadQueue.
 * A one-second Timer moves at most two of them into currentDownLoadTask and sends each to the
 * service's Messenger. The service reports back through a Messenger wrapping mHandler, which
 * updates each part's status and the row found in map by part id. A part's downloading flag and
 * its status (0 offers a download, 1 marks it finished) decide what getView shows.
 */
package com.velvirix.uapp.uo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.ak.TPOListeningDetailsActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.fragment.TPOListeningEssencelistensPanlistensActivity;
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
 * TPOListening适配器
 *
 */
public class TPOListeningAdapter extends BaseAdapter{

    private Context mContext = null;
    private List<ListeningPart> parts = null;
    private Messenger downloadFileServiceMessager = null;
    /**
     * Row holders keyed by part id. Each getView call overwrites the entry, so handler updates
     * reach the last row built for that part.
     */
    private Map<Integer, ViewHolder> map = new HashMap<Integer, ViewHolder>();
    private static final int DOWNLOADCOUNT = 2; // 同时下载的最大任务数
    /**
     * Parts waiting to start. They are added by downloadSingle and downloadAll and drained by
     * MyTimerTask, by message 21 and by cancelDownload.
     */
    private BlockingQueue<ListeningPart> downLoadQueue = new LinkedBlockingQueue<ListeningPart>();
    /**
     * Parts sent to the service and not yet reported finished or failed. It is a synchronized list
     * because the timer thread adds to it while handler messages remove from it.
     */
    private List<ListeningPart> currentDownLoadTask = Collections.synchronizedList(new ArrayList<ListeningPart>());
    private Timer mTimer = null;
    private String from;
    /**
     * 定时器任务
     */
	class MyTimerTask extends TimerTask {
		/**
		 * Runs on the Timer's thread every second. Without a network it stops the timer and posts
		 * 21 so the handler resets the queue. Once both lists are empty it stops and posts 19.
		 */
		public void run() {
			if(AppContext.isNetworkConnected(AppContext
                    .getContextObject())) {
				// With one active part and three queued, one pass moves a single part and leaves
				// two for later ticks.
				while (currentDownLoadTask.size() < DOWNLOADCOUNT
						&& downLoadQueue.size() > 0) {
					ListeningPart part = downLoadQueue.poll();
					if (part == null) {
						break;
					}
					currentDownLoadTask.add(part);
					Message msg = Message.obtain();
					msg.what = DownloadFileService.MSG_TPOLISTENING_START; // 开始下载任务
					msg.obj = part;
					try {
                        downloadFileServiceMessager.send(msg);
					} catch (Exception e) {
						ExceptionUtil.handleException(e,
								"TPOListeningAdapter##MyTimerTask");
					}
				}
			} else {
				mTimer.cancel();
	            mHandler.sendEmptyMessage(21);
			}
			if (currentDownLoadTask.size() == 0 && downLoadQueue.size() == 0) {
				mTimer.cancel();
				mHandler.sendEmptyMessage(19);
			}
		}
	}
	/*
	 * 异步返回消息处理
	 */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages 5, 7 and 8 arrive through the Messenger given to the download service.
            // Messages 19 and 21 are posted by MyTimerTask.
            switch (msg.what) {
            case 19: // 全部任务完成
            	((TPOListeningDetailsActivity)mContext).changDownloadButton(true);
                break;
            case 7: // 单个任务完成
                try {
                    // msg.obj carries the part id as an Integer. Every part with that id gets
                    // status 1, and the match is removed from the active list so the timer can
                    // start another part.
                    int partid = (Integer) msg.obj;
                    ListeningPart finishPart = null;
                    for (ListeningPart part : parts) {
                        if (part.getId() == partid) {
                        	part.setDownloading(false);
                        	part.setStatus(1);
                            finishPart = part;
                        }
                    }
                    if (finishPart != null) {
                    	finishPart.setDownloading(false);
                        currentDownLoadTask.remove(finishPart);
                    }
                    ViewHolder holder = map.get(partid);
                    if (holder != null) {
                    	holder.rpb.setVisibility(View.INVISIBLE);
                        holder.iv_more.setVisibility(View.VISIBLE);
                        holder.iv_more.setImageResource(R.drawable.wrongset_more_default_ic);
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "TPOListeningAdapter##MSG_TASK_FINISHED");
                }
                break;
            case 5: // 更新进度
                try {
                    // arg1 holds the progress and arg2 the part id. Only rows recorded in map are
                    // updated.
                    int progress = msg.arg1;
                    int partid = msg.arg2;
                    ViewHolder holder = map.get(partid);
                    if (holder != null) {
                        holder.rpb.setProgress(progress);
                    }
                } catch (Exception e) {
                	ExceptionUtil.handleException(e, "TPOListeningAdapter##MSG_UPDATE_PROGRESS");
                }
                break;
            case 8: // 任务出错
                // Same as completion except that status returns to 0, so the row shows the
                // download icon again and a tap can queue the part again.
                int partid = (Integer) msg.obj;
                ListeningPart errorPart = null;
                for (ListeningPart part : parts) {
                    if (part.getId() == partid) {
                    	part.setDownloading(false);
                    	part.setStatus(0);
                        errorPart = part;
                    }
                }
                if (errorPart != null) {
                	errorPart.setDownloading(false);
                    currentDownLoadTask.remove(errorPart);
                }
                ViewHolder holder = map.get(partid);
                if (holder != null) {
                	holder.rpb.setVisibility(View.INVISIBLE);
                    holder.iv_more.setVisibility(View.VISIBLE);
                    holder.iv_more.setImageResource(R.drawable.listening_download_btn_selector);
                }
                break;
            case 21: // 网络连接错误
            	 ((TPOListeningDetailsActivity)mContext).changDownloadButton(true);
                 // Only queued parts are reset here; parts already in currentDownLoadTask stay in
                 // that list.
                 while(downLoadQueue.size()>0){
                	 ListeningPart el=downLoadQueue.poll();
                	 el.setDownloading(false);
                 }
            	 notifyDataSetChanged();
            	 break;
            default:
                break;
            }
        }
    };

	protected LayoutInflater mInflater;
	
	/**
	 * 构造器
	 * @param context
	 * @param parts
	 * @param from
	 */
	public TPOListeningAdapter(Context context, List<ListeningPart> parts,String from) {
        this.mContext = context;
        this.parts = parts;
        this.from = from;
        mInflater = LayoutInflater.from(context);
        // Registers mHandler as the service's UI Messenger and keeps the service's own Messenger.
        // If no service is returned, downloadFileServiceMessager stays null, and later sends throw
        // into the catch blocks.
        DownloadFileService downloadFileService=MediaServiceHelper.get(mContext).getDownloadFileService();
        if(downloadFileService!=null){
        	this.downloadFileServiceMessager = downloadFileService.getDownloadMessager();
        	downloadFileService.setMainUIMessager(new Messenger(mHandler));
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
		ListeningPart part=parts.get(position);
		// Ignores convertView and inflates a new row on each call, then records its holder under
		// the part id so handler messages can reach it.
		convertView=mInflater.inflate(R.layout.teachingmaterial_details_item, null);
		ViewHolder holder = new ViewHolder();
		holder.tv_title = (TextView) convertView.findViewById(R.id.tv_teachingmaterial_details_title);
		holder.tv_tpo = (TextView) convertView.findViewById(R.id.tv_teachingmaterial_details_duration);
		holder.tv_part = (TextView) convertView.findViewById(R.id.tv_teachingmaterial_details_size);
		holder.rpb = (RoundProgressBar) convertView.findViewById(R.id.RoundProgressBar_details);
		holder.iv_more = (ImageView) convertView.findViewById(R.id.iv_teachingmaterial_details_more);
		map.put(part.getId(), holder);
		// "Order" hides the part label and "Classify" shows the TPO number and part. Any other
		// value leaves the inflated texts as they are.
		if("Order".equals(from)){
			holder.tv_title.setText(part.getTitle());
			holder.tv_tpo.setText(StringUtils.getTitle(part.getPartNum()));
			holder.tv_part.setVisibility(View.INVISIBLE);
		}else if("Classify".equals(from)){
			holder.tv_tpo.setText(StringUtils.getTpotitle(part.getTponumber()));
			holder.tv_part.setText(StringUtils.getTitle(part.getPartNum()));
			holder.tv_title.setText(part.getTitle());
		}
		// A downloading part shows only the ring. Otherwise status 0 shows the download icon and
		// any other status shows the more icon.
		if(!part.isDownloading()){
			if(part.getStatus() == 0){
				 holder.iv_more.setImageResource(R.drawable.listening_download_btn_selector);
				 holder.iv_more.setVisibility(View.VISIBLE);
				 holder.rpb.setVisibility(View.INVISIBLE);
			}else{
				 holder.iv_more.setImageResource(R.drawable.wrongset_more_default_ic);
				 holder.iv_more.setVisibility(View.VISIBLE);
				 holder.rpb.setVisibility(View.INVISIBLE);
			}
		}else{
			holder.iv_more.setVisibility(View.INVISIBLE);
			 holder.rpb.setVisibility(View.VISIBLE);
		}
		holder.iv_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// downloadSingle runs only after the storage permissions are granted, using the
				// position captured when the row was bound.
				PermissionUtils.checkAndRequestMorePermissions(mContext, Constants.PERMISSIONS_STORAGE, 1, 
						new PermissionUtils.PermissionRequestSuccessCallBack() {
							@Override
							public void onHasPermission() {
								downloadSingle(position);
							}
						});
			}
		});
		return convertView;
	}

    /**
     * When offline, shows a toast and returns. Status 0 queues the part and restarts polling.
     * Status 1 opens the player with the whole list and this position. The cast there requires
     * parts to be an ArrayList of Parcelable items.
     */
    public void downloadSingle(int position) {
    	if(!AppContext.isNetworkConnected(mContext)){
    		ToastUtils.showNOrmalToast(mContext, mContext.getResources().getString(R.string.NetworkConnected_Error));
    		return;
    	}
        final ListeningPart part = parts.get(position);
        if (part.getStatus() == 0) {
            try {
                // A cancelled Timer cannot be scheduled again, so a new one is created, and each
                // queued part restarts the one-second delay. An already queued part is still
                // flagged as downloading.
                if (!downLoadQueue.contains(part)) {
                    downLoadQueue.offer(part);
                    if(mTimer!=null){
                        mTimer.cancel();
                    }
                    mTimer=new Timer();
				    mTimer.schedule(new MyTimerTask(), 1*1000, 1*1000);//延迟1s，每隔1s执行一次
				    ((TPOListeningDetailsActivity)mContext).changDownloadButton(false);
                }
                part.setDownloading(true);
                notifyDataSetChanged();
            } catch (Exception e) {
                ExceptionUtil.handleException(e, "TPOListeningAdapter##downloadSingle");
            }
        } else if (part.getStatus() == 1) {
            if (mContext != null) {
            	Intent intent = new Intent(mContext,TPOListeningEssencelistensPanlistensActivity.class);
	       		List<ListeningPart> parts=(ArrayList<ListeningPart>)this.parts;
	       		intent.putParcelableArrayListExtra("List", (ArrayList<? extends Parcelable>)parts);
	       		intent.putExtra("Position", position);
	            mContext.startActivity(intent);
            }
        }
    }

    /**
     * Queues every part with status 0 that is not already downloading and starts polling; with
     * none, only a toast is shown.
     */
    public void downloadAll() {
    	int n=0;
    	for(ListeningPart element:parts){
    		if(element.getStatus()==0&&!element.isDownloading()){
    			downLoadQueue.offer(element);
                element.setDownloading(true);
                n++;
    		}
    	}
    	notifyDataSetChanged();
    	// Example: three parts with statuses 0, 1 and 0, none downloading, give n=2. Both are
    	// queued and the timer is restarted.
    	if(n==0){
    		Toast.makeText(mContext, "没有需要下载的文件", Toast.LENGTH_SHORT).show();
    	}else{
    		((TPOListeningDetailsActivity)mContext).changDownloadButton(false);
    		if(mTimer!=null){
    			mTimer.cancel();
    		}
    		mTimer=new Timer();
		    mTimer.schedule(new MyTimerTask(), 1*1000, 1*1000);//延迟1s，每隔1s执行一次
    	}
    }
    /**
     * Clears the downloading flag of the active parts and joins their ids with '#' (ids 4 and 9
     * become "4#9"). It then sends MSG_CANCLE with that string, re-enables the activity's button
     * and empties the queue.
     */
    public void cancelDownload(){
    	StringBuffer sb=new StringBuffer();
    	for(int i=0;i<currentDownLoadTask.size();i++){
    		if(currentDownLoadTask.get(i)!=null){
    			currentDownLoadTask.get(i).setDownloading(false);
    			if(i==currentDownLoadTask.size()-1){
    				sb.append(currentDownLoadTask.get(i).getId());
    			}else{
    				sb.append(currentDownLoadTask.get(i).getId());
        			sb.append("#");
    			}
    		}
    	}
    	// The active list is emptied before the send, so completion messages that arrive late find
    	// nothing to remove.
    	currentDownLoadTask.clear();
    	if(mTimer!=null){
    		mTimer.cancel();
    	}
    	Message msg = Message.obtain();
        msg.what = DownloadFileService.MSG_CANCLE; // 取消任务
        msg.obj=sb.toString();
        try {
            downloadFileServiceMessager.send(msg);
            ((TPOListeningDetailsActivity)mContext).changDownloadButton(true);
            while(downLoadQueue.size()>0){
           	 	ListeningPart el=downLoadQueue.poll();
           	 	if(el!=null)
           	 		el.setDownloading(false);
            }
        	notifyDataSetChanged();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "TPOListeningAdapter##cancelDownload");
        }
    	currentDownLoadTask.clear();
    }
    /**
     * Views of one row, kept in map so service messages can update them outside getView.
     */
    class ViewHolder {
        TextView tv_tpo;
        TextView tv_part;
        TextView tv_title;
        RoundProgressBar rpb;
        ImageView iv_more;
    }
    
}
