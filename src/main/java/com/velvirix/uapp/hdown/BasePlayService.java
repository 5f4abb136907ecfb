package com.velvirix.uapp.hdown;

import android.app.Service;

//音频播放基类，处理音频播放
//具体播放到哪个时间点播放，由派生类处理
public abstract class BasePlayService extends Service {


    /**
     * 播放音频文件
     */
    public abstract void play();


    /**
     * 暂停音频文件
     */
    public abstract void pause();

    /**
     * 从指定位置播放音频
     *
     * @param time 音频当前时间位置
     */
    public abstract void playAtPosition(int time);


    /**
     * 彻底关闭播放
     */
    public abstract void stop();


    /**
     * 播放器的当前播放位置
     *
     * @return 当前位置
     */
    public abstract int getCurrentPosition();


}
