/*
 * Subclasses supply getItemsCount and getItemText. getItem and getEmptyItem share getView, which
 * builds an item view, and getTextView, which finds the TextView to fill, so recycled views are
 * reused for both kinds.
 */
package com.velvirix.uapp.file;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * Wheel adapter whose items are texts: each item view is inflated from itemResourceId (or is a
 * plain TextView when that is 0) and the text of getItemText is put into the TextView with id
 * itemTextResourceId (or into the item view itself when that is 0).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    /**
     * Created lazily on the first registration. It stays null when nothing has registered.
     */
    private List<DataSetObserver> datasetObservers;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        // The inflater comes from the context passed in, so inflated items use that context's
        // theme.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * Returns the text of the item at index
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside 0 to getItemsCount()-1 yields null, not a view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // A null text is shown as empty, so a recycled view does not keep the previous item's
            // text.
            textView.setText(text == null ? "" : text);
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Empty items use the same layout with blank text, so padding rows match real rows in
        // size.
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            textView.setText("");
        }
        return convertView;
    }

    private View getView(int resource, ViewGroup parent) {
        // With no layout id, a centered TextView with 12 px of top and bottom padding is made in
        // code.
        if (resource == 0) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 12, 0, 12);
            return textView;
        }
        return inflater.inflate(resource, parent, false);
    }

    private TextView getTextView(View view, int textResource) {
        // Returns null when there is no text id and the view is not a TextView. Callers then skip
        // setting text.
        if (textResource == 0 && view instanceof TextView) {
            return (TextView) view;
        } else if (textResource != 0) {
            // findViewById returns null when the id is absent. The cast throws ClassCastException
            // if the id names a view that is not a TextView.
            return (TextView) view.findViewById(textResource);
        }
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<DataSetObserver>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Unregistering before any registration does nothing.
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }
}
