/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class EmptyBean {
}
