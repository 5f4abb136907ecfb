/*
 * A row that shows a duration text beside an image whose background is a frame animation; playAnim
 * starts the animation and stopAnim rewinds it.
 */
package com.velvirix.uapp.widge;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirix.uapp.R;

public class MyPlayAudioRelativeLayout extends LinearLayout{
   private TextView tv_time;
   private ImageView iv_time;
   private AnimationDrawable anim;

   public MyPlayAudioRelativeLayout(Context context,String time) {
       super(context);
       LayoutInflater.from(context).inflate(R.layout.playaudio_relativelayout, this,true);
       tv_time = (TextView) findViewById(R.id.tv_listening_layout_analysis_body_time);
        tv_time.setText(time);
       iv_time = (ImageView) findViewById(R.id.iv_listening_layout_analysis_body_time);
   }
    public MyPlayAudioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void playAnim(){
        // The image background must be an AnimationDrawable or this cast throws; it is stored so
        // stopAnim can reach it.
        anim = (AnimationDrawable) iv_time.getBackground();
         anim.start();

     }
    public void stopAnim(){
        // anim is null until playAnim has run, so stopping first does nothing; frame 0 is selected
        // so the stopped image shows its first frame.
        if (anim != null) {
            anim.selectDrawable(0);
            anim.stop();
        }
    }
}
