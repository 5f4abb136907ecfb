/*
 * Builds an OkHttp response cache in the app's cache directory, capped at 10*1024*1024 bytes (10
 * MiB).
 */
package com.velvirix.uapp.base;

import android.content.Context;

import com.squareup.okhttp.Cache;

public class CacheProvide {
    Context mContext;

    public CacheProvide(Context ctx){
        mContext = ctx;
    }

    public Cache provideCache(){
        return new Cache(mContext.getCacheDir(), 10*1024*1024);
    }
}
