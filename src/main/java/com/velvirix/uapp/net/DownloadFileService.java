/*
 * Runs download jobs for a bound client. The client binds, gets the service through DownBinder,
 * passes in its own messenger with setMainUIMessager and sends commands to getDownloadMessager.
 * The handler builds one task per start command, stores it in mTasks under the item's key and
 * starts it; tasks report back to the client's messenger and remove themselves from mTasks when
 * done. setMainUIMessager must be called before any start command, because each task stores the
 * messenger it is given at construction.
 */
package com.velvirix.uapp.net;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.VocabularyRadio;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.uo.TPOGridItem;
import com.velvirix.uapp.uo.TeachingMaterialDetails;
import com.velvirix.uapp.uy.ListeningPart;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadFileService extends Service {
	/**
	 * This stays null until setMainUIMessager is called; tasks built earlier keep the null value.
	 */
	private Messenger mainUIMessager = null;
	private Messenger downloadMessager = null;
	/**
	 * Keyed by item id. Putting a duplicate id replaces the older task in the map without
	 * cancelling it, and the older task keeps running.
	 */
	public Map<Integer, DownLoadTask> mTasks = new LinkedHashMap<Integer, DownLoadTask>();
	/**
	 * The codes cover both directions: commands this handler reads, such as START, CANCLE and
	 * ClEAR, and reports that tasks send to the UI, such as UPDATE_PROGRESS, TASK_FINISHED and
	 * TASK_ERROR.
	 */
	public static final int MSG_BIND = 1;
	public static final int MSG_START = 2;
	public static final int MSG_CANCLE = 3;
	public static final int MSG_ClEAR = 6;
	public static final int MSG_ClEAR_ALL = 20;
	public static final int MSG_UPDATE_PROGRESS = 5;
	public static final int MSG_TASK_FINISHED = 7;
	public static final int MSG_TASK_ERROR = 8;
	public static final int MSG_TPO_START = 9;
	public static final int MSG_VR_START = 16;
	public static final int MSG_TPOLISTENING_START = 17;
	public static final int MSG_LISTENING_PRACTICE_START = 18;
	public static final int MSG_TASKS_ALL_FINISHED = 19;
	public static final int MSG_NETWORK_ERROR = 21;

	/**
	 * A Handler built without a Looper binds to the thread that creates the service, the main
	 * thread, so commands are processed there one at a time.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_START:
				TeachingMaterialDetails data = (TeachingMaterialDetails) msg.obj;
				DownLoadMaterialTask downloadTask = new DownLoadMaterialTask(
						mainUIMessager, data, DownloadFileService.this);
				// The task is built before the null check; with null data nothing is stored or
				// started.
				if (null != data) {
					mTasks.put(data.getId(), downloadTask);
					downloadTask.download();
				}
				break;

			case MSG_CANCLE:
				// obj holds ids joined by '#': "3#7#" cancels tasks 3 and 7, and blank pieces from
				// a trailing or doubled '#' are skipped. A non-numeric piece throws
				// NumberFormatException out of handleMessage.
				if (msg.obj instanceof String) {
					String idss = (String) msg.obj;
					String[] arrid=idss.split("#");
					int id=0;
					for(String s:arrid){
						if(!StringUtils.isBlank(s)){
							id=Integer.parseInt(s);
							DownLoadTask task = mTasks.get(id);
							if (task != null) {
								task.cancelDownload();
							}
						}
					}
					// The whole map is cleared, including tasks whose ids were not listed; those
					// tasks are dropped without being cancelled.
					mTasks.clear();
				}
				break;
			case MSG_ClEAR_ALL:
				mTasks.clear();
				break;
			case MSG_ClEAR:
				// arg1 carries the id, and the task is removed without being cancelled.
				mTasks.remove(msg.arg1);
				break;
			case MSG_TPO_START:
				TPOGridItem tpoData = (TPOGridItem) msg.obj;
				DownloadTPOTask tpoTask = new DownloadTPOTask(mainUIMessager,
						tpoData, DownloadFileService.this);
				if (null != tpoData) {
					mTasks.put(tpoData.getId(), tpoTask);
					tpoTask.download();
				}
				break;
			case MSG_VR_START:
				VocabularyRadio vrdata = (VocabularyRadio) msg.obj;
				DownloadVocabularyTask vrTask = new DownloadVocabularyTask(
						mainUIMessager, vrdata, DownloadFileService.this);
				if (null != vrdata) {
					// Vocabulary tasks are keyed by getNumber instead of getId, but they share the
					// same map and key space as the other task types.
					mTasks.put(vrdata.getNumber(), vrTask);
					vrTask.download();
				}
				break;
			case MSG_TPOLISTENING_START:
				ListeningPart tpolistening = (ListeningPart) msg.obj;
				DownloadTPOListeningTask tpoListeningTask = new DownloadTPOListeningTask(
						mainUIMessager, tpolistening, DownloadFileService.this);
				if (null != tpolistening) {
					mTasks.put(tpolistening.getId(), tpoListeningTask);
					tpoListeningTask.download();
				}
				break;
			case MSG_LISTENING_PRACTICE_START:
				ListeningPart lspartent = (ListeningPart) msg.obj;
				DownloadTPOByPracticeTask lsTpoTask = new DownloadTPOByPracticeTask(
						mainUIMessager, lspartent, DownloadFileService.this);
				if (null != lspartent) {
					mTasks.put(lspartent.getId(), lsTpoTask);
					lsTpoTask.download();
				}
				break;
			default:
				break;
			}
		}
	};

	public Messenger getDownloadMessager() {
		// One Messenger over the handler is created on first use and returned on every later call.
		if (downloadMessager == null) {
			downloadMessager = new Messenger(handler);
		}

		return downloadMessager;
	}

	public void setMainUIMessager(Messenger mainUIMessager) {
		this.mainUIMessager = mainUIMessager;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("DemoLog", "DownloadService -> onCreate");
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind returns a new DownBinder, but every binder leads to this same service
		// instance.
		return new DownBinder();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public class DownBinder extends Binder {
		public DownloadFileService getService() {
			return DownloadFileService.this;
		}
	}

	/**
	 * Sends the package id in arg1 and the percentage in arg2, the reverse of
	 * DownLoadMaterialTask's layout: size 200 with finished 50 gives 25. A size of 0 throws
	 * ArithmeticException, which is caught, so no message is sent.
	 */
	public void updateProgressInterface(int packageId, long size, long finished) {
		if (mainUIMessager == null) {
			return;
		}
		Message msg;
		try {
			msg = Message.obtain();
			msg.what = MSG_UPDATE_PROGRESS;
			msg.arg1 = packageId;
			msg.arg2 = (int) (finished * 100 / size);

			mainUIMessager.send(msg);
		} catch (Exception ex) {
			ExceptionUtil.handleException(ex,
					"DownloadFileService##updateProgressInterface");
		}
	}
}
