/*
 * Adds, for each entry in Constants.TOPICTYPE, a divider followed by a WrongTopicBookButton set to
 * that type and tagged with its index. A click opens TPOListeningDetailsActivity with from set to
 * "Classify" and that index as tpoNum.
 */
package com.velvirix.uapp.uo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ak.TPOListeningDetailsActivity;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.widge.WrongTopicBookButton;

/**
 * 听力分类练习
 *
 */
public class TPOListeningClassifyFragment extends Fragment implements
		View.OnClickListener {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_listening_questionpractice, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_listening_questionpractice_main);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Only the dividers use these params. A height of 1 makes each divider a one-pixel line
		// across the full width.
		layoutParams.height=1;
		for(int i = 0; i < Constants.TOPICTYPE.length; i++){
			View view_=new View(getActivity());
			view_.setLayoutParams(layoutParams);
			view_.setBackgroundResource(R.color.partingline);
			WrongTopicBookButton button = new WrongTopicBookButton(getActivity(),null);
			button.setQuestionType(Constants.TOPICTYPE[i]);
			button.setBackgroundResource(R.drawable.rounded_corners);
			button.setPadding(0, 10, 0, 10);
			button.setOnClickListener(this);
			button.setTag(i);
			linearLayout.addView(view_);
			linearLayout.addView(button);
		}
	}
	
	@Override
	public void onClick(View v) {
		// The tag is the index into TOPICTYPE, not the type value, so tpoNum receives the index.
		int topicType = (Integer) ((WrongTopicBookButton) v).getTag();
		Intent intent = new Intent(getContext(), TPOListeningDetailsActivity.class);
		intent.putExtra("from", "Classify");
		intent.putExtra("tpoNum", topicType);
		startActivity(intent);
	}

}
