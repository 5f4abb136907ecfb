/*
 * Shows a grid of app features and sends each tapped cell to another screen. onCreate sets up the
 * window, the status bar colour and the layout, then builds the toolbar and the grid. A click
 * handler on the grid maps the cell position either to a dedicated activity or to the
 * teaching-material details screen with a numeric catalog extra.
 */
package com.velvirix.uapp.ap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velvirix.uapp.R;
import com.velvirix.uapp.activity.BaseActivity;
import com.velvirix.uapp.ak.TPOListeningActivity;
import com.velvirix.uapp.ak.TeachingMaterialDetailsActivity;
import com.velvirix.uapp.fragment.VocabularyRadioActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.lib.SubjectWordActivity;
import com.velvirix.uapp.pu.MyGridAdapter;
import com.velvirix.uapp.widge.MyGridView;

public class MoreFunctionActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting the no-title feature has to happen before setContentView, because Android
        // rejects window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppContext.setTranslucentStatus(this, R.color.blue);
        setContentView(R.layout.activity_morefunction);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tv_title = (TextView) findViewById(R.id.toolbar_title);
        tv_title.setText("全部应用");
        // The navigation arrow only calls onBackPressed, so leaving this screen behaves the same
        // as the system back key.
        toolbar.setNavigationIcon(R.drawable.icon_back_night_mode_n);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    private void initView() {
        MyGridView moreGrid = findViewById(R.id.more_gridview);
        // MyGridAdapter supplies the cells. The case numbers in the click handler below are grid
        // positions, so they must stay in step with the order in which this adapter lays out its
        // items.
        moreGrid.setAdapter(new MyGridAdapter(this, 1));
        moreGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 2, 4, 5, 6 and 8 open the shared details screen with different
                // catalog values, not in position order: position 6 passes 2 and position 8 passes
                // 1. Positions 1, 3 and 7 open their own activities, and any other position does
                // nothing.
                switch (position) {
                    case 0:
                        toTeachingMaterialDetailsActivityByCatalog(0);
                        break;
                    case 1:
                        Intent intent1 = new Intent(MoreFunctionActivity.this, TPOListeningActivity.class);
                        startActivity(intent1);
                        break;
                    case 2:
                        toTeachingMaterialDetailsActivityByCatalog(3);
                        break;
                    case 3:
                        Intent intent2 = new Intent(MoreFunctionActivity.this, SubjectWordActivity.class);
                        startActivity(intent2);
                        break;
                    case 4:
                        toTeachingMaterialDetailsActivityByCatalog(4);
                        break;
                    case 5:
                        toTeachingMaterialDetailsActivityByCatalog(5);
                        break;
                    case 6:
                        toTeachingMaterialDetailsActivityByCatalog(2);
                        break;
                    case 7:
                        Intent intent3 = new Intent(MoreFunctionActivity.this, VocabularyRadioActivity.class);
                        startActivity(intent3);
                        break;
                    case 8:
                        toTeachingMaterialDetailsActivityByCatalog(1);
                        break;
                }
            }
        });
    }
    //从活动页面转到有教材详情的页面.
    public void toTeachingMaterialDetailsActivityByCatalog(int catalog) {
        Intent intent = new Intent(MoreFunctionActivity.this,TeachingMaterialDetailsActivity.class);
        // The catalog integer is the only data handed over, so the details screen can tell its
        // content apart by this value alone.
        intent.putExtra("catalog",catalog);
        startActivity(intent);
    }

}
