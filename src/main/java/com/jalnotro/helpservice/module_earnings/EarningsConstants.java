/*
 * Holds the earnings web page addresses; the home address ends with "type=", so callers append a
 * type value to it.
 */
package com.jalnotro.helpservice.module_earnings;

public class EarningsConstants {
    public static final String EARNINGS_AGREE_PREV = "http://h5.app.example/"+ "/myprofit/#/myprofit/home?type=";
    public static final String EARNINGS_RULE = "http://h5.app.example/"+ "/myprofit/#/myprofit/rule";
    public static final String EARNINGS_QUESTION = "http://h5.app.example/"+ "/myprofit/#/myprofit/questionlist";
}
