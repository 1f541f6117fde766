/*
 * Serializable profile record whose public fields are read and written directly. Every value is a
 * string, including status and the show* settings, so callers compare them as text rather than as
 * booleans.
 */
package com.jalnotro.helpservice.bean;

import java.io.Serializable;

public class BasicinfoBean implements Serializable {

	/**
	 * Keeping this value fixed keeps earlier serialized instances readable after fields change;
	 * altering it makes older data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6371832871885076685L;
	public String userId;
	public String userName;
	public String nickName;
	public String password;
	public String mobile;
	public String idNo;
	public String realName;
	public String sex;
	public String email;
	public String province;
	public String provinceCode;
	public String provinceName;
	public String city;
	public String cityCode;
	public String cityName;
	public String address;
	public String telephone;
	public String fax;
	public String portraiture;//照片地址
	public String empNo;//操作员
	public String status;//帐号状态
	public String entName;//企业名字
	public String position;//职位
	public String headImg;//头像地址
	public String linkName;
	public String headImgSrc;
	public String introduce;
	public String qq;
	public String weibo;
	public String weixin;
	public String alipay;
	public String momo;
	public String weixinQrcode;
	public String weixinQrcodeSrc;
	public String showTelephone;
	public String showEmail;
	public String showQq;
	public String showWeixin;
	public String showWeibo;
	public String showAlipay;
	public String showMomo;
	public String authStatus;
}
