/*
 * Shows one study document as swipeable pages, with a sliding table of contents and per-page
 * bookmarks. onCreate takes a position from the intent and opens the matching asset.
 * findJsonAddFragment parses its JSON into a tree of DoucmentEntivity nodes, and toAddFragment
 * flattens that tree into categorieList (every node, for the contents list) plus tempList and
 * mFragments (pages only, kept index-aligned). Rows from IDocumentCatalogDAO, keyed by that
 * position, restore the last viewed page and the collected titles; titles are the only key joining
 * pages, contents rows and stored rows. Page changes and the collect button write back through the
 * same DAO, and onDestroy closes the database.
 */
package com.velvirix.uapp.ak;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.db.DBTool;
import com.velvirix.uapp.db.DocumentCatalogDAO;
import com.velvirix.uapp.db.IDocumentCatalogDAO;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.pu.NumberChangeToChinese;
import com.velvirix.uapp.ua.DocumentCatalog;
import com.velvirix.uapp.ua.DocumentFragment;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * LogAll writes each chunk under this tag.
     */
    public static final String TAG = "AAAAA";
    /**
     * Longest piece LogAll sends in one Log.d call; longer messages are split into pieces of this
     * many characters.
     */
    public static final int MAX_LENGTH = 3000;
    private ViewPager mViewPager;
    private FragmentStatePagerAdapter mAdapter;
    private List<Fragment> mFragments;
    /**
     * Root level of the parsed tree as returned by findJsonAddFragment; it is only read back to
     * feed toAddFragment.
     */
    private List<DoucmentEntivity> doucmentEntivityList;
    private ImageView iv_document_back;
    private TextView tv_document_title;
    private Button btn_previous;
    private Button btn_next;
    private Button btn_document_collect;
    private Button btn_document_zoom;
    private LinearLayout document_menu;
    private LinearLayout ll_document_category;
    private LinearLayout document_main_layout;
    private RelativeLayout document_main_head;
    private ImageView iv_document_exitzoom;
    private ImageView iv_document_category;
    private ImageView iv_category_close;
    private TextView tv_category_collect;
    private ListView lv_category;
    /**
     * Index of the page on screen, shared by the page listener and the previous, next and collect
     * handlers; it indexes both mFragments and tempList.
     */
    private int mCurrentFragmentID = 0;
    /**
     * Header titles, read as strings[postion]; this array and fileNames are parallel and must keep
     * the same length and order.
     */
    private String[] strings = {"口语万能模板", "作文万能模板", "黄金口语80题", "听力场景学科分类词汇大全"};
    /**
     * Asset names opened in onCreate, one per header title at the same index.
     */
    private String[] fileNames = {"BvQerofbUoDWL4vsODfb", "JPCV29wcAT15PbEkAN27", "R91nYWxJHeBcjCUKo8m2", "HUGQ5Ue8yufih10x9H8f"};
    /**
     * Every node of the parsed tree, branch headings and pages alike, in depth-first order; this
     * is the full contents list, and its Category objects are shared with tempList and list.
     */
    private List<Category> categorieList = new ArrayList<Category>();
    private CategoryAdapter categoryAdapter;
    /**
     * Position from the "fileNamePos" extra; it picks the asset and the header title and is the
     * article key for every DAO call.
     */
    private int postion;
    /**
     * Translation values of the contents panel: start is its resting offset and end its open
     * offset. Both are set when the panel opens and read by every close animation, and both are 0
     * until it first opens.
     */
    private float start;
    private float end;
    /**
     * Page entries only, in the same order as mFragments, so tempList.get(j) gives the title of
     * page j.
     */
    private List<Category> tempList = new ArrayList<>();
    private IDocumentCatalogDAO documentCatalogDAO = null;
    /**
     * Adapter for the collected-only view; it stays null until that view is first opened, which is
     * why every notify on it is guarded.
     */
    private CategoryAdapter adapter = null;
    /**
     * Collected categories, built in onCreate and rebuilt when the collected view opens; entries
     * are the same objects as in categorieList, so flag changes show in both adapters.
     */
    private List<Category> list = null;
    /**
     * Whether the page at mCurrentFragmentID has a stored row whose collect title matches it;
     * drives the collect button's selected state.
     */
    private boolean isCollected = false;
    /**
     * True while the contents ListView shows only collected entries.
     */
    private boolean isOnlyLookCollect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which comes below, or the window feature can no longer
        // be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The night-mode preference picks the status bar colour before the layout is set.
        boolean darkmodel = PreferenceUtils.getPrefBoolean(this, "default_night", false);
		if (darkmodel) {
			AppContext.setTranslucentStatus(this, R.color.black);
		} else {
			AppContext.setTranslucentStatus(this, R.color.blue);
		}
        setContentView(R.layout.activity_document);
        InputStream is;
        try {
            // A missing extra gives -1, and the return below leaves onCreate before any view is
            // found or any listener is set.
            postion = getIntent().getIntExtra("fileNamePos", -1);
            mFragments = new ArrayList<>();
            AssetManager assetManager = getAssets();
            if (postion == -1) return;
            is = assetManager.open(fileNames[postion]);
            // The whole asset is read into one string and parsed as a top-level JSON array; an I/O
            // or parse failure lands in the catch, after which setup continues with whatever lists
            // were filled.
            String json = FileUtils.readInputStream(is);
            JSONArray jsonArray = new JSONArray(json);
            // Depth 1 marks top-level entries; toAddFragment numbers entries differently by this
            // depth.
            doucmentEntivityList = findJsonAddFragment(jsonArray, 1);
            // Top-level entries ignore the prefix, so an empty string is passed; deeper levels
            // receive their parent's label.
            toAddFragment(doucmentEntivityList, "");
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DocumentActivity##onCreate");
        }
        // Views are found only after parsing, because initView sets the header from postion and
        // binds categoryAdapter to the already-filled categorieList.
        initView();
        initEvent();
        initViewPager();
        list = new ArrayList<>();
        int defaultCheckFragment = 0;
        // The DAO is created after the pager is wired; the page listener reads this field whenever
        // a page is selected.
        documentCatalogDAO = new DocumentCatalogDAO(this);
        // Each stored row for this article carries a collect title, which is empty if the row is
        // not a bookmark, and a current title.
        List<DocumentCatalog> documentCatalogs = documentCatalogDAO.getAllDocumentCatalogByArticle(postion);
        if (documentCatalogs.size() != 0) {
            for (int i = 0; i < documentCatalogs.size(); i++) {
                DocumentCatalog catalog2 = documentCatalogs.get(i);
                // Collected rows are matched to contents entries by full numbered title, and each
                // match sets the bookmark flag on that entry.
                if (!catalog2.getCollectTitle().equals("")) {
                    for (int j = 0; j < categorieList.size(); j++) {
                        Category category = categorieList.get(j);
                        if (catalog2.getCollectTitle().equals(category.getTitle())) {
                            category.setCollect(true);
                        }
                    }
                }
            }
            // The first row's current title is taken as the last page viewed; onPageSelected
            // writes the current title through the DAO on each page change.
            if (!documentCatalogs.get(0).getCurrentTitle().equals("")) {
                // Searches pages, not all entries, so the restored index is a pager index; if
                // several pages share the title, the last one wins.
                for (int j = 0; j < mFragments.size(); j++) {
                    Category category = tempList.get(j);
                    if (category.getTitle().equals(documentCatalogs.get(0).getCurrentTitle())) {
                        for (int k = 0; k < categorieList.size(); k++) {
                            Category category2 = categorieList.get(k);
                            if (documentCatalogs.get(0).getCurrentTitle().equals(category2.getTitle())) {
                                category2.setGoto(true);
                            }
                        }
                        defaultCheckFragment = j;
                    }
                }
            } else {
                // Without a stored page the marker goes on the first contents entry, which may be
                // a branch heading rather than page 0.
                Category category = categorieList.get(0);
                category.setGoto(true);
            }

        } else {
            Category category = categorieList.get(0);
            category.setGoto(true);
        }
        categoryAdapter.notifyDataSetChanged();
        // Seeds the collected list so later collect and uncollect clicks can add to and remove
        // from it.
        for (Category category : categorieList) {
            if (category.isCollect()) {
                list.add(category);
            }
        }

        // Restores the saved page; defaultCheckFragment stays 0 when nothing matched.
        mViewPager.setCurrentItem(defaultCheckFragment);
        if (documentCatalogs.size() != 0) {
            // Only called when rows exist; otherwise isCollected keeps its initial false.
            isCollected(documentCatalogs, defaultCheckFragment);
        }
        btn_document_collect.setSelected(isCollected);
    }

    /**
     * Splits long messages into numbered chunks of MAX_LENGTH characters. For a 7000-character
     * message the loop logs [1] and [2] with 3000 characters each and leaves 1000, which the last
     * call logs as [3]; a message of exactly 3000 takes the else branch and is logged unnumbered.
     */
    public static void LogAll(String msg) {
        if (msg.length() > MAX_LENGTH) {
            int index = 0;
            int maxLength = MAX_LENGTH;
            String sub;
            while (msg.length() > maxLength) {
                sub = msg.substring(0, maxLength);
                msg = msg.substring(maxLength);
                Log.d(TAG, "-------------->[" + (++index) + "] \n" + sub);
            }
            // After the loop the remainder is at most maxLength, so this always logs the last
            // piece.
            if (msg.length() <= maxLength) {
                Log.d(TAG, "-------------->[" + (++index) + "] \n" + msg);
            }
        } else {
            Log.d(TAG, "-------------->" + msg);
        }
    }

    /**
     * Serves the prebuilt fragments from mFragments and ties page selection to persistence and to
     * the contents markers.
     */
    private void initViewPager() {
        // The adapter only hands out fragments already built by toAddFragment; getCount follows
        // mFragments, so every page must exist before the pager is attached.
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Kept in sync here because swipes, list taps and button taps all end in
                // setCurrentItem, which reaches this callback.
                mCurrentFragmentID = position;
                List<DocumentCatalog> documentCatalogs = documentCatalogDAO.getAllDocumentCatalogByArticle(postion);
                // With no rows yet, a row is inserted holding the new page as current title and an
                // empty collect title, so onCreate can restore it next time.
                if (documentCatalogs.size() == 0) {
                    DocumentCatalog catalog = new DocumentCatalog();
                    catalog.setCatalogArticle(postion);
                    catalog.setCurrentTitle(tempList.get(position).getTitle());
                    catalog.setCollectTitle("");
                    catalog.setRemark("");
                    documentCatalogDAO.insertDocumentCatalog(catalog);
                } else {
                    // Otherwise the stored current title is updated and the bookmark state is
                    // recomputed for the new page.
                    documentCatalogDAO.updateWrongQuestion(postion, tempList.get(position).getTitle());
                    isCollected(documentCatalogs, position);
                }
                btn_document_collect.setSelected(isCollected);
                // Moves the location marker: only entries whose title equals the new page's title
                // keep it.
                for (int i = 0; i < categorieList.size(); i++) {
                    if (categorieList.get(i).getTitle().equals(tempList.get(position).getTitle())) {
                        categorieList.get(i).setGoto(true);
                    } else {
                        categorieList.get(i).setGoto(false);
                    }
                }
                categoryAdapter.notifyDataSetChanged();
                // The collected list holds the same objects, but its adapter is refreshed
                // separately; it exists only after the collected view has been opened.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getTitle().equals(tempList.get(position).getTitle())) {
                        list.get(i).setGoto(true);
                    } else {
                        list.get(i).setGoto(false);
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Finds every view and binds the full contents list; needs postion set and categorieList
     * filled beforehand.
     */
    private void initView() {
        iv_document_back = findViewById(R.id.iv_document_back);
        tv_document_title = findViewById(R.id.tv_document_title);
        mViewPager = findViewById(R.id.vp_document);
        tv_document_title.setText(strings[postion]);
        btn_previous = findViewById(R.id.btn_previous);
        btn_next = findViewById(R.id.btn_next);
        btn_document_collect = findViewById(R.id.btn_document_collect);
        btn_document_zoom = findViewById(R.id.btn_document_zoom);
        document_menu = findViewById(R.id.ll_document_menu);
        ll_document_category = findViewById(R.id.ll_document_category);
        document_main_layout = findViewById(R.id.document_main_layout);
        document_main_head = findViewById(R.id.document_main_head);
        iv_document_exitzoom = findViewById(R.id.iv_document_exitzoom);
        iv_document_category = findViewById(R.id.iv_document_category);
        iv_category_close = findViewById(R.id.iv_category_close);
        tv_category_collect = findViewById(R.id.tv_category_collect);
        lv_category = (ListView) findViewById(R.id.lv_category);
        // The adapter keeps a reference to categorieList, so later flag changes appear after
        // notifyDataSetChanged without rebuilding it.
        categoryAdapter = new CategoryAdapter(DocumentActivity.this, categorieList);
        lv_category.setAdapter(categoryAdapter);
    }

    /**
     * Every button goes to onClick; taps in the full contents list go to goToFragmentByItem with
     * the tapped row's position.
     */
    private void initEvent() {
        iv_document_back.setOnClickListener(this);
        btn_previous.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_document_collect.setOnClickListener(this);
        btn_document_zoom.setOnClickListener(this);
        iv_document_exitzoom.setOnClickListener(this);
        iv_document_category.setOnClickListener(this);
        iv_category_close.setOnClickListener(this);
        tv_category_collect.setOnClickListener(this);
        lv_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                goToFragmentByItem(position);
            }
        });
    }

    /**
     * Opens the page for a contents row and slides the panel closed. Page rows are matched by
     * title to their index in tempList, which is the pager index. A heading row recurses to the
     * row below it: tapping heading row 0 with a page at row 1 opens that page. Nested headings
     * keep stepping down until a page row is reached, because toAddFragment places children right
     * after their parent.
     */
    public void goToFragmentByItem(int position) {
        if (categorieList.get(position).isLeft()) {
            for (int j = 0; j < mFragments.size(); j++) {
                Category category = tempList.get(j);
                if (categorieList.get(position).getTitle().equals(category.getTitle())) {
                    for (int i = 0; i < categorieList.size(); i++) {
                        Category category2 = categorieList.get(i);
                        category2.setGoto(false);
                    }
                    Category category3 = categorieList.get(position);
                    category3.setGoto(true);
                    categoryAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(j);
                    // Closes from end back to start, the values stored when the panel was opened.
                    PropertyValuesHolder y = PropertyValuesHolder.ofFloat("translationY", end, start);
                    ObjectAnimator.ofPropertyValuesHolder(ll_document_category, y).setDuration(250).start();
                }
            }
        } else {
            goToFragmentByItem(position + 1);
        }
    }

    /**
     * Sets isCollected when any stored row's collect title equals the title of page
     * currentPosition, which must be a valid tempList index. With rows whose collect titles are A
     * and C and a page titled C, the count is 1 and the flag becomes true.
     */
    public void isCollected(List<DocumentCatalog> documentCatalogs, int currentPosition) {
        int count = 0;
        for (int i = 0; i < documentCatalogs.size(); i++) {
            DocumentCatalog catalog = documentCatalogs.get(i);
            if (catalog.getCollectTitle().equals(tempList.get(currentPosition).getTitle())) {
                count++;
            }
        }
        if (count == 0) {
            isCollected = false;
        } else {
            isCollected = true;
        }
    }

    @Override
    public void onClick(View nowView) {
        switch (nowView.getId()) {
            case R.id.iv_document_back:
                onBackPressed();
                break;
            case R.id.btn_previous:
                // Stops at page 0; the page listener then saves the new page.
                if (mCurrentFragmentID != 0) {
                    mCurrentFragmentID = mCurrentFragmentID - 1;
                    mViewPager.setCurrentItem(mCurrentFragmentID);
                }
                break;
            case R.id.btn_next:
                // Stops at the last page.
                if (mCurrentFragmentID != mFragments.size() - 1) {
                    mCurrentFragmentID = mCurrentFragmentID + 1;
                    mViewPager.setCurrentItem(mCurrentFragmentID);
                }
                break;
            case R.id.btn_document_collect:
                // The collect button toggles the bookmark of the current page, using fresh rows
                // from the DAO.
                List<DocumentCatalog> documentCatalogs = documentCatalogDAO.getAllDocumentCatalogByArticle(postion);
                if (isCollected) {
                    for (int k = 0; k < documentCatalogs.size(); k++) {
                        DocumentCatalog cata = documentCatalogs.get(k);
                        // Every row whose collect title is the current page title is deleted, and
                        // the matching contents entry loses its flag and leaves the collected
                        // list.
                        if (cata.getCollectTitle().equals(tempList.get(mCurrentFragmentID).getTitle())) {
                            documentCatalogDAO.deleteWrongQuestionById(cata.getId());
                            for (int i = 0; i < categorieList.size(); i++) {
                                Category category = categorieList.get(i);
                                if (cata.getCollectTitle().equals(category.getTitle())) {
                                    list.remove(category);
                                    category.setCollect(false);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            isCollected = false;
                            btn_document_collect.setSelected(isCollected);
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A new bookmark row stores the page title both as collect title and as
                    // current title.
                    DocumentCatalog catalog = new DocumentCatalog();
                    catalog.setCatalogArticle(postion);
                    catalog.setCurrentTitle(tempList.get(mCurrentFragmentID).getTitle());
                    catalog.setCollectTitle(tempList.get(mCurrentFragmentID).getTitle());
                    catalog.setRemark("");
                    // Only page titles reach here, so the collected list holds page entries only;
                    // its item listener below relies on that.
                    for (int i = 0; i < categorieList.size(); i++) {
                        Category category = categorieList.get(i);
                        if (tempList.get(mCurrentFragmentID).getTitle().equals(category.getTitle())) {
                            category.setCollect(true);
                            list.add(category);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    documentCatalogDAO.insertDocumentCatalog(catalog);
                    isCollected = true;
                    btn_document_collect.setSelected(isCollected);
                    categoryAdapter.notifyDataSetChanged();
                }
                break;
            // Hides the bottom menu and slides the header away; the exit button appears at the end
            // of enterFullScreen.
            case R.id.btn_document_zoom:
                document_menu.setVisibility(View.GONE);
                enterFullScreen();
                break;
            case R.id.iv_document_exitzoom:
                // The menu returns only when quitFullScreen's animation ends.
                iv_document_exitzoom.setVisibility(View.GONE);
                quitFullScreen();
                break;
            case R.id.iv_document_category:
                // The panel is sized to the screen height less 50 pixels and slid up by the same
                // amount. On a 1920-pixel-tall display the height becomes 1870 and translationY
                // goes from 0 to -1870.
                Display display = getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                start = 0;
                end = -point.y + 50;
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_document_category.getLayoutParams();
                lp.height = point.y - 50;
                ll_document_category.setLayoutParams(lp);
                PropertyValuesHolder y = PropertyValuesHolder.ofFloat("translationY", start, end);
                ObjectAnimator.ofPropertyValuesHolder(ll_document_category, y).setDuration(250).start();
                break;
            case R.id.iv_category_close:
                // Reverses the opening slide; if the panel was never opened, both values are 0 and
                // nothing visibly moves.
                PropertyValuesHolder y2 = PropertyValuesHolder.ofFloat("translationY", end, start);
                ObjectAnimator.ofPropertyValuesHolder(ll_document_category, y2).setDuration(250).start();
                break;
            case R.id.tv_category_collect:
                // Switches the contents list to collected entries: the list is rebuilt from the
                // current flags, given its own adapter, and its taps are matched against pages
                // directly.
                if (!isOnlyLookCollect) {
                    try {
                        list = new ArrayList<>();
                        for (Category category : categorieList) {
                            if (category.isCollect()) {
                                list.add(category);
                            }
                        }
                        adapter = new CategoryAdapter(this, list);
                        lv_category.setAdapter(adapter);
                        lv_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                for (int j = 0; j < mFragments.size(); j++) {
                                    Category category = tempList.get(j);
                                    // No heading step is needed here because collected entries are
                                    // page titles.
                                    if (list.get(position).getTitle().equals(category.getTitle())) {
                                        for (int i = 0; i < list.size(); i++) {
                                            Category category2 = list.get(i);
                                            category2.setGoto(false);
                                        }
                                        Category category3 = list.get(position);
                                        category3.setGoto(true);
                                        adapter.notifyDataSetChanged();
                                        mViewPager.setCurrentItem(j);
                                        PropertyValuesHolder y = PropertyValuesHolder.ofFloat("translationY", end, start);
                                        ObjectAnimator.ofPropertyValuesHolder(ll_document_category, y).setDuration(250).start();
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e, "DocumentActivity##tv_category_collect");
                    }
                    // The button label flips to offer the other view.
                    tv_category_collect.setText("全部目录");
                    isOnlyLookCollect = true;
                } else {
                    // The full list gets a fresh adapter, and categoryAdapter is reassigned so
                    // every later notify reaches the adapter on screen.
                    categoryAdapter = new CategoryAdapter(this, categorieList);
                    lv_category.setAdapter(categoryAdapter);
                    lv_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            goToFragmentByItem(position);
                        }
                    });
                    tv_category_collect.setText("只看收藏");
                    isOnlyLookCollect = false;
                }
                break;
        }
    }

    /**
     * Grows the main layout by the header height and slides it up by that height, so the header
     * leaves the top while the layout still reaches the bottom. With a 1600-pixel layout and a
     * 150-pixel header, the height becomes 1750 and translationY runs from 0 to -150.
     */
    public void enterFullScreen() {
        ViewGroup.LayoutParams lp = document_main_layout.getLayoutParams();
        lp.height = document_main_layout.getMeasuredHeight() + document_main_head.getMeasuredHeight();
        document_main_layout.setLayoutParams(lp);
        PropertyValuesHolder y = PropertyValuesHolder.ofFloat("translationY", 0.0F, -document_main_head.getMeasuredHeight());
        ObjectAnimator.ofPropertyValuesHolder(document_main_layout, y).setDuration(250).start();
        iv_document_exitzoom.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the main layout back down, then shrinks it in onAnimationEnd. At that point the
     * measured height is still the enlarged one, so 1750 minus 150 gives back 1600.
     */
    public void quitFullScreen() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(document_main_layout, "translationY", -document_main_head.getMeasuredHeight(), 0);
        animator.setDuration(250);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ViewGroup.LayoutParams lp = document_main_layout.getLayoutParams();
                lp.height = document_main_layout.getMeasuredHeight() - document_main_head.getMeasuredHeight();
                document_main_layout.setLayoutParams(lp);
                // The menu reappears only after the layout is restored, undoing the hide done
                // before enterFullScreen.
                document_menu.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Builds one tree level from jsonArray. Each object needs "title" and "content"; an array
     * content makes a branch whose children are parsed one depth deeper, and any other content is
     * stored as text on a leaf. A node is added before its fields are read, so a failing object
     * stays half-filled, and the exception ends this level's loop, returning what was built so
     * far.
     */
    private List<DoucmentEntivity> findJsonAddFragment(JSONArray jsonArray, int index) {
        List<DoucmentEntivity> doucmentEntivityListtemp = new ArrayList<DoucmentEntivity>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                DoucmentEntivity doucmentEntivity = new DoucmentEntivity();
                doucmentEntivityListtemp.add(doucmentEntivity);
                doucmentEntivity.setIndex(index);
                doucmentEntivity.setTitle(obj.getString("title"));
                if (obj.get("content") instanceof JSONArray) {
                    JSONArray array = obj.getJSONArray("content");
                    doucmentEntivity.setLeaf(false);
                    doucmentEntivity.setDoucmentEntivitylist(findJsonAddFragment(array, index + 1));
                } else {
                    doucmentEntivity.setLeaf(true);
                    doucmentEntivity.setContent(obj.getString("content"));
                }
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DocumentActivity##findJsonAddFragment");
        }
        return doucmentEntivityListtemp;
    }

    /**
     * Flattens the tree depth-first into categorieList, tempList and mFragments, numbering each
     * entry by depth. Depth 1 uses numberToChinese(i + 1), depth 2 plain i + 1, and deeper levels
     * num + "." + (i + 1). The third child at depth 2 is labelled "3", its second child "3.2", and
     * that one's first child "3.2.1". Depths 1 and 2 join label and title with ".   ", deeper ones
     * with three spaces.
     */
    private void toAddFragment(List<DoucmentEntivity> doucmentEntivityListtemp, String num) {
        String l = "";
        for (int i = 0; i < doucmentEntivityListtemp.size(); i++) {
            DoucmentEntivity entivity = doucmentEntivityListtemp.get(i);
            Category category = new Category();
            if (!entivity.isLeaf()) {
                if (entivity.getIndex() == 1) {
                    String number = NumberChangeToChinese.numberToChinese(i + 1);
                    String m = number + ".   " + entivity.getTitle();
                    category.setTitle(m);
                    // l carries this heading's label into the recursive call, where it becomes num
                    // for the children.
                    l = number;
                } else if (entivity.getIndex() == 2) {
                    String number = (i + 1) + "";
                    String m = number + ".   " + entivity.getTitle();
                    category.setTitle(m);
                    l = (i + 1) + "";
                } else {
                    String m = num + "." + (i + 1);
                    l = num + "." + (i + 1);
                    m = m + "   " + entivity.getTitle();
                    category.setTitle(m);
                }
                // Headings are added before their children and never become pages.
                category.setLeft(false);
                categorieList.add(category);
                toAddFragment(entivity.getDoucmentEntivitylist(), l);
            } else {
                // Each page gets a DocumentFragment whose arguments hold the numbered title and
                // the content text.
                DocumentFragment fragment;
                String number;
                if (entivity.getIndex() == 1) {
                    fragment = new DocumentFragment();
                    Bundle mBundle = new Bundle();
                    number = NumberChangeToChinese.numberToChinese(i + 1);
                    String m = number + ".   " + entivity.getTitle();
                    mBundle.putString("title", m);
                    mBundle.putString("content", entivity.getContent());
                    fragment.setArguments(mBundle);
                    category.setTitle(m);
                } else if (entivity.getIndex() == 2) {
                    number = (i + 1) + "";
                    fragment = new DocumentFragment();
                    Bundle mBundle = new Bundle();
                    String m = number + ".   " + entivity.getTitle();
                    mBundle.putString("title", m);
                    mBundle.putString("content", entivity.getContent());
                    fragment.setArguments(mBundle);
                    category.setTitle(m);
                } else {
                    String m = num + "." + (i + 1);
                    l = num + "." + (i + 1);
                    fragment = new DocumentFragment();
                    Bundle mBundle = new Bundle();
                    m = m + "   " + entivity.getTitle();
                    mBundle.putString("title", m);
                    mBundle.putString("content", entivity.getContent());
                    fragment.setArguments(mBundle);
                    category.setTitle(m);
                }
                // A page is appended to categorieList, tempList and mFragments together, keeping
                // tempList and mFragments index-aligned.
                category.setLeft(true);
                categorieList.add(category);
                tempList.add(category);
                mFragments.add(fragment);
            }
        }
    }

    /**
     * Empty body with no super call, so nothing is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Closes the database through the DBTool instance once the activity is gone; a failure
            // is passed to ExceptionUtil instead of being thrown.
            DBTool.getInstance(this).closeDB();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "DocumentActivity##closeDB");
        }
    }

    /**
     * One node of the parsed document: index is its depth starting at 1, content is set only on
     * leaves, and the child list is filled only for branches.
     */
    class DoucmentEntivity {
        private String title;
        private String content;
        private boolean isLeaf = false;
        private List<DoucmentEntivity> doucmentEntivitylist = new ArrayList<DoucmentEntivity>();
        private int index = 0;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DoucmentEntivity> getDoucmentEntivitylist() {
            return doucmentEntivitylist;
        }

        public void setDoucmentEntivitylist(List<DoucmentEntivity> doucmentEntivitylist) {
            this.doucmentEntivitylist = doucmentEntivitylist;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int ex) {
            this.index = ex;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isLeaf() {
            return isLeaf;
        }

        public void setLeaf(boolean isLeaf) {
            this.isLeaf = isLeaf;
        }
    }

    /**
     * One contents row: isLeft is true for page entries and false for headings, isCollect marks a
     * bookmark, and isGoto marks the page currently shown.
     */
    class Category implements Cloneable {
        private String title = "";
        private boolean isLeft = false;
        private boolean isCollect = false;
        private boolean isGoto = false;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isLeft() {
            return isLeft;
        }

        public void setLeft(boolean isLeft) {
            this.isLeft = isLeft;
        }

        public boolean isCollect() {
            return isCollect;
        }

        public void setCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public boolean isGoto() {
            return isGoto;
        }

        public void setGoto(boolean isGoto) {
            this.isGoto = isGoto;
        }

        /**
         * Object.clone copies every field, and all fields are Strings or booleans.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Renders a list of Category rows; the activity uses one instance over categorieList and
     * another over list.
     */
    class CategoryAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<Category> categories;
        List<Category> list;

        public CategoryAdapter(Context context, List<Category> categories) {
            super();
            this.context = context;
            this.categories = categories;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        /**
         * The row id is simply the position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses rows through ViewHolder. The location icon takes precedence over the bookmark
         * icon, and with neither flag the icon is made INVISIBLE, which keeps its space in the
         * row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.document_catalog_item, null);
                holder = new ViewHolder();
                holder.tv = (TextView) convertView.findViewById(R.id.tv_document_catalog_item);
                holder.iv = (ImageView) convertView.findViewById(R.id.iv_document_catalog_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(categories.get(position).getTitle());
            boolean isCollect = categories.get(position).isCollect;
            boolean isGoto = categories.get(position).isGoto;
            if (isGoto) {
                holder.iv.setImageResource(R.drawable.artical_locate_icon);
                holder.iv.setVisibility(View.VISIBLE);
            } else {
                if (categories.get(position).isCollect()) {
                    holder.iv.setImageResource(R.drawable.m_artical_collect_icon);
                    holder.iv.setVisibility(View.VISIBLE);
                } else {
                    holder.iv.setVisibility(View.INVISIBLE);
                }
            }
            return convertView;
        }

        /**
         * Snapshots the activity's categorieList into list, then removes every uncollected entry
         * from categorieList itself; it iterates the snapshot, so the removals do not disturb the
         * loop.
         */
        public void onlyShowCollect() {
            try {
                list = new ArrayList<Category>();
                for (Category category : categorieList) {
                    list.add(category);
                }
                for (int k = 0; k < list.size(); k++) {
                    Category category = list.get(k);
                    if (!category.isCollect()) {
                        categorieList.remove(category);
                    }
                }
            } catch (Exception e) {
                ExceptionUtil.handleException(e, "DocumentActivity##onlyShowCollect");
            }
        }

        /**
         * Restores categorieList from the snapshot made by onlyShowCollect, which must run first
         * because list is null until then. If a collected entry holds the location marker, any
         * uncollected entry that is also marked loses the marker.
         */
        public void ShowAll() {
            categorieList.removeAll(categorieList);
            for (int i = 0; i < list.size(); i++) {
                categorieList.add(list.get(i));
            }
            for (int k = 0; k < categorieList.size(); k++) {
                Category category = categorieList.get(k);
                if (category.isGoto() && category.isCollect) {
                    for (int j = 0; j < categorieList.size(); j++) {
                        Category category2 = categorieList.get(j);
                        if (category2.isGoto() && !category2.isCollect()) {
                            category2.setGoto(false);
                        }
                    }
                }
            }
        }

        /**
         * Cached child views of one row, stored as the row's tag.
         */
        class ViewHolder {
            TextView tv;
            ImageView iv;
        }
    }
}
