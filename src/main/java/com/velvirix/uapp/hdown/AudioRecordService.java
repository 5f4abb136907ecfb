/*
 * Records microphone audio into timestamped .m4a files and reports each result back through
 * Messengers. A client binds to get the service through RecordBinder, registers its own Messenger
 * with setMainUIMessager, and sends commands to the Messenger returned by getRecordMessager.
 * mHandler turns START, STOP and DELETE into start(), stop() and a file delete. start() builds the
 * recorder and picks a file name, then AudioRecordTask prepares and starts recording off the main
 * thread. mRecorder is read and written only while holding the service's monitor.
 */
package com.velvirix.uapp.hdown;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;

import java.io.File;
import java.sql.Timestamp;

public class AudioRecordService extends Service {
	public static final int MSG_BIND = 25;// 绑定Ui Id
	public static final String PALY_ENABLED = "play";
	public static final String DISPALY_ENABLED = "play_disable";
	public static final int AUDIORECORD_COMMAND_START = 0x20;
	public static final int AUDIORECORD_COMMAND_STOP = 0x21;
	public static final int AUDIORECORD_COMMAND_FINISH = 0x23;
	public static final int AUDIORECORD_SEND_FILESIZE = 0x24;
	public static final int AUDIORECORD_SEND_DELETE = 0x26;
	public static final int AUDIORECORD_RECORD_ISPLAY = 0x27;
	public static final String FILE_PATH = "file_path";
	private MediaRecorder mRecorder;
	private String mAudioRecordFileName;
	private Messenger mainUIMessager = null;// 主UI的
	private Messenger recordMessager = null;// 服务的
	/**
	 * Set from arg2 of each START command and copied into arg2 of every reply, so the client can
	 * match a result to its question.
	 */
	public int currentQuestionNum = -1;// 当前录音的题号

	@Override
	public void onCreate() {
		super.onCreate();
	}
	@Override
	public synchronized void onDestroy() {
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
		}
		super.onDestroy();
	}
	public Messenger getRecordMessager() {
		if (recordMessager == null) {
			recordMessager = new Messenger(mHandler);
		}
		return recordMessager;
	}
	/**
	 * The setters follow MediaRecorder's required order: the source comes before the output
	 * format, and the encoder comes after it. The output file is set later, just before prepare().
	 * This gives mono AAC at 44100 Hz and 36000 bit/s.
	 */
	private void initAudioRecord() {
		mRecorder = new MediaRecorder();
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setAudioSamplingRate(44100);
		mRecorder.setAudioChannels(1);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		mRecorder.setAudioEncodingBitRate(36000);
	}
	public void setMainUIMessager(Messenger mainUIMessager) {
		this.mainUIMessager = mainUIMessager;
	}
	class AudioRecordTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... arg0) {
			// Taking the service lock means this runs only after start() has returned, and it
			// never overlaps stop() or onDestroy(). If stop() ran first, mRecorder is null and
			// nothing is recorded.
			synchronized (AudioRecordService.this) {
			if (mRecorder == null) {
				return null;
			}
			try {
				mRecorder.setOutputFile(mAudioRecordFileName);
				mRecorder.prepare();
				mRecorder.start();
				Message message = Message.obtain();
				message.what = AUDIORECORD_RECORD_ISPLAY;
				message.obj = PALY_ENABLED;
				message.arg2 = currentQuestionNum;
				mainUIMessager.send(message);
			} catch (Exception e) {
				mRecorder.release();
				mRecorder = null;
				try {
					Message message = Message.obtain();
					message.what = AUDIORECORD_RECORD_ISPLAY;
					message.obj = DISPALY_ENABLED;
					message.arg2 = currentQuestionNum;
					mainUIMessager.send(message);
				} catch (Exception e1) {
					ExceptionUtil.handleException(e1, "AudioRecordService##AudioRecordTask");
				}
				ExceptionUtil.handleException(e, "AudioRecordService##AudioRecordTask");
			}
			}
			return null;
		}
	}
	public class RecordBinder extends Binder {
		public AudioRecordService getService() {
			return AudioRecordService.this;
		}
	}
	@Override
	public IBinder onBind(Intent intent) {
		return new RecordBinder();
	}
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The question number must be stored before start(), because the replies read it.
			case AUDIORECORD_COMMAND_START:
				currentQuestionNum = msg.arg2;
				start();
				break;
			case AUDIORECORD_COMMAND_STOP:
				stop(msg.arg1);
				break;
			case AUDIORECORD_SEND_DELETE:
				FileUtils.deleteFile(mAudioRecordFileName);
				break;
			default:
				break;
			}
		};
	};
	public synchronized void start() {
		try {
			if (mRecorder == null) {
				initAudioRecord();
			}
			// Every start gets a new file, so DELETE only ever removes the most recent one.
			mAudioRecordFileName = getAudioFileName();
			// Returns at once; prepare() and start() run on the task's thread once this method
			// releases the lock.
			new AudioRecordTask().execute();
		} catch (Exception e) {
			try {
				Message message = Message.obtain();
				message.what = AUDIORECORD_RECORD_ISPLAY;
				message.obj = DISPALY_ENABLED;
				message.arg2 = currentQuestionNum;
				mainUIMessager.send(message);
			} catch (Exception e1) {
				ExceptionUtil.handleException(e1, "AudioRecordService##start");
			}
			ExceptionUtil.handleException(e, "AudioRecordService##start");
		}
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
	public synchronized void stop(int status) {
		if (mRecorder != null) {
			try {
				// MediaRecorder.stop() throws a RuntimeException when no valid audio was captured;
				// the finally block releases the recorder either way.
				mRecorder.stop();
			} catch (RuntimeException e) {
				ExceptionUtil.handleException(e, "AudioRecordService##stop");
			} finally {
				mRecorder.release();
				mRecorder = null;
			}
		}
		try {
			Message message = Message.obtain();
			message.what = AUDIORECORD_SEND_FILESIZE;
			message.arg1 = status;
			message.arg2 = currentQuestionNum;
			long size = FileUtils.getFileSize(mAudioRecordFileName);
			// A size of 0 is reported as DISPALY_ENABLED with no path. Otherwise obj holds the
			// formatted size and the Bundle holds the path under FILE_PATH.
			if(size==0){
				message.obj=DISPALY_ENABLED;
			}else{
				message.obj = FileUtils.getFileSize(size);
				Bundle data = new Bundle();
				data.putString(FILE_PATH, mAudioRecordFileName);
				message.setData(data);
			}
			mainUIMessager.send(message);
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "AudioRecordService##stop");
		}
	}
	/**
	 * Builds the directory, a separator, the current epoch milliseconds,
	 * StringUtils.toIntWith7Digit() and ".m4a"; two calls in the same millisecond differ only
	 * through that second number.
	 */
	public static String getAudioFileName() {
		Timestamp now = new Timestamp(System.currentTimeMillis());
		StringBuilder fileName = new StringBuilder();
		fileName.append(FileUtils.getAudioRecordFilePath());
		fileName.append(File.separator);
		fileName.append(String.valueOf(now.getTime()));
		fileName.append(String.valueOf(StringUtils.toIntWith7Digit()));
		fileName.append(".m4a");
		return fileName.toString();
	}
}
