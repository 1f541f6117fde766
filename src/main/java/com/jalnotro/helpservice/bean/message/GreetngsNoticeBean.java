/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.jalnotro.helpservice.bean.message;

public class GreetngsNoticeBean {
}
