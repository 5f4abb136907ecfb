/*
 * A fragment that builds one button per entry of Constants.TOPICTYPE, each after a one-pixel
 * divider, labelled with the number of listening parts of that type. The button tag is the
 * zero-based index, while the DAO type is that index plus one. Tapping a button checks the count
 * again and either opens the type practice details screen or shows a toast.
 */
package com.velvirix.uapp.bn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ap.ListeningTypePracticeDetailsActivity;
import com.velvirix.uapp.db.IPartDAO;
import com.velvirix.uapp.db.PartDAO;
import com.velvirix.uapp.hdown.BaseFragment;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.uo.ToastUtils;
import com.velvirix.uapp.widge.WrongTopicBookButton;

/**
 * 听力模块题型练习
 */
public class ListeningQuestionToPracticeFrame extends BaseFragment implements View.OnClickListener {
    /**
     * Sent as the "Type" extra on every launch from this screen.
     */
    public static int FROM_LISTENINGQUESTION_PRACTICE=80;

    @Override
    public View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listening_questionpractice, container, false);
        initView(view);

        return view;
    }

    private  void initView(View view){
        IPartDAO dao=new PartDAO(getActivity());
        LinearLayout ll=(LinearLayout) view.findViewById(R.id.ll_listening_questionpractice_main);

        LinearLayout.LayoutParams paramsLine=new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height 1 overrides WRAP_CONTENT, making a one-pixel line; all dividers share this params
        // object.
        paramsLine.height=1;
        for (int i=0;i<Constants.TOPICTYPE.length;i++){
            View line=new View(getActivity());
            line.setLayoutParams(paramsLine);
            line.setBackgroundResource(R.color.partingline);

            WrongTopicBookButton btn=new WrongTopicBookButton(getActivity(),null);
            btn.setQuestionType(Constants.TOPICTYPE[i]);
            btn.setBackgroundResource(R.drawable.rounded_corners);
            btn.setPadding(0,10,0,10);
            btn.setOnClickListener(this);
            btn.setTag(i);
            // Index 0 asks for type 1, and so on; the count is shown with the suffix "篇".
            btn.setQuestionCount(dao.getListeningPartCountByType(i+1)+"篇");

            ll.addView(line);
            ll.addView(btn);
        }
    }

    @Override
    public void onClick(View v) {
        IPartDAO dao=new PartDAO(getActivity());
        // The cast holds because only buttons built in initView register this listener.
        WrongTopicBookButton btn=(WrongTopicBookButton)v;
        int tag=(Integer)btn.getTag();
        int type=tag+1;
        // The count is read again at click time, so it reflects the database now rather than the
        // label.
        if (dao.getListeningPartCountByType(type)!=0){
            Intent intent=new Intent(getContext(),ListeningTypePracticeDetailsActivity.class);
            intent.putExtra("Type",FROM_LISTENINGQUESTION_PRACTICE);
            // "tpoNum" gets the zero-based tag, not the type: tag 0 sends tpoNum 0 while querying
            // type 1.
            intent.putExtra("tpoNum",tag);
            startActivity(intent);
        }else {
            ToastUtils.showNOrmalToast(mBaseFragment,"没有该题型的习题");
        }


    }


    @Override
    protected void lazyLoad() {

    }
}
