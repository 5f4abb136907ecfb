/*
 * Shows one reading passage from a Question as a title and a body of paragraphs, with a bottom
 * menu for new words, translation, full screen and more options. onCreateView reads the "from" and
 * "question" arguments, wires the views and renders once through changeReadText. The translation
 * button flips isSelect and re-renders, so both renders share that flag. Full screen and the more
 * dialog depend on the listener and Handler that the host supplies through the two setters. The
 * EWListView reports touch state back through the two scroll callbacks.
 */
package com.velvirix.uapp.vk;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.file.NewWordActivity;
import com.velvirix.uapp.lib.ChildET;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.ua.DisplayUtils;
import com.velvirix.uapp.vn.Paragraph;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.DrawableCenterTextView;
import com.velvirix.uapp.widge.EWListView;
import com.velvirix.uapp.widge.GuideDialog;
import com.velvirix.uapp.widge.TimeOpenDialog;

/**
 * 全文显示界面
 * 
 */
public class ReadingTextFrame extends Fragment implements View.OnClickListener,
		ReadingQuestionFrame.TextFrameChangeListener, EWListView.EWListViewCallBackListener {

	private ScrollView mScrollView;
	private DrawableCenterTextView btn_newWord, btn_translation, btn_zoom, btn_more; // 生词、翻译、全屏、更多
	/**
	 * When true, changeReadText adds each paragraph's getContent_cn text under its content and the
	 * topic translation under the title; only the translation button flips it.
	 */
	private boolean isSelect = false; // text翻译是否被选中
	private LinearLayout frame_menu;

	protected boolean isVisible = false;
	private ChildET childet__title, childet__boby;
	private EWListView tv_textBody;

	private boolean isPrepared = false;

	private Question question;

	private Handler readingTPOHandle;

	private ReadingTextCallBackListener readingTextCallBackListener;

	private View parent;

	/**
	 * Host activity captured in onCreateView; showGuideDialog and the more dialog use it, so
	 * onCreateView must have run before either.
	 */
	private FragmentActivity mReadingTextFrame;

	private int from;

	public void showGuideDialog() {
		GuideDialog dialog = new GuideDialog(mReadingTextFrame, R.style.AlertDialogStyle, R.drawable.long_press);
		dialog.getWindow().setGravity(Gravity.CENTER);
		// Touches outside do not close the dialog, so the flag below is written only when the
		// dialog is actually dismissed.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {
				PreferenceUtils.setPrefBoolean(mReadingTextFrame, "is_first_readtext", false);
			}
		});
		dialog.showDialog();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			isVisible = true;
			lazyLoad();
		} else {
			isVisible = false;
		}
	}

	protected void lazyLoad() {
		if (!isPrepared || !isVisible) {
			return;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mReadingTextFrame = getActivity();
		View view = inflater.inflate(R.layout.reading_frame_text, container, false);
		// A failure anywhere below goes to ExceptionUtil and the inflated view is still returned,
		// so views not yet assigned stay null.
		try {
			isPrepared = true;
			lazyLoad();

			// Arguments must hold an int "from" and a Serializable "question"; with no arguments
			// at all this throws into the catch below.
			from = getArguments().getInt("from");
			question = (Question) getArguments().getSerializable("question");
			DisplayUtils.init(mReadingTextFrame.getBaseContext());
			// First child of the activity's content root, handed to the EWListView together with
			// tag 1.
			parent = ((ViewGroup) mReadingTextFrame.findViewById(android.R.id.content)).getChildAt(0);

			// 菜单
			frame_menu = (LinearLayout) view.findViewById(R.id.ll_frame_text_menu);

			mScrollView = (ScrollView) view.findViewById(R.id.scrollView_frame_text);

			tv_textBody = (EWListView) view.findViewById(R.id.tv_frame_text_bodys);
			childet__title = (ChildET) view.findViewById(R.id.childet_paragraph_zoom_title);
			childet__boby = (ChildET) view.findViewById(R.id.childet_paragraph_zoom_body);

			tv_textBody.activity = mReadingTextFrame;
			tv_textBody.setEWListViewCallBackListener(this);
			tv_textBody.setMessageTag(1, parent);

			btn_newWord = (DrawableCenterTextView) view.findViewById(R.id.bt_frame_text_newWord);
			btn_translation = (DrawableCenterTextView) view.findViewById(R.id.bt_frame_text_translation);
			btn_zoom = (DrawableCenterTextView) view.findViewById(R.id.bt_frame_text_zoom);
			btn_more = (DrawableCenterTextView) view.findViewById(R.id.bt_frame_text_more);
			btn_newWord.setOnClickListener(this);
			btn_translation.setOnClickListener(this);
			btn_zoom.setOnClickListener(this);
			btn_more.setOnClickListener(this);
			// First render runs with isSelect false, so only the title and plain paragraph content
			// appear.
			changeReadText(question);
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "ReadingTextFrame##onCreateView");
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_frame_text_newWord:
			startActivity(new Intent(getContext(), NewWordActivity.class));
			break;
		case R.id.bt_frame_text_translation: // 翻译
			ReadingTopic topic = (ReadingTopic) question.getTopic();
			StringBuffer buff;
			// The flag is flipped before changeReadText runs, because that method reads it to pick
			// the layout.
			if (isSelect) {
				isSelect = false;
				btn_translation.setSelected(isSelect);

				buff = new StringBuffer();
				for (int i = 0; i < topic.getParagraphs().size(); i++) {
					buff.append(topic.getParagraphs().get(i).getContent() + "\n\n");
				}
			} else {
				isSelect = true;
				btn_translation.setSelected(isSelect);

				buff = new StringBuffer();
				for (int i = 0; i < topic.getParagraphs().size(); i++) {
					// For paragraphs "A" (second text "a") and "B" (second text null) this builds
					// "A\n\na\n\nB\n\n\n\n"; a null becomes an empty string.
					buff.append(topic.getParagraphs().get(i).getContent() + "\n\n"
							+ (topic.getParagraphs().get(i).getContent_cn() == null ? "" : topic.getParagraphs().get(i).getContent_cn()) + "\n\n");
				}
			}
			changeReadText(question);
			// This body string matches the one changeReadText has just set from the same flag.
			childet__boby.setText(buff.toString());
			break;
		case R.id.bt_frame_text_zoom:
			// The menu stays hidden until the host calls setFootMenuInvisible; the listener must
			// have been set beforehand.
			frame_menu.setVisibility(View.GONE);
			readingTextCallBackListener.enterFullScreen();
			break;
		case R.id.bt_frame_text_more: // 显示dialog
			// With tpo 5 and part 2 the title reads "TPO 5 <module> part2 原文", with no space
			// before the part number.
			TimeOpenDialog dialog = new TimeOpenDialog(mReadingTextFrame, "TPO " + CurrentTPO.getInstance().currentTpoNum + " "
					+ CurrentTPO.getInstance().currentMoudle + " part" + CurrentTPO.getInstance().currentPartNum + " 原文", from, TimeOpenDialog.FROM_TEXT, null);
			// Wraps the Handler given to setReadingTPOHandle, so that setter must be called before
			// this button is used.
			dialog.setReadingTPOActivityMessager(new Messenger(readingTPOHandle));
			dialog.showPopupWindow(btn_more);
			break;
		default:
			break;
		}
	}

	/**
	 * Despite its name, this shows the bottom menu again, undoing the hide done on entering full
	 * screen.
	 */
	public void setFootMenuInvisible() {
		frame_menu.setVisibility(View.VISIBLE);
	}

	public void setReadingTPOHandle(Handler readingTPOHandle) {
		this.readingTPOHandle = readingTPOHandle;
	}

	public void setReadingTextCallBackListener(ReadingTextCallBackListener readingTextCallBackListener) {
		this.readingTextCallBackListener = readingTextCallBackListener;
	}

	public interface ReadingTextCallBackListener {
		public void enterFullScreen();
	}

	@Override
	public void changeReadText(Question question) {
		// The translation button re-renders this question's passage.
		this.question = question;
		// Updates the shared CurrentTPO number, which the more dialog's title reads later.
		CurrentTPO.getInstance().currentTpoNum = question.getTpoNum();
		ReadingTopic topic = (ReadingTopic) question.getTopic();
		StringBuffer buff;
		if (isSelect) {
			buff = new StringBuffer();
			for (int i = 0; i < topic.getParagraphs().size(); i++) {
				buff.append(topic.getParagraphs().get(i).getContent() + "\n\n"
						+ (topic.getParagraphs().get(i).getContent_cn() == null ? "" : topic.getParagraphs().get(i).getContent_cn()) + "\n\n");
			}
		} else {
			buff = new StringBuffer();
			for (int i = 0; i < topic.getParagraphs().size(); i++) {
				buff.append(topic.getParagraphs().get(i).getContent() + "\n\n");
			}
		}

		StringBuffer buff2 = new StringBuffer();
		// With isSelect set, the title line is followed by a blank line and the topic's
		// whole-passage translation.
		if (isSelect) {
			buff2.append(topic.getTitle() + "\n\n" + topic.getTranslation());
		} else {
			buff2.append(topic.getTitle());
		}

		childet__title.setText(buff2.toString());
		childet__boby.setText(buff.toString());
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Closes any popup the EWListView still has open when the fragment detaches; an
			// exception here is only printed.
			if (tv_textBody != null && tv_textBody.getPopupwindowisShowing()) {
				tv_textBody.dismissPopupWindow();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void noticeActivityEnableScrollView() {
		// A listener that returns false leaves every touch to the ScrollView's normal scrolling.
		mScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}

	@Override
	public void noticeActivityDisenableScrollView() {
		// Stops the ScrollView and its ancestors from intercepting the current gesture, so the
		// text list keeps receiving it.
		mScrollView.requestDisallowInterceptTouchEvent(true);
	}
}
