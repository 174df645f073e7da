/*
 * Holds an Id and a list of DingxzfDetailRepDataIssueDetaileInfo entries as plain properties.
 */
package com.yc.gloryfitpro.fie;

import java.util.ArrayList;
import java.util.List;

public class DingxzfDetailData {
	private String Id;
	/**
	 * Starts as an empty list, not null, so the getter is non-null until the setter replaces it.
	 */
	private List<DingxzfDetailRepDataIssueDetaileInfo> RepDataIssueDetaileInfo = new ArrayList<>();

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public List<DingxzfDetailRepDataIssueDetaileInfo> getRepDataIssueDetaileInfo() {
		return RepDataIssueDetaileInfo;
	}

	public void setRepDataIssueDetaileInfo(
			List<DingxzfDetailRepDataIssueDetaileInfo> repDataIssueDetaileInfo) {
		RepDataIssueDetaileInfo = repDataIssueDetaileInfo;
	}
	
}
