/*
 * Lists the vocabulary radio items passed in the "VocabularyRadioList" argument and opens a
 * details activity for items with status 1. A download control is toggled through the adapter. The
 * list is read in initBaseView, but the adapter is only created by lazyLoad's delayed task, so
 * adapter is null until then and both download paths check for that. isDownloadAll is cleared here
 * on cancel but set true only through changDown.
 */
package com.velvirix.uapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.velvirix.uapp.cv.ExceptionUtil;
import com.velvirix.uapp.fragment.VocabularyRadioDetailsActivity;
import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.hdown.BaseFragment;
import com.velvirix.uapp.ui.Constants;
import com.velvirix.uapp.vn.PermissionUtils;

import java.util.List;

public class SubjectSceneVocabularyFragment extends BaseFragment {

	private ListView listView;
	private VocabularyRadioAdapter adapter;
	private List<VocabularyRadio> VocabularyRadioList = null;
	private boolean isDownloadAll = false;

	@Override
	public View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.listview, container, false);
		// lazyLoad iterates this list without a null check, so the arguments must carry it under
		// this key.
		VocabularyRadioList = getArguments().getParcelableArrayList("VocabularyRadioList");
		listView = layout.findViewById(R.id.listview);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				try {
					VocabularyRadio vocabularyRadio = VocabularyRadioList.get(position);
					// Items with other statuses are ignored on click; exceptions in the handler
					// are reported instead of propagating.
					if (vocabularyRadio.getStatus() == 1) {
						Intent intent = new Intent(getContext(), VocabularyRadioDetailsActivity.class);
						intent.putExtra("VocabularyRadioTitle", vocabularyRadio.getTitle());
						intent.putExtra("VocabularyRadioFileName", vocabularyRadio.getFileName());
						startActivity(intent);
					}
				} catch (Exception e) {
					ExceptionUtil.handleException(e, "SubjectSceneVocabularyFragment##initBaseView");
				}


			}
		});

		return layout;
	}

	/**
	 * Acts as a toggle: a running bulk download is cancelled at once; otherwise storage
	 * permissions are checked first, and downloading starts only after they are granted and the
	 * network is up.
	 */
	public void downLoadOrCanael() {
		if (isDownloadAll) {
			if (adapter != null) {
				adapter.cancelDownload();
			}
			isDownloadAll = false;
		} else {
			// 检查权限
			PermissionUtils.checkAndRequestMorePermissions(
					getActivity(),
					Constants.PERMISSIONS_STORAGE,
					1,
					new PermissionUtils.PermissionRequestSuccessCallBack() {
						@Override
						public void onHasPermission() {
							if (!AppContext.isNetworkConnected(getActivity())) {
								Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.NetworkConnected_Error), Toast.LENGTH_SHORT).show();
								return;
							}
							// downloadAll sets the flag through the activity's changDownloadButton.
							if (adapter != null) {
								adapter.downloadAll();
							}
						}
					}
			);
		}
	}

	public void changDown(boolean boo) {
		isDownloadAll = boo;
	}

	@Override
	protected void lazyLoad() {
		// Runs 200 ms later on the Looper of the thread that called lazyLoad. Stale downloading
		// flags on the parcelled items are cleared before they are bound to a new adapter.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				for (VocabularyRadio item : VocabularyRadioList) {
					item.setDownloading(false);
				}

				adapter = new VocabularyRadioAdapter(getActivity(), 2, VocabularyRadioList);
				listView.setAdapter(adapter);
			}
		}, 200);

	}
}
