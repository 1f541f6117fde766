/*
 * Serializable record of one authentication submission, with public fields read and written
 * directly and the image and file references kept as lists of strings.
 */
package com.jalnotro.helpservice.bean;

import java.io.Serializable;
import java.util.List;

public class AuthenticationInfo implements Serializable{

	/**
	 * Fixed so that instances serialized before a field change can still be deserialized.
	 */
	private static final long serialVersionUID = -5305733939761496542L;
	public String attestId;
	public String realName;
	public String entName;
	public String trade;
	public String tradeSub;
	public String authStatus;
	public String authTime;
	public String authDt;
	public String commitDt;
	public String tradeName;
	public String tradeSubName;
	public String cityCode;
	public String cityName;
	public String opinion;
	public String operator;
	public List<String> idNoImg;
	public List<String> aptitudeFile;
	public List<String> idFile;
	public String businessLicense;
	public String legalPerson;
	public String legalIdNo;
	public String aptitudeNo;
	public String creditCode;
	public String linkMobile;
	public String idcardNo;
}
