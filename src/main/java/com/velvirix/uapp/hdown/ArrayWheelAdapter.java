/*
 * Wheel adapter that reads each item's text straight from the given array and, after the base
 * class builds an item view, can apply a chosen sp text size to it.
 */
package com.velvirix.uapp.hdown;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvirix.uapp.file.AbstractWheelTextAdapter;

/**
 * Wheel adapter over an array; each item shows toString() of its element.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private T items[];
    /**
     * 0 means keep the base class's text size; only positive values are applied in getItem.
     */
    private int textSize = 0;

    public ArrayWheelAdapter(Context context, T items[]) {
        super(context, 0, 0);
        this.items = items;
    }

    /**
     * Text size of the items in sp
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = super.getItem(index, convertView, parent);
        if (view instanceof TextView && textSize > 0) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        return view;
    }

    @Override
    public CharSequence getItemText(int index) {
        // An index outside the array throws. A null element throws a NullPointerException at
        // toString. CharSequence items are returned as they are, so any styling they carry is
        // kept.
        T item = items[index];
        if (item instanceof CharSequence) {
            return (CharSequence) item;
        }
        return item.toString();
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
