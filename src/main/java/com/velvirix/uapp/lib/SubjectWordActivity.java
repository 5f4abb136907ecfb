/*
 * Word list screen for one subject. A spinner picks the subject, its index is stored in
 * preferences, and refreshWords reloads the list from two DAOs when the choice changes or a study
 * session returns with result 100. Tapping a row opens the details activity with type 0 and that
 * word, while the start button opens it with type 1 and waits for a result. The status bar colour
 * follows the night preference.
 */
package com.velvirix.uapp.lib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.WordDetails;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.db.ISubjectWordDAO;
import com.velvirix.uapp.db.ITpWordDAO;
import com.velvirix.uapp.db.SubjectWordDAO;
import com.velvirix.uapp.db.TpWordDAO;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.SubjectWordAdapter;
import com.velvirix.uapp.uo.SubjectWordStatus;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学科单词: the words of the subject chosen under "subject_word_position", with their learning
 * state. A row opens the word's details; the start button opens a study session of that subject.
 */
public class SubjectWordActivity extends BaseActivity implements View.OnClickListener {

	private SubjectWordAdapter adapter;
	private Spinner sp_subject_word;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Black status bar when the night preference is set, blue otherwise; day is the default
		// when it was never stored.
		if (PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
			AppContext.setTranslucentStatus(this, R.color.black);
		} else {
			AppContext.setTranslucentStatus(this, R.color.blue);
		}
		setContentView(R.layout.activity_subject_word);
		initView();
	}

	private void initView() {
		ImageView iv_back = (ImageView) findViewById(R.id.fl_back);
		iv_back.setOnClickListener(this);
		TextView tv_start = (TextView) findViewById(R.id.tv_subject_word_start);
		tv_start.setOnClickListener(this);
		ListView lv_subject_word = (ListView) findViewById(R.id.lv_subject_word);
		// Starts empty, so the list shows nothing until refreshWords first fills it.
		adapter = new SubjectWordAdapter(this, new ArrayList<WordDetails>());
		lv_subject_word.setAdapter(adapter);
		lv_subject_word.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SubjectWordActivity.this, SubjectWordDetailsActivity.class);
				// Type 0 with a word extra opens one word; the start button uses type 1 with no
				// word.
				intent.putExtra("type", 0);
				intent.putExtra("word", ((WordDetails) adapter.getItem(position)).getWord());
				startActivity(intent);
			}
		});
		sp_subject_word = (Spinner) findViewById(R.id.sp_subject_word);
		ArrayAdapter<String> subjects = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Constants.SUBJECTWORDTYPE);
		subjects.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_subject_word.setAdapter(subjects);
		// Restores the subject stored on the last visit, or 0 when none was stored.
		sp_subject_word.setSelection(PreferenceUtils.getPrefInt(this, "subject_word_position", 0));
		sp_subject_word.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Stored before reloading because refreshWords reads the subject from preferences,
				// not from the spinner.
				PreferenceUtils.setPrefInt(mContext, "subject_word_position", position);
				refreshWords();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Loads the first list directly rather than waiting for a selection callback.
		refreshWords();
	}

	/**
	 * Loads the chosen subject's words and marks each with its stored learning state.
	 */
	public void refreshWords() {
		ITpWordDAO tpWordDao = new TpWordDAO(this);
		ISubjectWordDAO subjectWordDao = new SubjectWordDAO(this);
		// The subject name is looked up by the stored index; for example, index 2 queries words
		// for SUBJECTWORDTYPE[2].
		List<WordDetails> wdList = tpWordDao.getWordDetailsListBySubject(
				Constants.SUBJECTWORDTYPE[PreferenceUtils.getPrefInt(this, "subject_word_position", 0)]);
		List<SubjectWordStatus> swstatusList = subjectWordDao.getSubjectWordStatusList();
		// Compares every status row with every word, so the work is statuses times words. Words
		// with no status row keep their default, and if one word has several rows, the last match
		// in list order wins.
		for (SubjectWordStatus sws : swstatusList) {
			for (WordDetails wd : wdList) {
				if (sws.getWord().equals(wd.getWord())) {
					wd.setAlreadylearnStatus(sws.getStatus());
				}
			}
		}
		adapter.referAdapter(wdList);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fl_back:
				onBackPressed();
				break;
			case R.id.tv_subject_word_start:
				Intent intent = new Intent(this, SubjectWordDetailsActivity.class);
				intent.putExtra("type", 1);
				// On return only the result code is checked, not this request code.
				startActivityForResult(intent, 100);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A study session answers 100; the states it stored are shown on return.
		if (resultCode == 100) {
			refreshWords();
		}
	}
}
