/*
 * Abstract base for reading-question fragments. It stores the question number, question detail,
 * mode, status, and the host's Messenger and analysis callback. Subclasses must implement showing
 * or hiding the analysis. Unlike the listening base, it has no audio state, and its question
 * number can be set from outside.
 */
package com.velvirix.uapp.hdown;

import android.os.Messenger;

import androidx.fragment.app.Fragment;

import com.velvirix.uapp.vk.ReadingQuestionDetail;

public abstract class BaseReadingQuestionTypeFragment extends Fragment {
	public interface ReadingQuestionFrameCallBackListener {
		// 点击解析隐藏时，回调外部activity刷新listview
		void btnAanalysisUnselected();
	}
	public abstract void setAnalysisBodyHideorShow(boolean isHide);

	protected int qNumber;

	/**
	 * Null until the host calls setReadingTPOMessager, so subclasses must not send before that.
	 */
	protected Messenger readingTPOMessager;
	protected ReadingQuestionFrameCallBackListener readingQuestionFrameCallBackListener;

	protected ReadingQuestionDetail readingQuestion;
	protected String mode;

	protected int status;
	protected int from;

	public int getqNumber() {
		return qNumber;
	}

	public void setqNumber(int qNumber) {
		this.qNumber = qNumber;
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

	public void setReadingTPOMessager(Messenger readingTPOMessager) {
		this.readingTPOMessager = readingTPOMessager;
	}

	public void setReadingQuestionFrameCallBackListener(
			ReadingQuestionFrameCallBackListener readingQuestionFrameCallBackListener) {
		this.readingQuestionFrameCallBackListener = readingQuestionFrameCallBackListener;
	}



}
