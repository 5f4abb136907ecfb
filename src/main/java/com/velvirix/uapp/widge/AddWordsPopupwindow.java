/*
 * Bottom popup that lists every word catalog as a row. Each row receives the words being filed, a
 * Messenger over the given Handler, and the tag, so a row can report back through that Handler.
 * Building the object also shows it: the constructor inflates the layout, sizes the window, builds
 * the rows, wires the two text buttons and then calls showAtLocation. The create button opens a
 * second popup for a new catalog and dims the host Activity until that popup closes.
 */
package com.velvirix.uapp.widge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Messenger;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordCatalog;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.DataUtil;
import com.velvirix.uapp.db.IWordDAO;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.lib.ClassifyCreateForm2;
import com.velvirix.uapp.lib.CreateClassifyPopupWindow;

import java.util.List;

/**
 * 添加生字的分类
 */
public class AddWordsPopupwindow extends PopupWindow implements View.OnClickListener {
	/**
	 * Must be an Activity, because backgroundAlpha casts it to reach the window.
	 */
	private Context context;
	private TextView tv_cancel, tv_create_classification;
	private LinearLayout ll_viewgroup;
	/**
	 * Anchor view. The popup is shown against it, and the catalog-creation popup reuses it.
	 */
	private View view;
	private List<Word> words;
	private int tag;
	private Handler wordPopHandler;

	public AddWordsPopupwindow(Context context, View view, List<Word> words, Handler wordPopHandler, int tag) {
		View popupWindow_view = LayoutInflater.from(context).inflate(
				R.layout.add_words_popupwindow, null);
		this.context = context;
		this.view = view;
		this.words = words;
		this.tag = tag;
		this.wordPopHandler = wordPopHandler;
		//设置窗口的内容页面
		this.setContentView(popupWindow_view);
		//输入法的显示将被视为一个窗口。 这允许窗口与输入法交互沿窗口的顶部或底部的空间，使键盘可以显示。
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		//设置窗口的宽和高
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		manager.getDefaultDisplay().getWidth();
		// Height is half the display height, rounded down by integer division. On a display 1920
		// pixels high, the popup is 960 pixels tall.
		this.setHeight(manager.getDefaultDisplay().getHeight() * 1 / 2);
		this.setFocusable(false);
		this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// Replaces the ADJUST_RESIZE mode set earlier, so the later call is the one in force.
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		// Views are looked up before events are wired, because initPopupWindowEvent sets listeners
		// on fields that initPopupWindowViews fills.
		initPopupWindowViews(popupWindow_view);
		initPopupWindowEvent();
		showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 初始化控件
	 */
	private void initPopupWindowViews(View v) {
		tv_create_classification = (TextView) v.findViewById(R.id.tv_addWords_pop_create_classification);
		tv_cancel = (TextView) v.findViewById(R.id.tv_addWords_pop_cancel);
		ll_viewgroup = (LinearLayout) v.findViewById(R.id.ll_addwords_pop_viewgroup);

		List<WordCatalog> listWordCatalog = DataUtil.getWordCatalogsData(context);
		IWordDAO wordDao = new WordDAO(context);
		// With a null or empty catalog list, no rows are added and the popup shows only its two
		// buttons.
		if (listWordCatalog != null && listWordCatalog.size() > 0) {
			for (int i = 0; i < listWordCatalog.size(); i++) {

				try {
					// Row index i ties the form to the i-th catalog in list order. Each row gets
					// its own Messenger over the same Handler.
					ClassifyCreateForm2 form = new ClassifyCreateForm2(context, ll_viewgroup, i, words, new Messenger(wordPopHandler), tag);
					String words_num = "(" + wordDao.getWordsCountByCatalog(listWordCatalog.get(i).getSeqNum()) + ")";
					form.setClassificationWordsNumberText(words_num);
					form.setClassificationFolderNameText(listWordCatalog.get(i).getContent());
					ll_viewgroup.addView(form);
				} catch (Exception e) {
					ExceptionUtil.handleException(e, "AddWordsPopupwindow##initPopupWindowViews");
				}
			}
		}
	}

	/**
	 * 初始化事件
	 */
	private void initPopupWindowEvent() {
		tv_create_classification.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_addWords_pop_cancel:
				this.dismiss();
				break;
			case R.id.tv_addWords_pop_create_classification:
				final CreateClassifyPopupWindow createClassifyPopupWindow = new CreateClassifyPopupWindow(context, this.view, ll_viewgroup, 2, words, wordPopHandler, tag);
				// Dims the host window to 30 percent opacity while the creation popup is open. The
				// dismiss listener below restores full opacity.
				backgroundAlpha(0.3f);
				createClassifyPopupWindow.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss() {
						backgroundAlpha(1);
					}
				});
				break;
			default:
				break;
		}
	}

	/**
	 * Sets the Activity window alpha, from 0 to 1, and adds FLAG_DIM_BEHIND on every call. The
	 * flag is not cleared here.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
		lp.alpha = bgAlpha;
		((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		((Activity) context).getWindow().setAttributes(lp);
	}

}
