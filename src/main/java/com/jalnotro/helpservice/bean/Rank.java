/*
 * Declares an empty public class with no fields or behaviour.
 */
package com.jalnotro.helpservice.bean;

public class Rank {
}
