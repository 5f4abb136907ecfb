/*
 * Builds a grid of numbered TPO buttons from Data's TPOAudioListSize: a blue header for each group
 * of ten, then two rows of five buttons. The last, possibly partial, group is padded with
 * invisible buttons, and a final row offers two EX buttons. Each visible button's tag is its
 * number, and a click opens TPOListeningDetailsActivity with from set to "Order" and that number
 * as tpoNum.
 */
package com.velvirix.uapp.uo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ak.TPOListeningDetailsActivity;
import com.velvirix.uapp.ua.Data;

/**
 * tpo听力顺序练习
 *
 */
public class TPOListeningOrderFragment extends Fragment implements View.OnClickListener {
	/**
	 * Number of groups of ten, counting a partial last group.
	 */
	private int groupCount = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tpolistening_order, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_TPOListening_orderMain);
		groupCount = getGroupViewByCount(Data.getInstance().TPOAudioListSize);
		// One weighted LayoutParams is shared by every header and button, so each row splits its
		// width evenly. That is why invisible buttons keep five children in every row.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		layoutParams.setMargins(20, 25, 20, 25);
		// Draws only the full groups; the last group is drawn below. A size of 23 gives groupCount
		// 3, so this loop draws 1-10 and 11-20.
		for(int i = 0; i < groupCount-1; i++){
			TextView textView = new TextView(getActivity());
			// i=0 gives "TPO 01-10" and i=1 gives "TPO 11-20".
			textView.setText("TPO " + i + "1-" + (i+1)*10);
			textView.setLayoutParams(layoutParams);
			textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
			linearLayout.addView(textView);
			LinearLayout linearLayout2 = new LinearLayout(getActivity());
			for(int j = 0; j < 5; j++){
				Button button = new Button(getActivity());
				int number = j + i*10 + 1;
				button.setText(String.valueOf(number));
				button.setTag(number);
				button.setBackgroundResource(R.drawable.rounded_corners);    
				button.setLayoutParams(layoutParams);      
				button.setGravity(Gravity.CENTER);
				button.setOnClickListener(this);
				linearLayout2.addView(button);
			}
			linearLayout.addView(linearLayout2);
			LinearLayout linearLayout3 = new LinearLayout(getActivity());
			for(int j = 5; j < 10; j++){
				Button button = new Button(getActivity());
				int number = j + i*10 + 1;
				button.setText(String.valueOf(number));
				button.setTag(number);
				button.setBackgroundResource(R.drawable.rounded_corners);    
				button.setLayoutParams(layoutParams);      
				button.setGravity(Gravity.CENTER);
				button.setOnClickListener(this);
				linearLayout3.addView(button);
			}
			linearLayout.addView(linearLayout3);
		}
		// Count in the last group, where a multiple of ten means a full group. A size of 23 gives
		// x=3 and the header "TPO 21-23"; a size of 30 gives x=10 and "TPO 21-30".
		int x = Data.getInstance().TPOAudioListSize % 10;
		x = x == 0?10:x;
		
		TextView textView = new TextView(getActivity());
		textView.setText("TPO " + ((groupCount-1)*10+1) + "-" + ((groupCount-1)*10+x));
		textView.setLayoutParams(layoutParams);
		textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
		linearLayout.addView(textView);
		LinearLayout linearLayout4 = new LinearLayout(getActivity());
		// One row of x buttons plus 5-x blanks. For example, x=3 gives buttons 21, 22 and 23
		// followed by two invisible ones.
		if(x>0 && x<=5){
			for(int j = 0; j < x; j++){
				Button button = new Button(getActivity());
				int number = j + (groupCount - 1)*10 + 1;
				button.setText(String.valueOf(number));
				button.setTag(number);
				button.setBackgroundResource(R.drawable.rounded_corners);    
				button.setLayoutParams(layoutParams);      
				button.setGravity(Gravity.CENTER);
				button.setOnClickListener(this);
				linearLayout4.addView(button);
			}
			int i = 5 - x;
			if(i != 0){
				for(int j = 0; j < i; j++){
					Button button = new Button(getActivity());
					button.setLayoutParams(layoutParams);      
					button.setGravity(Gravity.CENTER);
					button.setVisibility(View.INVISIBLE);
					linearLayout4.addView(button);
				}
			} 
			linearLayout.addView(linearLayout4);
		}else if(x > 5&&x<=10){
			LinearLayout linearLayout5 = new LinearLayout(getActivity());
			LinearLayout linearLayout6 = new LinearLayout(getActivity());
			for(int j = 0; j < 5; j++){
				Button button = new Button(getActivity());
				int number = j + (groupCount - 1)*10+1;
				button.setText(String.valueOf(number));
				button.setTag(number);
				button.setBackgroundResource(R.drawable.rounded_corners);    
				button.setLayoutParams(layoutParams);      
				button.setGravity(Gravity.CENTER);
				button.setOnClickListener(this);
				linearLayout5.addView(button);
			}
			linearLayout.addView(linearLayout5);
			for(int j = 0; j < x - 5; j++){
				Button button = new Button(getActivity());
				int number = j + (groupCount - 1)*10 + 6; 
				button.setText(String.valueOf(number));
				button.setTag(number);
				button.setBackgroundResource(R.drawable.rounded_corners);    
				button.setLayoutParams(layoutParams);      
				button.setGravity(Gravity.CENTER);
				button.setOnClickListener(this);
				linearLayout6.addView(button);
			}
			int i = 10 - x;
			if(i != 0){
				for(int j = 0; j < i; j++){
					Button button = new Button(getActivity());
					button.setLayoutParams(layoutParams);
					button.setGravity(Gravity.CENTER);
					button.setVisibility(View.INVISIBLE);
					linearLayout6.addView(button);
				}
			}
			linearLayout.addView(linearLayout6);
		}
		TextView textExView = new TextView(getActivity());
		textExView.setText("TPO EX1-EX2");
		textExView.setLayoutParams(layoutParams);
		textExView.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
		linearLayout.addView(textExView);
		LinearLayout linearLayout_Ex = new LinearLayout(getActivity());
		// The EX buttons are tagged 800 and 801. Three invisible buttons follow to fill the row to
		// five.
		for(int j = 0; j < 2; j++){
			Button button = new Button(getActivity());
			int number = j + 800; 
			button.setText("EX" + (j+1));
			button.setTag(number);
			button.setBackgroundResource(R.drawable.rounded_corners); 
			button.setLayoutParams(layoutParams);
			button.setSingleLine();
			button.setGravity(Gravity.CENTER);
			button.setOnClickListener(this);
			linearLayout_Ex.addView(button);
		}
		for(int j = 0; j < 3; j++){
			Button button = new Button(getActivity());
			button.setBackgroundResource(R.drawable.rounded_corners);  
			button.setText("EX" + (j+1));
			button.setLayoutParams(layoutParams);
			button.setGravity(Gravity.CENTER);
			button.setVisibility(View.INVISIBLE);
			linearLayout_Ex.addView(button);
		}
		linearLayout.addView(linearLayout_Ex);
	}
	
	/**
	 * Divides by ten, rounding up: 23 gives 3, 30 gives 3, 5 gives 1.
	 */
	public int getGroupViewByCount(int count){
		return (count % 10) > 0 ? count/10 + 1 : count/10;
	}
	
	@Override
	public void onClick(View v) {
		int topicType = (Integer) ((Button) v).getTag();
		Intent intent = new Intent(getContext(), TPOListeningDetailsActivity.class);
		intent.putExtra("from", "Order");
		intent.putExtra("tpoNum", topicType);
		startActivity(intent);
	}

}
