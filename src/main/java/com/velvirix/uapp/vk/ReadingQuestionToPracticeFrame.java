/*
 * Shows a reading-practice menu of eight question-type tiles, each labelled with how many
 * questions of that type the user has answered out of the total, and turns a tile tap into a
 * practice session. A tap starts InitDataTask with a type number. In the background the task drops
 * questions the user already has records for, keeps up to eight of the rest (drawn at random when
 * more remain), and fills each one with its passage, translation and paragraph translations. On
 * success the set goes into the CurrentTPO singleton and into the intent for ReadingTPOActivity;
 * when nothing is left, a dialog offers to clear that type's records. onResume refreshes every
 * counter, and one progress dialog is shared by all tasks and released in onDestroy.
 */
package com.velvirix.uapp.vk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvirix.uapp.Question;
import com.velvirix.uapp.R;
import com.velvirix.uapp.UserInfo;
import com.velvirix.uapp.ap.ReadingTPOActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IPartDAO;
import com.velvirix.uapp.db.ITPODAO;
import com.velvirix.uapp.db.ITPOScriptDAO;
import com.velvirix.uapp.db.IUserInfoDAO;
import com.velvirix.uapp.db.PartDAO;
import com.velvirix.uapp.db.TPODAO;
import com.velvirix.uapp.db.TPOScriptDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.lib.CustomProgressBar;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.uo.TPPassage;
import com.velvirix.uapp.uo.TPQuestion;
import com.velvirix.uapp.vn.Paragraph;
import com.velvirix.uapp.widge.MyLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Every listener set in initevent points at this fragment, so all tile clicks arrive in this
 * class's onClick.
 */
public class ReadingQuestionToPracticeFrame extends Fragment implements OnClickListener{

	/**
	 * Tappable tiles, one per question type; a click on one of them is the only way a practice
	 * task is started.
	 */
	private MyLinearLayout ml_read_practice_word;
	private MyLinearLayout ml_read_practice_detail;
	private MyLinearLayout ml_read_practice_infer;
	private MyLinearLayout ml_read_practice_target;
	private MyLinearLayout ml_read_practice_refer;
	private MyLinearLayout ml_read_practice_simple;
	private MyLinearLayout ml_read_practice_insert;
	private MyLinearLayout ml_read_practice_class;
	
	/**
	 * Counter labels showing answered over total for each type, for example "3/40"; written in
	 * onResume and again after records are cleared.
	 */
	private TextView tv_read_practice_word;
	private TextView tv_read_practice_detail;
	private TextView tv_read_practice_infer;
	private TextView tv_read_practice_target;
	private TextView tv_read_practice_refer;
	private TextView tv_read_practice_simple;
	private TextView tv_read_practice_insert;
	private TextView tv_read_practice_class;
	
	/**
	 * A single progress dialog reused by every InitDataTask; it is built lazily and set back to
	 * null in onDestroy so a later call builds a fresh one.
	 */
	private CustomProgressBar progressBar;
	
	/**
	 * Confirmation dialog built by clearRecord when a type has no unanswered question left.
	 */
	private Dialog allMsg;

	private View allMsgView;
	
	/**
	 * Sent as the "from" extra so the opened activity can tell it was started from this practice
	 * menu.
	 */
	public static int FROM_PRACTICE = 24;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initView has to run before initevent, because the listeners are attached to the views it
		// looks up.
		View view = inflater.inflate(R.layout.fragment_reading_questionpractice, null);
		initView(view);
		initevent();
		return view;
	}
	
	private void initView(View view){
		ml_read_practice_word = (MyLinearLayout) view.findViewById(R.id.ml_read_practice_word);
		ml_read_practice_detail = (MyLinearLayout) view.findViewById(R.id.ml_read_practice_detail);
		ml_read_practice_infer = (MyLinearLayout) view.findViewById(R.id.ml_read_practice_infer);
		ml_read_practice_target = (MyLinearLayout) view.findViewById(R.id.ml_read_practice_target);
		ml_read_practice_refer = (MyLinearLayout) view.findViewById(R.id.ml_read_practice_refer);
		ml_read_practice_simple = (MyLinearLayout) view.findViewById(R.id.ml_read_practice_simple);
		ml_read_practice_insert = (MyLinearLayout) view.findViewById(R.id.ml_read_practice_insert);
		ml_read_practice_class = (MyLinearLayout) view.findViewById(R.id.ml_read_practice_class);
		
		tv_read_practice_word = (TextView) view.findViewById(R.id.tv_read_practice_word);
		tv_read_practice_detail = (TextView) view.findViewById(R.id.tv_read_practice_detail);
		tv_read_practice_infer = (TextView) view.findViewById(R.id.tv_read_practice_infer);
		tv_read_practice_target = (TextView) view.findViewById(R.id.tv_read_practice_target);
		tv_read_practice_refer = (TextView) view.findViewById(R.id.tv_read_practice_refer);
		tv_read_practice_simple = (TextView) view.findViewById(R.id.tv_read_practice_simple);
		tv_read_practice_insert = (TextView) view.findViewById(R.id.tv_read_practice_insert);
		tv_read_practice_class = (TextView) view.findViewById(R.id.tv_read_practice_class);
	}
	
	private void initevent(){
		ml_read_practice_word.setOnClickListener(this);
		ml_read_practice_detail.setOnClickListener(this);
		ml_read_practice_infer.setOnClickListener(this);
		ml_read_practice_target.setOnClickListener(this);
		ml_read_practice_refer.setOnClickListener(this);
		ml_read_practice_simple.setOnClickListener(this);
		ml_read_practice_insert.setOnClickListener(this);
		ml_read_practice_class.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Each tile passes a type number to the task: word 2, detail 1, infer 3, target 5, refer
		// 6, simple 7, insert 8, class 9. The infer tile's 3 also stands for type 4, which the
		// task and the counters fold in; no tile passes 4 itself.
		switch (v.getId()) {
		//词汇理解题
		case R.id.ml_read_practice_word:
			InitDataTask task = new InitDataTask(2);
			task.execute();
			break;
		//细节理解题
		case R.id.ml_read_practice_detail:
			InitDataTask task1 = new InitDataTask(1);
			task1.execute();
			break;
		//推理题
		case R.id.ml_read_practice_infer:
			InitDataTask task4 = new InitDataTask(3);
			task4.execute();
			break;
		//主旨题
		case R.id.ml_read_practice_target:
			InitDataTask task5 = new InitDataTask(5);
			task5.execute();
			break;
		//指代题
		case R.id.ml_read_practice_refer:
			InitDataTask task6 = new InitDataTask(6);
			task6.execute();
			break;
		//简述题
		case R.id.ml_read_practice_simple:
			InitDataTask task7 = new InitDataTask(7);
			task7.execute();
			break;
		//插入题
		case R.id.ml_read_practice_insert:
			InitDataTask task8 = new InitDataTask(8);
			task8.execute();
			break;
		//归类题
		case R.id.ml_read_practice_class:
			InitDataTask task9 = new InitDataTask(9);
			task9.execute();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Loads one practice set for the type in pos off the UI thread and returns 1 when no
	 * unanswered question is left or 2 when a set was built. The constructor shows the progress
	 * dialog, so the task must be created on the UI thread, as onClick does.
	 */
	class InitDataTask extends AsyncTask<String, Void, Integer>{
		
		private int pos;
		/**
		 * Holds the user's answer records for the type; used only to strike answered questions
		 * from tpquestionList.
		 */
		List<UserInfo> userInfoList = null;
		List<TPQuestion> tpquestionList = null;
		ITPODAO tpoDAO = new TPODAO(getActivity());
		IUserInfoDAO userInfoDAO = new UserInfoDAO(getActivity());
		ITPOScriptDAO tpoScriptDAO = new TPOScriptDAO(getActivity());
		IPartDAO partDAO = new PartDAO(getActivity());
		/**
		 * Built questions in the order they are added, numbered by seqNum from 1; handed to the
		 * next screen in onPostExecute.
		 */
		List<Question> questionList = new ArrayList<>();
		public InitDataTask(int pos){
			this.pos = pos;
			createProgressBar();
		}
		
		@Override
		protected Integer doInBackground(String... params) {

			// Type 4 entries are appended to the lists returned for type 3, so inference practice
			// draws from both types and those returned lists must accept add.
			if(pos==3){
				userInfoList = userInfoDAO.getUserInfoListByQtype("catalog", 3);
				List<UserInfo> list_4 = userInfoDAO.getUserInfoListByQtype("catalog", 4);
				for (UserInfo userInfo : list_4) {
					userInfoList.add(userInfo);
				}
				tpquestionList = tpoDAO.getTPQuestionListByQtype(3);
				List<TPQuestion> list = tpoDAO.getTPQuestionListByQtype(4);
				for (TPQuestion tpQuestion : list) {
					tpquestionList.add(tpQuestion);
				}
			}else{
				userInfoList = userInfoDAO.getUserInfoListByQtype("catalog", pos);
				tpquestionList = tpoDAO.getTPQuestionListByQtype(pos);
			}
			// A question counts as answered when a record has the same tpoNum, partNum and
			// questionNum; each record removes at most one question, and a record with no match
			// changes nothing.
			for (UserInfo userInfo : userInfoList) {
				TPQuestion question = getTPQuestionByUserInfo(tpquestionList, userInfo);
				if(question!=null){
					tpquestionList.remove(question);
				}
			}
			int flag = 0;
			int size = tpquestionList.size();
			// Between one and eight remaining questions are all used. For example, 30 questions of
			// a type with 25 answered leaves 5, built in list order with seqNum 1 to 5.
			if(size<9&&size>0){
				for(int i=0;i<tpquestionList.size();i++){
					// The list entry is only used for its qid; the full question is read again by
					// qid before its detail JSON is parsed.
					TPQuestion tpQuestion = tpoDAO.getTpQuestionByQid(tpquestionList.get(i).getQid());
					TPPassage tpPassage = tpoDAO.getTPPassageByPid(tpQuestion.getPid());
					ReadingJsonUtil jo = new ReadingJsonUtil();
					ReadingQuestionDetail detail = jo.parserJson(tpQuestion.getDetail());
					detail.setQuestionType(tpQuestion.getType());
					detail.setqType(tpQuestion.getqType()+"");
					detail.setqNum(tpQuestion.getQuestionNum());
					// seqNum is the 1-based position within this practice set, while the
					// question's own number goes into qNum.
					detail.setSeqNum(i+1);
					detail.setTpoNum(tpQuestion.getTpoNum());
					detail.setPartNum(tpQuestion.getPartNum());
					ReadingTopic topic = tpPassage.getReadingTopic();
					// The part's translation is looked up apart from the passage; a missing part
					// gives an empty translation rather than null.
					ReadingTopic temp_topic = partDAO.getReadingTopicByPartNum(tpQuestion.getTpoNum(), "reading", tpQuestion.getPartNum());
					topic.setTranslation(temp_topic==null?"":temp_topic.getTranslation());
					List<Paragraph> paragraphs = tpoScriptDAO.getReadingPartScript(tpQuestion.getTpoNum(), tpQuestion.getPartNum());
					// Script paragraphs are matched by id against the topic's paragraph position
					// plus one, so topic paragraph 0 takes the translation of script paragraph 1;
					// a paragraph with no match keeps its current content_cn.
					for(int j =0;j<topic.getParagraphs().size();j++){
						Paragraph paragraph = getParagraphByNum(paragraphs, j+1);
						if(paragraph!=null){
							topic.getParagraphs().get(j).setContent_cn(paragraph.getContent_cn());
						}
					}
					detail.setTopic(topic);
					questionList.add(detail);
				}
				flag = 2;
			}else if(size==0){
				// Every question of this type already has a record, which makes onPostExecute
				// offer to clear them.
				flag = 1;
			}else{
				// pick 8 distinct random questions
				Set<Integer> randomSet = new HashSet<>();
				// Math.random()*size floors to an index from 0 to size-1, and size is at least 9
				// here, so eight distinct indices always exist and the loop ends. For size 20 it
				// keeps drawing until eight different values in 0..19 are held, with repeats
				// absorbed by the set.
				while (randomSet.size() < 8) {
					int x =  (int)(Math.random()*size);
					randomSet.add(x);
				}
				if(randomSet.size()==8){
					int i =0;
					// The set's iteration order, not the order of the draws, fixes the question
					// order and the seqNum values; i counts up from 0 alongside the iterator.
					Iterator iterator = randomSet.iterator();
					while(iterator.hasNext()){
						// Each iterator value is an index into tpquestionList, whose qid is used
						// to read the full question, as in the branch above.
						TPQuestion tpQuestion = tpoDAO.getTpQuestionByQid(tpquestionList.get((int)iterator.next()).getQid());
						TPPassage tpPassage = tpoDAO.getTPPassageByPid(tpQuestion.getPid());
						ReadingJsonUtil jo = new ReadingJsonUtil();
						ReadingQuestionDetail detail = jo.parserJson(tpQuestion.getDetail());
						detail.setQuestionType(tpQuestion.getType());
						detail.setqType(tpQuestion.getqType()+"");
						detail.setqNum(tpQuestion.getQuestionNum());
						detail.setSeqNum(i+1);
						detail.setTpoNum(tpQuestion.getTpoNum());
						detail.setPartNum(tpQuestion.getPartNum());
						ReadingTopic topic = tpPassage.getReadingTopic();
						ReadingTopic temp_topic = partDAO.getReadingTopicByPartNum(tpQuestion.getTpoNum(), "reading", tpQuestion.getPartNum());
						topic.setTranslation(temp_topic==null?"":temp_topic.getTranslation());
						List<Paragraph> paragraphs = tpoScriptDAO.getReadingPartScript(tpQuestion.getTpoNum(), tpQuestion.getPartNum());
						for(int j =0;j<topic.getParagraphs().size();j++){
							Paragraph paragraph = getParagraphByNum(paragraphs, j+1);
							if(paragraph!=null){
								topic.getParagraphs().get(j).setContent_cn(paragraph.getContent_cn());
							}
						}
						detail.setTopic(topic);
						questionList.add(detail);
						i++;
					}
				}
				flag = 2;
			}
			return flag;
		}
		
		/**
		 * Once the activity check passes, flag 1 opens the clear-records dialog and flag 2 opens
		 * the practice screen; the progress dialog is dismissed after either.
		 */
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// A fragment destroyed while loading has no activity left to open anything from.
			if (getActivity() == null) {
				return;
			}
			if (result == 1) {
				clearRecord(tpoDAO, userInfoDAO,pos);
			}else if(result ==2){
				// The set is published twice: under "reading" in CurrentTPO's temporary map and as
				// an intent extra, along with mode "test", position 0 and status 17, which are
				// passed unchanged to ReadingTPOActivity.
				CurrentTPO.getInstance().currentMoudle = "reading";
				CurrentTPO.getInstance().tempQuestionMap.put("reading", questionList);
				Intent intent = new Intent(getContext(),ReadingTPOActivity.class);
				intent.putExtra("mode","test");
				intent.putExtra("position", 0);
				intent.putExtra("status", 17); 
				intent.putExtra("from", FROM_PRACTICE); 
				// The cast works because questionList is an ArrayList, which implements
				// Serializable.
				intent.putExtra("questionList",(Serializable)questionList);
				startActivity(intent);
			}
			disMissProgress();
		}
	}
	
	/**
	 * Linear search for the first question whose tpoNum, partNum and questionNum all equal the
	 * record's; returns null when none does.
	 */
	private TPQuestion getTPQuestionByUserInfo(List<TPQuestion> tpquestionList,UserInfo info){
		for (TPQuestion question : tpquestionList) {
			if(question.getTpoNum()==info.getTpoNum()&&question.getPartNum()==info.getPartNum()&&question.getQuestionNum()==info.getQuestionNum()){
				return question;
			}
		}
		return null;
	}
	
	/**
	 * Returns the first paragraph whose id equals p_id, or null; static because it reads no
	 * fragment state.
	 */
	private static Paragraph getParagraphByNum(List<Paragraph> paragraphs,int p_id){
		for (Paragraph paragraph : paragraphs) {
			if(paragraph.getId()==p_id){
				return paragraph;
			}
		}
		return null;
	}
	
	/**
	 * Shows the progress dialog without a custom alert text.
	 */
	public void createProgressBar() {
		createProgressBar(null);
	}
	
	/**
	 * Does nothing once the activity is finishing. alert is only used when a new dialog is built;
	 * a dialog already held keeps the text it was created with.
	 */
	public void createProgressBar(String alert) {
		if (!getActivity().isFinishing()) {
			if (progressBar == null) {
				if (alert == null) {
					progressBar = new CustomProgressBar(getActivity(),
							R.style.dialog_theme);
				} else {
					progressBar = new CustomProgressBar(getActivity(), alert,
							R.style.dialog_theme);
				}
				progressBar.setCancelable(true);
			}
			// Consuming the back key means back does not cancel the dialog despite
			// setCancelable(true); every other key is left to default handling.
			progressBar.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						return true;
					} else {
						return false;
					}
				}
			});
			// The showing check lets tasks started in quick succession share the one dialog
			// without calling show twice.
			if (!progressBar.isShowing()) {
				progressBar.show();
			}
		}
	}

	/**
	 * Does nothing when no dialog exists or it is already hidden; any exception from dismiss is
	 * passed to ExceptionUtil instead of propagating.
	 */
	public void disMissProgress() {
		try {
			if (progressBar != null && progressBar.isShowing()) {
				progressBar.dismiss();
			}
		} catch (Exception ex) {
			ExceptionUtil.handleException(ex,"ReadingQuestionToPracticeFrame##disMissProgress");
		}
	}
	
	/**
	 * Dismissing before clearing the field closes a dialog still showing when the fragment goes
	 * away; the next createProgressBar then builds a new one.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		disMissProgress();
		progressBar = null;
	}
	
	/**
	 * Builds and shows a two-button dialog from hint_dialog: cancel only closes it, while the
	 * empty button deletes this type's answer records (types 3 and 4 together for pos 3) and
	 * redraws that type's counter from fresh database counts.
	 */
	private void clearRecord(final ITPODAO tpoDAO,final IUserInfoDAO userInfoDAO, final int pos){
		allMsgView = (LinearLayout) LayoutInflater.from(
				getActivity()).inflate(R.layout.hint_dialog,
				null);
		allMsg = new AlertDialog.Builder(
				getActivity()).create();
		allMsg.setCanceledOnTouchOutside(false);
		TextView tv_hint_title = (TextView) allMsgView
				.findViewById(R.id.tv_hint_title);
		final ImageView iv_dialog_icon = (ImageView) allMsgView
				.findViewById(R.id.iv_dialog_icon);
		Button btn_hint_empty = (Button) allMsgView
				.findViewById(R.id.btn_hint_empty);
		tv_hint_title.setText("该题型的习题已全部完成,是否清空你的答题记录!");
		allMsgView
				.findViewById(R.id.btn_hint_cancel)
				.setOnClickListener(
						new OnClickListener() {
							@Override
							public void onClick(
									View view) {
								allMsg.dismiss();
							}
						});
		btn_hint_empty.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Records are deleted under the same type numbers the task queried, so the next
				// tap on this tile finds every question of the type unanswered again.
				userInfoDAO.deleteUserInfoListByQtype("catalog", pos);
				if (pos == 3) {
					userInfoDAO.deleteUserInfoListByQtype("catalog", 4);
				}
				// Only the counter for pos is rewritten, in the same format as onResume, with the
				// infer tile again summing types 3 and 4.
				switch (pos) {
				case 1:
					tv_read_practice_detail.setText(
							userInfoDAO.getUserInfoListByQtypeCount("catalog", 1)
									+ "/"
									+ tpoDAO.getTPQuestionListByQtypeCount(1));
					break;
				case 2:
					tv_read_practice_word.setText(
							userInfoDAO.getUserInfoListByQtypeCount("catalog", 2)
									+ "/"
									+ tpoDAO.getTPQuestionListByQtypeCount(2));
					break;
				case 3:
					tv_read_practice_infer.setText(
							(userInfoDAO.getUserInfoListByQtypeCount("catalog", 3)+userInfoDAO.getUserInfoListByQtypeCount("catalog", 4))
									+ "/"
									+ (tpoDAO.getTPQuestionListByQtypeCount(3)+tpoDAO.getTPQuestionListByQtypeCount(4)));
					break;	
				case 5:
					tv_read_practice_target.setText(
							userInfoDAO.getUserInfoListByQtypeCount("catalog", 5)
									+ "/"
									+ tpoDAO.getTPQuestionListByQtypeCount(5));
					break;	
				case 6:
					tv_read_practice_refer.setText(
							userInfoDAO.getUserInfoListByQtypeCount("catalog", 6)
									+ "/"
									+ tpoDAO.getTPQuestionListByQtypeCount(6));
					break;	
				case 7:
					tv_read_practice_simple.setText(
							userInfoDAO.getUserInfoListByQtypeCount("catalog", 7)
									+ "/"
									+ tpoDAO.getTPQuestionListByQtypeCount(7));
					break;	
				case 8:
					tv_read_practice_insert.setText(
							userInfoDAO.getUserInfoListByQtypeCount("catalog", 8)
									+ "/"
									+ tpoDAO.getTPQuestionListByQtypeCount(8));
					break;	
				case 9:
					tv_read_practice_class.setText(
							userInfoDAO.getUserInfoListByQtypeCount("catalog", 9)
									+ "/"
									+ tpoDAO.getTPQuestionListByQtypeCount(9));
					break;
				default:
					break;
				}
				allMsg.dismiss();
			}
		});
		// The inflated hint_dialog view is given to the dialog's window after show(), so the title
		// and buttons set up above are the ones displayed.
		allMsg.show();
		allMsg.getWindow().setContentView(
				(LinearLayout) allMsgView);
	}
	
	/**
	 * Counters are recomputed on every resume, so answers recorded on the practice screen show up
	 * on return; each label is answered records over total questions for its type.
	 */
	@Override
	public void onResume() {
		super.onResume();
		ITPODAO tpoDAO = new TPODAO(getActivity());
		IUserInfoDAO userInfoDAO = new UserInfoDAO(getActivity());
		
		tv_read_practice_word.setText(userInfoDAO.getUserInfoListByQtypeCount("catalog", 2)+"/"+tpoDAO.getTPQuestionListByQtypeCount(2));
		tv_read_practice_detail.setText(userInfoDAO.getUserInfoListByQtypeCount("catalog", 1)+"/"+tpoDAO.getTPQuestionListByQtypeCount(1));
		// The inference counts add types 3 and 4.
		tv_read_practice_infer.setText((userInfoDAO.getUserInfoListByQtypeCount("catalog", 3)+userInfoDAO.getUserInfoListByQtypeCount("catalog", 4))+"/"+(tpoDAO.getTPQuestionListByQtypeCount(3)+tpoDAO.getTPQuestionListByQtypeCount(4)));
		tv_read_practice_target.setText(userInfoDAO.getUserInfoListByQtypeCount("catalog", 5)+"/"+tpoDAO.getTPQuestionListByQtypeCount(5));
		tv_read_practice_refer.setText(userInfoDAO.getUserInfoListByQtypeCount("catalog", 6)+"/"+tpoDAO.getTPQuestionListByQtypeCount(6));
		tv_read_practice_simple.setText(userInfoDAO.getUserInfoListByQtypeCount("catalog", 7)+"/"+tpoDAO.getTPQuestionListByQtypeCount(7));
		tv_read_practice_insert.setText(userInfoDAO.getUserInfoListByQtypeCount("catalog", 8)+"/"+tpoDAO.getTPQuestionListByQtypeCount(8));
		tv_read_practice_class.setText(userInfoDAO.getUserInfoListByQtypeCount("catalog", 9)+"/"+tpoDAO.getTPQuestionListByQtypeCount(9));
	}
}
