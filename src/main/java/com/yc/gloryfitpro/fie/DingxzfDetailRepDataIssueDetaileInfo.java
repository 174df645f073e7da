/*
 * Holds one detail row of stock fields, all as Strings: code, name, amount, capital, prices, PE,
 * ratio, ProjectAdvance, date and target.
 */
package com.yc.gloryfitpro.fie;

import java.io.Serializable;

/**
 * Every field is a String, so numeric values are kept as text, and any parsing or formatting is
 * left to whoever reads them. Being Serializable, an instance can be written with Java
 * serialization, for example through putSerializable on an Android Bundle.
 */
public class DingxzfDetailRepDataIssueDetaileInfo implements Serializable{

	/**
	 * A fixed serialVersionUID keeps Java serialization from computing a new one when the class
	 * changes, which would make previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String StockCode;
	private String StockName;
	private String IssueAmount;
	private String CollectCapital;
	private String IssuePrice;
	private String LastClose;
	private String IssuePE;
	private String OverflowRatio;
	private String ProjectAdvance;
	private String IssueDate;
	private String IssueTarget;
	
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
	public String getIssueAmount() {
		return IssueAmount;
	}
	public void setIssueAmount(String issueAmount) {
		IssueAmount = issueAmount;
	}
	public String getCollectCapital() {
		return CollectCapital;
	}
	public void setCollectCapital(String collectCapital) {
		CollectCapital = collectCapital;
	}
	public String getIssuePrice() {
		return IssuePrice;
	}
	public void setIssuePrice(String issuePrice) {
		IssuePrice = issuePrice;
	}
	public String getLastClose() {
		return LastClose;
	}
	public void setLastClose(String lastClose) {
		LastClose = lastClose;
	}
	public String getIssuePE() {
		return IssuePE;
	}
	public void setIssuePE(String issuePE) {
		IssuePE = issuePE;
	}
	public String getOverflowRatio() {
		return OverflowRatio;
	}
	public void setOverflowRatio(String overflowRatio) {
		OverflowRatio = overflowRatio;
	}
	public String getProjectAdvance() {
		return ProjectAdvance;
	}
	public void setProjectAdvance(String projectAdvance) {
		ProjectAdvance = projectAdvance;
	}
	public String getIssueDate() {
		return IssueDate;
	}
	public void setIssueDate(String issueDate) {
		IssueDate = issueDate;
	}
	public String getIssueTarget() {
		return IssueTarget;
	}
	public void setIssueTarget(String issueTarget) {
		IssueTarget = issueTarget;
	}
	
	
}
