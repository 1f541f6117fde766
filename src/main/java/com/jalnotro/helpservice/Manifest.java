/*
 * Holds the app's custom push-message permission names as string constants under its package
 * namespace.
 */
package com.jalnotro.helpservice;

public final class Manifest {

 	public static final class permission {
 
		public static final String MESSAGE = "com.jalnotro.helpservice.push.permission.MESSAGE" ;
		public static final String JPUSH_MESSAGE = "com.jalnotro.helpservice.permission.JPUSH_MESSAGE" ;
		public static final String MIPUSH_RECEIVE = "com.jalnotro.helpservice.permission.MIPUSH_RECEIVE" ;
	}
}
