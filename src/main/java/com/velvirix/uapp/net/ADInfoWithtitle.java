/*
 * Keeps ADInfo entries under one title and exposes them as a flat list whose position 0 is the
 * title and whose positions 1 to n are the entries.
 */
package com.velvirix.uapp.net;

import java.util.ArrayList;
import java.util.List;

public class ADInfoWithtitle {
	private String title;
	private List<ADInfo> adInfoList = new ArrayList<ADInfo>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<ADInfo> getAdInfoList() {
		return adInfoList;
	}

	public void addItem(ADInfo d) {
		adInfoList.add(d);
	}

	public String getItem(int position) {
		if (position == 0) {
			return title;
		} else {
			// Positions are shifted by one for the title row, so position 2 returns the
			// description of adInfoList.get(1).
			return adInfoList.get(position - 1).getDiscription();
		}
	}

	public ADInfo getItemData(int position) {
		if (position == 0) {
			return null;
		} else {
			return adInfoList.get(position - 1);
		}
	}
	public int getItemCount() {
		// The extra one is the title row, so an empty group still reports a count of 1.
		return adInfoList.size() + 1;
	}
}
