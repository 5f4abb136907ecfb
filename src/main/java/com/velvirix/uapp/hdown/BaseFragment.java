/*
 * Base fragment that caches its host activity, shows one reusable progress dialog, cancels toasts
 * as it leaves the screen, and turns visibility hints into lazyLoad() calls. Subclasses supply
 * their view through initBaseView and their data loading through lazyLoad.
 */
package com.velvirix.uapp.hdown;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvirix.uapp.R;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.lib.CustomProgressBar;
import com.velvirix.uapp.uo.ToastUtils;

public abstract class BaseFragment extends Fragment {

	public FragmentActivity mBaseFragment;
	private CustomProgressBar progressBar;
	protected boolean isVisible;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached once here; the progress methods check it for null, so they do nothing before
		// onCreate.
		mBaseFragment = getActivity();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initBaseView(inflater, container, savedInstanceState);
	}
	public void createProgressBar() {
		createProgressBar(null);
	}
	/**
	 * The dialog is built only on the first call, so a message passed on a later call is ignored.
	 * A finishing activity gets no dialog. The key listener consumes Back, so Back does not close
	 * the dialog.
	 */
	public void createProgressBar(String message) {
		if (mBaseFragment != null && !mBaseFragment.isFinishing()) {
			if (progressBar == null) {
				if (message == null) {
					progressBar = new CustomProgressBar(mBaseFragment, R.style.dialog_theme);
				} else {
					progressBar = new CustomProgressBar(mBaseFragment, message, R.style.dialog_theme);
				}
				progressBar.setCancelable(true);
			}
			progressBar.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						return true;
					} else {
						return false;
					}
				}
			});
			if (!progressBar.isShowing()) {
				progressBar.show();
			}

		}

	}
	public void disMissProgress() {
		try {
			if (progressBar != null && progressBar.isShowing()) {
				progressBar.dismiss();
			}
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "BaseFragment##disMissProgress");
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		ToastUtils.cancel();
	}
	@Override
	public void onStop() {
		super.onStop();
		ToastUtils.cancel();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		ToastUtils.cancel();
		// Dismisses the dialog before dropping the reference, so it is not left showing after the
		// fragment is destroyed.
		disMissProgress();
		progressBar = null;

	}
	public abstract View initBaseView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState);

	@Override
	public void onDetach() {
		super.onDetach();
		ToastUtils.cancel();

	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each switch to visible calls lazyLoad() again, so subclasses must cope with loading more
		// than once.
		if (this.getUserVisibleHint()) {
			isVisible = true;
			onVisible();
		} else {
			isVisible = false;
			onInvisible();
		}
	}
	protected void onVisible() {
		lazyLoad();
	}

	protected void onInvisible() {
	}
	protected abstract void lazyLoad();

}
