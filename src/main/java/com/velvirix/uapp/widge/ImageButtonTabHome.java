/*
 * Bottom navigation tab for the home screen that inflates an icon and a label. It then applies the
 * icon, text and text size from the ImageButtonTabHome styleable attributes set in XML. Callers
 * can later swap the icon, recolor the text or reach the ImageView directly.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;

/**
 * 主界面自定义底部导航栏
 */
public class ImageButtonTabHome extends LinearLayout {
  
    /** The text. */  
    private TextView textView;  
      
    /** The image view. */  
    private ImageView imgView;  
  
    public ImageButtonTabHome(Context context) {  
        super(context);  
    }  
      
    public ImageButtonTabHome(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        LayoutInflater factory = LayoutInflater.from(context);  
        factory.inflate(R.layout.imagebutton_tab_home, this, true);  
          
        imgView = (ImageView) findViewById(R.id.imgbtn);  
        textView = (TextView) findViewById(R.id.imgtext);  
          
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageButtonTabHome);  
          
        int indexCount = a.getIndexCount();  
        for (int i = 0; i < indexCount; i++) {  
            // getIndex returns the attribute's position in the styleable array. Only attributes
            // actually set in the XML are visited, so absent ones keep the layout's defaults.
            int attr = a.getIndex(i);  
            // 0: 图片, 1: 文字, 2: 文字大小
            switch (attr) {  
            case 1:  
                textView.setText(a.getString(attr));  
                break;  
            case 0:  
                // The drawable must be a BitmapDrawable, or the cast throws.
                imgView.setImageDrawable((BitmapDrawable)a.getDrawable(attr));  
                break;  
            case 2:  
                // The dimension arrives in pixels and is truncated to int, so it is applied with
                // COMPLEX_UNIT_PX to avoid scaling it a second time. The 12sp fallback is
                // converted to pixels through the display metrics.
                int size = (int) a.getDimension(attr, TypedValue.applyDimension(  
                        TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));  
                  
            	textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);  
                break;  
            }  
        }  
        // Returns the TypedArray to the system pool; it must not be read after this.
        a.recycle();  
          
        setClickable(true);  
        setFocusable(true);  
    }  
    /**
	 * 设置底部导航栏图片
	 * @param resid 图片id
	 */
	public void setImgResource(int resid){
		imgView.setImageResource(resid);
	}
	/**
	 * 设置文本颜色
	 * @param color
	 */
	public void setTextColor(int color){
		textView.setTextColor(color);
	}
	/**
	 * 获取图片对象
	 * @return imgView
	 */
	public ImageView getImageView(){
		return imgView;
	}
  
}
