/*
 * Summarizes a group of DingxzfData rows with StockNum, TotalScale and AvgPE text values next to
 * the rows themselves.
 */
package com.yc.gloryfitpro.fie;

import java.util.ArrayList;
import java.util.List;

public class DingxzfRepDataIssueStatInfo {

	private String StockNum;
	private String TotalScale;
	private String AvgPE;
	/**
	 * Starts empty rather than null, so iterating getData works before any rows are set.
	 */
	private List<DingxzfData> Data = new ArrayList<>();
	
	public String getStockNum() {
		return StockNum;
	}
	public void setStockNum(String stockNum) {
		StockNum = stockNum;
	}
	public String getTotalScale() {
		return TotalScale;
	}
	public void setTotalScale(String totalScale) {
		TotalScale = totalScale;
	}
	public String getAvgPE() {
		return AvgPE;
	}
	public void setAvgPE(String avgPE) {
		AvgPE = avgPE;
	}
	public List<DingxzfData> getData() {
		return Data;
	}
	public void setData(List<DingxzfData> data) {
		Data = data;
	}

	
	
	
}
