/*
 * Describes one reply under an evaluation: who replied, whom they answered, the text, and an
 * anonymity marker, all as strings.
 */
package com.jalnotro.helpservice.bean;

public class EvaluateReplyBean {

	/**
	 * The parentReply pair identifies the user being answered and is kept apart from replyUserId
	 * and replyUserName, the author; all of them stay null until set.
	 */
	private String parentReplyUserId;
	private String replyUserId;
	/**
	 * isAnon is a String, not a boolean, so callers must compare its text; setIsAnon accepts any
	 * value, including null.
	 */
	private String isAnon;
	private String replyUserName;
	private String evaluateReplyId;
	private String parentReplyUserName;
	/**
	 * The reply text is stored as given, with no trimming or length check.
	 */
	private String replyContent;


	public String getParentReplyUserId() {
		return parentReplyUserId;
	}
	public void setParentReplyUserId(String parentReplyUserId) {
		this.parentReplyUserId = parentReplyUserId;
	}
	public String getReplyUserId() {
		return replyUserId;
	}
	public void setReplyUserId(String replyUserId) {
		this.replyUserId = replyUserId;
	}
	public String getIsAnon() {
		return isAnon;
	}
	public void setIsAnon(String isAnon) {
		this.isAnon = isAnon;
	}
	public String getReplyUserName() {
		return replyUserName;
	}
	public void setReplyUserName(String replyUserName) {
		this.replyUserName = replyUserName;
	}
	public String getEvaluateReplyId() {
		return evaluateReplyId;
	}
	public void setEvaluateReplyId(String evaluateReplyId) {
		this.evaluateReplyId = evaluateReplyId;
	}
	public String getParentReplyUserName() {
		return parentReplyUserName;
	}
	public void setParentReplyUserName(String parentReplyUserName) {
		this.parentReplyUserName = parentReplyUserName;
	}
	public String getReplyContent() {
		return replyContent;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
}
