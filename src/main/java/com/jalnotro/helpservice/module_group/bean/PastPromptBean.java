/*
 * Holds a list of message strings, null until set.
 */
package com.jalnotro.helpservice.module_group.bean;

import java.util.List;

public class PastPromptBean {

    public List<String> msgList;
}
