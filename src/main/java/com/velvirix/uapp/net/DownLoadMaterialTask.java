/*
 * Downloads a teaching material's JSON file and MP3 file in parallel and reports to the UI
 * messenger. The download callbacks only set volatile flags and byte counters. A Timer polling
 * every 500 ms reads these values and sends one of three messages: error, finished or progress. On
 * error or finish it removes the task from service.mTasks and stops. Pause is noticed on the next
 * tick, which cancels both calls; cancelDownload does the same at once.
 */
package com.velvirix.uapp.net;

import android.os.Message;
import android.os.Messenger;
import android.widget.Toast;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uo.TeachingMaterialDetails;
import com.velvirix.uapp.vn.ProgressDetails;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class DownLoadMaterialTask extends DownLoadTask {

	/**
	 * Once cancelled, a Timer cannot be scheduled again, so each task can run its polling only
	 * once.
	 */
	private Timer timer = new Timer();
	private TeachingMaterialDetails details;
	/**
	 * These values are written on the download callback threads and read on the timer thread;
	 * volatile makes the latest write visible to the next tick.
	 */
	private volatile boolean isJosnDownloadFinshed = false;
	private volatile boolean isMp3DownloadFinshed = false;
	private volatile long jsonFinished = 0;
	private volatile long mp3Finished = 0;
	private volatile long jsonTotal = 0;
	private volatile long mp3Total = 0;
	private Call callmP3;
	private Call callJson;

	public DownLoadMaterialTask(Messenger mainUIMessager,
			TeachingMaterialDetails details, DownloadFileService service) {
		this.service = service;
		this.tMDAdapterMessager = mainUIMessager;
		this.details = details;
	}

	@Override
	public void download() {
		try {
			// With no network, the task flags the error and still starts the timer, so the error
			// reaches the UI through the same path: the first tick, 500 ms later, sends
			// MSG_TASK_ERROR and removes the task.
			if (!AppContext.isNetworkConnected(AppContext.getContextObject())) {
				Toast.makeText(
						AppContext.getContextObject(),
						AppContext.getContextObject().getResources()
								.getString(R.string.NetworkConnected_Error),
						Toast.LENGTH_SHORT).show();
				isError = true;
				timer.schedule(new MyTimerTask(), 500, 500);
				return;
			}
			final String saveFolderPathMp3 = Define
					.getTeachingDetailMp3();
			final String saveFolderPathJson = Define
					.getTeachingDetailJson();
			// Both target folders are created before the downloads start, so the files have
			// somewhere to be written.
			File file = new File(saveFolderPathJson);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(saveFolderPathMp3);
			if (!file.exists()) {
				file.mkdirs();
			}
			// Each URL is BASEADDRDOWN followed by the file path stored in details.
			callJson = OkHttpClientManager.downloadAsyn(
					Define.BASEADDRDOWN + details.getJsonFile(), saveFolderPathJson,
					new OkHttpClientManager.ResultCallback<ProgressDetails>() {
						@Override
						public void onError(Request request, Exception e) {
							isError = true;
							Toast.makeText(
									AppContext.getContextObject(),
									"下载失败",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onResponse(ProgressDetails progressDetails) {
							// Success only sets a flag; the finished message waits until both
							// files have set theirs.
							isJosnDownloadFinshed = true;
						}

						@Override
						public void onProgress(long total, long finished) {
							jsonFinished = finished;
							jsonTotal = total;
						}

					});
			callmP3 = OkHttpClientManager.downloadAsyn(
					Define.BASEADDRDOWN + details.getMp3File(),
					saveFolderPathMp3, new OkHttpClientManager.ResultCallback<ProgressDetails>() {
						@Override
						public void onError(Request request, Exception e) {
							isError = true;
						}

						@Override
						public void onResponse(ProgressDetails progressDetails) {
							isMp3DownloadFinshed = true;
						}

						@Override
						public void onProgress(long total, long finished) {
							mp3Finished = finished;
							mp3Total = total;
						}

					});
			// The first check runs 500 ms after start, and later checks run every 500 ms.
			timer.schedule(new MyTimerTask(), 500, 500);
		} catch (Exception ex) {
			ExceptionUtil.handleException(ex, "DownLoadMaterialTask##download");
		}
	}

	class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			// Pause is checked first, so a paused task sends no message and is not removed from
			// mTasks.
			if (isPause) {
				timer.cancel();
				callJson.cancel();
				callmP3.cancel();

				return;
			}

			// Error takes priority over completion: if one file fails and the other finishes, the
			// UI receives MSG_TASK_ERROR.
			if (isError) {
				Message msg = Message.obtain();
				msg.what = DownloadFileService.MSG_TASK_ERROR;
				// Error and finished messages carry the id in obj, while progress messages carry
				// it in arg2.
				msg.obj = details.getId();

				try {
					tMDAdapterMessager.send(msg);
				} catch (Exception e) {
					ExceptionUtil.handleException(e,
							"DownLoadMaterialTask##isError");
				}

				service.mTasks.remove(details.getId());
				timer.cancel();
			} else if (isJosnDownloadFinshed && isMp3DownloadFinshed) {
				Message msg = Message.obtain();
				msg.what = DownloadFileService.MSG_TASK_FINISHED;
				msg.obj = details.getId();

				try {
					tMDAdapterMessager.send(msg);
				} catch (Exception e) {
					ExceptionUtil.handleException(e,
							"DownLoadMaterialTask##isJosnDownloadFinshed");
				}

				service.mTasks.remove(details.getId());
				timer.cancel();
			} else {
				// Progress is not sent until at least one total is known, which avoids dividing by
				// zero.
				if ((jsonTotal + mp3Total) != 0) {
					Message msg = Message.obtain();
					msg.what = DownloadFileService.MSG_UPDATE_PROGRESS;
					// The percentage is taken over the combined bytes, with the multiply done
					// before the divide in long arithmetic: JSON 10 of 20 plus MP3 30 of 80 gives
					// 40*100/100 = 40.
					msg.arg1 = (int) ((jsonFinished + mp3Finished) * 100 / (jsonTotal + mp3Total));
					msg.arg2 = details.getId();
					try {
						tMDAdapterMessager.send(msg);
					} catch (Exception e) {
						ExceptionUtil.handleException(e,
								"DownLoadMaterialTask##jsonTotal");
					}

				}
			}
		}
	}

	@Override
	public void cancelDownload() {
		// The null checks cover a cancel that arrives before download() created the calls, or
		// after it returned early for lack of network.
		if (null != callJson) {
			callJson.cancel();
		}
		if (null != callmP3) {
			callmP3.cancel();
		}
		if (null != timer) {
			timer.cancel();
		}
	}
}
