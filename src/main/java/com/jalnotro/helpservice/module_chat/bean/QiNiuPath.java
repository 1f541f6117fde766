/*
 * Holds one video path string, which stays null until something assigns it.
 */
package com.jalnotro.helpservice.module_chat.bean;

public class QiNiuPath {
    public QiNiuPath() {
    }
    public String videoPath;
}
