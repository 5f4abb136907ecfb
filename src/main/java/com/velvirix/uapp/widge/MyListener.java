/*
 * A refresh listener that ends each pull-to-refresh and each load-more at once by calling the
 * matching finish method with 0, so neither action loads anything here.
 */
package com.velvirix.uapp.widge;

import android.os.Messenger;

public class MyListener  implements PullToRefreshLayout.OnRefreshListener{
	private  Messenger speakingQuestionMessenger;
    public MyListener(Messenger speakingQuestionMessenger){
        this.speakingQuestionMessenger = speakingQuestionMessenger;
    }
 

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		pullToRefreshLayout.refreshFinish(0);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// 告诉控件加载完毕
		pullToRefreshLayout.loadmoreFinish(0);
	}

}
