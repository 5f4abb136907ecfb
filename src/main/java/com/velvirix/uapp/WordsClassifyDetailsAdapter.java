/*
 * Feeds an Android list view with Word rows. It also acts as a SectionIndexer whose section number
 * is the char code of each word's upper-cased first letter. getView reuses rows through a
 * ViewHolder tag and shows a letter header only when ordering is on. It shows or hides the meaning
 * column according to isHide. The flag setters and sort methods only change state and never call
 * notifyDataSetChanged, so the view updates only when the caller triggers a redraw.
 */
package com.velvirix.uapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.velvirix.uapp.cv.ExceptionUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class WordsClassifyDetailsAdapter extends BaseAdapter implements  SectionIndexer{

	private Context context;
	/**
	 * Both flags are read on every getView call; isHide is set by showOrHide and isOrder by
	 * orderByletter.
	 */
	private boolean isHide=false;
	private boolean isOrder=false;

	private List<Word> list;
	private LayoutInflater inflater;
	
	public WordsClassifyDetailsAdapter(Context context, List<Word> list) {
		this.context = context;
		// The list is kept by reference, so both sort methods reorder the caller's own list.
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids move with items when the list is re-sorted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.words_classifydetails_item, null);
			holder = new ViewHolder();
			holder.tv_letter = (TextView) convertView.findViewById(R.id.tv_classifydetails_item_letter);
			holder.tv_word = (TextView) convertView.findViewById(R.id.tv_classifydetails_item_word);
			holder.tv_wordClass = (TextView) convertView.findViewById(R.id.tv_classifydetails_item_wordClass);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		
		if(isOrder){
			// Example: for apple, ant, bee the sections are 65, 65, 66; getPositionForSection(65)
			// returns 0, so row 0 shows A, row 1 hides its header and row 2 shows B.
			int section = getSectionForPosition(position);
			// show the letter header only on the first item of each section
			if (position == getPositionForSection(section)) {
				holder.tv_letter.setVisibility(View.VISIBLE);
			} else {
				holder.tv_letter.setVisibility(View.GONE);
			}
			holder.tv_letter.setText(""+(char) section);
		}else{
			holder.tv_letter.setVisibility(View.GONE);
		}

		Word word=list.get(position);
		try{
		// An empty second phonetic falls back to the default one; if a getter returns null the
		// catch logs it, and a recycled row keeps its previous text.
		if(word.getSecondYinbiao().equals("")){
			holder.tv_word.setText(word.getW()+"     "+word.getDefualtYinbiao());
		}else{
			holder.tv_word.setText(word.getW()+"     "+word.getSecondYinbiao());
		}
		holder.tv_wordClass.setText(word.getMeaning());
		}catch(Exception e){
			ExceptionUtil.handleException(e, "WordsClassifyDetailsAdapter##getView");
		}
		// INVISIBLE rather than GONE keeps the meaning's space, so row height stays the same when
		// it is toggled.
		if(isHide){
			holder.tv_wordClass.setVisibility(View.INVISIBLE);
		}else{
			holder.tv_wordClass.setVisibility(View.VISIBLE);
		}
		

		return convertView;
	}


	class ViewHolder {
		TextView tv_letter;
		TextView tv_word;
		TextView tv_wordClass;
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan from the top, run once per row by getView while ordering is on; returns -1
		// when no word falls in that section.
		for (int i = 0; i < list.size(); i++) {

			if (getSectionForPosition(i) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		try {
			// Upper-cases with the CHINA locale and returns the first char widened to int; an
			// empty or null word ends up in the catch and yields -1.
			return list.get(position).getW().toUpperCase(Locale.CHINA).charAt(0);
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "WordsClassifyDetailsAdapter##getSectionForPosition");
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	
	public void showOrHide(boolean hideOrShow){
		isHide=hideOrShow;
	}
	
	public void orderByletter(boolean yesOrno){
		isOrder=yesOrno;
	}

	/**
	 * Sorts with String.compareTo on the word, which compares char codes, so every upper-case
	 * initial sorts before any lower-case one.
	 */
	public void sortWordListByPinyin() {

		Collections.sort(list, new Comparator<Word>() {    
            public int compare(Word m1, Word m2){    
                int result = -1;    
                try {    
                    result =m1.getW().compareTo(m2.getW());    
                } catch(Exception e) {    
                	ExceptionUtil.handleException(e, "WordsClassifyDetailsAdapter##sortWordListByPinyin");
                }    
                return result;    
            }    
        }); 
	}
	
	public void recoverData(){
		// Uses Word's natural ordering, so Word must implement Comparable or Collections.sort
		// throws ClassCastException.
		Collections.sort(list);
	}

	public void removeItem(int position){

	}


}
