/*
 * Holds one row of stock text fields: code, name, dates, scale, price and ProjectAdvance.
 */
package com.yc.gloryfitpro.fie;

public class DingxzfData {
	private String StockCode;
	private String StockName;
	private String NoticeDate;
	private String IssueScale;
	private String IssuePrice;
	private String ProjectAdvance;
	private String LatestNoticeDate;
	
	public String getStockCode() {
		return StockCode;
	}
	public void setStockCode(String stockCode) {
		StockCode = stockCode;
	}
	public String getStockName() {
		return StockName;
	}
	public void setStockName(String stockName) {
		StockName = stockName;
	}
	public String getNoticeDate() {
		return NoticeDate;
	}
	public void setNoticeDate(String noticeDate) {
		NoticeDate = noticeDate;
	}
	/**
	 * Unlike the other getters, which return their fields as stored, this one passes IssueScale
	 * through Utils.getString with "0.00" as the second argument.
	 */
	public String getIssueScale() {
		return Utils.getString(IssueScale, "0.00");
	}
	public void setIssueScale(String issueScale) {
		IssueScale = issueScale;
	}
	public String getIssuePrice() {
		return IssuePrice;
	}
	public void setIssuePrice(String issuePrice) {
		IssuePrice = issuePrice;
	}
	public String getProjectAdvance() {
		return ProjectAdvance;
	}
	public void setProjectAdvance(String projectAdvance) {
		ProjectAdvance = projectAdvance;
	}
	public String getLatestNoticeDate() {
		return LatestNoticeDate;
	}
	public void setLatestNoticeDate(String latestNoticeDate) {
		LatestNoticeDate = latestNoticeDate;
	}
	
	
}
