/*
 * Shows a bottom popup where the user names a new word catalog. The constructor builds the row the
 * new catalog will appear as: a ClassifyCreateForm when words is null, otherwise a
 * ClassifyCreateForm2. Either row gets the current catalog count as its pos, before the popup is
 * shown. Pressing create rejects duplicate or empty names and inserts a WordCatalog whose seq num
 * is one above the latest. It then appends the prepared row to the container chosen by source and
 * dismisses the popup. For source 1 it also rebinds long-click deletion on every row by child
 * index.
 */
package com.velvirix.uapp.lib;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Messenger;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirix.uapp.R;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordCatalog;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.DataUtil;
import com.velvirix.uapp.db.IWordDAO;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.widge.DeleteWordsClassifyDialog;

import java.util.List;

public class CreateClassifyPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    /**
     * The container holding one row per catalog; the long-click rebinding treats each child's
     * index as the catalog's list index.
     */
    private LinearLayout ViewGroup;
    /**
     * 1 uses classifyCreateForm and 2 uses classifyCreateForm2, so callers must pass null words
     * with 1 and non-null words with 2, or the chosen field stays null.
     */
    private int source;
    private ClassifyCreateForm classifyCreateForm;
    private ClassifyCreateForm2 classifyCreateForm2;

    private TextView tv_create_classify_create;
    private EditText et_create_classify_text;

    public CreateClassifyPopupWindow(Context context, View parent, LinearLayout viewGroup, int source, List<Word> words, Handler wordsUpdateHandler, int tag) {
        super();
        this.context = context;
        this.ViewGroup = viewGroup;
        this.source = source;
        // The new row's pos is the catalog count before the insert: with 3 catalogs the row gets
        // 3, the index the new catalog has if it is listed last.
        if (words == null) {
            classifyCreateForm = new ClassifyCreateForm(context, viewGroup, DataUtil.getWordCatalogsData(context).size());
        } else {
            classifyCreateForm2 = new ClassifyCreateForm2(context, viewGroup, DataUtil.getWordCatalogsData(context).size(), words, new Messenger(wordsUpdateHandler), tag);
        }

        // Inflated with no parent, so the root's layout params are dropped; the popup's own width
        // and height set below decide its size.
        View view = LayoutInflater.from(context).inflate(R.layout.create_classify_popupwindow, null);
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个白色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置软键盘覆盖
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The views must be looked up first, because initPopupWindowEvent attaches the click
        // listener to tv_create_classify_create.
        initPopupWindowViews(view);
        initPopupWindowEvent();
        // 显示窗口
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    private void initPopupWindowViews(View v) {
        et_create_classify_text = (EditText) v.findViewById(R.id.et_create_classify_text);
        tv_create_classify_create = (TextView) v.findViewById(R.id.tv_create_classify_create);

    }

    private void initPopupWindowEvent() {
        tv_create_classify_create.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_create_classify_create) {
            IWordDAO wordDAO = new WordDAO(context);
            List<WordCatalog> wordCatalogs = wordDAO.getwordCatalogList();
            // The duplicate check runs before the empty check and uses an exact, case-sensitive
            // equals; on a match it returns early and the popup stays open.
            for (int i = 0; i < wordCatalogs.size(); i++) {
                if (wordCatalogs.get(i).getContent().equals(et_create_classify_text.getText().toString())) {
                    Toast.makeText(context, "分类名称已经存在,请重新创建", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // An empty name also leaves the popup open, since dismiss is only reached in the else
            // branch.
            if (et_create_classify_text.getText().toString().equals("")) {
                Toast.makeText(context, "分类名称不能为空", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    WordCatalog wordCatalog = new WordCatalog();
                    // The new seq num is one above the latest: if the latest is 4, the new catalog
                    // gets 5.
                    wordCatalog.setSeqNum(DataUtil.getLatestSeqNum(context) + 1);
                    wordCatalog.setContent(et_create_classify_text.getText().toString());
                    wordDAO.insertWordCatalog(wordCatalog);
                    if (source == 1) {
                        classifyCreateForm.setClassificationFolderNameText(et_create_classify_text.getText().toString());
                        classifyCreateForm.setClassificationWordsNumberText("(0)");
                        ViewGroup.addView(classifyCreateForm);
                        // Long-click listeners are rebound for every child, using its child index
                        // as pos. This replaces the listener each row set on itself, and keeps
                        // its default-catalog check.
                        for (int j = 0; j < ViewGroup.getChildCount(); j++) {
                            ViewGroup.getChildAt(j).setOnLongClickListener(new ChildViewLongClickListener(j));
                        }
                    } else if (source == 2) {
                        classifyCreateForm2.setClassificationFolderNameText(et_create_classify_text.getText().toString());
                        classifyCreateForm2.setClassificationWordsNumberText("(0)");
                        ViewGroup.addView(classifyCreateForm2);
                    }

                } catch (Exception ex) {
                    // Errors are only logged, and the popup is still dismissed below even when the
                    // insert failed.
                    ExceptionUtil.handleException(ex, "CreateClassifyPopupWindow##onClick");
                }
                dismiss();
            }

        }
    }

    class ChildViewLongClickListener implements View.OnLongClickListener {
        private int pos;

        /**
         * pos is the row's child index captured when listeners were rebound, not read from the row
         * itself.
         */
        ChildViewLongClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public boolean onLongClick(View v) {
            // pos is the child's position in ViewGroup. As in ClassifyCreateForm, seq num 0 marks
            // the default catalog, which cannot be deleted.
            if (DataUtil.getWordCatalogsData(context).get(pos).getSeqNum() == 0) {
                Toast.makeText(context, "默认分类不能删除", Toast.LENGTH_SHORT).show();
                return true;
            }
            // The dialog gets the container and the index so it can act on the matching row.
            DeleteWordsClassifyDialog deleteWordsClassifyDialog = new DeleteWordsClassifyDialog(context, R.style.dialog, ViewGroup, pos);
            deleteWordsClassifyDialog.show();
            backgroundAlpha(0.3f);
            deleteWordsClassifyDialog.setOnDismissListener(new DialogDismiss());
            return true;
        }

    }

    /**
     * Changes the host window's alpha, so context must be an Activity.
     */
    public void backgroundAlpha(float alPha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alPha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Puts the window back to full opacity once the delete dialog closes.
     */
    class DialogDismiss implements DialogInterface.OnDismissListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
            backgroundAlpha(1f);
        }


    }

}
