/*
 * Downloads the app's update package and opens it for installation. installUpdateInfo reads the
 * version record from Data. A mandatory update on network type 1 downloads directly through
 * downApkFileForce; any other case first asks through a dialog that leads to downApkFile. Both
 * paths request storage permission, create the target directory and download with
 * OkHttpClientManager.downloadAsyn. On success they open the saved file with an ACTION_VIEW
 * package-archive intent.
 */
package com.velvirix.uapp.hdown;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.velvirix.uapp.OkHttpClientManager;
import com.velvirix.uapp.R;
import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.ua.Data;
import com.velvirix.uapp.ua.Define;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.vn.PermissionUtils;
import com.velvirix.uapp.vn.ProgressDetails;

import java.io.File;

public class UpdateInfoService {
	private Context context;
	private ProgressDialog pBar;// 下载进度条
	/**
	 * Holds the interactive download so the progress dialog's button can cancel it; the forced
	 * path never sets it.
	 */
	Call call = null;

	public UpdateInfoService(Context context) {
		this.context = context;
	}
	// 更新软件安装 提示框
	/**
	 * 强制更新且networkType为1时直接下载，否则提示是否下载
	 *
	 */
	public void installUpdateInfo() {
		final String versionUrl = Data.getInstance().getVersion().getVersionUrl();
		// With a null or blank URL nothing is shown or downloaded.
		if (versionUrl != null && !StringUtils.isBlank(versionUrl)) {
			// 强制更新
			if ("Y".equals(Data.getInstance().getVersion().getMandatory()) && AppContext.getAppContext().getNetworkType() == 1) {
					downApkFileForce(versionUrl);
			} else {
				showDownDialog(versionUrl);
			}
		}
	}
	/**
	 * 
	 * @param versionUrl 下载地址
	 */
	private void showDownDialog(final String versionUrl) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("软件更新");
			String tip = Data.getInstance().getVersion().getTip();
			if (tip != null && !StringUtils.isBlank(tip)) {
                builder.setMessage(tip);
            }
			// 设置不可取消
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					downApkFile(versionUrl);
				}
			}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.cancel();
				}
			});
			AlertDialog alertone = builder.create();
			alertone.show();
		} catch (Exception e) {
			ExceptionUtil.handleException(e, "UpdateInfoService##showDownDialog");
		}
	}
	private void downApkFile(final String versionUrl) {
		PermissionUtils.checkAndRequestMorePermissions(context, Constants.PERMISSIONS_STORAGE, 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
			@Override
			public void onHasPermission() {
				try {
					// This check runs inside the permission callback, so the toast appears only
					// after storage access is granted.
					if (!AppContext.isNetworkConnected(AppContext.getContextObject())) {
						Toast.makeText(AppContext.getContextObject(), AppContext.getContextObject().getResources().getString(R.string.NetworkConnected_Error), Toast.LENGTH_SHORT).show();
						return;
					}
					pBar = new ProgressDialog(context);
					pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					pBar.setTitle("正在下载");
					pBar.setMessage("请稍候...");
					pBar.setButton(DialogInterface.BUTTON_POSITIVE, "取消下载", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (call != null) {
								call.cancel();
							}
						}
					});
					pBar.setCanceledOnTouchOutside(false);
					pBar.setProgress(0);
					pBar.show();
					final String fileDirApk = Define.getBaseTpoSpeakFilePath();
					File file = new File(fileDirApk);
					if (!file.exists()) {
						file.mkdirs();
					}
					call = OkHttpClientManager.downloadAsyn(versionUrl, fileDirApk, new OkHttpClientManager.ResultCallback<ProgressDetails>() {
						@Override
						public void onError(Request request, Exception e) {
							pBar.cancel();
							Toast.makeText(AppContext.getContextObject(), "下载失败", Toast.LENGTH_SHORT).show();
						}
						@Override
						public void onResponse(ProgressDetails response) {
							pBar.cancel();
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// The path is the download directory followed directly by what
							// getStringCutoutLast returns for the URL and "/". No separator is
							// added, so it must match where downloadAsyn wrote the file.
							intent.setDataAndType(Uri.parse("file://" + fileDirApk + StringUtils.getStringCutoutLast(versionUrl, "/")), "application/vnd.android.package-archive");

							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
						@Override
						public void onProgress(long total, long current) {
							// Byte counts are narrowed to int for the dialog; for example, a total
							// of 8000000 and a current of 2000000 show 25%.
							pBar.setMax((int) total);
							pBar.setProgress((int) current);
						}
					});
				} catch (Exception e) {
					ExceptionUtil.handleException(e, "UpdateInfoService##downApkFile");
				}
			}
		});
	}
	/**
	 * Unlike downApkFile, this shows no progress, skips the network check and keeps no Call. The
	 * download cannot be cancelled, and the user sees only a failure toast or the installer.
	 */
	public void downApkFileForce(final String versionUrl) {
		PermissionUtils.checkAndRequestMorePermissions(context, Constants.PERMISSIONS_STORAGE, 1, new PermissionUtils.PermissionRequestSuccessCallBack() {
			@Override
			public void onHasPermission() {
				final String fileDirApk = Define.getBaseTpoSpeakFilePath();
				File file = new File(fileDirApk);
				if (!file.exists()) {
					file.mkdirs();
				}
				OkHttpClientManager.downloadAsyn(versionUrl, fileDirApk, new OkHttpClientManager.ResultCallback<ProgressDetails>() {
					@Override
					public void onError(Request request, Exception e) {
						Toast.makeText(AppContext.getContextObject(), "下载失败", Toast.LENGTH_SHORT).show();
					}
					@Override
					public void onResponse(ProgressDetails response) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.parse("file://" + fileDirApk + StringUtils.getStringCutoutLast(versionUrl, "/")), "application/vnd.android.package-archive");
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
					@Override
					public void onProgress(long total, long current) {
					}
				});

			}
		});
	}
}
