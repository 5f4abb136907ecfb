/*
 * Shows a fixed list of four document titles and, when a row is tapped, opens DocumentActivity
 * with that row's index as the "fileNamePos" extra. The status bar colour follows the
 * "default_night" preference, which is read once in onCreate. initView must run before initEvent,
 * because initEvent attaches the click listener to the list view that initView looks up.
 */
package com.velvirix.uapp.ak;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.vn.PreferenceUtils;

public class ExtractDataActivity extends BaseActivity {

    private ListView lv_fragment_data;
    /**
     * Titles shown in the list. Their order sets the position sent to DocumentActivity, so
     * reordering or inserting an entry changes the index each title passes on.
     */
    private String[] strings = {"口语万能模板", "作文万能模板", "黄金口语80题", "听力场景学科分类词汇大全"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (PreferenceUtils.getPrefBoolean(this, "default_night", false)) {
            AppContext.setTranslucentStatus(this, R.color.black);
        } else {
            AppContext.setTranslucentStatus(this, R.color.blue);
        }
        setContentView(R.layout.activity_data);
        initView();
        initEvent();
    }

    private void initView() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        lv_fragment_data = findViewById(R.id.lv_fragment_data);
        DocumentListAdapter adapter = new DocumentListAdapter(strings);
        lv_fragment_data.setAdapter(adapter);

    }

    private void initEvent() {
        lv_fragment_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, DocumentActivity.class);
                // Position is the zero-based index into strings, so tapping the third row sends 2.
                intent.putExtra("fileNamePos",position);
                startActivity(intent);
            }
        });

    }

    // 资料列表适配器
    class DocumentListAdapter extends BaseAdapter {

        /**
         * Created once per adapter from the activity's mContext and reused for every row that is
         * inflated.
         */
        private LayoutInflater inflater = LayoutInflater.from(mContext);

        private String[] strings;

        public DocumentListAdapter(String[] strings) {
            this.strings = strings;
        }

        @Override
        public int getCount() {
            return strings.length;
        }

        @Override
        public Object getItem(int position) {
            return strings[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means there is no recycled row, so a new row is inflated and its
            // two TextViews are cached in a ViewHolder stored as the tag. Otherwise the recycled
            // row's holder is reused and findViewById is skipped.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.button_wrongtopicbook, null);
                holder = new ViewHolder();
                holder.tv_pic = convertView.findViewById(R.id.tv_wrongTopicBook_errorRate);
                holder.tv_title = convertView.findViewById(R.id.tv_wrongTopicBook_questionType);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both views are set on every call, because a recycled row still shows whatever title
            // it held before.
            holder.tv_pic.setBackgroundResource(R.drawable.icon_profile);
            holder.tv_title.setText(strings[position].toString());
            return convertView;
        }

        class ViewHolder {
            TextView tv_pic;
            TextView tv_title;
        }

    }


}
