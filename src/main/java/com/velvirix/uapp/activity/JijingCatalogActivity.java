/*
 * Shows a catalog of groups, each expanded into question-type children, and loads it page by page
 * from the server or, when offline or after a failed first load, from a local database. onCreate
 * picks the source by network state. Pull-to-refresh restarts the network path at offset zero, and
 * load-more continues whichever source the flags select. Server pages are appended to datailsList
 * through getJijingQuestionType, ids outside the stored range are written to the database, and
 * showOrHideView redraws and expands every group. The flags canGetDataBase, canGetNetWorkdata,
 * canGetError and isLoadingMore, with the offset isLastisNext, decide which path each callback
 * takes.
 */
package com.velvirix.uapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IJijingCatalogDAO;
import com.velvirix.uapp.db.JijingCatalogDAO;
import com.velvirix.uapp.ha.JijingDetails;
import com.velvirix.uapp.ha.JijingExpandableAdapter;
import com.velvirix.uapp.ha.JijingQuestionType;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.pu.OffLineLoginManager;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.uy.CurrentTask;
import com.velvirix.uapp.widge.PullToRefreshLayout;
import com.velvirix.uapp.widge.PullableExpandableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 交际目录
 */
public class JijingCatalogActivity extends BaseActivity implements OffLineLoginManager.OffLineLoginListener {
	private PullableExpandableListView myExpandableListView;
	private RelativeLayout	emptyView;
	private JijingExpandableAdapter adapter;
	/**
	 * The adapter renders this list, so adding to it and then calling notifyDataSetChanged updates
	 * the screen.
	 */
	private List<JijingDetails> datailsList = new ArrayList<JijingDetails>();

	private PullToRefreshLayout			pullToRefreshLayout;
	/**
	 * Keeps the raw server rows before conversion; it is cleared on a page fetched at offset zero
	 * and otherwise only appended to.
	 */
	private List<JijingDetails>			jlist = new ArrayList<JijingDetails>();
	//判断能否从网络拿数据
	private boolean canGetNetWorkdata = false;
	//判断能否从数据库拿数据
	private boolean canGetDataBase = false;
	//判断能否调用错误
	private boolean canGetError = true;
	//数据库最大id和最小id
	private int maxDBId = 0;
	/**
	 * Read from the database only when a page arrives at offset zero; later pages compare their
	 * ids against these captured values.
	 */
	private int minDBId = 0;
	//拿到最后一条数据的下一条
	private int isLastisNext = 0;
	//加载更多的网络请求是否还未返回
	private boolean isLoadingMore = false;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_jijingcatalog);
		// initView must run first so myExpandableListView exists before setAdapter is called on
		// it.
		initView();
		adapter = new JijingExpandableAdapter(mContext, datailsList);
		myExpandableListView.setAdapter(adapter);
		//判断网络状态
        if(AppContext.isNetworkConnected(JijingCatalogActivity.this)){
            canGetDataBase = false;
            //网络拿数据
            getNetWorkData();
		}else{
            // Offline mode sets canGetDataBase, so later load-more gestures keep reading further
            // database pages instead of calling the server.
            canGetDataBase = true;
			//数据库拿数据
            getDatabaseData();
		}

	}

	/**
	 * 初始化
	 * 
	 * @return void
	 */
	private void initView() {
		findViewById(R.id.jijingcatalog_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		myExpandableListView = (PullableExpandableListView) findViewById(R.id.el_jijingcatalog);
		emptyView = (RelativeLayout) findViewById(R.id.empty_night);
		((TextView) emptyView.findViewById(R.id.empty_text_night)).setText("暂无数据");
		myExpandableListView.setGroupIndicator(null);
		myExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				Intent intent = new Intent(mContext, JijingDetailsActivity.class);
				// Each extra comes from the same clicked child, so the details screen receives its
				// type name, label, url and type together; returning false leaves the click
				// unconsumed.
				intent.putExtra("title", datailsList.get(groupPosition).getList().get(childPosition).getTypeName());
				intent.putExtra("label", datailsList.get(groupPosition).getList().get(childPosition).getLabel());
				intent.putExtra("url", datailsList.get(groupPosition).getList().get(childPosition).getUrl());
				intent.putExtra("type", datailsList.get(groupPosition).getList().get(childPosition).getType());
				startActivity(intent);
				return false;
			}
		});

		pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
				//能否从网络获取数据
				if(AppContext.isNetworkConnected(mContext)){
					//是否调用getDataByError
					canGetError = false;
					//是否从数据库获取
					canGetDataBase = false;
					//能否调用网络获取数据
					canGetNetWorkdata = true;
					// Offset zero makes the response handler clear both lists before adding, so a
					// refresh replaces the catalog; canGetError is false, so a failed refresh no
					// longer falls back to the database.
					isLastisNext = 0;
					getNetWorkData();
				}
				// The refresh indicator is closed at once rather than when the request returns,
				// and also when offline, where nothing is reloaded.
				pullToRefreshLayout.refreshFinish(0);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The database path wins when set; isLoadingMore stops a second request, so two
                // quick pulls send only one.
                if(canGetDataBase){
                    getDatabaseData();
				}else if(canGetNetWorkdata && !isLoadingMore){
					isLoadingMore = true;
					getNetWorkData();
				}
				pullToRefreshLayout.loadmoreFinish(0);
			}
		});
	}

	/**
	 * 从数据库获取数据
	 */
	public void getDatabaseData(){
		JijingCatalogDAO jijingDAO = new JijingCatalogDAO(mContext);
		// The offset is the number of groups already shown; with 20 groups on screen the read is
		// made with 20.
		List<JijingDetails> jijingDetails = jijingDAO.getJijingDetailsList(isLastisNext);
		//能拿到最后一条数据的下一条，之间的数据
		jijingDetails = getJijingQuestionType(jijingDetails);
		if(jijingDetails.size() != 0){
			for (JijingDetails d : jijingDetails) {
				datailsList.add(d);
			}
				// The offset moves only when rows were returned; an empty read still redraws.
				isLastisNext = datailsList.size();
		}
		showOrHideView();
	}

	/**
	 * 根据条件.显示或隐藏view
	 */
	public void showOrHideView() {
		if (adapter != null) {
            adapter.notifyDataSetChanged();
		}
		// Every group is expanded so its question types are always visible without tapping.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			myExpandableListView.expandGroup(i);
		}
		// An empty list shows the empty view and hides the whole refresh layout, list included.
		if (datailsList.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			pullToRefreshLayout.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			pullToRefreshLayout.setVisibility(View.VISIBLE);
		}
	}

	/**网络错误时，执行此方法
	 * @return void
	 */
	public void getDataByError(){
		// Only a failure on the first page falls back to the database; failures on later pages
		// keep what is already shown.
		if(isLastisNext == 0){
			canGetDataBase = true;
			getDatabaseData();
			ToastUtils.showNOrmalToast(mContext, "加载超时,已从数据库获取");
		}
	}

	/**
	 * 从OkHttp中获取数据
	 * 
	 * @return void
	 */
	private void getNetWorkData() {
		// The request is started from the shared thread pool; its results arrive through the
		// callback below.
		Runnable netRunnable = new Runnable() {

			@Override
			public void run() {
				try {
					OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[4];
					params[0] = new OkHttpClientManager.Param("username", Data.getInstance().getUserBean().getUserName());
					params[1] = new OkHttpClientManager.Param("tokenId", Data.getInstance().getUserBean().getTokenId());
					// pageSize carries the current offset, not a page length: 0 on the first load,
					// then the count of groups shown.
					params[2] = new OkHttpClientManager.Param("pageSize", isLastisNext + "");
					params[3] = new OkHttpClientManager.Param("cid", "1");

					OkHttpClientManager.postAsyn(Define.JIJING_LIST, new OkHttpClientManager.ResultCallback<HttpCallbResult<JijingDetails>>() {

						@Override
						public void onProgress(long total, long current) {
						}

						@Override
						public void onResponse(HttpCallbResult<JijingDetails> response) {
							isLoadingMore = false;
							// "100" is the success code; any other code goes to the same fallback
							// as a transport error.
							if ("100".equals(response.getResponseCode())) {
								List<JijingDetails> olist = response.getDataList();
								// An empty page leaves the lists, offset and canGetNetWorkdata
								// unchanged, so nothing is redrawn.
								if(olist.size()==0) {
									ToastUtils.showNOrmalToast(mContext, "已经加载了全部");
									return ;
								}
								//判断是否再加载数据的时候是否清空数据
								if(isLastisNext == 0){
									// Removing a list's own elements from itself empties it.
									jlist.removeAll(jlist);
									datailsList.removeAll(datailsList);
								}
								for (JijingDetails d : olist) {
									jlist.add(d);
								}
								List<JijingDetails> jdlist = getJijingQuestionType(olist);
								for (JijingDetails d : jdlist) {
									datailsList.add(d);
								}
								//将拿到的数据存入数据库
								IJijingCatalogDAO jijingDAO = new JijingCatalogDAO(mContext);
								if(isLastisNext == 0){
									maxDBId = jijingDAO.getMaxId();
									minDBId = jijingDAO.getMinId();
								}
								// The stored maximum and minimum are read once per reset, so
								// each new page's ids above that maximum or below that minimum
								// are inserted.
								for (JijingDetails d : olist) {
									// For example, if stored ids span 10 to 50, rows with ids 9
									// and 51 are inserted and a row with id 30 is skipped.
									if (d.getId() > maxDBId || d.getId() < minDBId){
										jijingDAO.insertJijingDetails(d);
									}
								}
								showOrHideView();
								// Network load-more is enabled only after a successful page has
								// been shown.
								canGetNetWorkdata = true;
								// The offset becomes the total group count, so the next request
								// continues after the last group.
								isLastisNext = datailsList.size();
							}else{
								if(canGetError){
									getDataByError();
								}
							}
						}

						@Override
						public void onError(Request request, Exception e) {
							// Clearing the flag here lets the next load-more gesture retry after a
							// failure.
							isLoadingMore = false;
							if(canGetError){
								getDataByError();
							}
						}

					}, 0, params);

				} catch (Exception e) {
					isLoadingMore = false;
					ExceptionUtil.handleException(e, "JijingCatalogActivity##getNetWorkData");
				}
			}
		};
		CurrentTask.threadPool.execute(netRunnable);

	}

	/**
	 * 将交际的每个类型封装成一个类
	 * 
	 * @return List<JijingDetails>
	 */
	public List<JijingDetails> getJijingQuestionType(List<JijingDetails> jlist) {
		// Each input row becomes a new group that copies id, cid, isnew, label and title. A child
		// is added for each of four categories whose count is nonzero and whose url is not blank,
		// in the order independent speaking, integrated speaking, integrated writing, independent
		// writing. Speaking children get type 0 and writing children get type 1. For example, a
		// row with only an independent speaking count of 3 and a url yields a group with one
		// child. Groups with no qualifying category are still returned, with no children.
		List<JijingDetails> jdlist = new ArrayList<JijingDetails>();
		JijingDetails jdetails = null;
		for (JijingDetails d : jlist) {
			jdetails = new JijingDetails();
			jdetails.setId(d.getId());
			jdetails.setCid(d.getCid());
			jdetails.setIsnew(d.getIsnew());
			jdetails.setLabel(d.getLabel());
			jdetails.setTitle(d.getTitle());
			// Children are added through the list the new group returns, which fills that group.
			List<JijingQuestionType> qlist = jdetails.getList();
			// 独立口语
			if (d.getSpeakIndCount() != 0 && !StringUtils.isBlank(d.getSpeakIndUrl())) {
				JijingQuestionType questionType = new JijingQuestionType();
				questionType.setTypeName("独立口语");
				questionType.setCount(d.getSpeakIndCount());
				questionType.setLabel(d.getLabel());
				questionType.setType(0);
				questionType.setUrl(d.getSpeakIndUrl());
				qlist.add(questionType);
			}
			// 综合口语
			if (d.getSpeakIntCount() != 0 && !StringUtils.isBlank(d.getSpeakIntUrl())) {
				JijingQuestionType questionType = new JijingQuestionType();
				questionType.setTypeName("综合口语");
				questionType.setCount(d.getSpeakIntCount());
				questionType.setLabel(d.getLabel());
				questionType.setType(0);
				questionType.setUrl(d.getSpeakIntUrl());
				qlist.add(questionType);
			}
			// 综合写作
			if (d.getWriteIntCount() != 0 && !StringUtils.isBlank(d.getWriteIntUrl())) {
				JijingQuestionType questionType = new JijingQuestionType();
				questionType.setTypeName("综合写作");
				questionType.setCount(d.getWriteIntCount());
				questionType.setLabel(d.getLabel());
				questionType.setUrl(d.getWriteIntUrl());
				questionType.setType(1);
				qlist.add(questionType);
			}
			// 独立写作
			if (d.getWriteIndCount() != 0 && !StringUtils.isBlank(d.getWriteIndUrl())) {
				JijingQuestionType questionType = new JijingQuestionType();
				questionType.setTypeName("独立写作");
				questionType.setCount(d.getWriteIndCount());
				questionType.setLabel(d.getLabel());
				questionType.setType(1);
				questionType.setUrl(d.getWriteIndUrl());
				qlist.add(questionType);
			}
			jdlist.add(jdetails);
		}
		return jdlist;
	}

	@Override
	public void loginSuccess(Map map) {
		try {
				// A successful login repeats the request at the current offset.
				getNetWorkData();
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "JijingCatalogActivity##loginSuccess");
		}

	}

	@Override
	public void loginFail(Map map) {
		try {
			// A failed login takes the same database fallback as a failed request, under the same
			// canGetError rule.
			if(canGetError){
				getDataByError();
			}
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "JijingCatalogActivity##loginFail");
		}
	}
}
