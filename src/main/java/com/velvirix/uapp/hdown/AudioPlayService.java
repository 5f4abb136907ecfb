/*
 * A bound Android service that plays audio tracks for a UI that talks to it only through Messenger
 * messages. Commands arrive on mHandler, which switches the current session id, keeps per-session
 * TrackInfo (path, start and end position, loop, speed, segment flag) in trackInfoMap and starts
 * playback on the backend picked in onCreate: a MediaPlayer or a SpeedPlayer. A once-per-second
 * timer, reposted onto mHandler's thread, reports the playing position back to the UI and loops or
 * finishes a track once it reaches its end position. Clients bind through AudioBinder, register a
 * reply Messenger with setMainUIMessager, then send commands to getAudioMessager.
 */
package com.velvirix.uapp.hdown;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ap.MainActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.uy.SpeedPlayer;
import com.velvirix.uapp.uy.TrackInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayService extends BasePlayService implements SpeedPlayer.AudioPlayServiceCallBackListener {

	public static final String CHANNEL_ONE_ID = "1";
	public static final String CHANNEL_ONE_NAME = "TOP";
	/**
	 * Message.what codes shared with the UI; in every message that carries a session, the session
	 * id travels in arg2.
	 */
	public static final int PLAYER_COMMAND_SEND_CURRENT_POSITION = 9;

	public static final int PLAYER_COMMAND_PLAY = 2;
	public static final int PLAYER_COMMAND_PAUSE = 3;
	public static final int PLAYER_COMMAND_PLAY_POSITION = 4;
	public static final int PLAYER_COMMAND_SPEEDPLAY_POSITION = 6;
	public static final int PLAYER_COMMAND_STOP = 7;
	public static final int PLAYER_COMMAND_ClEAR = 20;
	public static final int PLAYER_COMMAND__LOOP = 18;
	public static final int PLAYER_COMMAND__CHANGETIME = 19;
	public static final int PLAYER_COMMAND__PLAY_FINISH = 17;
	/**
	 * Request: obj holds the file path and arg1 a caller tag. The BACK_DURATION reply echoes arg1
	 * and puts the duration in ms in arg2.
	 */
	public static final int REQUEST_GETDURATION = 21;
	public static final int	BACK_DURATION = 22;
	public static final int	SEEKBAR_PROGRESS_CHANGED = 16;
	public static final int	MSG_BIND = 1;
	/**
	 * Bundle keys read by initTrackInfo and by the LOOP and CHANGETIME commands; a missing boolean
	 * reads false and a missing number reads 0.
	 */
	public static final String PLAYER_LOOP_KEY = "loop";
	public static final String PLAYER_TIMES_KEY = "times";
	public static final String PLAYER_FINISH_TIME = "play_finish_time";
	public static final String PLAYER_SEGMENT_TIME = "play_segment_time";

	private MediaPlayer player = null;
	private SpeedPlayer speedPlayer = null;
	/**
	 * One TrackInfo per session id. An entry is removed on finish or STOP and the whole map is
	 * emptied on CLEAR.
	 */
	public Map<Integer, TrackInfo> trackInfoMap = new HashMap<>();
	private Messenger mainUIMessager = null;
	private Messenger audioMessager = null;
	private Timer mTimer = null;
	/**
	 * -1 means no session has been selected yet.
	 */
	private int previousSessionId = -1;
	private int currentSessionId = -1;
	
	/**
	 * Created lazily and then reused, so every client sends to the same Messenger and all commands
	 * run on mHandler's thread.
	 */
	public Messenger getAudioMessager() {
		if(audioMessager == null){
			audioMessager = new Messenger(mHandler);
		}
		return audioMessager;
	}
	
	public void setMainUIMessager(Messenger mainUIMessager) {
		this.mainUIMessager = mainUIMessager;
	}

	public class AudioBinder extends Binder {
		public AudioPlayService getService() {
			return AudioPlayService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new binder, but every binder returns this same service instance.
		return new AudioBinder();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Only one backend is created here: a MediaPlayer holding a partial wake lock when
	 * isAndriod6SDKSupport is true, otherwise a SpeedPlayer that reports back through this class's
	 * callbacks.
	 */
	public void onCreate() {
		String packageName = this.getPackageName();
		if(isAndriod6SDKSupport()){
			player = new MediaPlayer();
			player.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
		}else{
			speedPlayer = new SpeedPlayer(this);
			speedPlayer.setAudioPlayServiceCallBackListener(this);
		}
		
		mTimer = new Timer();
		// Fires on the Timer's own thread every 1000 ms, starting 1000 ms after creation. Each run
		// hands itself to mHandler, so it never overlaps a command.
		mTimer.schedule(new MyTimerTask(), 1000, 1000);

		super.onCreate();
		try {
			final Intent intent = new Intent(this, MainActivity.class);
			Notification.Builder builder = new Notification.Builder(this.getApplicationContext())
					.setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
					.setSmallIcon(R.drawable.icon_logo)
					.setContentTitle(getResources().getString(R.string.app_name))
					.setContentText(this.getApplicationContext().getString(R.string.app_name))
					.setWhen(System.currentTimeMillis());
			// The service becomes a foreground service only on Android O and later; on earlier
			// versions no notification is posted.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);
				notificationChannel.enableLights(false);//如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
				notificationChannel.setShowBadge(false);//是否显示角标
				notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
 				NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
 				manager.createNotificationChannel(notificationChannel);

 				builder.setChannelId(CHANNEL_ONE_ID);
				Notification notification = builder.build();
				startForeground(1, notification);
			}
		} catch (Exception e) {
			// A failure while building the notification is only printed, and the service keeps
			// running without foreground status.
			e.printStackTrace();
		}
	}
	
	private void destorySpeedPlayer(){
		if(this.speedPlayer != null){
			this.speedPlayer.destroyPlayer();
		}
	}

	/**
	 * Creates the SpeedPlayer if it is missing, then hands it the current session's TrackInfo;
	 * that value is null when the session has no entry.
	 */
	private void speedPlayerPrepare(){
		if(speedPlayer == null){
			speedPlayer = new SpeedPlayer(this.getApplicationContext());
			speedPlayer.setAudioPlayServiceCallBackListener(this);
		}
		TrackInfo trackInfo = trackInfoMap.get(currentSessionId);
		speedPlayer.setTrackInfo(trackInfo);
	}
	
	/**
	 * Pauses whichever backend is currently playing; the MediaPlayer branch goes through pause(),
	 * which checks the state again.
	 */
	private void pausePreviousSessionPlayer(){
		if(speedPlayer != null && speedPlayer.isPlaying()){
			speedPlayer.pause();
		}

		if(player != null && player.isPlaying()){
			pause();
		}
	}
	
	/**
	 * True only when AppContext.isMethodsCompat accepts API level M and the device maker is not
	 * "meizu" (the check ignores case); this choice sends playback to MediaPlayer rather than
	 * SpeedPlayer.
	 */
	private boolean isAndriod6SDKSupport(){
		boolean isAndriod6Support = false;
		AppContext appContext = (AppContext) getApplication();
		isAndriod6Support = AppContext.isMethodsCompat(Build.VERSION_CODES.M);
		isAndriod6Support = isAndriod6Support && !"meizu".equalsIgnoreCase(android.os.Build.MANUFACTURER);
		
		return isAndriod6Support;
	}
	
	/**
	 * The MediaPlayer is stopped, reset and released before it is set to null. The timer is
	 * cancelled so no later tick reaches the handler, then SpeedPlayer is torn down and the
	 * notification removed.
	 */
	public void onDestroy() {
		if (player != null) {
			player.stop();
			player.reset();
			player.release();
			player = null;
		}
		if(mTimer != null){
			mTimer.cancel();
		}
		destorySpeedPlayer();
		stopForeground(true);
		super.onDestroy();
	}

	/**
	 * Creates the entry only the first time a session is seen, so msg.obj's path is read only
	 * then. An arg1 of 0 keeps the saved resume point. From the Bundle, loop and segment are
	 * always overwritten, while times and end are kept when they are 0. Example: arg1 0 and Bundle
	 * {loop=true, times=1.5} keep the start, set loop true, speed 1.5 and segment false.
	 */
	private void initTrackInfo(Message msg) {
		TrackInfo currentTrackInfo = trackInfoMap.get(currentSessionId);
		if (currentTrackInfo == null) {
			currentTrackInfo = new TrackInfo();
			String mp3Path = (String) msg.obj;
			currentTrackInfo.setMp3Path(mp3Path);
			currentTrackInfo.setSessionId(currentSessionId);
			trackInfoMap.put(currentSessionId, currentTrackInfo);
		}

		int startPosition = msg.arg1;
		if (startPosition > 0) {
			currentTrackInfo.setStartPosition(startPosition);
		}

		Bundle data = msg.getData();
		if (data != null) {
			currentTrackInfo.setLoop(data.getBoolean(PLAYER_LOOP_KEY));
			float times = data.getFloat(PLAYER_TIMES_KEY);
			if (times != 0) {
				currentTrackInfo.setTimes(times);
			}
			int endPosition = data.getInt(PLAYER_FINISH_TIME);
			if (endPosition > 0) {
				currentTrackInfo.setEndPosition(endPosition);
			}
			currentTrackInfo.setSegment(data.getBoolean(PLAYER_SEGMENT_TIME));
		}
	}

	/**
	 * Both backends are stopped if playing before stopSelf ends the service.
	 */
	public void stop() {
		if (speedPlayer != null && speedPlayer.isPlaying()) {
			speedPlayer.stop();
		}
		if (player != null && player.isPlaying()) {
			player.stop();
		}
		stopSelf();
	}

	TrackInfo mTrackInfo = null;
	private boolean pauseRequested = false;
	/**
	 * MediaPlayer path: reset, attach listeners, set the source and optional speed, prepare
	 * asynchronously, seek to the saved start once prepared, and start once the seek completes.
	 */
	public void play() {
		try {
			mTrackInfo = trackInfoMap.get(currentSessionId);
			// A new play clears the flag that PAUSE sets while the player is still preparing or
			// seeking.
			pauseRequested = false;
			player.reset();
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Non-segment tracks rewind to 0 when they complete, so the next play starts
					// from the beginning. Segment tracks keep their start, so a loop replays the
					// segment.
					if (!mTrackInfo.isSegment()) {
						mTrackInfo.setStartPosition(0);
					}
					if (mTrackInfo.isLoop()) {
						play();
					} else {
						playTaskFinish();
					}
				}
			});
			player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					return false;// 发生错误回调
				}
			});
			player.setDataSource(mTrackInfo.getMp3Path());
			// Speed is set before prepare. If that throws, the error is printed and playback goes
			// ahead without the speed change.
			if(!mTrackInfo.isNormalTimes()){
				try {
					PlaybackParams playParams = player.getPlaybackParams();
					playParams.allowDefaults();
					playParams.setSpeed(mTrackInfo.getTimes());
					// With mute fallback, audio that cannot be rendered at this speed is silenced
					// instead of raising an error.
					playParams.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_MUTE);
					player.setPlaybackParams(playParams);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			player.prepareAsync();
			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer arg0) {
					try {
						player.seekTo(mTrackInfo.getStartPosition());
						player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
							@Override
							public void onSeekComplete(MediaPlayer mp) {
								try {
									if (!pauseRequested) player.start();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	/**
	 * Reads only the MediaPlayer; callers check player for null first.
	 */
	public int getCurrentPosition() {
		return player.getCurrentPosition();
	}

	/**
	 * With no UI messenger nothing is sent and the entry stays. Otherwise the entry is removed
	 * only after the send succeeds.
	 */
	public void playTaskFinish() {
		if (mainUIMessager == null) {
			return;
		}
		Message message =	Message.obtain();
		message.what = PLAYER_COMMAND__PLAY_FINISH;
		message.arg2 = currentSessionId;
		try {
			mainUIMessager.send(message);
			trackInfoMap.remove(currentSessionId);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void playAtPosition(int position) {

	}

	/**
	 * SpeedPlayer's end of track takes the same finish path as MediaPlayer completion.
	 */
	@Override
	public void speedPlayFinish() {
		playTaskFinish();
	}

	/**
	 *
	 * 定时任务：监控播放任务结束和转发播放位置信息
	 *
	 */
	class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			// The first run, on the Timer thread, reposts this task to mHandler's looper. The
			// second run passes this check, so the players and the map are only touched on the
			// handler's thread.
			if (Looper.myLooper() != mHandler.getLooper()) {
				mHandler.post(this);
				return;
			}
			try {
				if(mainUIMessager == null){
					return;
				}
				int currentPosition = 0;
				// Nothing is reported while neither backend is playing, so a paused track sends no
				// position updates.
				if(player != null && player.isPlaying()){
					currentPosition = getCurrentPosition();
				}else if(speedPlayer != null && speedPlayer.isPlaying()){
					currentPosition = speedPlayer.getCurrentPosition();
				}else{
					return;
				}
				TrackInfo trackInfo = trackInfoMap.get(currentSessionId);
				if (trackInfo == null) {
					return;
				}
				// The end is checked once a second, so it can be passed by up to about a second.
				// Example: with end 30000 and position 30250, a looping track restarts at its
				// start position, and any other track is paused and finished.
				if (trackInfo.getEndPosition() > 0 && currentPosition >= trackInfo.getEndPosition()) {
					if (trackInfo.isLoop()) {// 循环
						if (isAndriod6SDKSupport()) {
							play();
						} else {
							speedPlayerPrepare();
							speedPlayer.playAtPosition();
						}
					} else {
						pausePreviousSessionPlayer();
						playTaskFinish();
					}
				} else {
					Message message =	Message.obtain();
					message.what = PLAYER_COMMAND_SEND_CURRENT_POSITION;
					// The position travels as a boxed Integer in obj, not in arg1.
					message.obj = currentPosition;
					message.arg2 = currentSessionId;
					mainUIMessager.send(message);
				}
			} catch (RemoteException e) {
				ExceptionUtil.handleException(e,"AudioPlayService##MyTimerTask");
			}
		}
	}
	
	/**
	 * A Handler built with no arguments uses the looper of the thread that constructs the service,
	 * and all commands and timer ticks run there one at a time.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Like PLAY, except the previous session's position is not saved before switching.
			case SEEKBAR_PROGRESS_CHANGED:// manual set progress
				try {
					previousSessionId = currentSessionId;
					currentSessionId = msg.arg2;
					initTrackInfo(msg);
					if (isAndriod6SDKSupport()) {
						play();
					} else {
						speedPlayerPrepare();
						speedPlayer.playAtPosition();
					}
				} catch (Exception e) {
					ExceptionUtil.handleException(e,"AudioPlayService##SEEKBAR_PROGRESS_CHANGED");
				}
				break;
			case PLAYER_COMMAND_PLAY:
				try {
					previousSessionId = currentSessionId;
					// Saves where the outgoing session stopped, unless it is a segment, so
					// switching back with arg1 0 resumes there.
					TrackInfo previousTrackInfo = trackInfoMap.get(previousSessionId);
					if (previousTrackInfo != null && !previousTrackInfo.isSegment()) {
						if (speedPlayer != null && speedPlayer.isPlaying()) {// 之前使用SpeedPlayer播放
							previousTrackInfo.setStartPosition(speedPlayer.getCurrentPosition());
						}
						if (player != null && player.isPlaying()) {// 之前使用MediaPlayer播放
							previousTrackInfo.setStartPosition(player.getCurrentPosition());
						}
					}
					// The session id changes only after the old position has been saved from the
					// still-playing backend.
					currentSessionId = msg.arg2;
					// 如果当前sessionId的数据没有进入集合中则新放进去
					initTrackInfo(msg);
					TrackInfo currentTrackInfo = trackInfoMap.get(currentSessionId);
					if (currentTrackInfo == null) {
						return;
					}
					if (isAndriod6SDKSupport()) {
						play();
					} else {
						speedPlayerPrepare();
						speedPlayer.playAtPosition();
					}
				} catch (Exception e) {
					ExceptionUtil.handleException(e,"AudioPlayService##PLAYER_COMMAND_PLAY");
				}
				break;
			case PLAYER_COMMAND_PAUSE:
				try {
					TrackInfo trackInfo = trackInfoMap.get(currentSessionId);
					if (trackInfo == null) {
						return;
					}
					// For non-segment tracks the position is saved before pausing, so a later PLAY
					// with arg1 0 resumes from it.
					if (player != null && player.isPlaying()) {
						if (!trackInfo.isSegment()) trackInfo.setStartPosition(player.getCurrentPosition());
						player.pause();
					} else if (speedPlayer != null && speedPlayer.isPlaying()) {
						if (!trackInfo.isSegment()) trackInfo.setStartPosition(speedPlayer.getCurrentPosition());
						speedPlayer.pause();
					} else {
						// Still preparing or seeking: the pending start is skipped.
						pauseRequested = true;
						if (speedPlayer != null) speedPlayer.pause();
					}
				} catch (Exception e) {
					ExceptionUtil.handleException(e,"AudioPlayService##PLAYER_COMMAND_PAUSE");
				}
				break;
			case PLAYER_COMMAND_SPEEDPLAY_POSITION:
				try {
					previousSessionId = currentSessionId;
					currentSessionId = msg.arg2;
					// The previous track's place is saved first, so for the same session an arg1
					// above 0 then replaces it in initTrackInfo.
					if (trackInfoMap.get(previousSessionId) != null
							&& !trackInfoMap.get(previousSessionId).isSegment()) {
						if (speedPlayer != null && speedPlayer.isPlaying()) {// 之前使用SpeedPlayer播放
							trackInfoMap.get(previousSessionId).setStartPosition(speedPlayer.getCurrentPosition());
						}
						if (player != null && player.isPlaying()) {// 之前使用MediaPlayer播放
							trackInfoMap.get(previousSessionId).setStartPosition(player.getCurrentPosition());
						}
					}
					// 如果当前sessionId的数据没有进入集合中则新放进去
					initTrackInfo(msg);
					TrackInfo currentTrackInfo = trackInfoMap.get(currentSessionId);

					if (isAndriod6SDKSupport()) {
						play();
					} else {
						speedPlayerPrepare();
						speedPlayer.playAtPosition();
					}
				} catch (Exception e) {
					ExceptionUtil.handleException(e,"AudioPlayService##PLAYER_COMMAND_SPEEDPLAY_POSITION");
				}
				break;
			case PLAYER_COMMAND__LOOP:// change loop
				try {
					previousSessionId = currentSessionId;
					currentSessionId = msg.arg2;
					TrackInfo trackInfoLoop = trackInfoMap.get(currentSessionId);
					if (trackInfoLoop == null) {
						return;
					}
					Bundle dataLoop = msg.getData();
					if (dataLoop != null) {
						trackInfoLoop.setLoop(dataLoop.getBoolean(PLAYER_LOOP_KEY));
						trackInfoLoop.setSegment(dataLoop.getBoolean(PLAYER_SEGMENT_TIME));
						int loopStartPosition = msg.arg1;
						int loopEndPosition = dataLoop.getInt(PLAYER_FINISH_TIME);
						// Turning loop on sets a range only when end > 0 and start >= 0. Turning
						// it off sets end to -1, so the timer stops checking for an end.
						if (trackInfoLoop.isLoop()) {
							if (loopEndPosition > 0 && loopStartPosition >= 0) {
								trackInfoLoop.setEndPosition(loopEndPosition);
								trackInfoLoop.setStartPosition(loopStartPosition);
							}
						} else {
							trackInfoLoop.setEndPosition(-1);
						}
					}

					if (!isAndriod6SDKSupport()) {
						speedPlayerPrepare();
					}

					// Moving loop settings to another session pauses whatever is playing now.
					if (previousSessionId != currentSessionId) {
						pausePreviousSessionPlayer();
					}
				} catch (Exception e) {
					ExceptionUtil.handleException(e,"AudioPlayService##PLAYER_COMMAND__LOOP");
				}
				break;
			case PLAYER_COMMAND__CHANGETIME:// 改变结束时间
				try {
					previousSessionId = currentSessionId;
					currentSessionId = msg.arg2;
					TrackInfo trackInfo = trackInfoMap.get(currentSessionId);
					if (trackInfo == null) {
						return;
					}
					// The start is taken from arg1 as is. The end is -1 without a Bundle and 0
					// when its key is missing; either value turns off the timer's end check.
					int startPostion = msg.arg1;
					int endPostion = -1;
					Bundle data = msg.getData();
					if (data != null) {
						endPostion = data.getInt(PLAYER_FINISH_TIME);
					}
					trackInfo.setStartPosition(startPostion);
					trackInfo.setEndPosition(endPostion);
				} catch (Exception e) {
					ExceptionUtil.handleException(e,"AudioPlayService##PLAYER_COMMAND__CHANGETIME");
				}
				break;
			case PLAYER_COMMAND_STOP:
				try {
					// stop() ends the service; the current session's entry is then dropped.
					stop();
					trackInfoMap.remove(currentSessionId);
				} catch (Exception e) {
					ExceptionUtil.handleException(e,"AudioPlayService##PLAYER_COMMAND_STOP");
				}
				break;
			case PLAYER_COMMAND_ClEAR:
				try {
					stop();
					// With the reply Messenger dropped, the timer and finish paths go silent until
					// setMainUIMessager is called again.
					trackInfoMap.clear();
					mainUIMessager = null;
				} catch (Exception e) {
					ExceptionUtil.handleException(e,"AudioPlayService##PLAYER_COMMAND_ClEAR");
				}
				break;
			case REQUEST_GETDURATION:
				try {
					// Prepares synchronously on the handler thread, so other commands wait until
					// the file is read; any exception is passed to ExceptionUtil.
					MediaPlayer tempPlayer = new MediaPlayer();
					tempPlayer.setDataSource((String)msg.obj);
					tempPlayer.prepare();
					int duration = tempPlayer.getDuration();
					tempPlayer.release();
					Message message =	Message.obtain();
					message.what = BACK_DURATION;
					message.arg1 = msg.arg1;
					message.arg2 = duration;
					mainUIMessager.send(message);
				} catch (Exception e) {
					ExceptionUtil.handleException(e,"AudioPlayService##mHandler");
				}
				break;
			default:
				break;
			}
		}
	};

}
