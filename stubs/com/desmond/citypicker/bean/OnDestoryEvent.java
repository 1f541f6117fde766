/*
 * Stand-in for CityPicker (desmond) com.desmond.citypicker.bean.OnDestoryEvent, which no registry
 * serves. The EventBus event posted when the city picker screen is destroyed.
 */
package com.desmond.citypicker.bean;

public class OnDestoryEvent {
}
