/*
 * Shows one word's details and, when launched in subject mode, runs a study drill over a batch of
 * at most eight subject words. In subject mode onCreate merges the stored learn statuses into the
 * subject's word list and fills two queues: unseen words (status 0) in unlearnedList and not-known
 * words (status 1) in noKnowList. The queue in use is recorded in doType. For each word,
 * InitDataTask builds the labelled rows off the UI thread into SDList, which feeds both the list
 * adapter and the step-by-step hint reveal in whileUnknow. The buttons move the current word
 * between the queues and record status 2 or 1 through changeWordStatus; once both queues are
 * empty, the activity closes and relaunches itself to build the next batch.
 */
package com.velvirix.uapp.lib;

import android.content.Intent;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.Word;
import com.velvirix.uapp.WordDetails;
import com.velvirix.uapp.WordUtils;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.ak.FeedBackActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.ISubjectWordDAO;
import com.velvirix.uapp.db.ITpSentencWordDAO;
import com.velvirix.uapp.db.ITpWordDAO;
import com.velvirix.uapp.db.IWordDAO;
import com.velvirix.uapp.db.SubjectWordDAO;
import com.velvirix.uapp.db.TpSentencWordDAO;
import com.velvirix.uapp.db.TpWordDAO;
import com.velvirix.uapp.db.WordDAO;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.SubjectWordDetails;
import com.velvirix.uapp.uo.SubjectWordDetailsAdapter;
import com.velvirix.uapp.uo.SubjectWordStatus;
import com.velvirix.uapp.uy.CurrentTask;
import com.velvirix.uapp.vn.PreferenceUtils;
import com.velvirix.uapp.widge.AddWordsPopupwindow;
import com.velvirix.uapp.widge.OptionView;
import com.velvirix.uapp.widge.PopupMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every clickable view is routed to the single onClick switch below; the TextToSpeech init
 * callback is implemented with an empty body.
 */
public class SubjectWordDetailsActivity extends BaseActivity implements View.OnClickListener,TextToSpeech.OnInitListener{

	
	/**
	 * Message code handled by myHandler; the message's obj is the Word found by the menu's
	 * background search.
	 */
	public static final int SHOW_POPUPWINDOW = 0x0111;
	
	private static final int REQ_TTS_STATUS_CHECK = 0;
	
	private TextView tv_word,tv_pronunce,tv_wordAndYinbiao,tv_wordAndYinbiao_play;
	private TextView tv_next2,tv_unknow2,tv_know,tv_progress;
	private ScrollView sv_content;
	private LinearLayout ll_wordAndYinbiao,ll_content,mainLayout_top,mainLayout_bottom,layout_bottom2;
	private ImageView iv_menu;
	/**
	 * Word currently on screen. In mode 0 it comes from the intent's "word" extra; in subject mode
	 * it is the head of unlearnedList or noKnowList and is reassigned on each advance.
	 */
	private String word = "";
    private ListView myListview;
    private SubjectWordDetailsAdapter wordDetailsAdapter;
    private PopupMenu popupMenu;
    /**
     * Every word of the chosen subject. shengchengListFourSize draws its distractor options from
     * it and loads it itself if it is empty.
     */
    private List<WordDetails> wdAllList = new ArrayList<WordDetails>();
    /**
     * Queue of words with status 0; its head is the current word while doType is FIRST_DO.
     */
    private List<WordDetails> unlearnedList = new ArrayList<WordDetails>();
    /**
     * Queue of words with status 1, plus words marked not known during this batch; its head is the
     * current word while doType is REVICE_DO.
     */
    private List<WordDetails> noKnowList = new ArrayList<WordDetails>();
    /**
     * Order in which whileUnknow reveals hint sections; a section shows only if one of these
     * strings equals a label set in InitDataTask.
     */
    private String[] label = {"短语","例句","释义"};
    /**
     * from is 0 for a single-word view and 1 for the subject drill; doType stays 0 until onCreate
     * picks a queue.
     */
    private int from,doType = 0;
    private static final int FIRST_DO = 1,REVICE_DO = 2;
    /**
     * Denominators of the progress text, captured when the batch is built; reviceTotalCount grows
     * when next2 queues a word for review.
     */
    private int firstTotalCount = 0,reviceTotalCount = 0;
    /**
     * Lets the menu button close an open add popup instead of opening the menu.
     */
    private boolean isShowing = false;
    
    /**
     * One-element list reused to hand the searched word to AddWordsPopupwindow.
     */
    private List<Word> words = new ArrayList<Word>();
    private AddWordsPopupwindow addWordsPopupwindow = null;
    /**
     * Created on the UI thread, so pool-thread results are handled there; what 96 closes the add
     * popup and clears isShowing.
     */
    private Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			case 96 : if(addWordsPopupwindow != null){
				addWordsPopupwindow.dismiss();
				isShowing = false;
			}
			break;
			
			case SHOW_POPUPWINDOW ://显示弹出框

				ViewGroup mContentView = (ViewGroup) findViewById(android.R.id.content);
				View view = mContentView.getChildAt(0);
				final Word w = (Word) msg.obj;
				// With the "querygrouping" preference on, the popup lets the user choose a group;
				// otherwise the word is stored at once with catalog number 0.
				if(PreferenceUtils.getPrefBoolean(mContext, "querygrouping", false)){
					words.clear();
					words.add(w);
					addWordsPopupwindow = new AddWordsPopupwindow(mContext,view,words,myHandler,10);
					addWordsPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							isShowing = false;
						}
					});
					isShowing = true;
				}else{ //直接添加到未分组
					IWordDAO wordDao = new WordDAO(mContext);
					w.setCatalog_seqNum(0);
					wordDao.insertWord(w);
					Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
				}

				break;
			}
		}
	};									      
    
    /**
     * Details of the current word, written by InitDataTask.doInBackground on a worker thread and
     * read on the UI thread from onPostExecute onward; null when the lookup finds nothing.
     */
    private WordDetails wd = null;
    /**
     * Which recording the play buttons use: 1 the second mp3, 2 the default mp3, 0 none.
     */
    private int type = 0; //发音
    private MediaPlayer mediaPlayer = null;
    /**
     * Rows shown in the list, grouped under labels; whileUnknow reads the same list to reveal
     * hints.
     */
    private List<SubjectWordDetails> SDList = new ArrayList<SubjectWordDetails>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Night mode tints the status bar black, otherwise blue.
		if (PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
			AppContext.setTranslucentStatus(this, com.velvirix.uapp.R.color.black);
		}else{
			AppContext.setTranslucentStatus(this, com.velvirix.uapp.R.color.blue);
		}
		setContentView(R.layout.activity_subject_worddetails);
		mainLayout_top = (LinearLayout) findViewById(R.id.mainLayout_subject_wordDetails_top);
		mainLayout_bottom = (LinearLayout) findViewById(R.id.mainLayout_subject_wordDetails_bottom);
		sv_content = (ScrollView) findViewById(R.id.sv_subject_wordDetails_content);
		ll_content = (LinearLayout) findViewById(R.id.ll_subject_wordDetails_content);
		layout_bottom2 = (LinearLayout) findViewById(R.id.layout_subject_wordDetails_bottom2);
		
		TextView tv_back = (TextView) findViewById(R.id.tv_subject_wordDetails_next);
		tv_next2 = (TextView) findViewById(R.id.tv_subject_wordDetails_next2);
		tv_progress = (TextView) findViewById(R.id.tv_subject_wordDetails_progress);
		ll_wordAndYinbiao = (LinearLayout) findViewById(R.id.linearlayout_wordAndYinbiao);
		tv_wordAndYinbiao = (TextView) findViewById(R.id.tv_subject_wordDetails_bottom_word);
		tv_wordAndYinbiao_play = (TextView) findViewById(R.id.tv_subject_wordDetails_bottom_play);
		tv_know = (TextView) findViewById(R.id.tv_subject_wordDetails_know);
		TextView tv_unknow = (TextView) findViewById(R.id.tv_subject_wordDetails_unknow);
		tv_unknow2 = (TextView) findViewById(R.id.tv_subject_wordDetails_unknow2);
		
		// The progress indicator stays up until the first InitDataTask reaches onPostExecute and
		// calls disMissProgress.
		createProgressBar();
		Intent intent = getIntent();
		from = intent.getIntExtra("type", 0); // 0 来自单词   1来自学科
		if(from == 0){
			word = intent.getStringExtra("word");
			tv_back.setVisibility(View.GONE); 
		}else if(from == 1){
			// In subject mode result code 100 is returned to the caller however the screen is
			// left.
			setResult(100);
			ISubjectWordDAO subjectWordDao = new SubjectWordDAO(this);
			ITpWordDAO tpWordDao = new TpWordDAO(this);
			List<SubjectWordStatus> swstatusList = subjectWordDao.getSubjectWordStatusList();
			// The subject is picked by a preference index into Constants.SUBJECTWORDTYPE;
			// shengchengListFourSize and changeWordStatus use the same lookup, so all three agree
			// on the subject.
			List<WordDetails> wdList = tpWordDao.getWordDetailsListBySubject(Constants.SUBJECTWORDTYPE[PreferenceUtils.getPrefInt(mContext,"subject_word_position", 0)]);
			wdAllList = wdList;
			// Copies each stored status onto the word with an exactly equal spelling; words with
			// no stored row keep the status the DAO gave them.
			for(SubjectWordStatus sws : swstatusList){
				for(WordDetails wd : wdList){
					if(sws.getWord().equals(wd.getWord())){
						wd.setAlreadylearnStatus(sws.getStatus());
					}
				}
			}
			// num counts words taken into either queue, so the batch holds at most eight in total,
			// in list order. For example, five unseen words followed by three status-1 words fill
			// unlearnedList with 5 and noKnowList with 3. Words with any other status, such as 2,
			// are skipped.
			int num = 0 ;
			for(WordDetails wd : wdList){
				if(num < 8 && wd.getAlreadylearnStatus() == 0){ //未学习
					unlearnedList.add(wd);
					num++;
				}
				if(num < 8 && wd.getAlreadylearnStatus() == 1){ //不认识
					noKnowList.add(wd);
					num++;
				}
			}
			if(unlearnedList.size() == 0 && noKnowList.size() == 0){
				Toast.makeText(mContext, "该学科的单词你已经学习过了一遍!", Toast.LENGTH_SHORT).show();
				onBackPressed();
			}else{
				// Totals are fixed here so that progress can later be worked out from how many
				// entries remain.
				firstTotalCount = unlearnedList.size();
				reviceTotalCount = noKnowList.size();
				mainLayout_top.setVisibility(View.GONE);
				mainLayout_bottom.setVisibility(View.VISIBLE);
				// Unseen words come first; review starts only when there are none.
				if(unlearnedList.size() != 0){
					word = unlearnedList.get(0).getWord();
					doType = FIRST_DO;
				}else if(noKnowList.size() != 0){
					word = noKnowList.get(0).getWord();
					doType = REVICE_DO;
				}
			}
		}
		popupMenu = new PopupMenu(this);
		ImageView iv_back = (ImageView) findViewById(R.id.fl_back);
		ImageView rl_back = (ImageView) findViewById(R.id.rl_back);
		iv_back.setOnClickListener(this);
		rl_back.setOnClickListener(this);
		iv_menu =  (ImageView) findViewById(R.id.iv_subject_wordDetails_more);
		tv_word = (TextView) findViewById(R.id.tv_subject_wordDetails_word);
		tv_pronunce = (TextView) findViewById(R.id.tv_subject_wordDetails_pronunce);
		tv_pronunce.setOnClickListener(this);
		tv_back.setOnClickListener(this);
		tv_next2.setOnClickListener(this);
		iv_menu.setOnClickListener(this);
		tv_wordAndYinbiao_play.setOnClickListener(this);
		tv_know.setOnClickListener(this);
		tv_unknow.setOnClickListener(this);
		tv_unknow2.setOnClickListener(this);
		
		myListview = (ListView) findViewById(R.id.lv_subject_wordDetails);
		wordDetailsAdapter = new SubjectWordDetailsAdapter(mContext, SDList);
		myListview.setAdapter(wordDetailsAdapter);
		
		// Loads the first word to show; in mode 0 this is the word passed in the intent.
		InitDataTask idt = new InitDataTask(word);
		idt.execute();
	}
	
	
	/**
	 * Builds the rows for one word. The word is captured at construction, doInBackground queries
	 * both DAOs, and onPostExecute updates the views. A new task is created for every word shown.
	 */
	class InitDataTask extends AsyncTask<String, Void, Integer>{
		private String word = "";
		/**
		 * Filled on the worker thread and merged into SDList only in onPostExecute, so the
		 * adapter's list is changed only on the UI thread.
		 */
		private List<SubjectWordDetails> loadedList = new ArrayList<SubjectWordDetails>();
		public InitDataTask(String word) {
			this.word = word;
			// SDList is the adapter's list. It is emptied here, on the UI thread, before the
			// loaded rows are added back in onPostExecute.
			SDList.removeAll(SDList);
		}
		
		@Override
		protected Integer doInBackground(String... params) {
			try{
				ITpWordDAO wordDAO = new TpWordDAO(mContext);
				ITpSentencWordDAO twsDAO = new TpSentencWordDAO(mContext);
				wd = wordDAO.getWordDetailsByWord(word);
				List<WordDetails> twsList = twsDAO.getWordDetailsListByWord(word);
				// Sections are added only when their text is non-blank, in the order 释义, 分类, 记忆,
				// 短语, 例句; the TPO group follows.
				if(wd != null){
					if(!StringUtils.isBlank(wd.getTrans())){
						SubjectWordDetails swordDetails = new SubjectWordDetails();
						SubjectWordDetails swDetails = new SubjectWordDetails();
						swordDetails.setLabel("释义");
						swDetails.setContent(wd.getTrans());
						swDetails.setPronunce(false);
						swordDetails.getSubjectWordDetailsList().add(swDetails);
						loadedList.add(swordDetails);
					}
					if(!StringUtils.isBlank(wd.getSubject())){
						SubjectWordDetails swordDetails = new SubjectWordDetails();
						SubjectWordDetails swDetails = new SubjectWordDetails();
						swordDetails.setLabel("分类");
						swDetails.setContent(wd.getSubject());
						swDetails.setPronunce(false);
						swordDetails.getSubjectWordDetailsList().add(swDetails);
						loadedList.add(swordDetails);
					}
					if(!StringUtils.isBlank(wd.getExplaination())){
						SubjectWordDetails swordDetails = new SubjectWordDetails();
						SubjectWordDetails swDetails = new SubjectWordDetails();
						swordDetails.setLabel("记忆");
						// The memory text joins type, root/affix letters, the affix translation
						// with backslashes removed, and the explanation, separated by CRLF line
						// breaks.
						swDetails.setContent(wd.getType() + ": " + wd.getRoot_affix_letter() + "\r\n" + wd.getRoot_affix_translation().replace("\\", "") + "\r\n" + wd.getExplaination());
						swDetails.setPronunce(false);
						swordDetails.getSubjectWordDetailsList().add(swDetails);
						loadedList.add(swordDetails);
					}
					// An empty JSON array "[]" is skipped because it would yield no rows.
					if(!StringUtils.isBlank(wd.getShort_sentence()) && !"[]".equals(wd.getShort_sentence())){
						SubjectWordDetails swordDetails = new SubjectWordDetails();
						swordDetails.setLabel("短语");
						swordDetails.setPronunce(false);
						swordDetails.setSubjectWordDetailsList(parserSentence(wd.getShort_sentence()));
						loadedList.add(swordDetails);
					}
					
					if(!StringUtils.isBlank(wd.getExamples()) && !"[]".equals(wd.getExamples())){
						SubjectWordDetails swordDetails = new SubjectWordDetails();
						swordDetails.setLabel("例句");
						swordDetails.setPronunce(false);
						swordDetails.setSubjectWordDetailsList(parserSentence(wd.getExamples()));
						loadedList.add(swordDetails);
					}
					
				}
				// The TPO group is built even when wd is null, and it is empty if no sentences
				// were found.
				SubjectWordDetails swordDetails = new SubjectWordDetails();
				swordDetails.setLabel("TPO");
				for(WordDetails wsDetails : twsList){
					SubjectWordDetails swDetails = new SubjectWordDetails();
					swDetails.setContent(wsDetails.getSentence_content());
					// The English sentence is marked pronounceable; a second row with its
					// reference and Chinese text follows it.
					swDetails.setPronunce(true);
					swordDetails.getSubjectWordDetailsList().add(swDetails);
					// sentence_no must hold two parts separated by "||". For example, "12||3"
					// gives "12-3##" followed by the Chinese text. With fewer than two parts an
					// index exception is caught below; the TPO group is then not added, but the
					// groups added before it are kept.
					String sentence_noString = wsDetails.getSentence_no();
					String[] sentence_noStrings = sentence_noString.split("\\|\\|");
					swDetails = new SubjectWordDetails();
					swDetails.setContent(sentence_noStrings[0] + "-"+sentence_noStrings[1]+"##"+wsDetails.getSentence_content_cn());
					swDetails.setPronunce(false);
					swordDetails.getSubjectWordDetailsList().add(swDetails);
				}
				loadedList.add(swordDetails);
				}catch(Exception e){
					ExceptionUtil.handleException(e, "SubjectWordDetailsActivity##doInBackground");
				}
			// The result is not used; onPostExecute receives null.
			return null;
		}

		@Override
		protected void onPostExecute(Integer result) {
			tv_word.setText(word);
			if(wd != null){
				// Shows the second phonetic unless it equals "美", otherwise the default one unless
				// it equals "英", otherwise hides the field. type follows that choice so playback
				// matches the phonetic shown.
				if(!"美".equals(wd.getSecondYinbiao())){
					tv_pronunce.setVisibility(View.VISIBLE);
					tv_pronunce.setText(wd.getSecondYinbiao());
					type = 1;
				}else if(!"英".equals(wd.getDefualtYinbiao())){
					tv_pronunce.setVisibility(View.VISIBLE);
					tv_pronunce.setText(wd.getDefualtYinbiao());
					type = 2;
				}else{
					tv_pronunce.setVisibility(View.INVISIBLE);
					type = 0;
				}
			}
			
			// Appended to SDList after the constructor emptied it, so SDList holds only this
			// word's rows.
			SDList.addAll(loadedList);
			if(wordDetailsAdapter != null){
				// The list is hidden while referData swaps in the rows and is shown again
				// afterwards.
				myListview.setVisibility(View.GONE);
				wordDetailsAdapter.referData(SDList);
				myListview.setVisibility(View.VISIBLE);
			}
			if(from == 1){
				if(doType == FIRST_DO){
					// Position within the batch: with 5 unseen words in total and 3 still queued,
					// (5 - 3) + 1 gives 完成[3/5].
					tv_progress.setText("完成["+((firstTotalCount - unlearnedList.size())+1)+"/"+firstTotalCount+"]");
					String yinbiao = "";
					// The US phonetic is preferred, prefixed with 美, then the UK one with 英; if
					// neither exists the field is left empty.
					if(!StringUtils.isBlank(unlearnedList.get(0).getSecondYinbiao())){
						yinbiao = "美"+unlearnedList.get(0).getSecondYinbiao();
					}else if(!StringUtils.isBlank(unlearnedList.get(0).getDefualtYinbiao())){
						yinbiao = "英"+unlearnedList.get(0).getDefualtYinbiao();
					}
					tv_wordAndYinbiao.setText(unlearnedList.get(0).getWord());
					tv_wordAndYinbiao_play.setText(yinbiao);
				}else if(doType == REVICE_DO){
					// Review mode 0 hides the second button row and leaves the quiz to
					// showPageByWord; mode 1 shows the word and phonetic as in the first pass.
					int revice_mode = PreferenceUtils.getPrefInt(mContext, "word_revice_mode", 0);
					if(revice_mode == 0){
						layout_bottom2.setVisibility(View.GONE);
						tv_unknow2.setVisibility(View.VISIBLE);
						
					}else if(revice_mode == 1){
						String yinbiao = "";
						if(!StringUtils.isBlank(noKnowList.get(0).getSecondYinbiao())){
							yinbiao = "美"+noKnowList.get(0).getSecondYinbiao();
						}else if(!StringUtils.isBlank(noKnowList.get(0).getDefualtYinbiao())){
							yinbiao = "英"+noKnowList.get(0).getDefualtYinbiao();
						}
						tv_wordAndYinbiao.setText(noKnowList.get(0).getWord());
						tv_wordAndYinbiao_play.setText(yinbiao);
					}
					// Same progress formula, applied to the review queue.
					tv_progress.setText("完成["+((reviceTotalCount - noKnowList.size())+1)+"/"+reviceTotalCount+"]");
				}
				// Switches to the question layout and, in review mode 0, builds the quiz.
				showPageByWord(word);
			}
			
			disMissProgress();
			super.onPostExecute(result);
		}
	}

	/**
	 * Expects a JSON array of objects with "en" and "cn" keys, and turns each object into two
	 * rows: English marked pronounceable, then Chinese. For example, [{"en":"a","cn":"b"}] yields
	 * two rows. On a parse error, the rows already built are returned.
	 */
	public List<SubjectWordDetails> parserSentence(String sentenceString){
		List<SubjectWordDetails> subjectWordDetailsList = new ArrayList<SubjectWordDetails>();
		try {
			JSONArray	jsonArray = new JSONArray(sentenceString);
			
			// An empty array returns an empty list.
			if(jsonArray.length() != 0){
				for(int i = 0 ; i < jsonArray.length() ; i++){
					JSONObject json01 = jsonArray.getJSONObject(i);
					SubjectWordDetails wdDetails = new SubjectWordDetails();
					wdDetails.setContent(json01.getString("en"));
					wdDetails.setPronunce(true);
					subjectWordDetailsList.add(wdDetails);
					wdDetails = new SubjectWordDetails();
					wdDetails.setContent(json01.getString("cn"));
					wdDetails.setPronunce(false);
					subjectWordDetailsList.add(wdDetails);
				}
			}
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "SubjectWordDetailsActivity##parserSentence");
		}
		return subjectWordDetailsList;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fl_back:
		case R.id.rl_back:
			this.onBackPressed();
			break;
		// The menu button acts as a toggle: if the add popup is open, the tap only closes it.
		case R.id.iv_subject_wordDetails_more:
			if(isShowing && addWordsPopupwindow != null){
				addWordsPopupwindow.dismiss();
				isShowing = false;
				return;
			}
			final IWordDAO wordDAO = new WordDAO(mContext);
			// The menu label reflects whether the word is already in the word book, that is,
			// whether getwordListFromWord returns non-null.
			if(wd != null){  
				if(!StringUtils.isBlank(wd.getWord())){
					Word wordList = wordDAO.getwordListFromWord(wd.getWord());
					if(wordList == null){
						popupMenu.setTextviewText(false);
					}else{
						popupMenu.setTextviewText(true);
					}
				}
			}
			popupMenu.showLocation(R.id.iv_subject_wordDetails_more);
			// The listener is set again each time the menu opens, so it always captures the
			// current wordDAO.
			popupMenu.setOnItemClickListener(new PopupMenu.OnItemClickListener() {
				@Override
				public void onClick(PopupMenu.MENUITEM item, String flag) {
					switch (item) {
					// ITEM1 toggles the word book entry: an absent word is searched on the pool
					// thread and handed to myHandler, and a present word is deleted at once.
					case ITEM1:
						try{
							if(wd != null){
								if(!StringUtils.isBlank(wd.getWord())){
									Word wordList = wordDAO.getwordListFromWord(wd.getWord());
									if(wordList == null){
										Runnable searchTask = new Runnable() {// 新建任务
										public void run() {
											try {
												// The network or dictionary search runs off the UI
												// thread; its result reaches the UI as
												// SHOW_POPUPWINDOW, and any exception here is
												// dropped without notice.
												Word w = WordUtils.search(wd.getWord());
												w.setDbExsit(false);
												Message msg = null;
												if (myHandler != null) {
													msg = myHandler.obtainMessage();
												} else {
													msg = Message.obtain();
												}
												msg.what = SHOW_POPUPWINDOW;
												msg.obj = w;
												myHandler.sendMessage(msg);
											} catch (Exception e) {
											
											}
										}
									};
									CurrentTask.threadPool.execute(searchTask);
									}else{
										wordDAO.deleteWord(wd.getWord());
										Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
									}
								}
							}
						}catch(Exception e){
							ExceptionUtil.handleException(e, "SubjectWordDetailsActivity##iv_subject_wordDetails_more");
						}
						break;
					case ITEM2:
						Intent intent = new Intent(mContext,FeedBackActivity.class);
						// The feedback screen receives the current word in its "position" extra.
						intent.putExtra("position", "单词错误##"+word);
						startActivity(intent);
						break;
					default:
						break;
					}
				}
			});
			break;
		case R.id.tv_subject_wordDetails_pronunce:
		case R.id.tv_subject_wordDetails_bottom_play:
			// type 1 plays the US recording, 2 the UK one, the phonetic shown beside it.
			if(type != 0){
				try{
					// One MediaPlayer is reused across taps. reset() must run before each
					// setDataSource, and playback starts only in onPrepared because preparation is
					// asynchronous.
					if(mediaPlayer == null) mediaPlayer = new MediaPlayer();
					mediaPlayer.reset();
					mediaPlayer.setDataSource(type == 1 ? wd.getSecondMp3() : wd.getDefualtMp3());
					mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							mp.start();
						}
					});
					mediaPlayer.prepareAsync();
				}catch(Exception e){
					ExceptionUtil.handleException(e, "SubjectWordDetailsActivity##play");
				}
			}
			break;
		// Advances to the next word: clears the revealed hints, restores the answer buttons and
		// hides next2.
		case R.id.tv_subject_wordDetails_next:
			ll_content.removeAllViews();
			layout_bottom2.setVisibility(View.VISIBLE);
			tv_next2.setVisibility(View.GONE);
			if(doType == FIRST_DO){
				// In the first pass the current word leaves unlearnedList. The screen then moves
				// to the next unseen word, switches to review when unseen words run out, or
				// relaunches when both queues are empty.
				removeListByWord(unlearnedList,word);
				if(unlearnedList.size() == 0){
					if(noKnowList.size() != 0){
						word = noKnowList.get(0).getWord();
						doType = REVICE_DO;
						InitDataTask idt = new InitDataTask(word);
						idt.execute();
					}else{
						// Relaunching rebuilds the next batch from the statuses saved in the
						// database.
						startActivityToUs();
					}
				}else{
					word = unlearnedList.get(0).getWord();
					doType = FIRST_DO;
					InitDataTask idt = new InitDataTask(word);
					idt.execute();
				}
			}else if(doType == REVICE_DO){
				// In review, a word leaves noKnowList only on "know" or a correct quiz answer, so
				// after a wrong answer the same word is shown again.
				if(noKnowList.size() == 0){
					startActivityToUs();
				}else{
					word = noKnowList.get(0).getWord();
					doType = REVICE_DO;
					InitDataTask idt = new InitDataTask(word);
					idt.execute();
				}
			}
			break;
		case R.id.tv_subject_wordDetails_know:
			// "Know" resets the hint position, shows the detail layout and saves status 2. Only in
			// review does it remove the word from its queue; in the first pass, next removes it.
			pos = 0;
			mainLayout_top.setVisibility(View.VISIBLE);
			mainLayout_bottom.setVisibility(View.GONE);
			changeWordStatus(2);
			if(doType == REVICE_DO){
				removeListByWord(noKnowList,word);
			}
			break;
		case R.id.tv_subject_wordDetails_unknow2:
		case R.id.tv_subject_wordDetails_unknow:
			// Each tap reveals one more hint section.
			whileUnknow();
			break;
		// next2 appears once all hints are shown. In the first pass the word is also queued for
		// review and the review total is updated.
		case R.id.tv_subject_wordDetails_next2:
			mainLayout_top.setVisibility(View.VISIBLE);
			mainLayout_bottom.setVisibility(View.GONE);
			if(doType == FIRST_DO){
				if(wd != null){
					noKnowList.add(wd);
					reviceTotalCount = noKnowList.size();
				}
			}
			break;
		}
	}
	
	/**
	 * Index into label of the next hint to reveal; reset to 0 by "know" and after the last
	 * section.
	 */
	int pos = 0;
	/**
	 * Each call adds one TextView holding the first row of the next labelled section, recursing
	 * past labels that have no content. For example, with no 短语 group, the first tap skips to 例句
	 * and leaves pos at 2. Once pos reaches label.length, the next call hides the buttons, shows
	 * next2 and saves status 1.
	 */
	public void whileUnknow() {
		if(pos >= label.length){ //说明标签已经循环完毕
			layout_bottom2.setVisibility(View.GONE);
			tv_unknow2.setVisibility(View.GONE);
			tv_next2.setVisibility(View.VISIBLE);
			changeWordStatus(1);
			pos = 0;
			return;
		}
		
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lParams.setMargins(0, 25, 0, 0);
		if(SDList.size() != 0){
			int[] attrs = new int[]{ R.attr.main_textcolor};  
	        TypedArray ta = obtainStyledAttributes(attrs);
			for(SubjectWordDetails sd : SDList){
				if(label[pos].equals(sd.getLabel()) && sd.getSubjectWordDetailsList().size() != 0){
					
					// The previously added hint is restyled before the new one is appended.
					changeBackgroundLast(ll_content);
					SubjectWordDetails firstChild = sd.getSubjectWordDetailsList().get(0);
					TextView textView = new TextView(mContext);
					ll_content.addView(textView);
					textView.setLayoutParams(lParams);
					textView.setPadding(25, 20, 25, 20);
					textView.setTextSize(15f);
					textView.setTextColor(ta.getColor(0, ContextCompat.getColor(this, R.color.normal_textcolor)));
					// Recycled here because the method returns straight after this section is
					// shown.
					ta.recycle();
					textView.setTag(false);
					textView.setBackgroundResource(R.drawable.back_babyblue_darkblue_selector);
					textView.setText(firstChild.getContent());
					
					//滚动到底部
					seekToBottom();
					
					pos++;
					return;
				}
				
			}
			ta.recycle();
			pos++;
			whileUnknow();
		}else{
			// With nothing loaded, pos jumps to 3, which equals label.length, so the next tap goes
			// directly to the end branch.
			pos = 3; //没有内容时视为标签已全部显示
		}
	}

	/**
	 * Gives the last child of the layout the background from subject_word_pointout_attr, falling
	 * back to back_back_selector5; with no children nothing changes.
	 */
	public void changeBackgroundLast(LinearLayout linearLayout) {
		int[] attrs = new int[]{ R.attr.subject_word_pointout_attr};  
        TypedArray typedArray = obtainStyledAttributes(attrs);
        for(int i = 0 ; i < linearLayout.getChildCount() ;i++){
        	linearLayout.getChildAt(linearLayout.getChildCount()-1).setBackgroundResource(typedArray.getResourceId(0, R.drawable.back_back_selector5));
        }
        typedArray.recycle();
	}


	//成成长度为4的数组
	public List<WordDetails> shengchengListFourSize(WordDetails wordDetails){
			// Returns the given word plus up to three other subject words whose trans contains the
			// same part-of-speech marker, shuffled. Each candidate index is random and the loop is
			// bounded by the pool size, so fewer than three distractors can come back. Any
			// exception returns an empty list.
			try {
			List<WordDetails> list = new ArrayList<WordDetails>();
			list.add(wordDetails);
			if(wdAllList.size() == 0){
				ITpWordDAO wordDAO = new TpWordDAO(this);
				String subject = Constants.SUBJECTWORDTYPE[PreferenceUtils.getPrefInt(mContext, "subject_word_position", 0)];
				wdAllList = wordDAO.getWordDetailsListBySubject(subject);
			}
			if(wdAllList.size() != 0){
				String[] transArray = getArrayAboutTrans(wordDetails.getTrans());
				// The marker runs from the first double quote up to the first period of the first
				// entry, so the entry "n. cat" gives a quote followed by n. If either character is
				// missing, "n" is used.
				int left = transArray[0].indexOf('\"');
				int right = transArray[0].indexOf(".");
				String nominal = "n";
				if(left >= 0 && right >= 0){
					nominal = transArray[0].substring(left, right);
				}
				List<Integer> positions = new ArrayList<Integer>();
				int i = 0;
				int ins = wdAllList.size();
				while(i < ins && positions.size() < 3){
					int number = getPosition(positions,wdAllList.size());
					if(positions.contains(number)){
						i++;
						continue;
					}
					WordDetails wordDetails2 =  wdAllList.get(number);
					// Candidates without the marker, and the target word itself, are skipped but
					// still use up an attempt.
					if(wordDetails2.getTrans().indexOf(nominal) < 0 || wordDetails2.getWord().equals(wordDetails.getWord())){
						i++;
						continue;
					}
					positions.add(number);
					list.add(wordDetails2);
					i++;
				}
				Collections.shuffle(list);
			}
			return list;
		}catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<WordDetails>();
		}
	}
	
	/**
	 * Drops the first and last characters, which are expected to be brackets, and splits on
	 * commas. For example, ["n. cat","v. go"] gives two entries, each still quoted; commas inside
	 * an entry also split it, and an input shorter than two characters throws.
	 */
	public String[] getArrayAboutTrans(String trans) {
		//split里放正则表达式，所以特殊字符需要加转义符
		String string = trans.substring(1, trans.length()-1);
		return string.split(",");
	}


	/**
	 * Picks the last entry that contains the marker, or the first entry if none does, so each
	 * option shows a meaning in the target's part of speech.
	 */
	public String getTranByNominal(String[] transLabel, String nominal) {
		String ret = "";
		for(String label : transLabel){
			if(label.indexOf(nominal) >= 0){
				ret = label;
			}
		}
		if(StringUtils.isBlank(ret) && transLabel != null && transLabel.length>0){
			ret = transLabel[0];
		}
		return ret;
	}
	
	
	/**
	 * Draws a random index from 0 to length - 1, retrying recursively until it is not already in
	 * positions.
	 */
	public int getPosition(List<Integer> positions,int length){
		int number = randomNumber(length)-1;
		if(positions.contains(number)){
			return getPosition(positions,length);
		}
		return number;
	}
	
	public int randomNumber(int max){
		// Returns 1 through max inclusive; for example, max 3 gives 1, 2 or 3.
		return (int)(Math.random()* max) + 1;
	}
	
	/**
	 * Posted to the handler so the scroll runs after the newly added view has been laid out.
	 */
	public void seekToBottom() {
		myHandler.post(new Runnable() {
            @Override
            public void run() {
                //滚动到底部
                sv_content.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
	
	
	//显示问题
	public void showPageByWord(String word){
		// Only review mode 0 builds a quiz: a prompt in linearLayout and options in groupLy drawn
		// from shengchengListFourSize. A roll of randomNumber(2) chooses meaning-to-word or
		// word-to-meaning; in the latter, randomNumber(3) shows the word alone, the word with a
		// hidden phonetic hint, or only the hint.
		try {
			if(doType == FIRST_DO){
				mainLayout_top.setVisibility(View.GONE);
				mainLayout_bottom.setVisibility(View.VISIBLE);
			}else if(doType == REVICE_DO){
				mainLayout_top.setVisibility(View.GONE);
				mainLayout_bottom.setVisibility(View.VISIBLE);
				int revice_mode = PreferenceUtils.getPrefInt(this, "word_revice_mode", 0);
				if(revice_mode == 0){
					ll_wordAndYinbiao.setVisibility(View.GONE);
					LinearLayout linearLayout =new LinearLayout(mContext);
					linearLayout.setOrientation(LinearLayout.VERTICAL);
					int[] attrs = new int[]{ R.attr.main_textcolor,R.attr.main_titlebackground};  
			        TypedArray ta = obtainStyledAttributes(attrs);
			        linearLayout.setTag(false);
			        linearLayout.setBackgroundResource(ta.getResourceId(1, R.color.white));
			        ta.recycle();
			        linearLayout.setGravity(Gravity.CENTER);
			        linearLayout.setPadding(20, 25, 20, 30);
			        
					ll_content.addView(linearLayout);
					
					LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					LinearLayout.LayoutParams lParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lParams.setMargins(0, 30, 0, 0);
					lParams2.setMargins(0, 20, 0, 0);
					
					LinearLayout groupLy = new LinearLayout(mContext);
					int[] attrs2 = new int[]{ R.attr.subject_word_pointout_attr,R.attr.parting_line};  
			        TypedArray ta2 = obtainStyledAttributes(attrs2);
					groupLy.setOrientation(LinearLayout.VERTICAL);
					groupLy.setLayoutParams(lParams2);
					groupLy.setTag(false);
					groupLy.setBackgroundResource(ta2.getResourceId(0, R.drawable.back_back_selector5));
					ll_content.addView(groupLy);
					
					//随机生成4个单词
					List<WordDetails> wdList = shengchengListFourSize(wd);
					
					LinearLayout.LayoutParams partLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					partLayoutParams.height=1;
					
					// Roll 1 shows the first meaning and offers words as options; roll 2 shows the
					// word or hint and offers meanings.
					int number = randomNumber(2);
					TextView textView = null;
					if(number == 1){
						String[] transArray = getArrayAboutTrans(wd.getTrans());
						if(transArray.length != 0){
							textView = new TextView(mContext);
							textView.setPadding(0, 30, 0, 0);
							textView.setGravity(Gravity.CENTER_HORIZONTAL);
							textView.setTextSize(25f);
							textView.setText(transArray[0]);
							linearLayout.addView(textView);
						}
						
						int j = 0;
						for(WordDetails wordDetail : wdList){
							View part = new View(mContext);
							part.setLayoutParams(partLayoutParams);
							part.setBackgroundResource(ta2.getResourceId(1, R.color.partingline));
							OptionView colorImageView = new OptionView(mContext);
							colorImageView.setIconText(j, wordDetail.getWord());
							// The correct option is tagged true, which lets the wrong-answer
							// branch find it with findViewWithTag(true) and highlight it.
							if(wd.getWord().equals(wordDetail.getWord())){
								colorImageView.setTag(true);
							}else{
								colorImageView.setTag(false);
							}
							colorImageView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// A right answer saves status 2 and removes the word from the
									// review queue. A wrong answer marks both options and leaves
									// the word queued. Either way the detail layout appears after
									// the delay.
									if((Boolean) v.getTag()){
										((OptionView)v).setBackGround(R.drawable.subject_word_rightselect);
										delayShowAndHide();
										changeWordStatus(2);
										removeListByWord(noKnowList, word);
									}else{
										((OptionView)v).setBackGround(R.drawable.subject_word_wrongselect);
										((OptionView)groupLy.findViewWithTag(true)).setBackGround((R.drawable.subject_word_rightselect));
										delayShowAndHide();
									}
								}
							});
							// A divider goes before every option except the first.
							if(j != 0)groupLy.addView(part);
							groupLy.addView(colorImageView);
							j++;
						}
					}else if(number == 2){
						int number2 = randomNumber(3);
						if(number2 == 1){
							textView = new TextView(mContext);
							textView.setPadding(0, 30, 0, 0);
							textView.setGravity(Gravity.CENTER_HORIZONTAL);
							textView.setTextSize(25f);
							textView.setText(wd.getWord());
							linearLayout.addView(textView);
						}else if(number2 == 2){
							textView = new TextView(mContext);
							textView.setPadding(0, 30, 0, 0);
							textView.setGravity(Gravity.CENTER_HORIZONTAL);
							textView.setTextSize(25f);
							textView.setText(wd.getWord());
							linearLayout.addView(textView);
							
							final TextView hideYinbiao = new TextView(mContext);
							hideYinbiao.setPadding(0, 30, 0, 0);
							hideYinbiao.setGravity(Gravity.CENTER_HORIZONTAL);
							hideYinbiao.setVisibility(View.GONE);
							hideYinbiao.setTextSize(20f);
							hideYinbiao.setText(wd.getWord());
							// The hint shows the US phonetic, then the UK one, then 没有音标 when
							// neither exists.
							if(!StringUtils.isBlank(wd.getSecondYinbiao())){
								hideYinbiao.setText(wd.getSecondYinbiao());
							}else if(!StringUtils.isBlank(wd.getDefualtYinbiao())){
								hideYinbiao.setText(wd.getDefualtYinbiao());
							}else{
								hideYinbiao.setText("没有音标");
							}
							linearLayout.addView(hideYinbiao);
							
							final TextView buttonTv = new TextView(mContext);
							buttonTv.setPadding(40, 8, 40, 8);
							buttonTv.setLayoutParams(lParams);
							buttonTv.setGravity(Gravity.CENTER_HORIZONTAL);
							buttonTv.setBackgroundResource(R.drawable.unlearned_shape);
							buttonTv.setTextSize(12f);
							buttonTv.setText("提示");
							buttonTv.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									buttonTv.setVisibility(View.GONE);
									hideYinbiao.setVisibility(View.VISIBLE);
								}
							});
							linearLayout.addView(buttonTv);
						}else if(number2 == 3){
							final TextView hideYinbiao = new TextView(mContext);
							hideYinbiao.setPadding(0, 30, 0, 0);
							hideYinbiao.setGravity(Gravity.CENTER_HORIZONTAL);
							hideYinbiao.setVisibility(View.GONE);
							hideYinbiao.setTextSize(20f);
							hideYinbiao.setText(wd.getWord());
							if(!StringUtils.isBlank(wd.getSecondYinbiao())){
								hideYinbiao.setText(wd.getSecondYinbiao());
							}else if(!StringUtils.isBlank(wd.getDefualtYinbiao())){
								hideYinbiao.setText(wd.getDefualtYinbiao());
							}else{
								hideYinbiao.setText("没有音标");
							}
							linearLayout.addView(hideYinbiao);
							
							final TextView buttonTv = new TextView(mContext);
							buttonTv.setPadding(40, 8, 40, 8);
							buttonTv.setLayoutParams(lParams);
							buttonTv.setGravity(Gravity.CENTER_HORIZONTAL);
							buttonTv.setBackgroundResource(R.drawable.unlearned_shape);
							buttonTv.setTextSize(12f);
							buttonTv.setText("提示");
							buttonTv.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									buttonTv.setVisibility(View.GONE);
									hideYinbiao.setVisibility(View.VISIBLE);
								}
							});
							linearLayout.addView(buttonTv);
							
						}
						int j = 0;
						for(WordDetails wordDetail : wdList){
							View part = new View(mContext);
							part.setLayoutParams(partLayoutParams);
							part.setBackgroundResource(ta2.getResourceId(1, R.color.partingline));
							OptionView colorImageView = new OptionView(mContext);
							String[] transArray = getArrayAboutTrans(wordDetail.getTrans());
							// The target's marker is recomputed for each option by the same rule
							// as in shengchengListFourSize.
							String[] transArrayFromWord = getArrayAboutTrans(wd.getTrans());
							int left = transArrayFromWord[0].indexOf('\"');
							int right = transArrayFromWord[0].indexOf(".");
							String nominal = "n";
							if(left >= 0 && right >= 0){
								nominal = transArrayFromWord[0].substring(left, right);
							}
							colorImageView.setIconText(j,getTranByNominal(transArray,nominal));
							if(wd.getWord().equals(wordDetail.getWord())){
								colorImageView.setTag(true);
							}else{
								colorImageView.setTag(false);
							}
							colorImageView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if((Boolean) v.getTag()){
										((OptionView)v).setBackGround(R.drawable.subject_word_rightselect);
										delayShowAndHide();
										changeWordStatus(2);
										removeListByWord(noKnowList, word);
									}else{
										((OptionView)v).setBackGround(R.drawable.subject_word_wrongselect);
										((OptionView)groupLy.findViewWithTag(true)).setBackGround((R.drawable.subject_word_rightselect));
										delayShowAndHide();
									}
								}
							});
							if(j != 0)groupLy.addView(part);
							groupLy.addView(colorImageView);
							j++;
						}
					}
					// ta2 is released only after every option has read the divider colour from it.
					ta2.recycle();
				}
			}
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "subjectWordDetailsActivity");
		}
	}
	
	/**
	 * Closes this screen and starts a fresh subject-mode instance, which rereads the statuses and
	 * builds the next batch of at most eight words.
	 */
	public void startActivityToUs(){
		onBackPressed();
		Intent intent = new Intent(mContext,SubjectWordDetailsActivity.class);
		intent.putExtra("type", 1);
		startActivity(intent);
	}
	

	/**
	 * Removes the first entry whose word matches. The break right after the removal ends the
	 * for-each loop before it advances, so the list is not iterated after being changed.
	 */
	public void removeListByWord(List<WordDetails> list, String word) {
		for(WordDetails wd : list){
			if(word.equals(wd.getWord())){
				list.remove(wd);
				break;
			}
		}
	}
	

	/**
	 * The one-second delay keeps the coloured answer visible before the detail layout replaces the
	 * quiz.
	 */
	public void delayShowAndHide() {
		myHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mainLayout_top.setVisibility(View.VISIBLE);
				mainLayout_bottom.setVisibility(View.GONE);
			}
		}, 1000);
	}
	
	
	/**
	 * Inserts or updates the current word's status under the current subject: onClick saves 2 for
	 * known and whileUnknow saves 1 once every hint is used. A blank word saves nothing.
	 */
	public void changeWordStatus(int status){
		if(!StringUtils.isBlank(word)){
			ISubjectWordDAO dao = new SubjectWordDAO(this);
			SubjectWordStatus subjectWordStatus = new SubjectWordStatus();
			subjectWordStatus.setWord(word);
			subjectWordStatus.setStatus(status);
			subjectWordStatus.setSubject(Constants.SUBJECTWORDTYPE[PreferenceUtils.getPrefInt(mContext, "subject_word_position", 0)]);
			
			if(dao.getSubjectWordStatusByWord(word) == null){
				dao.insertSubjectWordStatus(subjectWordStatus);
			}else{
				dao.updateSubjectWordStatus(subjectWordStatus);
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Frees the player only if a play tap created it.
		if(mediaPlayer != null) mediaPlayer.release();
		super.onDestroy();
	}


	@Override
	public void onInit(int status) {
	}

	
}
