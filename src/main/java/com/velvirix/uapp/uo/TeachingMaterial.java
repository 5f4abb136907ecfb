package com.velvirix.uapp.uo;

import java.util.ArrayList;
import java.util.List;

/**
 * Server answer to the teaching-material list request: response code ("100" = ok), one page of
 * items and the version of the list.
 */
public class TeachingMaterial {

	private String responseCode;
	private List<TeachingMaterialDetails> detailsList = new ArrayList<TeachingMaterialDetails>();
	private String version;

	public String getResponseCode() {
		return responseCode;
	}

	public List<TeachingMaterialDetails> getDetailsList() {
		return detailsList;
	}

	public String getVersion() {
		return version;
	}
}
