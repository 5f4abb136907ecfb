/*
 * Confirmation dialog that deletes answer records for one TPO set and module, either for the whole
 * module or for a single part. It clears them from both the database and the in-memory question
 * map held by CurrentTPO. The constructor stores the target, onCreate builds the prompt, and the
 * empty button performs the deletion before dismissing.
 */
package com.velvirix.uapp.widge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvirix.uapp.R;
import com.velvirix.uapp.ak.TPOActivity;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.db.IPartStatusDAO;
import com.velvirix.uapp.db.IUserInfoDAO;
import com.velvirix.uapp.db.PartStatusDAO;
import com.velvirix.uapp.db.UserInfoDAO;
import com.velvirix.uapp.ua.CurrentTPO;
import com.velvirix.uapp.vn.Part;

import java.util.Iterator;
import java.util.List;

/**
 * 提示窗口Dialog
 */
public class HintDialog extends AlertDialog implements View.OnClickListener {
    private int tpoNum;// tpo套次
    private String moudle;// 模块：reading,listen
    private int partNum;// part
    private String source;// tpo reading or k15 reading
    private Context context;
    private TextView tv_title;

	public HintDialog(Context context) {
		super(context);
	}
	/**
	 * 构造函数
	 * @param context
	 * @param theme
	 * @param tpoNum tpo套次
	 * @param moudle  模块：reading,listen
	 * @param partNum part
	 * @param source   tpo reading or k15 reading
	 */	
	public HintDialog(Context context, int theme, int tpoNum, String moudle, int partNum,String source) {
		super(context, theme);
		this.context = context;
		this.tpoNum = tpoNum;
		this.moudle = moudle;
		this.partNum = partNum;
		this.source = source;
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hint_dialog);
		initView();
	}

	private void initView() {
		tv_title = (TextView)findViewById(R.id.tv_hint_title);
		
		findViewById(R.id.btn_hint_empty).setOnClickListener(this);// 清空记录
		findViewById(R.id.btn_hint_cancel).setOnClickListener(this);// 取消
		// partNum -1 means the whole module for this set. For example, tpoNum 3 and moudle reading
		// give a prompt with no part number.
		if(partNum == -1){// 如果是part=-1，是删除当前模块下的所有该套次模块记录
			tv_title.setText("确认要删除TPO "+tpoNum+" "+moudle+"的答题记录吗？");
		}else{// 否则指定的part
			tv_title.setText("确认要删除TPO "+tpoNum+" "+moudle+" part "+partNum+"的答题记录吗？");
		}
	}

	/**
	 * 显示Dialog
	 */
	public void showDialog() {
		if (!this.isShowing()) {
			this.show();
		} else {
			this.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_hint_empty: {// 删除指定套次指定模块的所有题部记录
			    IPartStatusDAO partStatusDao = new PartStatusDAO(context);
                IUserInfoDAO userInfoDao = new UserInfoDAO(context);
                // This path casts context to TPOActivity to refresh it, so the dialog must be
                // opened from that activity. Any exception from the deletes or the refresh is
                // passed to ExceptionUtil, and the dialog still closes.
                if(partNum == -1){//删除当前模块下的所有该套次模块记录
                    try {
                        partStatusDao.deletePartStatusByMoudle(tpoNum, moudle);
						// 清空数据库
						userInfoDao.deleteUserInfoWithMoudle("tpo", tpoNum, moudle);
						// 清空内存中的UserInfo对象
                        CurrentTPO.getInstance().qustionMap.remove(moudle);
                        ((TPOActivity)context).refreshActivity();
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e, "HintDialog##btn_hint_empty");
                    }
                }else{// 删除指定模块下的指定part记录
                	// Part status rows are removed only for the tpo source, while user records are
                	// deleted for whatever source was given. The context must be an Activity,
                	// which is finished afterwards, and nothing on this path catches exceptions.
                	if("tpo".equals(source))
                		partStatusDao.deletePartStatus(tpoNum, partNum, moudle);
                	// 清空数据库
                	userInfoDao.deleteUserInfoListByPartNum(source, tpoNum, moudle, partNum);
        			// 清空内存中的UserInfo对象
                	if(CurrentTPO.getInstance().qustionMap.containsKey(moudle))
                		removePartByPartNum(CurrentTPO.getInstance().qustionMap.get(moudle), partNum);
        			((Activity)context).finish();
                }		        
				this.dismiss();
				break;
			}
			case R.id.btn_hint_cancel: {// 取消
				this.dismiss();
				break;
			}
		}
	}
	
	/**
	 * 删除指定part的的所有数据
	 * @param partList part列表
	 * @param partNum 指定part
	 */
	public void removePartByPartNum(List<Part> partList, int partNum){
		try {
			// An explicit iterator allows removal while looping, and every Part with the number is
			// removed. For example, parts 1, 2, 2 with partNum 2 leave just part 1. A null list
			// throws, and the exception is handled below.
			for (Iterator<Part> iterator = partList.iterator(); iterator.hasNext();) {
				Part part = iterator.next();
				if(part.getPartNum() == partNum){
					iterator.remove();
				}
			}
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "HintDialog##removePartByPartNum");
		}
	}
}
