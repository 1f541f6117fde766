/*
 * Holds averaged evaluation scores as doubles and evaluation counts as ints, each with a plain
 * getter and setter.
 */
package com.jalnotro.helpservice.bean;

public class EvaluateAvgBean {

	/**
	 * Primitive fields start at 0 or 0.0, so an unset score cannot be told apart from a real zero.
	 */
	private double ambientScore;
	private double colligateScore;
	private double priceScore;
	/**
	 * The four counts are stored as given. Nothing here checks that allEvaluate equals
	 * goodEvaluate plus middleEvaluate plus lousyEvaluate; for example, 5, 2 and 1 may sit beside
	 * any total.
	 */
	private int goodEvaluate;
	private double supportScore;
	private double sectionScore;
	private int lousyEvaluate;
	private int allEvaluate;
	private double trafficScore;
	private int middleEvaluate;
	/**
	 * The accessors come in a different order from the fields, which has no effect on behavior.
	 */
	public double getPriceScore() {
		return priceScore;
	}
	public void setPriceScore(double priceScore) {
		this.priceScore = priceScore;
	}
	public double getTrafficScore() {
		return trafficScore;
	}
	public void setTrafficScore(double trafficScore) {
		this.trafficScore = trafficScore;
	}
	public double getColligateScore() {
		return colligateScore;
	}
	public void setColligateScore(double colligateScore) {
		this.colligateScore = colligateScore;
	}
	public int getGoodEvaluate() {
		return goodEvaluate;
	}
	public void setGoodEvaluate(int goodEvaluate) {
		this.goodEvaluate = goodEvaluate;
	}
	public double getSupportScore() {
		return supportScore;
	}
	public void setSupportScore(double supportScore) {
		this.supportScore = supportScore;
	}
	public double getSectionScore() {
		return sectionScore;
	}
	public void setSectionScore(double sectionScore) {
		this.sectionScore = sectionScore;
	}
	public int getLousyEvaluate() {
		return lousyEvaluate;
	}
	public void setLousyEvaluate(int lousyEvaluate) {
		this.lousyEvaluate = lousyEvaluate;
	}
	public int getAllEvaluate() {
		return allEvaluate;
	}
	public void setAllEvaluate(int allEvaluate) {
		this.allEvaluate = allEvaluate;
	}
	public double getAmbientScore() {
		return ambientScore;
	}
	public void setAmbientScore(double ambientScore) {
		this.ambientScore = ambientScore;
	}
	public int getMiddleEvaluate() {
		return middleEvaluate;
	}
	public void setMiddleEvaluate(int middleEvaluate) {
		this.middleEvaluate = middleEvaluate;
	}
}
