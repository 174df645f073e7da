/*
 * Serializable value holder for one row of securities data: five String, six double and two int
 * fields. Each field has a getter and a setter that only read or store the value, with no checks
 * or conversion.
 */
package com.yc.gloryfitpro.fie;

import java.io.Serializable;

public class KaiyuanSecurities  implements Serializable{

	/**
	 * A fixed UID makes Java serialization match stream fields by name. A field absent from a
	 * stream is read back as 0, 0.0 or null, and an extra field in the stream is ignored.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Numeric fields are primitives, so a value that was never set reads as 0 or 0.0 and cannot be
	 * told apart from a real zero.
	 */
	private int RN;
	private String STOCK_CODE;
	private double ROEWEIGHTED;
	private String STOCK_NAME;
	private double KCFJCXSYJLR;
	private double YYSRTTM;
	private String SUBLEVEL;
	private int TRANSFER;
	private double NETASSETS;
	private double TOTALASSETS;
	private double ASSETLIABILITYRATIO;
	private String INDUSTRY;
	private String REGION;
	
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
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		// Prints only the first eight declared fields; NETASSETS, TOTALASSETS,
		// ASSETLIABILITYRATIO, INDUSTRY and REGION are left out. Doubles print in Java's default
		// form, so 3 shows as 3.0, and a null string shows as "null".
		return "KaiyuanSecurities [RN=" + RN + ", STOCK_CODE=" + STOCK_CODE + ", ROEWEIGHTED=" + ROEWEIGHTED
				+ ", STOCK_NAME=" + STOCK_NAME + ", KCFJCXSYJLR=" + KCFJCXSYJLR + ", YYSRTTM=" + YYSRTTM + ", SUBLEVEL="
				+ SUBLEVEL + ", TRANSFER=" + TRANSFER + "]";
	}
	
	
	
}
