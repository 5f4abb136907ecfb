/*
 * Keeps a context, and getInstance builds the stored TPOModel only on the first call, then returns
 * that object again.
 */
package com.velvirix.uapp.uo;

import android.content.Context;

import java.io.Serializable;

public class TPOModel  implements Serializable{
	private static double minVersion =1.0;
	private TPOModel tpoModel = null;
	private Context mContext;
	private TPOModel(Context context){
		mContext = context;
	}
	public TPOModel getInstance(Context context){
		if(tpoModel==null){
			tpoModel = new TPOModel(context);
		}
		return tpoModel;
	}
	
}
