/*
 * Declares a ListAdapter that also describes header sections: a view and a value for each header,
 * the header count and the item count under each.
 */
package com.velvirix.uapp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyGridHeadersBaseAdapter<T> extends ListAdapter {
	
	public View getHeaderView(int position, View convertView, ViewGroup parent);

	public T getValueForHeader(int position);
	
	public int getNumHeaders();
	
	public int getCountForHeader(int header);

}
