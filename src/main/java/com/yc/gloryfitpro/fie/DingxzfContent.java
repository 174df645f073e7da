/*
 * Wraps a DingxzfBigData payload together with the Counter, Err and Qid text values of a reply.
 */
package com.yc.gloryfitpro.fie;

public class DingxzfContent {

	private String Counter;
	private String Err;
	private String Qid;
	/**
	 * Pre-built, so getData returns an object even before a payload is set.
	 */
	private DingxzfBigData Data = new DingxzfBigData();
	public String getQid() {
		return Qid;
	}
	public void setQid(String qid) {
		Qid = qid;
	}
	public String getErr() {
		return Err;
	}
	public void setErr(String err) {
		Err = err;
	}
	public String getCounter() {
		return Counter;
	}
	public void setCounter(String counter) {
		Counter = counter;
	}
	public DingxzfBigData getData() {
		return Data;
	}
	public void setData(DingxzfBigData data) {
		Data = data;
	}

	
	
}
