/*
 * Holds an Id and a list of DingxzfRepDataIssueStatInfo entries as plain getter and setter
 * properties.
 */
package com.yc.gloryfitpro.fie;

import java.util.ArrayList;
import java.util.List;

public class DingxzfBigData {

	private String Id;
	/**
	 * Starts as an empty list, not null, so the getter is non-null until the setter replaces it.
	 */
	private List<DingxzfRepDataIssueStatInfo> RepDataIssueStatInfo = new ArrayList<>();

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public List<DingxzfRepDataIssueStatInfo> getRepDataIssueStatInfo() {
		return RepDataIssueStatInfo;
	}

	public void setRepDataIssueStatInfo(List<DingxzfRepDataIssueStatInfo> repDataIssueStatInfo) {
		RepDataIssueStatInfo = repDataIssueStatInfo;
	}

	
}
