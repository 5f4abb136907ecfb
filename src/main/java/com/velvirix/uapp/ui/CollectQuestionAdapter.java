/*
 * Backs a list widget with rows for collected questions. Each row shows the stored title, a source
 * line, and the collection date. The source line is built from the bank title, a module-specific
 * part label and a question number. refresh swaps the backing list and asks attached views to
 * redraw. getCount and getView both read that same list, so it must not be null.
 */
package com.velvirix.uapp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.uy.BaseViewHolder;

import java.util.List;

public class CollectQuestionAdapter extends BaseAdapter {
    private Context mContext;
    private List<CollectQuestion> collectQuestionList = null;


    public CollectQuestionAdapter(Context content, List<CollectQuestion> collectQuestionList) {
        super();
        this.mContext = content;
        this.collectQuestionList = collectQuestionList;
    }

    /**
     * Stores the given list reference itself, so the rows drawn afterwards reflect whatever that
     * list holds at drawing time.
     */
    public void refresh(List<CollectQuestion> collectQuestionList) {
        this.collectQuestionList = collectQuestionList;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row view is reused as is; only a null view inflates a new row layout.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.collect_question_item, parent, false);
        }
        TextView titleTextView = BaseViewHolder.get(view, R.id.collect_question_item_title);

        TextView collectQuestionItemSource = BaseViewHolder.get(view, R.id.collect_question_item_source);

        TextView collectQuestionItemDate = BaseViewHolder.get(view, R.id.collect_question_item_date);


        CollectQuestion collectQuestion = this.collectQuestionList.get(position);

        titleTextView.setText(collectQuestion.getCollectTitle());

        // Speaking and writing never overwrite this default, so their rows always end in Q1.
        int questionNum = 1;
        String part = "";
        int current = -1;
        // Maps the module string to an index from 0 to 3. An unknown module leaves current at -1,
        // matches no case below, and yields an empty part label and Q1.
        switch (collectQuestion.getMoudle()) {
            case Constants.TPOMODULES.LISTENING:
                current = 1;
                break;
            case Constants.TPOMODULES.READING:
                current = 0;
                break;
            case Constants.TPOMODULES.SPEAKING:
                current = 2;
                break;
            case Constants.TPOMODULES.WRITING:
                current = 3;
                break;
        }
        switch (current) {
            case 0:
                part = "Passage" + collectQuestion.getPartNum();
                questionNum = collectQuestion.getQuestionNum();
                break;
            case 1:
                part = StringUtils.getTitle(collectQuestion.getPartNum());
                questionNum = collectQuestion.getQuestionNum();
                break;
            case 2:
                part = "Task" + collectQuestion.getPartNum();
                break;
            case 3:
                // Part 1 is labelled integrated writing; any other part number, including 0, is
                // labelled independent.
                if (collectQuestion.getPartNum() == 1) {
                    part = "Integrated Writing";
                } else {
                    part = "Independent Writing";
                }
                break;
        }
        // Example: reading, part 2, question 5 gives the bank title followed by " Passage2 Q5".
        collectQuestionItemSource.setText(StringUtils.getTpotitle(collectQuestion.getTponumber())
                + " " + part + " Q" + questionNum);

        collectQuestionItemDate.setText(collectQuestion.getCollectDate().replace("-", "/"));

        return view;
    }

    @Override
    public int getCount() {
        return this.collectQuestionList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the CollectQuestion; callers wanting the item must
        // index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
