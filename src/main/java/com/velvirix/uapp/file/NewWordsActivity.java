/*
 * Lists the user's word catalogs, each with its word count, under a default entry that shows the
 * total count of all words. The theme and status bar colour come from the "default_night"
 * preference before the layout is inflated. A switch saves the "querygrouping" preference, a text
 * button opens a popup for creating a catalog, and tapping the default entry opens
 * WordsClassifyDetails. The catalog rows are built in initView and rebuilt in onRestart, so the
 * counts and any new catalogs show up when the user returns. While the popup is open the window is
 * dimmed, and the popup's dismiss listener restores it.
 */
package com.velvirix.uapp.file;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.velvirix.uapp.R;
import com.velvirix.uapp.WordCatalog;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.DataUtil;
import com.velvirix.uapp.db.IWordDAO;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.fragment.WordsClassifyDetails;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.lib.ClassifyCreateForm;
import com.velvirix.uapp.lib.CreateClassifyPopupWindow;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.util.List;

public class NewWordsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_newwords_creater_classification;
    /**
     * Reassigned for every catalog row, so after a rebuild it refers only to the last row added.
     */
    private ClassifyCreateForm classifyCreateForm;
    private ImageView iv_back;
    /**
     * Root of this activity's layout, taken from the content frame and handed to the popup.
     */
    private View parent;
    private TextView tv_classification_words_number1;

    private LinearLayout ll_newwords_add_classification;
    private SwitchButton new_words_mEnableCheckSwithcButton;

    private CreateClassifyPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setTheme has to run before setContentView, because the layout is inflated with whatever
        // theme is set at that moment.
        boolean booleanValue = PreferenceUtils.getPrefBoolean(this, "default_night", false);
        if (booleanValue) {
            this.setTheme(R.style.BrowserThemeNight);
            AppContext.setTranslucentStatus(this, R.color.black);
        } else {
            this.setTheme(R.style.BrowserThemeDefault);
            AppContext.setTranslucentStatus(this, R.color.blue);
        }
        setContentView(R.layout.activity_new_words);
        initView();
        initEvent();
    }

    private void initView() {
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        parent = contentView.getChildAt(0);
        iv_back = findViewById(R.id.fl_back_50);
        tv_newwords_creater_classification = findViewById(R.id.tv_newwords_creater_classification);
        tv_classification_words_number1 = findViewById(R.id.tv_classification_words_number1);
        ll_newwords_add_classification = findViewById(R.id.ll_newwords_add_classification);
        new_words_mEnableCheckSwithcButton = findViewById(R.id.new_words_mEnableCheckSwithcButton);
        // The saved state is applied before the listener is attached, so this initial setChecked
        // neither shows a toast nor writes the preference.
        new_words_mEnableCheckSwithcButton.setChecked(PreferenceUtils.getPrefBoolean(this, "querygrouping", false));
        new_words_mEnableCheckSwithcButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    ToastUtils.showNOrmalToast(mContext, "打开");
                else
                    ToastUtils.showNOrmalToast(mContext, "关闭");
                // The new state is written on every toggle, after a toast that shows "打开" or "关闭".
                PreferenceUtils.setPrefBoolean(mContext, "querygrouping", isChecked);
            }
        });
        final List<WordCatalog> catalogs = DataUtil.getWordCatalogsData(this);
        IWordDAO wordDao = new WordDAO(this);
        // The total goes into the default row in parentheses; for example, 12 words show as
        // "(12)".
        int countAllWords = wordDao.getAllWordsCount();
        tv_classification_words_number1.setText("(" + countAllWords + ")");
        if (catalogs != null) {
            for (int i = 0; i < catalogs.size(); i++) {
                try {
                    // The row gets its position i in the catalog list, but its count is looked up
                    // by the catalog's getSeqNum, so the two keys can differ.
                    classifyCreateForm = new ClassifyCreateForm(this, ll_newwords_add_classification, i);
                    int catalogIndex = catalogs.get(i).getSeqNum();
                    int count = wordDao.getWordsCountByCatalog(catalogIndex);
                    classifyCreateForm.setClassificationWordsNumberText("(" + count + ")");
                    classifyCreateForm.setClassificationFolderNameText(catalogs.get(i).getContent());
                    ll_newwords_add_classification.addView(classifyCreateForm);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "NewWordsActivity##initView");
                }
            }
        }

    }

    private void initEvent() {
        iv_back.setOnClickListener(this);
        tv_newwords_creater_classification.setOnClickListener(this);
        // Returning true consumes the long press, so no click follows it; the default catalog only
        // shows a toast saying it cannot be deleted.
        findViewById(R.id.rl_classification_main1).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastUtils.showNOrmalToast(mContext, "默认分类不能删除");
                return true;
            }
        });
        findViewById(R.id.rl_classification_main1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent curIntent = new Intent(NewWordsActivity.this, WordsClassifyDetails.class);
                // The default row passes -1 as its position, since it has no index in the catalog
                // list.
                curIntent.putExtra("pos", -1);
                NewWordsActivity.this.startActivity(curIntent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_newwords_creater_classification:
                showWordPopupWindow();
                break;
            case R.id.fl_back_50:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The old rows are cleared before the rebuild; without this, every catalog would appear
        // twice after each return to the screen.
        ll_newwords_add_classification.removeAllViews();
        final List<WordCatalog> catalogs = DataUtil.getWordCatalogsData(this);
        IWordDAO wordDao = new WordDAO(this);
        int countAllWords = wordDao.getAllWordsCount();
        tv_classification_words_number1.setText("(" + countAllWords + ")");
        if (catalogs != null) {
            for (int i = 0; i < catalogs.size(); i++) {
                try {
                    classifyCreateForm = new ClassifyCreateForm(this, ll_newwords_add_classification, i);
                    int catalogIndex = catalogs.get(i).getSeqNum();
                    int count = wordDao.getWordsCountByCatalog(catalogIndex);
                    classifyCreateForm.setClassificationWordsNumberText("(" + count + ")");
                    classifyCreateForm.setClassificationFolderNameText(catalogs.get(i).getContent());
                    ll_newwords_add_classification.addView(classifyCreateForm);
                } catch (Exception e) {
                    ExceptionUtil.handleException(e, "NewWordsActivity##onRestart");
                }
            }
        }
    }

    /**
     * 弹出创建分类窗口
     */
    public void showWordPopupWindow() {
        //创建并显示popWindow
        popupWindow = new CreateClassifyPopupWindow(this, parent, ll_newwords_add_classification, 1, null, null, 0);
        // The window is dimmed to 0.3 after the popup is created, and the dismiss listener below
        // sets it back to 1.
        backgroundAlpha(0.3f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing the returned LayoutParams does nothing on its own; they take effect only when
        // passed back through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
