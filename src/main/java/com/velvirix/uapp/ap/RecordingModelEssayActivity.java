/*
 * Shows the model answers for the practice set whose tpoNum arrives in the launching Intent,
 * grouped into numbered tasks. doPost checks the network and the stored token, then posts
 * username, tokenId and tpoNum from the shared thread pool. A successful response is split by
 * partNum into RecordingModel groups that fill the list the adapter already holds. A blank token
 * sends the request through offline login instead, and loginSuccess calls doPost again with the
 * tpoNum carried in a map. Tapping a row opens RecordingModelEssayPlayActivity with that row's
 * script and audio.
 */
package com.velvirix.uapp.ap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.SpokenRecordingModelessay;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.uy.CurrentTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordingModelEssayActivity extends BaseActivity implements
		OffLineLoginManager.OffLineLoginListener {

	private ListView myListView;
	private MyListViewAdapter adapter;
	/**
	 * Holds the raw entries from the most recent successful response; it is replaced, not merged,
	 * on each one.
	 */
	private List<SpokenRecordingModelessay> dataList = new ArrayList<SpokenRecordingModelessay>();
	/**
	 * The adapter is built on this same list instance, so groups added to it appear after
	 * notifyDataSetChanged without setting a new adapter.
	 */
	private List<RecordingModel> models = new ArrayList<RecordingModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppContext.setTranslucentStatus(this,R.color.blue);  
		setContentView(R.layout.activity_recording_modelessay);
		// Read once and final so both the request runnable and the offline-login map can capture
		// it.
		final String tpoNum = getIntent().getStringExtra("tpoNum");
		findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		myListView = (ListView) findViewById(R.id.lv_recording_modelessay);
		RelativeLayout empty = (RelativeLayout) findViewById(R.id.empty);
		TextView emptyTv = (TextView) empty.findViewById(R.id.empty_text);
		emptyTv.setText("暂无数据");
		// The ListView shows this layout whenever the adapter has no items, which covers a failed
		// or not-yet-answered request.
		myListView.setEmptyView(empty);
		adapter = new MyListViewAdapter(this, models);
		myListView.setAdapter(adapter);
		doPost(tpoNum);
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent_recordingModelEssayPlayActivity = new Intent(RecordingModelEssayActivity.this, RecordingModelEssayPlayActivity.class);
				// The adapter's item at the tapped position supplies both extras, which the play
				// screen reads back under the same "script" and "audio" keys.
				intent_recordingModelEssayPlayActivity.putExtra("script",adapter.getItemData(position).getScript());
				intent_recordingModelEssayPlayActivity.putExtra("audio",adapter.getItemData(position).getAudio());
				startActivity(intent_recordingModelEssayPlayActivity);
			}
		});
	}
	private void doPost(final String tpoNum){
		// Without a network connection the method stops after the toast, so the list stays empty.
		if(!AppContext.isNetworkConnected(this)){
			ToastUtils.showNOrmalToast(mContext,getResources().getString(R.string.NetworkConnected_Error));
			return;
		}
		// A blank token means no request can be signed; loginSuccess re-enters doPost once offline
		// login completes.
		if (StringUtils.isBlank(Data.getInstance().getUserBean().getTokenId())) {
			offLineToLogin(tpoNum);
			return;
		}
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					try {
						// The parameters are read inside the runnable, so they use the user data
						// current when the pool runs it.
						OkHttpClientManager.Param param1 = new OkHttpClientManager.Param(
								"username", Data.getInstance().getUserBean().getUserName());
						OkHttpClientManager.Param param2 = new OkHttpClientManager.Param(
								"tokenId", Data.getInstance().getUserBean().getTokenId());
						OkHttpClientManager.Param param3 = new OkHttpClientManager.Param(
								"tpoNum", tpoNum);
						OkHttpClientManager.postAsyn(
								Define.AUDIOLIST_URL,
								new OkHttpClientManager.ResultCallback<HttpCallbResult<SpokenRecordingModelessay>>() {
									// Request failures are ignored here, leaving the list as it
									// was.
									@Override
									public void onError(Request request, Exception e) {
									}

									@Override
									public void onResponse(HttpCallbResult<SpokenRecordingModelessay> response) {
										// Only response code "100" updates the list; any other
										// code leaves it unchanged.
										if ("100".equals(response.getResponseCode())) {
											dataList = response.getDataList();
											// The group count comes from the last entry's partNum:
											// if that is 3, groups "Task 1" to "Task 3" are built,
											// and each collects every entry whose partNum matches
											// its number.
											int totalHave = dataList.isEmpty() ? 0 : dataList.get(dataList.size()-1).getPartNum();
											for(int i=1;i<=totalHave;i++){
												RecordingModel modell = null;
												modell = new RecordingModel("Task "+i);
												for(int j=0;j<dataList.size();j++){
													if(dataList.get(j).getPartNum() ==i ){
														SpokenRecordingModelessay o= new SpokenRecordingModelessay();
														o.setId(dataList.get(j).getId());
														o.setTpoNumber(dataList.get(j).getTpoNumber());
														o.setPartNum(dataList.get(j).getPartNum());
														o.setAudio(dataList.get(j).getAudio());
														o.setAuthor(dataList.get(j).getAuthor());
														o.setScript(dataList.get(j).getScript());
														modell.addItem(o);
													}
												}
												// Each group is added even when no entry matched its
												// number, so task numbering has no gaps.
												models.add(modell);
											}
											if (adapter != null) {
												adapter.notifyDataSetChanged();
											}
										}
									}

									@Override
									public void onProgress(long total, long current) {
									}
								}, 0, param1, param2, param3);
					} catch (Exception e) {
						// Exceptions thrown while building or posting the request are passed to
						// ExceptionUtil with this tag.
						ExceptionUtil.handleException(e,
								"RecordingModelEssayActivity##doPost");
					}
				}
			};
			CurrentTask.threadPool.execute(runnable);
	}
	// 离线登录
	private void offLineToLogin(String tpoNum) {
		OffLineLoginManager offLineLoginManager = new OffLineLoginManager(this);
		offLineLoginManager.setOffLineLoginListener(this);
		Map temp = new HashMap();
		// The tpoNum travels inside the map so loginSuccess can retry the same request.
		temp.put("tpoNum", tpoNum);
		offLineLoginManager.login(temp);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void loginSuccess(Map temp) {
		// Reads back the value put in by offLineToLogin and repeats the request.
		String tpoNum = (String) temp.get("tpoNum");
		doPost(tpoNum);
	}

	@Override
	public void loginFail(Map temp) {
	}
}
