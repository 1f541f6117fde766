/*
 * Holds four bedroom counts, one for all types and one each for two, three and four bedrooms, each
 * defaulting to 0.
 */
package com.jalnotro.helpservice.bean;

public class HouseTypeNumBean {

	/**
	 * allBedroomNum is stored as given; it is neither computed from nor checked against the other
	 * three counts.
	 */
	private int allBedroomNum;
	private int fourBedroomNum;
	private int twoBedroomNum;
	private int thrBedroomNum;

	public int getAllBedroomNum() {
		return allBedroomNum;
	}
	public void setAllBedroomNum(int allBedroomNum) {
		this.allBedroomNum = allBedroomNum;
	}
	public int getFourBedroomNum() {
		return fourBedroomNum;
	}
	public void setFourBedroomNum(int fourBedroomNum) {
		this.fourBedroomNum = fourBedroomNum;
	}
	public int getTwoBedroomNum() {
		return twoBedroomNum;
	}
	public void setTwoBedroomNum(int twoBedroomNum) {
		this.twoBedroomNum = twoBedroomNum;
	}
	public int getThrBedroomNum() {
		return thrBedroomNum;
	}
	public void setThrBedroomNum(int thrBedroomNum) {
		this.thrBedroomNum = thrBedroomNum;
	}
}
