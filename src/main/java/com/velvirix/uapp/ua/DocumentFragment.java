/*
 * Shows a title and a body text in two TextViews, both taken from the fragment's argument Bundle
 * under the keys "title" and "content". onCreateView inflates the layout, reads both arguments and
 * then fills the views, so the arguments must be set before the fragment creates its view.
 */
package com.velvirix.uapp.ua;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvirix.uapp.R;
import com.velvirix.uapp.cv.ExceptionUtil;

public class DocumentFragment extends Fragment{
	
	private String title = "";
	private String content = "";
	private TextView tv_document_fragment_title;

	private TextView tv_document_fragment_body;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_document, container, false);
		title = getArguments().getString("title");
		content =getArguments().getString("content");
		initView(view);
		return view;
	}

	private void initView( View view) {
		tv_document_fragment_title = (TextView) view.findViewById(R.id.tv_document_fragment_title);
		tv_document_fragment_body = (TextView) view.findViewById(R.id.tv_document_fragment_body);
		// Any exception while setting the text is reported through ExceptionUtil instead of
		// propagating out of onCreateView.
		try {
			tv_document_fragment_title.setText(title);
			tv_document_fragment_body.setText(content);

		} catch (Exception e) {
	     ExceptionUtil.handleException(e,"DocumentFragment##initView");
		}
	}
}
