/*
 * Splash activity. onCreate prepares a title-less layout, opens the database singletons and
 * schedules a timer; one second later the timer starts InitAsyncTask. In the background, that task
 * copies each audio file named in an assets JSON list to the speaking-file folder and creates the
 * working directories. Back on the main thread, it then runs an offline login whose callbacks open
 * MainActivity and close this screen. onDestroy cancels the timer, so leaving within that second
 * stops the task from ever starting.
 */
package com.velvirix.uapp.hdown;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirix.uapp.R;
import com.velvirix.uapp.UserBean;
import com.velvirix.uapp.ap.MainActivity;
import com.velvirix.uapp.bn.JsonItem;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.DBManager;
import com.velvirix.uapp.db.DBManager2;
import com.velvirix.uapp.db.DBTool;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.vn.PermissionUtils;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AppStart extends Activity implements OffLineLoginManager.OffLineLoginListener {

	private final int NEED_GO_TO_LOGIN = 1;

	private Timer timer;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The translucent status bar flag is only applied on KitKat and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		this.setContentView(R.layout.appstart);
		// The database helpers are initialised before the delayed task runs, so later screens find
		// them ready.
		DBTool.getInstance(this);
		DBManager.getInstance().getSqlDB(this);
		DBManager2.getInstance().getSqlDB(this);

		timer = new Timer();
		// The 1000 ms delay runs on the Timer's own thread, not the main thread.
		timer.schedule(new MyTimerTask(), 1000);
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	class InitAsyncTask extends AsyncTask<String, Void, Integer> {
		@Override
		protected Integer doInBackground(String... params) {

			try {
				Gson gson = new Gson();
				// Each JSON element's content is a file name that DoCopy looks up under the assets
				// folder "resource/".
				InputStream open1 = getAssets().open("assents_mp3.json");//将json数据变成字符串
				String teString1 = read(open1);
				open1.close();
				List<JsonItem> items = gson.fromJson(teString1, new TypeToken<List<JsonItem>>() {
				}.getType());
				for (JsonItem it : items) {
					String content = it.getContent();
					// Each copy happens inside a permission callback, so it waits until storage
					// permission is granted.
					DoCopy(content, Define.getBaseTpoSpeakFilePath());
				}

				//创建详情对应的文件夹
				File jsonFile = new File(Define.getTeachingDetailJson());
				if(!jsonFile.exists()){
					jsonFile.mkdirs();
				}
				File jsonWavFile = new File(Define.getTeachingDetailMp3());
				if(!jsonWavFile.exists()){
					jsonWavFile.mkdirs();
				}

				File wordRadioFile = new File(Define.getWordRadioMp3());
				if(!wordRadioFile.exists()){
					wordRadioFile.mkdirs();
				}
				new File(Define.getAudioRecordFilePath()).mkdirs();

			} catch (Exception e) {
				// If reading the JSON or creating a directory fails, the rest of this block is
				// skipped, but the base directory below is still created and the login still runs.
				ExceptionUtil.handleException(e, "AppStart##InitAsyncTask");
			}
			File file = new File(Define.getPathBase());
			//如果根目录不存在则创建
			if (!file.exists()) {
				file.mkdirs();
			}
			// onPostExecute ignores this value.
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// onPostExecute runs on the main thread, so the login callbacks can start activities
			// directly.
			SharedPreferences userSp = getSharedPreferences("user", Context.MODE_PRIVATE);
			String userName = userSp.getString("oa_name", "");
			String pwd = userSp.getString("oa_pass", "");
			String userId = userSp.getString("oa_account_uid","");
			// With no stored account login reports loginFail(null), which opens the main screen.
			OffLineLoginManager offLineLoginManager = new OffLineLoginManager(AppStart.this);
			offLineLoginManager.setOffLineLoginListener(AppStart.this);
			offLineLoginManager.login(null);
		}

	}

	/**
	 * 延时执行初始化任务
	 */
	class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			InitAsyncTask task = new InitAsyncTask();
			task.execute();
		}
	}

	/**
	 * Reads one byte at a time and decodes the bytes with the platform default charset; on an
	 * IOException it returns the fixed text "读写失败" instead of JSON.
	 */
	private String read(InputStream is) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int a;
			while ((a = is.read()) != -1) {
				baos.write(a);
			}
			return baos.toString();
		} catch (IOException e) {
			return "读写失败";
		}

	}


	/**
	 * Asks for the storage permissions with request code 1. Once they are granted, it creates
	 * toPath and copies assets "resource/"+content to Define.getBaseTpoSpeakFilePath()+content,
	 * skipping files that FileUtils.checkFileExistFromPiketuofu reports as already present.
	 */
	public void DoCopy(final String content, final String toPath) {
		PermissionUtils.checkAndRequestMorePermissions(this, Constants.PERMISSIONS_STORAGE, 1,
				new PermissionUtils.PermissionRequestSuccessCallBack() {
					@Override
					public void onHasPermission() {
						try {
							File file = new File(toPath);
							if (!file.exists()) {
								file.mkdirs();
							}
							//检查目标文件是否已存在
							if (!FileUtils.checkFileExistFromPiketuofu(content)) {
								InputStream is = getAssets().open("resource/" + content);
								try {
									FileOutputStream fos = new FileOutputStream(Define.getBaseTpoSpeakFilePath() + content);
									try {
										int byteCount = 0;
										// Uses a 1 MB buffer; the loop stops as soon as read
										// returns 0 or -1.
										byte[] buffer = new byte[1024 * 1024];
										while ((byteCount = is.read(buffer)) > 0) {
											fos.write(buffer, 0, byteCount);
										}
									} finally {
										fos.close();
									}
								} finally {
									is.close();
								}
							}
						} catch (IOException e) {
							e.printStackTrace();
							// On failure the destination file is deleted, so a partial copy is not
							// left in place.
							new File(Define.getBaseTpoSpeakFilePath() + content).delete();
						}
					}
				});
	}

	@Override
	public void loginSuccess(Map map) {
		try {
			UserBean bean = Data.getInstance().getUserBean();
			// Saves the user's exam time under "test_time", or an empty string when it is null,
			// before the main screen opens.
			PreferenceUtils.setPrefString(AppStart.this, "test_time", bean.getExamTime() == null ? "" : bean.getExamTime());
			startActivity(new Intent(AppStart.this, MainActivity.class));
			// finish removes the splash screen, so Back from MainActivity does not return here.
			finish();
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "AppStart##loginSuccess");
		}
	}

	@Override
	public void loginFail(Map map) {
		//离线登录失败且无返回数据时进入主界面
		if (map == null || "APPStart".equals(map.get("APPStart"))) {
			try {
				startActivity(new Intent(AppStart.this, MainActivity.class));
				finish();
			} catch (Exception e) {
				ExceptionUtil.handleException(e, "AppStart##loginFail");
			}
		}

	}
}
