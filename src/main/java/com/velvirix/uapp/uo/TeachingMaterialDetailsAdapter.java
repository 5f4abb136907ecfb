/*
 * List adapter that shows teaching-material items with their download state and drives their
 * downloads through DownloadFileService. A row's button, once storage permission is granted,
 * either queues the item or opens the player for an already downloaded item; downloadAll queues
 * every pending item. A one-second Timer moves ids from downLoadQueue into currentDownLoadTask, at
 * most three at a time, and sends each started item to the service's Messenger. The service
 * reports progress, completion and stops back to mHandler, which updates the items, the DAO and
 * the row views registered by item id. The context must be a TeachingMaterialDetailsActivity,
 * because several paths cast it to toggle that activity's download button.
 */
package com.velvirix.uapp.uo;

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

import com.velvirix.uapp.R;
import com.velvirix.uapp.ak.EssencelistensPanlistensActivity;
import com.velvirix.uapp.ak.TeachingMaterialDetailsActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.ITeachingMaterialDAO;
import com.velvirix.uapp.db.TeachingMaterialDAO;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.net.DownloadFileService;
import com.velvirix.uapp.ui.Constants;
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

public class TeachingMaterialDetailsAdapter extends BaseAdapter {

	/**
	 * Upper bound on currentDownLoadTask. The timer only starts new downloads while the running
	 * count is below it.
	 */
	private static final int DOWNLOADCOUNT = 3;

	class ViewHolder {
		TextView tv_title;
		TextView tv_duration;
		TextView tv_size;
		RoundProgressBar rpb;
		ImageView iv_more;
	}

	/**
	 * Stays null if MediaServiceHelper returns no service at construction time.
	 */
	private Messenger downloadFileServiceMessager = null;
	private Context context = null;
	private List<TeachingMaterialDetails> list = null;
	private LayoutInflater inflater;
	private ITeachingMaterialDAO teachingMaterialDAO;
	private Timer mTimer = null;
	/**
	 * Keyed by item id and filled by getView. The handler uses these maps to update a row's
	 * progress ring and button without a full refresh, and each new getView call overwrites the
	 * entry for that id.
	 */
	private Map<Integer, RoundProgressBar> mapRoundProgressBar = new HashMap<Integer, RoundProgressBar>();
	private Map<Integer, ImageView> mapImageView = new HashMap<Integer, ImageView>();
	// 下载的队列，每次下载3个，下载一个移走一个
	private BlockingQueue<Integer> downLoadQueue = new LinkedBlockingQueue<Integer>();
	// 保存当前正在下载的任务
	private List<TeachingMaterialDetails> currentDownLoadTask = Collections.synchronizedList(new ArrayList<TeachingMaterialDetails>());

	public TeachingMaterialDetailsAdapter(Context context, List<TeachingMaterialDetails> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
		teachingMaterialDAO = new TeachingMaterialDAO(context);
		DownloadFileService downloadFileService = MediaServiceHelper.get(context).getDownloadFileService();
		if (downloadFileService != null) {
			downloadFileServiceMessager = downloadFileService.getDownloadMessager();
			// Registers mHandler as the service's reply target, so progress and finish messages
			// come back to this adapter's handler.
			downloadFileService.setMainUIMessager(new Messenger(mHandler));
		}
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 更新下载进度
			case 5:
				try {
					int status = msg.arg1;
					int messageId = msg.arg2;
					RoundProgressBar rpb = mapRoundProgressBar.get(messageId);
					if (rpb != null) {
						rpb.setProgress(status < 0 ? 0 : status);
					}
				} catch (Exception e) {
					ExceptionUtil.handleException(e, "TeachingMaterialDetailsAdapter##MSG_UPDATE_PROGRESS");
				}
				break;
			// 单个任务下载完成
			case 7:
				try {
					int messageId = (Integer) msg.obj;
					TeachingMaterialDetails currentItem = null;
					for (TeachingMaterialDetails item : list) {
						if (item.getId() == messageId) {
							item.setDownloading(false);
							item.setStatus(1);
							teachingMaterialDAO.updateTeachingMaterialDetails(item);
							currentItem = item;
						}
					}
					if (currentItem != null) {
						currentItem.setDownloading(false);
						// 下载完成后移出当前下载任务
						currentDownLoadTask.remove(currentItem);
					}
					RoundProgressBar rpb = mapRoundProgressBar.get(messageId);
					ImageView iv = mapImageView.get(messageId);
					if (rpb != null && iv != null) {
						rpb.setVisibility(View.INVISIBLE);
						iv.setVisibility(View.VISIBLE);
						iv.setImageResource(R.drawable.wrongset_more_default_ic);
					}
				} catch (Exception e) {
					ExceptionUtil.handleException(e, "TeachingMaterialDetailsAdapter##MSG_TASK_FINISHED");
				}
				break;
			// 单个任务下载停止
			case 8: {
				int messageId = (Integer) msg.obj;
				TeachingMaterialDetails currentItem = null;
				for (TeachingMaterialDetails item : list) {
					if (item.getId() == messageId) {
						item.setDownloading(false);
						item.setStatus(0);
						currentItem = item;
					}
				}
				if (currentItem != null) {
					currentItem.setDownloading(false);
					// 下载停止后移出当前下载任务
					currentDownLoadTask.remove(currentItem);
				}
				RoundProgressBar rpb = mapRoundProgressBar.get(messageId);
				ImageView iv = mapImageView.get(messageId);
				if (rpb != null && iv != null) {
					rpb.setVisibility(View.INVISIBLE);
					iv.setVisibility(View.VISIBLE);
					iv.setImageResource(R.drawable.listening_download_btn_selector);
				}
				break;
			}
			// 全部任务下载完成
			case 19:
				((TeachingMaterialDetailsActivity) context).changDownloadButton(true);
				break;
			// 网络断开
			case 21:
				((TeachingMaterialDetailsActivity) context).changDownloadButton(true);
				// 清空等待队列并重置下载状态
				while (downLoadQueue.size() > 0) {
					getTeachingMaterialDetailsById(downLoadQueue.poll()).setDownloading(false);
				}
				notifyDataSetChanged();
				break;

			default:
				break;
			}
		}
	};

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		final TeachingMaterialDetails tmd = list.get(position);
		// A new row is inflated on every call and convertView is ignored, so the id maps always
		// point at the most recently created views.
		convertView = inflater.inflate(R.layout.teachingmaterial_details_item, null);
		ViewHolder holder = new ViewHolder();

		holder.tv_title = (TextView) convertView.findViewById(R.id.tv_teachingmaterial_details_title);
		holder.tv_duration = (TextView) convertView.findViewById(R.id.tv_teachingmaterial_details_duration);
		holder.tv_size = (TextView) convertView.findViewById(R.id.tv_teachingmaterial_details_size);
		holder.rpb = (RoundProgressBar) convertView.findViewById(R.id.RoundProgressBar_details);
		holder.iv_more = (ImageView) convertView.findViewById(R.id.iv_teachingmaterial_details_more);
		convertView.setTag(holder);
		// 以任务的id作为键
		mapRoundProgressBar.put(tmd.getId(), holder.rpb);
		mapImageView.put(tmd.getId(), holder.iv_more);

		holder.tv_title.setText(tmd.getTitle());
		holder.tv_duration.setText(tmd.getDuration());
		holder.tv_size.setText(tmd.getSize());
		// Three display states: a download in progress shows the ring; otherwise status 0 shows
		// the download button and any other status shows the more icon.
		if (!tmd.isDownloading()) {
			if (tmd.getStatus() == 0) {
				holder.iv_more.setImageResource(R.drawable.listening_download_btn_selector);
				holder.iv_more.setVisibility(View.VISIBLE);
				holder.rpb.setVisibility(View.INVISIBLE);
			} else {
				holder.iv_more.setImageResource(R.drawable.wrongset_more_default_ic);
				holder.iv_more.setVisibility(View.VISIBLE);
				holder.rpb.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.iv_more.setVisibility(View.INVISIBLE);
			holder.rpb.setVisibility(View.VISIBLE);
		}

		holder.iv_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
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

	/**
	 * Without a network, this only shows a toast. Status 0 queues the item, skipping ids already
	 * waiting, restarts the timer and marks the item downloading. Status 1 opens the player
	 * activity with the whole list and the position. Other status values do nothing.
	 */
	public void downloadSingle(int position) {
		if (!AppContext.isNetworkConnected(context)) {
			ToastUtils.showNOrmalToast(context, context.getResources().getString(R.string.NetworkConnected_Error));
			return;
		}
		TeachingMaterialDetails tmd = list.get(position);
		if (tmd.getStatus() == 0) {
			try {
				// The duplicate check covers only waiting ids, not items already in
				// currentDownLoadTask.
				if (!downLoadQueue.contains(tmd.getId())) {
					downLoadQueue.offer(tmd.getId());
					if (mTimer != null) {
						// The old timer is cancelled and a new one created, because a
						// java.util.Timer cannot schedule tasks once cancelled. The first run
						// comes after 1 second, then every second.
						mTimer.cancel();
					}
					mTimer = new Timer();
					mTimer.schedule(new MyTimerTask(), 1000L, 1000L);
					((TeachingMaterialDetailsActivity) context).changDownloadButton(false);
				}
				tmd.setDownloading(true);
				notifyDataSetChanged();
			} catch (Exception e) {
				ExceptionUtil.handleException(e, "TeachingMaterialDetailsAdapter##downloadSingle");
			}
		} else if (tmd.getStatus() == 1) {
			if (this.context != null) {
				Intent intent = new Intent(this.context, EssencelistensPanlistensActivity.class);
				// The raw cast requires list to be an ArrayList whose elements are Parcelable, or
				// putting the extra fails.
				intent.putParcelableArrayListExtra("List", (ArrayList) list);
				intent.putExtra("Position", position);
				this.context.startActivity(intent);
			}
		}
	}

	/**
	 * 根据id获取
	 */
	private TeachingMaterialDetails getTeachingMaterialDetailsById(int id) {
		// Linear search by id; returns null when no item matches.
		for (TeachingMaterialDetails item : list) {
			if (item.getId() == id) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Queues every item with status 0 that is not already downloading. For example, with five
	 * items of which two have status 1 and one is downloading, two ids are queued and count ends
	 * at 2; if none qualify, a toast is shown and no timer starts.
	 */
	public void downloadAll() {
		int count = 0;
		for (TeachingMaterialDetails item : list) {
			if (item.getStatus() == 0 && !item.isDownloading()) {
				downLoadQueue.offer(item.getId());
				item.setDownloading(true);
				count++;
			}
		}
		notifyDataSetChanged();

		if (count == 0) {
			Toast.makeText(context, "没有需要下载的文件", Toast.LENGTH_SHORT).show();
		} else {
			((TeachingMaterialDetailsActivity) context).changDownloadButton(false);
			if (mTimer != null) {
				mTimer.cancel();
			}
			mTimer = new Timer();
			mTimer.schedule(new MyTimerTask(), 1000L, 1000L);
		}
	}

	/**
	 * Runs on the Timer's background thread. It reports to the UI only through mHandler messages.
	 */
	class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			// 有网络时
			if (AppContext.isNetworkConnected(AppContext.getContextObject())) {
				// Fills free slots up to DOWNLOADCOUNT. With one download running and four queued,
				// two ids are polled, the running list reaches 3 and two remain queued.
				while (currentDownLoadTask.size() < DOWNLOADCOUNT && downLoadQueue.size() > 0) {
					Integer teachingMaterialDetailsId = downLoadQueue.poll();
					// poll can return null if the queue was emptied after the size check, for
					// example by cancelDownload.
					if (teachingMaterialDetailsId == null) {
						continue;
					}
					TeachingMaterialDetails item = getTeachingMaterialDetailsById(teachingMaterialDetailsId);
					currentDownLoadTask.add(item);
					Message msg = Message.obtain();
					msg.what = DownloadFileService.MSG_START;
					msg.obj = item;
					try {
						downloadFileServiceMessager.send(msg);
					} catch (Exception e) {
						ExceptionUtil.handleException(e, "TeachingMaterialDetailsAdapter##MyTimerTask");
					}
				}
			} else {
				// Losing the network stops the timer and hands queue cleanup to message 21 on the
				// handler.
				mTimer.cancel();
				mHandler.sendEmptyMessage(21);
			}
			// 全部任务下载完成后停止计时器
			if (currentDownLoadTask.size() == 0 && downLoadQueue.size() == 0) {
				mTimer.cancel(); 
				mHandler.sendEmptyMessage(19);
			}
		}
	};

	/**
	 * Joins the ids of running tasks with "#" (ids 4, 7 and 9 give "4#7#9") and sends them with
	 * MSG_CANCLE. It also clears the running list, stops the timer, clears the downloading flag on
	 * every still-queued item and re-enables the activity's download button.
	 */
	public void cancelDownload() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < currentDownLoadTask.size(); i++) {
			if (currentDownLoadTask.get(i) != null) {
				currentDownLoadTask.get(i).setDownloading(false);
				if (i == currentDownLoadTask.size() - 1) {
					sb.append(currentDownLoadTask.get(i).getId());
				} else {
					sb.append(currentDownLoadTask.get(i).getId());
					sb.append("#");
				}
			}
		}

		// Cleared before the cancel message is sent. A timer tick that has already started may
		// still see an empty running list and start queued items.
		currentDownLoadTask.clear();
		if (mTimer != null) {
			mTimer.cancel();
		}
		Message msg = Message.obtain();
		msg.what = DownloadFileService.MSG_CANCLE;
		msg.obj = sb.toString();
		try {
			downloadFileServiceMessager.send(msg);
			((TeachingMaterialDetailsActivity) context).changDownloadButton(true);
			while (downLoadQueue.size() > 0) {
				TeachingMaterialDetails tmd = getTeachingMaterialDetailsById(downLoadQueue.poll());
				if (tmd != null) {
					tmd.setDownloading(false);
				}
			}
			notifyDataSetChanged();
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "TeachingMaterialDetailsAdapter##cancelDownload");
		}
	}

}
