/*
 * Confirmation dialog that deletes the word catalog at index pos and then rebuilds the rows in the
 * given layout. Confirming clears every row, deletes the catalog, moves each of its words to
 * catalog number 0, and re-adds one ClassifyCreateForm with its word count for each remaining
 * catalog. Cancelling only closes the dialog.
 */
package com.velvirix.uapp.widge;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.velvirix.uapp.R;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordCatalog;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.DataUtil;
import com.velvirix.uapp.db.IWordDAO;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.lib.ClassifyCreateForm;

import java.util.List;

public class DeleteWordsClassifyDialog extends AlertDialog implements View.OnClickListener {

	private LinearLayout layout;
	/**
	 * Index into the list returned by DataUtil.getWordCatalogsData. It must be in range when the
	 * confirm button is pressed.
	 */
	private int pos;
	private ClassifyCreateForm classifyCreateForm;
	private Context context;

	public DeleteWordsClassifyDialog(Context context, int theme, LinearLayout layout, int pos) {
		super(context, theme);
		this.layout = layout;
		this.pos = pos;
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 必须先setContext 后执行FindViewById
		super.onCreate(savedInstanceState);
		// Both buttons are looked up after this layout is set, so their ids must exist in it.
		setContentView(R.layout.delete_words_classify);

		findViewById(R.id.btn_cancel).setOnClickListener(this);
		findViewById(R.id.btn_sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				this.dismiss();
				break;
			case R.id.btn_sure:
				//删除分类
				layout.removeAllViews();
				// Fetched before the deletion. The seqNum at pos in this list is then used both to
				// delete the catalog and to find its words.
				List<WordCatalog> listWordCatalogs = DataUtil.getWordCatalogsData(context);
				DataUtil.deleteWordCatalogsData(getContext(), listWordCatalogs.get(pos).getSeqNum());
				//更新对应分类下的生字
				IWordDAO dao = new WordDAO(context);
				List<Word> listWords = dao.getwordListFromClassify(listWordCatalogs.get(pos).getSeqNum());
				for (Word word : listWords) {
					try {
						// Words from the deleted catalog are moved to catalog 0, not removed. Each
						// word is saved separately, so one failed update does not stop the rest.
						word.setCatalog_seqNum(0);
						dao.updateWordFromseqNum(word);
					} catch (Exception e) {
						ExceptionUtil.handleException(e, "DeleteWordsClassifyDialog##btn_sure");
					}
				}
				//更新分类
				List<WordCatalog> listWordCatalog = DataUtil.getWordCatalogsData(context);
				if (listWordCatalog != null && listWordCatalog.size() > 0) {
					for (int i = 0; i < listWordCatalog.size(); i++) {
						try {
							classifyCreateForm = new ClassifyCreateForm(context, layout, i);
							String words_num = "(" + dao.getWordsCountByCatalog(listWordCatalog.get(i).getSeqNum()) + ")";
							classifyCreateForm.setClassificationWordsNumberText(words_num);
							classifyCreateForm.setClassificationFolderNameText(listWordCatalog.get(i).getContent());
							layout.addView(classifyCreateForm);
						} catch (Exception e) {
							ExceptionUtil.handleException(e, "DeleteWordsClassifyDialog##btn_sure");
						}

					}
				}
				dismiss();
				break;
		}
	}

}
