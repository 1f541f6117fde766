/*
 * Serializable holder for a single account id, with a fixed version id.
 */
package com.jalnotro.helpservice.bean;

import java.io.Serializable;

public class AddSubAccount implements Serializable{

	private static final long serialVersionUID = -6222479853346239847L;
	public String accountId;
}
