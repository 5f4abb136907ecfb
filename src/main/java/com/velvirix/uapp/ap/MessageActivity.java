/*
 * Shows stored messages at once, then refreshes them from the server in the background. The
 * activity and its adapter share one list, which showMessages refills from the DAO whenever the
 * table changes.
 */
package com.velvirix.uapp.ap;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IMessageDAO;
import com.velvirix.uapp.db.MessageDAO;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.SysMessage;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息: the system messages kept in the message table. Online with a token, the server's
 * messages (Define.MESSAGE_URL) are stored first. A row opens its link in MessageDetailsActivity.
 */
public class MessageActivity extends BaseActivity {

	/**
	 * This same list instance is read by the adapter. It is refilled in place and never replaced,
	 * so the adapter always sees the current contents.
	 */
	private List<SysMessage> messages = new ArrayList<>();
	private MessageAdapter adapter;
	private IMessageDAO messageDAO;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// In night mode the status bar is tinted black, otherwise blue.
		if (PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
			AppContext.setTranslucentStatus(this, R.color.black);
		} else {
			AppContext.setTranslucentStatus(this, R.color.blue);
		}
		setContentView(R.layout.activity_message);
		findViewById(R.id.fl_back_50).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		ListView lv_message = (ListView) findViewById(R.id.lv_message);
		// The empty view is shown whenever the adapter reports a count of 0, for example before
		// anything has been stored.
		lv_message.setEmptyView(findViewById(R.id.empty));
		adapter = new MessageAdapter();
		lv_message.setAdapter(adapter);
		lv_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the shared list directly. This matches what the adapter
				// draws, because getView reads the same list at the same index.
				SysMessage message = messages.get(position);
				// from -1: the message carries the whole address of its page.
				Intent intent = new Intent(MessageActivity.this, MessageDetailsActivity.class);
				intent.putExtra("from", -1);
				intent.putExtra("text", message.getTitle());
				intent.putExtra("url", message.getUrl());
				startActivity(intent);
			}
		});
		// The DAO must exist before showMessages runs, since that method reads from it.
		messageDAO = new MessageDAO(this);
		showMessages();
		// Without a network or with a blank token, only the stored list is shown.
		if (AppContext.isNetworkConnected(this) && !StringUtils.isBlank(Data.getInstance().getUserBean().getTokenId())) {
			getMessagesByServer();
		}
	}

	private void showMessages() {
		// The list is cleared and refilled rather than reassigned, which keeps the adapter's
		// reference valid.
		messages.clear();
		messages.addAll(messageDAO.getMessageList());
		adapter.notifyDataSetChanged();
	}

	/**
	 * Stores the messages not yet kept (by msgID), then shows the table again. Failures leave the
	 * stored list on screen.
	 */
	private void getMessagesByServer() {
		OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
				new OkHttpClientManager.Param("username", Data.getInstance().getUserBean().getUserName()),
				new OkHttpClientManager.Param("tokenId", Data.getInstance().getUserBean().getTokenId())};
		OkHttpClientManager.postAsyn(Define.MESSAGE_URL, new OkHttpClientManager.ResultCallback<HttpCallbResult<SysMessage>>() {
			@Override
			public void onError(Request request, Exception e) {
				ExceptionUtil.handleException(e, "MessageActivity##getMessagesByServer");
			}

			@Override
			public void onResponse(HttpCallbResult<SysMessage> response) {
				// 180: the messages were fetched (Constants.RETURNCODE).
				if (Constants.RETURNCODE.MESSAGE_SENT_SUCCESS.equals(response.getResponseCode()) && response.getDataList() != null) {
					for (SysMessage message : response.getDataList()) {
						// A msgID already in the table is skipped, not updated, so later server
						// edits to a stored message do not appear.
						if (messageDAO.getMessage(message.getMsgID()) == null) {
							messageDAO.insertMessage(message);
						}
					}
					// The whole table is reloaded, so the new rows appear in the DAO's order
					// rather than in the server's order.
					showMessages();
				}
			}

			@Override
			public void onProgress(long total, long current) {
			}
		}, 0, params);
	}

	class MessageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row view is reused. All three texts are set on every call, so no text
			// left from an earlier message survives.
			if (convertView == null) {
				convertView = LayoutInflater.from(MessageActivity.this).inflate(R.layout.message_item, parent, false);
			}
			SysMessage message = messages.get(position);
			((TextView) convertView.findViewById(R.id.tv_message_item_title)).setText(message.getTitle());
			((TextView) convertView.findViewById(R.id.tv_message_item_time)).setText(message.getTime());
			((TextView) convertView.findViewById(R.id.tv_message_item_body)).setText(message.getBody());
			return convertView;
		}
	}
}
