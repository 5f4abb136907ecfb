/*
 * Adapts an array of any element type to WheelAdapter. It returns each element's toString text by
 * index, the array size as the item count, and the maximum length given at construction.
 */
package com.velvirix.uapp.bn;

import com.velvirix.uapp.file.WheelAdapter;

public class LearningRemindArrayWheelAdapter<T> implements WheelAdapter {
    // items
    private T items[];
    // length
    private int length;

    /**
     * Constructor
     * @param items the items
     * @param length the max items length
     */
    public LearningRemindArrayWheelAdapter(T items[], int length) {
        this.items = items;
        this.length = length;
    }

    /**
     * Contructor
     * @param items the items
     */
    public LearningRemindArrayWheelAdapter(T items[]) {
        // Stores -1, the same value as DEFAULT_LENGTH.
        this(items, -1);
    }

    @Override
    public String getItem(int index) {
        // Indexes outside the array return null instead of throwing; a null element would still
        // throw on toString.
        if (index >= 0 && index < items.length) {
            return items[index].toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int getMaximumLength() {
        return length;
    }

    public static final int DEFAULT_LENGTH = -1;



}
