/*
 * Backs a list of vocabulary audio items. Each row shows a title and either a download or "more"
 * icon or a round progress bar, and the adapter drives downloads through a separate service
 * reached by Messenger. Items requested singly or all at once wait in a queue, and a one-second
 * Timer task moves up to DOWNLOADCOUNT of them into the in-progress list and sends them to the
 * service. The service's replies come back through mHandler, which updates item state and the row
 * views cached by item number. The hosting activity's download button is disabled while work is
 * pending and re-enabled on cancel, on completion or when the network drops.
 */
package com.velvirix.uapp;

import android.content.Context;
import android.content.Intent;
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

import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.fragment.Vocabulary21dayActivity;
import com.velvirix.uapp.fragment.VocabularyRadioDetailsActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.lib.SubjectSceneVocabularyActivity;
import com.velvirix.uapp.net.DownloadFileService;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uy.MediaServiceHelper;
import com.velvirix.uapp.vn.PermissionUtils;
import com.velvirix.uapp.widge.RoundProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class VocabularyRadioAdapter extends BaseAdapter {
	private Context context=null;
	private List<VocabularyRadio> list=null;
	private LayoutInflater inflater;
	/**
	 * Maps an item number to the holder of its most recently inflated row, so handler updates
	 * reach only the latest view for that item.
	 */
	private Map<Integer, ViewHolder> map=new HashMap<Integer, ViewHolder>(); 
	private Messenger downloadFileServiceMessager=null;
	/**
	 * Waiting queue: downloadSingle skips items it already contains, while downloadAll relies on
	 * the isDownloading flag to avoid duplicates.
	 */
	private BlockingQueue<VocabularyRadio> downLoadQueue=new LinkedBlockingQueue<VocabularyRadio>();
	/**
	 * The Timer thread adds to this list while the main-thread handler and cancelDownload remove
	 * from it, hence a copy-on-write list.
	 */
	private List<VocabularyRadio> currentDownLoadTask=new CopyOnWriteArrayList<VocabularyRadio>();
	private static final int DOWNLOADCOUNT=2;
	private Timer mTimer=null;
	/**
	 * When this is 1, context must be a Vocabulary21dayActivity; any other value requires a
	 * SubjectSceneVocabularyActivity, because every button update casts context by this rule.
	 */
	private int pos;
	
	public VocabularyRadioAdapter(Context context, int pos, List<VocabularyRadio> list) {
		super();
		this.context = context;
		this.list = list;
		inflater=LayoutInflater.from(context);
		this.pos=pos;
		MediaServiceHelper helper=MediaServiceHelper.get(context);
		DownloadFileService downloadFileService = helper.getDownloadFileService();
		// The messenger is set and mHandler registered for replies only when the service exists;
		// otherwise no progress or result messages reach this adapter.
		if (downloadFileService!=null) {
			downloadFileServiceMessager=downloadFileService.getDownloadMessager();
			downloadFileService.setMainUIMessager(new Messenger(mHandler));
		}
	}
	
	private VocabularyRadio getVocabularyRadioById(int id){
		for (VocabularyRadio item : list) {
			if (item.getNumber()==id) {
				return item;
			}
		}
		return null;
	}

	@Override
	public int getCount() {
		return list==null ? 0 :list.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		VocabularyRadio vr=list.get(position);
		// Inflates a fresh row on every call instead of reusing convertView, so each redraw
		// replaces the map entry for that item number.
		convertView=inflater.inflate(R.layout.vocabulary_radio_item, null);
		ViewHolder holder=new ViewHolder();
		holder.tv_title=(TextView) convertView.findViewById(R.id.tv_vocabularyRadio_item);
		holder.rpb=(RoundProgressBar) convertView.findViewById(R.id.RoundProgressBar_vocabulary);
		holder.iv_more=(ImageView) convertView.findViewById(R.id.iv_vocabularyRadio_item_more);
		map.put(vr.getNumber(), holder);
		holder.tv_title.setText(vr.getNumber()+"  "+vr.getTitle());
		// A downloading item shows only the progress bar; otherwise status 0 shows the download
		// button and any other status shows the more icon.
		if (!vr.isDownloading()){
			if (vr.getStatus()==0) {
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
		//下载文件，有申请权限的步骤
		holder.iv_more.setOnClickListener(new View.OnClickListener() {
			//直接下载选中的音频文件
			@Override
			public void onClick(View v) {
				// Runs downloadSingle for this row only after the storage permissions are held,
				// using request code 1.
				PermissionUtils.checkAndRequestMorePermissions(context, Constants.PERMISSIONS_STORAGE, 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
					
					@Override
					public void onHasPermission() {
                        downloadSingle(position);
					}
				});
			}
		});
		return convertView;
	}
	
	//单个音频文件的下载
	public void downloadSingle(int position){
		// Without a network the method only shows a toast, so nothing is queued and no flag
		// changes.
		if (!AppContext.isNetworkConnected(context)) {
			Toast.makeText(context, context.getResources().getString(R.string.NetworkConnected_Error), Toast.LENGTH_SHORT).show();
			return;
		}
		VocabularyRadio item=list.get(position);
		//如果是需要下载的选项
		if (item.getStatus()==0) {
			try {
				// An item already waiting is not offered again and does not restart the timer.
				// Otherwise the old timer is cancelled before a new one starts, so only one
				// scheduler polls the queue.
				if (!downLoadQueue.contains(item)) {
					downLoadQueue.offer(item);
					if (mTimer!=null) {
						mTimer.cancel();
					}
					mTimer=new Timer();
					mTimer.schedule(new MyTimerTask(), 1000, 1000);
					if(pos==1){
						((Vocabulary21dayActivity)context).changDownloadButton(false);
					}else{
						((SubjectSceneVocabularyActivity)context).changDownloadButton(false);
					}
				}
				// Set even for an already-queued item, and the redraw switches the row to its
				// progress bar.
				item.setDownloading(true);
				notifyDataSetChanged();
			} catch (Exception e) {
				ExceptionUtil.handleException(e, "VocabularyRadioAdapter##downloadSingle");
			}
		}else if(item.getStatus()==1) {//本地文件
			// Status 1 means the file is local, so the details screen opens with the title and
			// file name instead of downloading.
			Intent intent=new Intent(context,VocabularyRadioDetailsActivity.class);
			intent.putExtra("VocabularyRadioTitle", item.getTitle());
			intent.putExtra("VocabularyRadioFileName", item.getFileName());
			context.startActivity(intent);
		}
	}
	
	//全部下载
	public void downloadAll(){
		// Counts only items that are not yet local and not already downloading. For example, with
		// five items, two local and one downloading, two are queued.
		int counterDownload=0;
		for (VocabularyRadio item : list) {
			if (item.getStatus()==0 && !item.isDownloading()) {
				downLoadQueue.offer(item);
				item.setDownloading(true);
				counterDownload++;
			}
		}
		this.notifyDataSetChanged();
		if (counterDownload==0) {
			Toast.makeText(context, "没有需要下载的文件", Toast.LENGTH_SHORT).show();
		}else{
			if(pos==1){
				((Vocabulary21dayActivity)context).changDownloadButton(false);
			}else{
				((SubjectSceneVocabularyActivity)context).changDownloadButton(false);
			}
			if (mTimer!=null) {
				mTimer.cancel();
			}
			mTimer=new Timer();
			mTimer.schedule(new MyTimerTask(), 1000,1000);
		}
	}
	
	//取消下载
	public void cancelDownload(){
		// Builds the '#'-joined numbers of the in-progress items, so items 3 and 7 give "3#7",
		// which is sent as the cancel message's payload.
		StringBuffer sb=new StringBuffer();
		for (int i = 0; i < currentDownLoadTask.size(); i++) {
			if (currentDownLoadTask.get(i)!=null) {
				currentDownLoadTask.get(i).setDownloading(false);
				if (i==currentDownLoadTask.size()-1) {
					sb.append(currentDownLoadTask.get(i).getNumber());
				}else{
					sb.append(currentDownLoadTask.get(i).getNumber());
					sb.append("#");
				}
			}
		}
		// Clears the in-progress list and stops the timer before notifying the service, so no
		// further tasks are dispatched.
		currentDownLoadTask.clear();
		if (mTimer!=null) {
			mTimer.cancel();
		}
		Message message=Message.obtain();
		message.what=DownloadFileService.MSG_CANCLE;
		message.obj=sb.toString();
		try {
			downloadFileServiceMessager.send(message);
			if(pos==1){
				((Vocabulary21dayActivity)context).changDownloadButton(true);
			}else{
				((SubjectSceneVocabularyActivity)context).changDownloadButton(true);
			}
			// Runs only if the send succeeded; it drains the waiting queue and resets each flag so
			// rows return to the download button.
			while(downLoadQueue.size()>0){
				VocabularyRadio vr=downLoadQueue.poll();
				if (vr!=null) {
					vr.setDownloading(false);
				}
			}
			this.notifyDataSetChanged();
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "VocabularyRadioAdapter##cancelDownload");
		}
	}
	
	/**
	 * A Handler built with no Looper argument binds to the thread that constructs the adapter, so
	 * view updates run there.
	 */
	private Handler mHandler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			VocabularyRadio item=null;
			int taskId =-1;
			switch (msg.what) {
			// arg1 carries the progress and arg2 the item number; only the cached row's bar
			// changes, with no full redraw.
			case 5:
				try {
					int progress=msg.arg1;
					taskId=msg.arg2;
					ViewHolder holder=map.get(taskId);
					if (holder!=null) {
						holder.rpb.setProgress(progress);
					}
				} catch (Exception e) {
					ExceptionUtil.handleException(e, "VocabularyRadioAdapter##MSG_UPDATE_PROGRESS");
				}
				break;
			// obj is the item number. The item is marked local and leaves the in-progress list,
			// freeing a slot the timer fills on its next tick.
			case 7:
				try {
					taskId=(Integer) msg.obj;
					for(VocabularyRadio radioItem:list){
						if (radioItem.getNumber()==taskId) {
							radioItem.setDownloading(false);
							//下载成功
							radioItem.setStatus(1);
							item=radioItem;
						}
					}
					if (item!=null) {
						item.setDownloading(false);
						currentDownLoadTask.remove(item);
					}
					ViewHolder holder=map.get(taskId);
					if (holder!=null) {
						holder.rpb.setVisibility(View.INVISIBLE);
						holder.iv_more.setVisibility(View.VISIBLE);
						holder.iv_more.setImageResource(R.drawable.wrongset_more_default_ic);
					}
				} catch (Exception e) {
					ExceptionUtil.handleException(e, "VocabularyRadioAdapter##MSG_TASK_FINISHED");
				}
				break;
			// A failed item goes back to status 0 and shows the download button again; it is not
			// requeued.
			case 8:
				taskId =(Integer) msg.obj;
				for(VocabularyRadio radioItem:list){
					if (radioItem.getNumber()==taskId) {
						radioItem.setDownloading(false);
						//下载失败
						radioItem.setStatus(0);
						item=radioItem;
					}
				}
				if (item!=null) {
					item.setDownloading(false);
					currentDownLoadTask.remove(item);
				}
				ViewHolder holder=map.get(taskId);
				if (holder!=null) {
					holder.rpb.setVisibility(View.INVISIBLE);
					holder.iv_more.setVisibility(View.VISIBLE);
					holder.iv_more.setImageResource(R.drawable.listening_download_btn_selector);
				}
				break;
			// The timer posts this once nothing is in progress or waiting.
			case 19:
				//全部任务已完成
				if(pos==1){
					((Vocabulary21dayActivity)context).changDownloadButton(true);
				}else{
					((SubjectSceneVocabularyActivity)context).changDownloadButton(true);
				}
				break;
			// The timer posts this after the network drops. Waiting items are reset, but entries
			// already in progress stay in currentDownLoadTask.
			case 21:
				//网络断开，清空等待队列
				if(pos==1){
					((Vocabulary21dayActivity)context).changDownloadButton(true);
				}else{
					((SubjectSceneVocabularyActivity)context).changDownloadButton(true);
				}
				while (downLoadQueue.size()>0) {
					VocabularyRadio vr=downLoadQueue.poll();
					vr.setDownloading(false);
				}
				notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};
	
	class ViewHolder{
		TextView tv_title;
		RoundProgressBar rpb;
		ImageView iv_more;
	}
	
	/**
	 * 下载任务调度
	 * 每秒从等待队列中取出任务，发送给下载服务，同时下载的任务最多DOWNLOADCOUNT个
	 */
	class MyTimerTask extends TimerTask{

		/**
		 * Runs on the Timer's own thread. For example, with none in progress and three waiting,
		 * one tick sends two, and the third waits until a finish or failure message frees a slot.
		 */
		@Override
		public void run() {
			Message message=null;
			
			if (AppContext.isNetworkConnected(AppContext.getContextObject())) {
				while(currentDownLoadTask.size()<DOWNLOADCOUNT&&downLoadQueue.size()>0){
					VocabularyRadio mediaFile=downLoadQueue.poll();
					currentDownLoadTask.add(mediaFile);
					message=Message.obtain();
					message.what=DownloadFileService.MSG_VR_START;
					message.obj=mediaFile;
					try {
						downloadFileServiceMessager.send(message);
					} catch (Exception e) {
						ExceptionUtil.handleException(e, "VocabularyRadioAdapter##MyTimerTask");
					}
				}
			}else{
				// With no network the timer stops, and message 21 is posted to the handler's
				// thread to reset the queue and the button.
				mTimer.cancel();
				mHandler.sendEmptyMessage(21);
			}
			// Also checked after a network loss, so an empty state can post 19 as well.
			if ((currentDownLoadTask.size()==0&&downLoadQueue.size()==0)) {
				mTimer.cancel();
				mHandler.sendEmptyMessage(19);
			}
		}
	}
}
