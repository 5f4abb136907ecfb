/*
 * Screen with three tab labels over a ViewPager. Each page is a fragment that gets its word list
 * as an argument, and the lists are decoded from assets once in onCreate. Each entry is marked
 * downloaded or not by checking the word audio folder. Tab taps and page swipes both end in
 * selectTab, so the label colour and underline follow the current page. The download-all button
 * and changDownloadButton both act only on the fragment of the current page.
 */
package com.velvirix.uapp.lib;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirix.uapp.JniUtils;
import com.velvirix.uapp.R;
import com.velvirix.uapp.SubjectSceneVocabularyFragment;
import com.velvirix.uapp.VocabularyRadio;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.cv.FileUtils;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ua.Define;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景学科词汇: word audio lists on three pages (base, scene and theme vocabulary), one
 * SubjectSceneVocabularyFragment each. Each list is an asset read like the 21-day list.
 */
public class SubjectSceneVocabularyActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Order matters: index i of this array, of tabs, of tabLines and the page numbers in onClick
	 * all name the same list.
	 */
	private static final String[] FILE_NAMES = {"scene_vocabulary_base", "scene_vocabulary_scene", "scene_vocabulary_theme"};
	/**
	 * Holds the fragments the pager shows. instantiateItem swaps in any instance the
	 * FragmentManager hands back, so calls from this activity reach the live page.
	 */
	private final List<SubjectSceneVocabularyFragment> fragments = new ArrayList<>();
	private TextView[] tabs;
	private View[] tabLines;
	private TextView tv_downloadAll;
	private ViewPager vp_subjectScene;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppContext.setTranslucentStatus(this, R.color.blue);
		setContentView(R.layout.activity_subjectscene_vocabulary);
		findViewById(R.id.fl_back).setOnClickListener(this);
		tv_downloadAll = (TextView) findViewById(R.id.tv_subjectScene_downloadAll);
		tv_downloadAll.setOnClickListener(this);
		tabs = new TextView[]{(TextView) findViewById(R.id.tv_base_vocabulary), (TextView) findViewById(R.id.tv_scene_vocabulary),
				(TextView) findViewById(R.id.tv_theme_vocabulary)};
		tabLines = new View[]{findViewById(R.id.tv_base_vocabulary_line), findViewById(R.id.tv_scene_vocabulary_line),
				findViewById(R.id.tv_theme_vocabulary_line)};
		for (TextView tab : tabs) {
			tab.setOnClickListener(this);
		}
		for (String fileName : FILE_NAMES) {
			SubjectSceneVocabularyFragment fragment = new SubjectSceneVocabularyFragment();
			Bundle args = new Bundle();
			// readList returns an empty list when the asset cannot be read, so such a page still
			// gets an argument, just with no entries.
			args.putParcelableArrayList("VocabularyRadioList", readList(fileName));
			fragment.setArguments(args);
			fragments.add(fragment);
		}
		vp_subjectScene = (ViewPager) findViewById(R.id.vp_subjectScene);
		vp_subjectScene.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// After recreation the FragmentManager returns its existing fragment instead of
				// calling getItem. The stored entry is therefore replaced, keeping
				// fragments.get(position) pointing at the page on screen.
				SubjectSceneVocabularyFragment fragment = (SubjectSceneVocabularyFragment) super.instantiateItem(container, position);
				fragments.set(position, fragment);
				return fragment;
			}
		});
		vp_subjectScene.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		// The pager starts on page 0 without firing onPageSelected, so the first tab is styled
		// here.
		selectTab(0);
	}

	/**
	 * Reads one encrypted list asset. An entry counts as downloaded (status 1) when its mp3 is in
	 * Define.getWordRadioMp3().
	 */
	private ArrayList<VocabularyRadio> readList(String fileName) {
		ArrayList<VocabularyRadio> list = new ArrayList<>();
		try {
			// The whole asset is read, decrypted and parsed as a JSON array of VocabularyRadio.
			// Any exception in these steps or in the loop is passed to ExceptionUtil, and the list
			// keeps only the entries added before it.
			String s = JniUtils.decrypt(FileUtils.readInputStream(getAssets().open(fileName)));
			List<VocabularyRadio> read = new Gson().fromJson(s, new TypeToken<List<VocabularyRadio>>() {
			}.getType());
			for (VocabularyRadio vocabularyRadio : read) {
				// Recomputed from the file system on every read: 1 if the mp3 named by getFileName
				// exists in the word audio folder, otherwise 0.
				vocabularyRadio.setStatus(FileUtils.checkFileExist(Define.getWordRadioMp3(), vocabularyRadio.getFileName()) ? 1 : 0);
				list.add(vocabularyRadio);
			}
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "SubjectSceneVocabularyActivity##readList");
		}
		return list;
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabs.length; i++) {
			// Example: position 1 colours the scene tab blue and shows its line. Tabs 0 and 2 turn
			// black, and their lines are hidden but still take up space.
			tabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.blue : R.color.black));
			tabLines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fl_back:
				onBackPressed();
				break;
			case R.id.tv_subjectScene_downloadAll:
				// Acts only on the page current at the moment of the tap; the other pages are not
				// touched.
				fragments.get(vp_subjectScene.getCurrentItem()).downLoadOrCanael();
				break;
			case R.id.tv_base_vocabulary:
				vp_subjectScene.setCurrentItem(0);
				break;
			case R.id.tv_scene_vocabulary:
				vp_subjectScene.setCurrentItem(1);
				break;
			case R.id.tv_theme_vocabulary:
				vp_subjectScene.setCurrentItem(2);
				break;
			default:
				break;
		}
	}

	/**
	 * Called back by VocabularyRadioAdapter: true shows "download all", false shows "cancel". The
	 * current page's flag follows, so its next tap starts or cancels accordingly.
	 */
	public void changDownloadButton(boolean b) {
		tv_downloadAll.setText(b ? R.string.download_all : R.string.download_cancel);
		// The fragment gets the opposite of b. For example, b false, with the button reading
		// cancel, passes true.
		fragments.get(vp_subjectScene.getCurrentItem()).changDown(!b);
	}
}
