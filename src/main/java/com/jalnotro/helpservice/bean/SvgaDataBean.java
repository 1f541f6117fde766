/*
 * Holds three strings, one each for boot_page_general, boot_page_vip and boot_page_visitor,
 * exposed through plain getters and setters. Each is null until set and is returned unchanged, and
 * nothing here picks which one applies.
 */
package com.jalnotro.helpservice.bean;

public class SvgaDataBean {

    private String boot_page_general;
    private String boot_page_vip;
    private String boot_page_visitor;

    public String getBoot_page_general() {
        return boot_page_general;
    }

    public void setBoot_page_general(String boot_page_general) {
        this.boot_page_general = boot_page_general;
    }

    public String getBoot_page_vip() {
        return boot_page_vip;
    }

    public void setBoot_page_vip(String boot_page_vip) {
        this.boot_page_vip = boot_page_vip;
    }

    public String getBoot_page_visitor() {
        return boot_page_visitor;
    }

    public void setBoot_page_visitor(String boot_page_visitor) {
        this.boot_page_visitor = boot_page_visitor;
    }

}
