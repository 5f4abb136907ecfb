/*
 * Lets the user pick one of two review modes, kept as an int preference under word_revice_mode,
 * and marks the current choice with a check icon. onCreate colours the status bar from the
 * night-mode preference, sets the result code, reads the saved mode and builds a two-row list. The
 * rows share state through their Cache id fields: every id holds the selected index. The adapter
 * shows the icon on the row whose position equals its id.
 */
package com.velvirix.uapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.ui.Cache;
import com.velvirix.uapp.vn.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词复习模式
 */
public class WordReviceModeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The default_night preference picks the colour: black in night mode, blue otherwise.
        if (PreferenceUtils.getPrefBoolean(WordReviceModeActivity.this, "default_night", false)) {
            AppContext.setTranslucentStatus(this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(this, R.color.blue);
        }
        setContentView(R.layout.activity_revice_mode);
        // Set up front, so the caller gets code 22 however the screen is left, including through
        // the toolbar back arrow.
        setResult(22);
        // Saved row index; when nothing is stored it is 0, which checks the first row.
        int revice_mode = PreferenceUtils.getPrefInt(this, "word_revice_mode", 0);
        initToolbar();
        initView(revice_mode);

    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText(R.string.word_review_mode);
        toolbar.setNavigationIcon(R.drawable.icon_back_night_mode_n);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView(int id) {
        List<Cache> datas = new ArrayList<>();
        Cache cache1 = new Cache();
        cache1.setTitle("选择题模式");
        // Here id carries the selected index, not an identity: with a saved mode of 1 both caches
        // get id 1, so only row 1 shows the check.
        cache1.setId(id);
        datas.add(cache1);
        Cache cache2 = new Cache();
        cache2.setTitle("再认模式");
        cache2.setId(id);
        datas.add(cache2);
        ListView listview = (ListView) findViewById(R.id.listview_mode);
        ReviceModeAdapter adapter = new ReviceModeAdapter(mContext, datas);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The choice is saved as soon as a row is tapped, with no confirm step.
                PreferenceUtils.setPrefInt(mContext, "word_revice_mode", i);
                // Every cache is updated so that only the tapped row now matches its own id.
                for (Cache cache : datas) {
                    cache.setId(i);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

     class ReviceModeAdapter extends BaseAdapter {
        private List<Cache> caches;
        private LayoutInflater inflater;

        public ReviceModeAdapter(Context context, List<Cache> list) {
            this.caches = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return caches.size();
        }

        @Override
        public Object getItem(int i) {
            return caches.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are inflated once and then reused; the holder saves repeated findViewById calls
            // on recycled views.
            if (view == null) {
                view = inflater.inflate(R.layout.word_revice_mode_item, null);
                holder = new ViewHolder();
                holder.tv = (TextView) view.findViewById(R.id.tv_word_revice_mode_item);
                holder.iv = (ImageView) view.findViewById(R.id.iv_word_revice_mode_item);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv.setText(caches.get(i).getTitle());
            // The check shows where id equals position: with ids of 0, row 0 shows the icon and
            // row 1 hides it.
            if (caches.get(i).getId() == i) {
                holder.iv.setImageResource(R.drawable.word_revice_mode_sure);
                holder.iv.setVisibility(View.VISIBLE);
            } else {
                // Must be set explicitly because a recycled row may still be VISIBLE; INVISIBLE
                // keeps the icon's space in the row.
                holder.iv.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        class ViewHolder {
            TextView tv;
            ImageView iv;
        }
    }


}
