/*
 * Builds one row of a word-catalog list from the newword_classification_form layout and wires its
 * two gestures. A tap opens WordsClassifyDetails with the row's pos. A long press reloads the
 * catalog list and looks up the entry at pos. A seq num of 0 only shows a toast; any other value
 * opens DeleteWordsClassifyDialog and dims the host window until the dialog is dismissed. The
 * three-argument constructor is the one that fills the context, layout and pos fields that every
 * other member reads.
 */
package com.velvirix.uapp.lib;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirix.uapp.R;
import com.velvirix.uapp.WordCatalog;
import com.velvirix.uapp.db.DataUtil;
import com.velvirix.uapp.fragment.WordsClassifyDetails;
import com.velvirix.uapp.widge.DeleteWordsClassifyDialog;

import java.util.List;

public class ClassifyCreateForm extends LinearLayout {
    private Context context;
    private LinearLayout layout;
    private int pos;
    private TextView tv_classification_folder_name;
    private TextView tv_classification_words_number;
    private RelativeLayout rl_classification_main;

    /**
     * This constructor inflates nothing and leaves context and the text views null, so rows that
     * use the setters or gestures must come from the three-argument constructor.
     */
    public ClassifyCreateForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassifyCreateForm(Context context, LinearLayout layout, int pos) {
        super(context);
        this.context = context;
        this.layout = layout;
        this.pos = pos;
        // attachToRoot is true, so the inflated views become children of this LinearLayout, which
        // is why the findViewById calls below work on this.
        LayoutInflater.from(context).inflate(R.layout.newword_classification_form, this, true);
        rl_classification_main = (RelativeLayout) findViewById(R.id.rl_classification_main);
        tv_classification_folder_name = (TextView) findViewById(R.id.tv_classification_folder_name);
        tv_classification_words_number = (TextView) findViewById(R.id.tv_classification_words_number);
        ChildViewLongClickListener scll = new ChildViewLongClickListener();
        ChildViewClickListener cvcl = new ChildViewClickListener();
        this.setOnLongClickListener(scll);
        this.setOnClickListener(cvcl);

    }

    public void setClassificationFolderNameText(String text) {
        this.tv_classification_folder_name.setText(text);
    }

    public void setClassificationWordsNumberText(String text) {
        this.tv_classification_words_number.setText(text);
    }

    class DialogDismiss implements DialogInterface.OnDismissListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
            backgroundAlpha(1f);
        }


    }

    class ChildViewClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, WordsClassifyDetails.class);
            // The details screen receives the catalog's list index, not its seq num.
            intent.putExtra("pos", pos);
            context.startActivity(intent);
        }

    }

    class ChildViewLongClickListener implements OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // The list is read again on each long press, so pos is matched against the current
            // catalogs, not a copy taken when the row was built.
            List<WordCatalog> wordCatalogs = DataUtil.getWordCatalogsData(context);
            int code = wordCatalogs.get(pos).getSeqNum();
            // Seq num 0 marks the default catalog; the long press is still reported as handled so
            // no other long-press action runs.
            if (code == 0) {
                Toast.makeText(context, "默认分类不能删除", Toast.LENGTH_SHORT).show();
                return true;
            }
            DeleteWordsClassifyDialog deleteWordsClassifyDialog = new DeleteWordsClassifyDialog(context, R.style.dialog, layout, pos);
            deleteWordsClassifyDialog.show();
            // Dims the whole window to 30% opacity while the dialog is up; DialogDismiss sets it
            // back to 1 when the dialog closes.
            backgroundAlpha(0.3f);
            deleteWordsClassifyDialog.setOnDismissListener(new DialogDismiss());
            return true;
        }

    }

    /**
     * Writes the alpha of the host window, so context must be an Activity or the cast fails.
     */
    public void backgroundAlpha(float alPha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alPha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
