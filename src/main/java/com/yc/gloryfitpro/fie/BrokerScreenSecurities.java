/*
 * A serializable data holder for one row of a securities screening result: a row number, stock
 * code and name, several double figures, industry, region, a SUBLEVEL string and an integer
 * TRANSFER value. Each field has a plain getter and setter, and nothing is checked or derived.
 * toString reports only some of the fields.
 */
package com.yc.gloryfitpro.fie;

import java.io.Serializable;

public class BrokerScreenSecurities implements Serializable {
	/**
	 * Java serialization compares this fixed identifier when reading, so changing it makes earlier
	 * serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 行
	 */
	private int RN;
	/**
	 * STOCK_CODE
	 */
	private String STOCK_CODE;
	/**
	 * ROEWEIGHTED
	 */
	private double ROEWEIGHTED;
	
	/**
	 * NETASSETS
	 */
	private double NETASSETS;
	
	/**
	 * TOTALASSETS
	 */

	private double TOTALASSETS;
	
	/**
	 * ASSETLIABILITYRATIO
	 */

	private double ASSETLIABILITYRATIO;

	/**
	 * INDUSTRY
	 */
	private String INDUSTRY;
	
	/**
	 * REGION
	 */
	private String REGION;
	
	/**
	 * stockName
	 */
	private String STOCK_NAME;
	/**
	 * KCFJCXSYJLR
	 */
	private double KCFJCXSYJLR;
	
	/**
	 * YYSRTTM
	 */
	private double YYSRTTM;
	
	/**
	 * SUBLEVEL
	 */
	private String SUBLEVEL;
	

	/**
	 * TRANSFER
	 */
	private int TRANSFER;

	/**
	 * Setters store the argument as-is, with no range or null check, so doubles stay 0.0 and
	 * strings stay null until set.
	 */
	public double getNETASSETS() {
		return NETASSETS;
	}

	public void setNETASSETS(double nETASSETS) {
		NETASSETS = nETASSETS;
	}

	public double getTOTALASSETS() {
		return TOTALASSETS;
	}

	public void setTOTALASSETS(double tOTALASSETS) {
		TOTALASSETS = tOTALASSETS;
	}

	public double getASSETLIABILITYRATIO() {
		return ASSETLIABILITYRATIO;
	}

	public void setASSETLIABILITYRATIO(double aSSETLIABILITYRATIO) {
		ASSETLIABILITYRATIO = aSSETLIABILITYRATIO;
	}

	public String getINDUSTRY() {
		return INDUSTRY;
	}

	public void setINDUSTRY(String iNDUSTRY) {
		INDUSTRY = iNDUSTRY;
	}

	public String getREGION() {
		return REGION;
	}

	public void setREGION(String rEGION) {
		REGION = rEGION;
	}

	/**
	 * The accessor names keep the upper-case field names, so bean-style mappers see properties
	 * such as RN and STOCK_CODE rather than lower-case names.
	 */
	public int getRN() {
		return RN;
	}
	public void setRN(int rN) {
		RN = rN;
	}
	public String getSTOCK_CODE() {
		return STOCK_CODE;
	}
	public void setSTOCK_CODE(String sTOCK_CODE) {
		STOCK_CODE = sTOCK_CODE;
	}
	public double getROEWEIGHTED() {
		return ROEWEIGHTED;
	}
	public void setROEWEIGHTED(double rOEWEIGHTED) {
		ROEWEIGHTED = rOEWEIGHTED;
	}
	public String getSTOCK_NAME() {
		return STOCK_NAME;
	}
	public void setSTOCK_NAME(String sTOCK_NAME) {
		STOCK_NAME = sTOCK_NAME;
	}
	public double getKCFJCXSYJLR() {
		return KCFJCXSYJLR;
	}
	public void setKCFJCXSYJLR(double kCFJCXSYJLR) {
		KCFJCXSYJLR = kCFJCXSYJLR;
	}
	public double getYYSRTTM() {
		return YYSRTTM;
	}
	public void setYYSRTTM(double yYSRTTM) {
		YYSRTTM = yYSRTTM;
	}
	public String getSUBLEVEL() {
		return SUBLEVEL;
	}
	public void setSUBLEVEL(String sUBLEVEL) {
		SUBLEVEL = sUBLEVEL;
	}
	public int getTRANSFER() {
		return TRANSFER;
	}
	public void setTRANSFER(int tRANSFER) {
		TRANSFER = tRANSFER;
	}
	@Override
	public String toString() {
		// Leaves out NETASSETS, TOTALASSETS, ASSETLIABILITYRATIO, INDUSTRY and REGION, so two rows
		// that differ only in those fields print the same.
		return "KaiyuanSecurities [RN=" + RN + ", STOCK_CODE=" + STOCK_CODE
				+ ", ROEWEIGHTED=" + ROEWEIGHTED + ", STOCK_NAME=" + STOCK_NAME
				+ ", KCFJCXSYJLR=" + KCFJCXSYJLR + ", YYSRTTM=" + YYSRTTM
				+ ", SUBLEVEL=" + SUBLEVEL + ", TRANSFER=" + TRANSFER + "]";
	}
	/**
	 * Static access to the serialization constant; it does not depend on any instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
}
