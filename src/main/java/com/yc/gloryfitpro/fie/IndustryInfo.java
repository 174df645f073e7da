/*
 * Holds one YIJI string with a list of TagInfo records, each carrying four string fields. Every
 * field is public and also has a matching getter and setter.
 */
package com.yc.gloryfitpro.fie;

import java.util.ArrayList;

public class IndustryInfo {

	public String YIJI;
	/**
	 * Null until set. The setter stores the caller's list itself, so later changes to that list
	 * show through here.
	 */
	public ArrayList<TagInfo> tagInfoList;

	public String getYIJI() {
		return YIJI;
	}

	public void setYIJI(String yIJI) {
		YIJI = yIJI;
	}

	public ArrayList<TagInfo> getTagInfoList() {
		return tagInfoList;
	}

	public void setTagInfoList(ArrayList<TagInfo> tagInfoList) {
		this.tagInfoList = tagInfoList;
	}

	/**
	 * Non-static inner class: constructing one needs an enclosing instance, as in info.new
	 * TagInfo().
	 */
	public class TagInfo {
		public String COUNT;
		public String ERJI;
		public String IMGURL;
		public String STATUS;

		public String getCOUNT() {
			return COUNT;
		}

		public void setCOUNT(String cOUNT) {
			COUNT = cOUNT;
		}

		public String getERJI() {
			return ERJI;
		}

		public void setERJI(String eRJI) {
			ERJI = eRJI;
		}

		public String getIMGURL() {
			return IMGURL;
		}

		public void setIMGURL(String iMGURL) {
			IMGURL = iMGURL;
		}

		public String getSTATUS() {
			return STATUS;
		}

		public void setSTATUS(String sTATUS) {
			STATUS = sTATUS;
		}

	}
}
