/*
 * Each convertView keeps its own SparseArray of child views keyed by id, stored in its tag.
 */
package com.velvirix.uapp.uy;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项的 ViewHolder：把找过的子 view 缓存在 convertView 的 tag 里，复用时不再 findViewById。
 */
public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // Expects the tag to be null or a SparseArray. Any other tag object fails this cast.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
