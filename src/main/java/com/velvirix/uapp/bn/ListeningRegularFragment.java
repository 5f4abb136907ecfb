/*
 * Shows one four-option listening question, plays its audio and records each answer the user
 * picks. onCreateView reads the question and its context from the arguments, builds the views,
 * then fills them in. Playback runs by sending Messages to an audio service messenger, and
 * currentSessionIdIndex tells whole-question audio (-1) apart from one of the timed audio
 * segments. Answer clicks store the choice on the question detail, save user info and right/wrong
 * records through the DAOs, then notify the host messenger. mp3PlayFinish and stopMp3 end
 * playback, or let intro audio lead on to the question audio.
 */
package com.velvirix.uapp.bn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.UserInfo;
import com.velvirix.uapp.WrongQuestion;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IUserInfoDAO;
import com.velvirix.uapp.db.IUserRecordDAO;
import com.velvirix.uapp.db.PartDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.db.UserRecordDAO;
import com.velvirix.uapp.ha.Item;
import com.velvirix.uapp.hdown.AudioPlayService;
import com.velvirix.uapp.hdown.AudioTime;
import com.velvirix.uapp.hdown.BaseListeningQuestionTypeFragment;
import com.velvirix.uapp.pu.ListeningTopic;
import com.velvirix.uapp.pu.ListeningWrongTopicBookframe;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uy.ListeningPart;
import com.velvirix.uapp.widge.MyPlayAudioRelativeLayout;

import java.util.List;

public class ListeningRegularFragment extends BaseListeningQuestionTypeFragment
		implements View.OnClickListener {
	/**
	 * Set only through setPlayServiceMessager; until then any send on it throws, which the click
	 * handlers' catch blocks swallow.
	 */
	private Messenger playServiceMessager = null;
	private TextView tv_QuestionTitle;
	private RadioButton rb_QuestionA, rb_QuestionB, rb_QuestionC,
			rb_QuestionD;
	private RadioGroup radioGroup;
	private LinearLayout Analysis_body_layout;
	private FrameLayout fl_analysisHend;
	private TextView tv_trueAnswer, tv_youAnswer, tv_questionSource,
			tv_questionType,tv_questionAnalysis,tv_accuracy,tv_doCount;
	private FrameLayout fl_listening_analysisHend;
	private LinearLayout layout_accuracy,layout_difficulty_star,ll_listening_layout_analysis_body_play;
	private ImageView iv_difficulty_star,iv_trueOrFalse;
	private ListeningTopic listeningTpo;
	private FragmentActivity mListeningRegularFragment;
	/**
	 * True once the title ends with the four-character image placeholder, so the next icon change
	 * must first strip those four characters.
	 */
	private boolean isInitQuestionTitleAppendPlayIcon = false;
	/**
	 * Right (rCount) and wrong (wCount) attempt totals for this question, read from the record DAO
	 * and then bumped locally on each answer.
	 */
	private int rCount, wCount;
	/**
	 * Despite its name, true means the options are locked (review mode or analysis shown), and the
	 * group listener then shows a toast.
	 */
	private boolean isCanSelect = false;
	String mp3Path ="";
	/**
	 * Tells mp3PlayFinish whether the intro has already played: false means the finished audio was
	 * the intro and the question audio should follow.
	 */
	private boolean isPlayedIntromp3 =false;
	private ScrollView sv_out;
	private Handler handler = new Handler();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		// Kept as the Context for toasts, bitmap decoding, segment views and the record DAO.
		mListeningRegularFragment = getActivity();
		try {
			view = inflater.inflate(R.layout.fragment_listening_regular,
					container, false);
			// 从Bundle中取出Fragment的参数
			Bundle args = getArguments();
			// These fields are inherited; if reading the arguments throws, the error is logged and
			// initView below runs with whatever detail already held.
			detail = (ListeningQuestionDetail) args.getSerializable("question");
			qNumber = args.getInt("position");
			status=args.getInt("status");
			mode=args.getString("mode");
			from=args.getInt("from");
			sessionId = args.getInt("sessionId");
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "ListeningRegularFragment##onCreateView");
		}
		initView(view);
		initEvent();
		try {
			// Errors while filling the question, such as fewer than four items, are only printed
			// so the view is still returned.
			showQuestionBody();
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return view;
	}

	private void initView(View view) {
		sv_out = (ScrollView) view.findViewById(R.id.sv_flr_out);
		tv_QuestionTitle = (TextView) view.findViewById(R.id.tv_flr_questiontitle);//题标题
		Analysis_body_layout= (LinearLayout) view.findViewById(R.id.listening_analysis_body_layout);
		fl_analysisHend= (FrameLayout) view.findViewById(R.id.fl_listening_analysisHend);
		tv_trueAnswer= (TextView)view.findViewById(R.id.tv_listening_trueAnswer);
		tv_youAnswer= (TextView)view.findViewById(R.id.tv_listening_youAnswer);
		tv_questionType= (TextView)view.findViewById(R.id.tv_listening_questionType);
		tv_questionSource= (TextView)view.findViewById(R.id.tv_listening_questionSource);
		tv_questionAnalysis= (TextView)view.findViewById(R.id.tv_listening_questionAnalysis);
		fl_listening_analysisHend= (FrameLayout)view.findViewById(R.id.fl_listening_analysisHend);
		tv_doCount= (TextView)view.findViewById(R.id.tv_doCount);
		layout_accuracy= (LinearLayout)view.findViewById(R.id.layout_listening_accuracy);
		tv_accuracy= (TextView)view.findViewById(R.id.tv_listening_accuracy);
		layout_difficulty_star= (LinearLayout)view.findViewById(R.id.layout_listening_difficulty_star);
		iv_difficulty_star= (ImageView)view.findViewById(R.id.iv_listening_difficulty_star);
		iv_trueOrFalse= (ImageView)view.findViewById(R.id.iv_flr_trueOrFalse);
		TextView tv_listeningLayout= (TextView)view.findViewById(R.id.tv_listening_layout);
		ll_listening_layout_analysis_body_play=(LinearLayout)view.findViewById(R.id.ll_listening_layout_analysis_body_play);
		
		//初始化PlayUI
		listeningTpo = (ListeningTopic) detail.getTopic();
		// With no segment times, the segment header and play strip are hidden and sessionIdList
		// stays as it was.
		if (StringUtils.isBlank(detail.getTime())) {
			tv_listeningLayout.setVisibility(View.GONE);
			ll_listening_layout_analysis_body_play.setVisibility(View.GONE);
		}else{
			final List<AudioTime> audioTimeList = StringUtils.getAudioTimeList(detail.getTime());
			//生成sessionIdList
			for(int i=0;i<audioTimeList.size();i++){
				// One session id per segment, in order, so segment i is identified to the service
				// by sessionIdList.get(i).
				sessionIdList.add(StringUtils.toIntWith8Digit());
			}
			for(int i=0;i<audioTimeList.size();i++){
				final AudioTime at = audioTimeList.get(i);
				// Each segment view is added to the play strip in list order, which lets
				// mp3PlayFinish, pauseMp3Play and stopMp3 reach it again with getChildAt(i).
				final MyPlayAudioRelativeLayout layout = new MyPlayAudioRelativeLayout(
						mListeningRegularFragment, at.getLabel());
				layout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							int sessionId =sessionIdList.get(at.getIndex());
							Message msg = Message.obtain();
							// Three cases: clicking the segment that is playing stops it; clicking
							// another one while audio plays switches to this one; otherwise
							// playback starts fresh.
							if (ListeningRegularFragment.this.isplaying &&
									ListeningRegularFragment.this.currentSessionIdIndex
									==at.getIndex()) {
								layout.stopAnim();
								msg.what=AudioPlayService.PLAYER_COMMAND_STOP;
								ListeningRegularFragment.this.playServiceMessager.send(msg);
								ListeningRegularFragment.this.isplaying=false;
								
							}else if(ListeningRegularFragment.this.isplaying &&
									ListeningRegularFragment.this.currentSessionIdIndex
									!=at.getIndex()){
								// pauseMp3Play only resets icons and animations and sends nothing;
								// the new PLAY message below replaces the old playback in the
								// service.
								pauseMp3Play();
								layout.playAnim();
								msg.what=AudioPlayService.PLAYER_COMMAND_PLAY;
								msg.obj=Define
										.getBaseTpoSpeakFilePath()
										+ ListeningRegularFragment.this.listeningTpo.getPartMp3();
								// The segment plays the part's shared mp3 from its start time, and
								// the end time travels in the data bundle under
								// "play_finish_time".
								msg.arg1=at.getStartTime();
								msg.arg2=sessionId;
								
								//发送播放结束时间
								Bundle data = new Bundle();
								data.putInt(
										"play_finish_time",
										at.getEndTime());
								msg.setData(data);
								ListeningRegularFragment.this.playServiceMessager.send(msg);
								ListeningRegularFragment.this.currentSessionIdIndex
								=at.getIndex();
								ListeningRegularFragment.this.isplaying=true;

							}else{
								layout.playAnim();
								msg.what=AudioPlayService.PLAYER_COMMAND_PLAY;
								msg.obj=Define
										.getBaseTpoSpeakFilePath()
										+ ListeningRegularFragment.this.listeningTpo.getPartMp3();
								msg.arg1=at.getStartTime();
								msg.arg2=sessionId;
								
								//发送播放结束时间
								Bundle data = new Bundle();
								data.putInt(
										"play_finish_time",
										at.getEndTime());
								msg.setData(data);
								ListeningRegularFragment.this.playServiceMessager.send(msg);
								ListeningRegularFragment.this.currentSessionIdIndex
								=at.getIndex();
								ListeningRegularFragment.this.isplaying=true;
								Message msg1 = Message.obtain();
								// Sent only when starting from idle, not when switching segments;
								// the host's handling of 33 is not in this class.
								msg1.what=33;
								listeningTPOMessager.send(msg1);
								
							}
						} catch (Exception e) {
							ExceptionUtil.handleException(e, "ListeningRegularFragment##initView");
						}
						
					}
				});
				//将单个播放添加到播放组件中
				ll_listening_layout_analysis_body_play.addView(layout);
			}
		
		}
		rb_QuestionA = (RadioButton) view.findViewById(R.id.rb_flr_questionA);
		rb_QuestionB = (RadioButton) view.findViewById(R.id.rb_flr_questionB);
		rb_QuestionC = (RadioButton) view.findViewById(R.id.rb_flr_questionC);
		rb_QuestionD = (RadioButton) view.findViewById(R.id.rb_flr_questionD);
		radioGroup = (RadioGroup) view.findViewById(R.id.rg_listening);
		radioGroup.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Shows a toast only once answers are locked; while open, a tap on an option goes
				// to onClick instead.
				if(isCanSelect){
					Toast.makeText(mListeningRegularFragment,
							getResources().getString(R.string.analysised_not_can_click),
							Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		
	}
	

	private void initEvent() {
		fl_analysisHend.setOnClickListener(this);
		// Both fields were found with the same view id, so these two calls register the same view.
		fl_listening_analysisHend.setOnClickListener(this);
		rb_QuestionA.setOnClickListener(this);
		rb_QuestionB.setOnClickListener(this);
		rb_QuestionC.setOnClickListener(this);
		rb_QuestionD.setOnClickListener(this);
	}

	private void showQuestionBody() {
		tv_QuestionTitle.setText(detail.getSeqNum() + "."
				+ detail.getQuestionTopic());// 设置题标题
		// 设置题选项
		rb_QuestionA.setText(detail.getItemList().get(0).getContent());
		rb_QuestionB.setText(detail.getItemList().get(1).getContent());
		rb_QuestionC.setText(detail.getItemList().get(2).getContent());
		rb_QuestionD.setText(detail.getItemList().get(3).getContent());
		// 设置播放图标
		if(detail.getQuestionType().equals("relisten")){
			questionTitleAppendPlayIcon(R.drawable.listening_playx);
			tv_QuestionTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// This condition reduces to isplaying && currentSessionIdIndex == -1, meaning
					// whole-question audio is playing, so the tap stops it instead of restarting.
					if (isplaying
							&& (!isplaying || currentSessionIdIndex==-1)) {
						// Marking the intro as played makes mp3PlayFinish send STOP and restore
						// the play icon instead of starting the question audio.
						isPlayedIntromp3 = true;
						mp3PlayFinish();
						return;
					}

					try {

						pauseMp3Play();

						// 播放按钮事件
						if (!StringUtils.isBlank(detail.getIntroMp3())) {
							isPlayedIntromp3 = false;// 是否播放过内建讲话
							mp3Path = detail.getIntroMp3();
						} else {
							isPlayedIntromp3 = true;
							mp3Path = detail.getQuestionMp3();
						}

						final Message msg = Message.obtain();
						msg.what = AudioPlayService.PLAYER_COMMAND_PLAY;
						msg.obj = Define.getBaseTpoSpeakFilePath()+mp3Path;
						msg.arg1 =0;
						// Whole-question audio uses the fragment's own sessionId, not one from
						// sessionIdList.
						msg.arg2 = sessionId;
						playServiceMessager.send(msg);

						Message msg1 = Message.obtain();
						msg1.what = 33;
						listeningTPOMessager.send(msg1);

						// -1 marks that the playing audio is the question or intro, not a segment.
						currentSessionIdIndex=-1;
					} catch (Exception e) {
						ExceptionUtil.handleException(e, "ListeningRegularFragment##showQuestionBody");
					}
					questionTitleAppendPlayIcon(R.drawable.listening_pause);
					isplaying = true;
				}
			});
		}
		// 设置上次作答
		if (!StringUtils.isBlank(detail.getUserAnswer())) {
			// The first character of the stored answer picks the option, mapped to indices 0 to 3;
			// any other index leaves all four unchecked.
			if (StringUtils.getIndexByAnswer(detail.getUserAnswer().charAt(0)) ==0) {
				rb_QuestionA.setChecked(true);
			} else if (StringUtils.getIndexByAnswer(detail.getUserAnswer().charAt(0)) ==1) {
				rb_QuestionB.setChecked(true);
			} else if (StringUtils.getIndexByAnswer(detail.getUserAnswer().charAt(0)) ==2) {
				rb_QuestionC.setChecked(true);
			} else if (StringUtils.getIndexByAnswer(detail.getUserAnswer().charAt(0)) ==3) {
				rb_QuestionD.setChecked(true);
			}
		}
		tv_trueAnswer.setText(detail.getCorrectAnswer());
		// qType is 1-based, so qType "3" reads Constants.QTYPES[2]; the first two characters of
		// that name are then dropped.
		String typeName=Constants.QTYPES[Integer.parseInt(detail.getqType())-1];
		typeName=typeName.substring(2);
		tv_questionType.setText(typeName);
		
		tv_youAnswer.setText(detail.getUserAnswer());
		tv_questionSource.setText(StringUtils.getTpotitle(detail.getTpoNum())+" "+ StringUtils.getTitle(detail.getPartNum()));
		tv_questionAnalysis.setText(detail.getAnswerSax());
		
		String persent=detail.getAccuracy().toString();
		if (StringUtils.isBlank(persent)) {
			layout_difficulty_star.setVisibility(View.INVISIBLE);
			layout_accuracy.setVisibility(View.GONE);
		}else{
			tv_accuracy.setText(persent);
			// The accuracy text carries one trailing character after the number; for "62%" the
			// float is 62, which falls in the 50–65 band.
			float persentFloat=Float.parseFloat(persent.substring(0, persent.length()-1));
			if (persentFloat<50) {
				iv_difficulty_star.setImageResource(R.drawable.wuxing5);
			} else if (persentFloat>=50&&persentFloat<=65) {
				iv_difficulty_star.setImageResource(R.drawable.m_wuxing4);
			} else if (persentFloat>65&&persentFloat<=75) {
					iv_difficulty_star.setImageResource(R.drawable.m_wuxing3);
			} else if (persentFloat>=75&&persentFloat<=90) {
				iv_difficulty_star.setImageResource(R.drawable.m_wuxing2);
			} else if (persentFloat>90) {
				iv_difficulty_star.setImageResource(R.drawable.m_wuxing1);
			}
		}
		
		
		IUserRecordDAO userRecordDao=new UserRecordDAO(mListeningRegularFragment);
		// The first argument picks the record kind: 0 counts wrong attempts and 1 counts right
		// ones.
		wCount = userRecordDao.getCountByQuestionNum(0, detail
				.getTpoNum(), "listening", detail.getPartNum(),
				detail.getqNum());
		rCount = userRecordDao.getCountByQuestionNum(1, detail
				.getTpoNum(), "listening", detail.getPartNum(),
				detail.getqNum());
		tv_doCount.setText("做题次数: 做对"+ rCount+"次, 做错"+ wCount+"次");
		
		// Review mode locks the options, shows the analysis and marks the saved answer right or
		// wrong at once.
		if (mode.equals("review")) {
			setNotCanClick();
			isCanSelect=true;
			Analysis_body_layout.setVisibility(View.VISIBLE);
			iv_trueOrFalse.setVisibility(View.VISIBLE);
			if (detail.getCorrectAnswer().equals(detail.getUserAnswer())) {
				iv_trueOrFalse.setImageResource(R.drawable.icon_right);
			}else {
				iv_trueOrFalse.setImageResource(R.drawable.icon_wrong);
			}
		}
	}
	private void scrollToPosition(){
		if (handler!=null) {
			// Posted so the scroll runs on a later pass of the message loop, after the analysis
			// body has been made visible and can report its position.
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					if (Analysis_body_layout!=null) {
						int y = (int) Analysis_body_layout.getY();
						if (sv_out!=null) {
							
							sv_out.scrollTo(0, y);
						}
					}
				}
			});
		}
	}
	/**
	 * Plays the question audio from the start, with no intro; isPlayedIntromp3 turns true so its
	 * finish stops playback instead of chaining again.
	 */
	public void playQuestionMp3(){
		//播放题mp3
		try {
		    final Message msg = Message.obtain();
			msg.what = AudioPlayService.PLAYER_COMMAND_PLAY;
			msg.obj = Define.getBaseTpoSpeakFilePath()+detail.getQuestionMp3();
			msg.arg1 = 0;
			msg.arg2 = sessionId;
			playServiceMessager.send(msg);
			Message msg1 = Message.obtain();
			msg1.what = 33;
			listeningTPOMessager.send(msg1);
			currentSessionIdIndex=-1;
			isPlayedIntromp3=true;
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "ListeningRegularFragment##playQuestionMp3");
		}
		
	}

	@Override
	public void setAnalysisBodyHideorShow(boolean isShow) {
		if (isShow) {
			if (Analysis_body_layout!=null) {
				Analysis_body_layout.setVisibility(View.VISIBLE);
				scrollToPosition();
			}
			setNotCanClick();
			isCanSelect=true;
		}else {
			if (Analysis_body_layout!=null) {
				Analysis_body_layout.setVisibility(View.GONE);
			}
			if (sv_out!=null) {
				sv_out.fullScroll(ScrollView.FOCUS_UP);
			}
			
		}
	}

	@Override
	public void onClick(View view) {
		// Option clicks set the answer and fall through to the recording below; the analysis
		// header hides the body and returns early without recording.
		switch (view.getId()) {
		case R.id.rb_flr_questionA:
			detail.setUserAnswer("A");
			break;
		case R.id.rb_flr_questionB:
			detail.setUserAnswer("B");
			break;
		case R.id.rb_flr_questionC:
			detail.setUserAnswer("C");
			break;
		case R.id.rb_flr_questionD:
			detail.setUserAnswer("D");
			break;
		case R.id.fl_listening_analysisHend:
			Analysis_body_layout.setVisibility(View.GONE);
			sv_out.fullScroll(ScrollView.FOCUS_UP);
			// Lets the host clear its analysis toggle to match the now hidden body.
			listeningQuestionFrameCallBackListener.btnAanalysisUnselected();
			return;
		default:
			break;
		}
		tv_youAnswer.setText(detail.getUserAnswer());
		IUserRecordDAO userRecordDao=new UserRecordDAO(getContext());
		
		
		
		// Answers made from the wrong-question book skip the saved-answer table and only update
		// the right/wrong records.
		if (from!=ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_N && from!=ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_Y) {
			
			IUserInfoDAO userinfodao=new UserInfoDAO(getContext());
			UserInfo userInfo;
			String type;
			// Practice entry stores under type "catalog"; every other non-wrong-book entry uses
			// "tpo".
			if (from==ListeningQuestionToPracticeFrame.FROM_LISTENINGQUESTION_PRACTICE) {
				type="catalog";
				
			}else{
				type="tpo";
			}
			userInfo=userinfodao.getUserInfo(detail.getTpoNum(), "listening",
					detail.getPartNum(),detail.getqNum(), type);
			boolean isFirst=false;
			// With no saved row yet, one is built from the question and inserted; later answers
			// update that same row.
			if (userInfo==null) {
				userInfo=new UserInfo();
				userInfo.setTpoNum(detail.getTpoNum());
				userInfo.setMoudle("listening");
				userInfo.setPartNum(detail.getPartNum());
				userInfo.setQuestionNum(detail.getqNum());
				userInfo.setCorrectAnswer(detail.getCorrectAnswer());
				userInfo.setType(type);
				detail.setUserInfo(userInfo);
				isFirst=true;
			}
			userInfo.setUserAnswer(detail.getUserAnswer());
			if (isFirst) {
				userinfodao.insertUserInfo(userInfo);
			}else {
				userinfodao.updateUserInfo(userInfo);
			}
			
		}
		
		ListeningPart currentPart=new PartDAO
				(getContext()).getListeningPartByPartNum(detail.getTpoNum(), "listening", detail.getPartNum());
		// Two records per question: kind 0 holds wrong attempts and status, kind 1 holds right
		// attempts.
		WrongQuestion wrongQuestion0=userRecordDao.getWrongQuestion
				(0,detail.getTpoNum(), "listening", detail.getPartNum(), detail.getqNum());
		WrongQuestion wrongQuestion1=userRecordDao.getWrongQuestion
				(1,detail.getTpoNum(), "listening", detail.getPartNum(), detail.getqNum());
		//自动插入数据库
		
			if (detail.getCorrectAnswer().equals(detail.getUserAnswer())){//改对了
				// A correct answer from the wrong-question book marks the wrong row with status 2
				// (entry Y) or 1 (entry N); other entries leave it alone.
				if (from==ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_Y) {
					if (wrongQuestion0!=null) {
						wrongQuestion0.setUserAnswer(detail.getUserAnswer());
						wrongQuestion0.setStatus(2);
						userRecordDao.updateWrongQuestion(wrongQuestion0);
					}
				}else if (from==ListeningWrongTopicBookframe.FROM_LISTENINGWRONGQUESTION_N) {
					if (wrongQuestion0!=null) {
						wrongQuestion0.setUserAnswer(detail.getUserAnswer());
						wrongQuestion0.setStatus(1);
						userRecordDao.updateWrongQuestion(wrongQuestion0);
					}
					
				}
				//改为正确的就无论如何再记一次正确
				if (wrongQuestion1==null) {
					WrongQuestion wrongQuestion=new WrongQuestion();
					wrongQuestion.setTponumber(detail.getTpoNum());
					wrongQuestion.setMoudle("listening");
					wrongQuestion.setPartNum(detail.getPartNum());
					wrongQuestion.setQuestionNum(detail.getqNum());
					wrongQuestion.setqType(Integer.parseInt(detail.getqType()));
					wrongQuestion.setScene(currentPart.getTopicType());
					wrongQuestion.setUserAnswer(detail.getUserAnswer());
					wrongQuestion.setType(1);;
					wrongQuestion.setCount(1);
					userRecordDao.insertWrongQuestion(wrongQuestion);
				}else {
					wrongQuestion1.setCount(wrongQuestion1.getCount()+1);
					userRecordDao.updateWrongQuestion(wrongQuestion1);
				}
		        // The shown counts start from the totals read when the view was built and grow
		        // with each recorded attempt.
		        tv_doCount.setText("做题次数: 做对"+ (++rCount)+"次, 做错"+ wCount+"次");
			}else {//改错了
				// A wrong answer creates the kind-0 row with count 1 and status 0, or resets its
				// status to 0 and raises its count.
				if (wrongQuestion0==null) {//直接插入错题本
					WrongQuestion wrongQuestion=new WrongQuestion();
					wrongQuestion.setTponumber(detail.getTpoNum());
					wrongQuestion.setMoudle("listening");
					wrongQuestion.setPartNum(detail.getPartNum());
					wrongQuestion.setQuestionNum(detail.getqNum());
					wrongQuestion.setqType(Integer.parseInt(detail.getqType()));
					wrongQuestion.setScene(currentPart.getTopicType());
					wrongQuestion.setUserAnswer(detail.getUserAnswer());
					wrongQuestion.setStatus(0);
					wrongQuestion.setType(0);//错误题
					wrongQuestion.setCount(1);
					userRecordDao.insertWrongQuestion(wrongQuestion);
				}else
				{	//更新该题的错误次数
					wrongQuestion0.setStatus(0);
					wrongQuestion0.setCount(wrongQuestion0.getCount()+1);
					userRecordDao.updateWrongQuestion(wrongQuestion0);
				}
		        tv_doCount.setText("做题次数: 做对"+ rCount+"次, 做错"+ (++wCount)+"次");
			}

		Message message = Message.obtain();
		// Tells the host an answer was recorded; a send failure is only printed.
		message.what = 48;
		try {
			listeningTPOMessager.send(message);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
	
	}

	/**
	 * 给questionTitle添加drawable
	 */
	public void questionTitleAppendPlayIcon(int drawableResId) {
		// Removes the previously appended four-character placeholder so icons never pile up; this
		// holds only while nothing else has changed the title text since.
		if (isInitQuestionTitleAppendPlayIcon) {
			String text = tv_QuestionTitle.getText().toString();
			tv_QuestionTitle.setText(text.subSequence(0, text
					.length() - 4));
		}
		Bitmap logBitmap = BitmapFactory.decodeResource(
				mListeningRegularFragment.getResources(), drawableResId);
		ImageSpan imgspan = new ImageSpan(mListeningRegularFragment, logBitmap);
		// The text "icon" is a placeholder that the ImageSpan covers over all four characters.
		SpannableString spannableString = new SpannableString("icon");
		spannableString.setSpan(imgspan, 0, 4,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		tv_QuestionTitle.append(spannableString);
		isInitQuestionTitleAppendPlayIcon = true;

	}

	@Override
	public void setPlayServiceMessager(Messenger playServiceMessager) {
		this.playServiceMessager = playServiceMessager;
	}

	@Override
	public void mp3PlayFinish() {
		//将所有的停止
		if (sessionIdList!=null) {
			// Stops the animation on every segment view; the count comes from sessionIdList,
			// matching the views added in initView.
			for(int i=0;i<sessionIdList.size();i++){
				if (ll_listening_layout_analysis_body_play!=null) {
					final MyPlayAudioRelativeLayout layout = (MyPlayAudioRelativeLayout)ll_listening_layout_analysis_body_play
							.getChildAt(i);
					layout.stopAnim();
				}
			}
		}
		// Once the intro is done or there is none, the title shows the play icon again.
		if (isPlayedIntromp3) {
			questionTitleAppendPlayIcon(R.drawable.listening_playx);
		}

		try {
			if (isplaying) {
				final Message msg = Message.obtain();
				msg.what =AudioPlayService.PLAYER_COMMAND_STOP;
				// For whole-question audio, a finished intro (flag still false) starts the
				// question mp3; otherwise STOP is sent with the fragment's sessionId.
				if(currentSessionIdIndex==-1){//播放的是内建讲话
					if (isPlayedIntromp3) {//播放过内建讲话
						msg.arg2 = sessionId;
						playServiceMessager.send(msg);
						isplaying=false;
					}else {//播放题mp3
						playQuestionMp3();
					}
				}else{
					// A segment is stopped through its own session id from sessionIdList.
					msg.arg2 = sessionIdList.get(currentSessionIdIndex);
					playServiceMessager.send(msg);
					isplaying=false;
				}

			}

		} catch (Exception e) {
			ExceptionUtil.handleException(e, "ListeningRegularFragment##mp3PlayFinish");
		}

	}

	/**
	 * 暂停音频播放
	 */
	@Override
	public void pauseMp3Play(){
		// UI-only: restores the play icon and stops segment animations, sending no message to the
		// service.
		if(detail.getQuestionType().equals("relisten")){
			questionTitleAppendPlayIcon(R.drawable.listening_playx);
		}
		for(int i=0;i<sessionIdList.size();i++){
			final MyPlayAudioRelativeLayout layout = (MyPlayAudioRelativeLayout)ll_listening_layout_analysis_body_play
					.getChildAt(i);
			layout.stopAnim();
		}


		isplaying=false;
	}

	public void setNotCanClick(){
		// The null checks let this run before initView or after its lookups fail.
		if (rb_QuestionA!=null) {
			rb_QuestionA.setClickable(false);
		}
		if (rb_QuestionB!=null) {
			rb_QuestionB.setClickable(false);
		}
		if (rb_QuestionC!=null) {
			rb_QuestionC.setClickable(false);
		}
		if (rb_QuestionD!=null) {
			rb_QuestionD.setClickable(false);
		}
	}

	@Override
	public void stopMp3() {
		try {
			// For relisten questions, flagging the intro as played makes mp3PlayFinish send STOP
			// instead of starting the question audio.
			if("relisten".equals(detail.getQuestionType())){//要复听的题
				isPlayedIntromp3=true;
				mp3PlayFinish();
				return;
			}
			//将所有的停止
			if (sessionIdList!=null) {
				for(int i=0;i<sessionIdList.size();i++){
					if (ll_listening_layout_analysis_body_play!=null) {
						final MyPlayAudioRelativeLayout layout = (MyPlayAudioRelativeLayout)ll_listening_layout_analysis_body_play
								.getChildAt(i);
						layout.stopAnim();
					}
				}
			}

			if (isplaying) {
				final Message msg = Message.obtain();
				msg.what = AudioPlayService.PLAYER_COMMAND_STOP;
				// Only segment playback is stopped here; with index -1 nothing is sent and
				// isplaying stays unchanged.
				if(currentSessionIdIndex!=-1){
					msg.arg2 = sessionIdList.get(currentSessionIdIndex);
					playServiceMessager.send(msg);
					isplaying=false;
				}
			}
			
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "ListeningRegularFragment##stopMp3");
		}


		
	}
}
