/*
 * Abstract base for listening-question fragments. It holds the question detail, mode, status, play
 * flag, session ids and the Messengers and listener that a host wires in. It declares the audio
 * controls and the analysis toggle that each subclass must implement. The Messengers and listener
 * start out null, so the host should call their setters before the fragment sends anything.
 */
package com.velvirix.uapp.hdown;

import android.os.Messenger;

import androidx.fragment.app.Fragment;

import com.velvirix.uapp.bn.ListeningQuestionDetail;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListeningQuestionTypeFragment extends Fragment {
	public interface listeningQuestionFrameCallBackListener {
		// 点击解析隐藏时，回调外部activity刷新listview
		void btnAanalysisUnselected();
	}
	public abstract void stopMp3();
	public abstract void pauseMp3Play();
	public abstract void setAnalysisBodyHideorShow(boolean isHide);
	public abstract void mp3PlayFinish();
	/**
	 * There is only a getter here; subclasses assign the question number themselves.
	 */
	protected int qNumber;
	protected Messenger playServiceMessager = null;
	protected Messenger listeningTPOMessager;
	protected listeningQuestionFrameCallBackListener listeningQuestionFrameCallBackListener;
	protected ListeningQuestionDetail detail;
	protected String mode;
	protected boolean isplaying = false;
	protected int status;
	protected int from;
	protected int sessionId;
	protected List<Integer> sessionIdList = new ArrayList<Integer>();
	protected int currentSessionIdIndex = 0;
	public int getqNumber() {
		return qNumber;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	// 设置播放的服务Messager
	public void setPlayServiceMessager(Messenger playServiceMessager) {
		this.playServiceMessager = playServiceMessager;
	}
	public void setListeningQuestionFrameCallBackListener(listeningQuestionFrameCallBackListener listeningQuestionFrameCallBackListener) {
		this.listeningQuestionFrameCallBackListener = listeningQuestionFrameCallBackListener;
	}
	public void setListeningTPOMessager(Messenger listeningTPOMessager) {
		this.listeningTPOMessager = listeningTPOMessager;
	}
}
