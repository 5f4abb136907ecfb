/*
 * Builds the news tab. initBaseView inflates the layout, hooks a vertical RecyclerView to a
 * HomeRecommendAdapter and then starts one asynchronous POST whose reply fills that adapter. The
 * request is sent on every view creation, while lazyLoad does nothing. The adapter field is shared
 * between the click listener and the network callback, so it is assigned before getNews runs.
 */
package com.velvirix.uapp.pu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.ap.NeDetailsActivity;
import com.velvirix.uapp.base.HomeRecommendAdapter;
import com.velvirix.uapp.base.HttpCallbResult;
import com.velvirix.uapp.hdown.BaseFragment;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.BrowDeatilBean;

/**
 * News tab: the list from Define.NEWS_RESOURCE; a tapped item opens NeDetailsActivity with the
 * item as the "mydata" extra.
 */
public class NewsFragment extends BaseFragment {
    /**
     * Assigned in initBaseView before getNews is called, because both the item click listener and
     * the response callback read it.
     */
    private HomeRecommendAdapter adapter;

    @Override
    public View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_news, container, false);
        RecyclerView rv_news = (RecyclerView) parentView.findViewById(R.id.rv_news);
        rv_news.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomeRecommendAdapter(R.layout.item_bowe);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NeDetailsActivity.class);
                // BrowDeatilBean is Serializable, so the tapped bean can travel as the Intent
                // extra.
                intent.putExtra("mydata", adapter.getItem(position));
                startActivity(intent);
            }
        });
        rv_news.setAdapter(adapter);
        // Runs after setAdapter, so the reply always lands in the adapter the list shows.
        getNews();
        return parentView;
    }

    private void getNews() {
        // The form fields are the user name and token from the shared Data user bean, sent under
        // these exact keys.
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[2];
        params[0] = new OkHttpClientManager.Param("username", Data.getInstance().getUserBean().getUserName());
        params[1] = new OkHttpClientManager.Param("tokenId", Data.getInstance().getUserBean().getTokenId());
        OkHttpClientManager.postAsyn(Define.NEWS_RESOURCE, new OkHttpClientManager.ResultCallback<HttpCallbResult<BrowDeatilBean>>() {
            @Override
            public void onError(Request request, Exception e) {
                // The reply can arrive after the fragment is detached, when getActivity() is null,
                // so the toast is skipped in that case.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "与服务器连接异常,数据获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(HttpCallbResult<BrowDeatilBean> response) {
                // Only code "100" replaces the rows. Any other code keeps the current list and
                // shows no message.
                if ("100".equals(response.getResponseCode())) {
                    adapter.setNewData(response.getDataList());
                }
            }

            @Override
            public void onProgress(long total, long current) {
            }
        }, 0, params);
    }

    @Override
    protected void lazyLoad() {

    }
}
