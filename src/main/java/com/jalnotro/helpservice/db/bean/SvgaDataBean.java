/*
 * Holds boot page settings as a Sugar ORM record: two background values, a version string and four
 * link values, one for each member kind. Only version is a table column, because the six other
 * fields are marked @Ignore. Those six live only on the in-memory object and are not filled in on
 * an instance loaded from the database. The class is not Parcelable.
 */
package com.jalnotro.helpservice.db.bean;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

/**
 * Saving this record persists the row id and version; every other field is skipped.
 */
public class SvgaDataBean extends SugarRecord {
    /**
     * 普通会员背景
     */
    @Ignore
    private String boot_page_general_bg;

    /**
     * VIP会员背景
     */
    @Ignore
    private String boot_page_vip_bg;

    /**
     * 版本号
     */
    private String version;

    /**
     * 首次登陆会员编号连接
     */
    @Ignore
    private String boot_page_bzlc_first;

    /**
     * 游客会员编号连接
     */
    @Ignore
    private String boot_page_bzlc_visitor;

    /**
     * 普通会员编号连接
     */
    @Ignore
    private String boot_page_bzlc_general;

    /**
     * VIP会员编号连接
     */
    @Ignore
    private String boot_page_bzlc_vip;

    /**
     * Backed by an ignored field, so this returns only what was set on this object, never a stored
     * value.
     */
    public String getBoot_page_general_bg() {
        return boot_page_general_bg;
    }

    public void setBoot_page_general_bg(String boot_page_general_bg) {
        this.boot_page_general_bg = boot_page_general_bg;
    }

    /**
     * Like the general background getter, this value is lost once the record is reloaded from the
     * database.
     */
    public String getBoot_page_vip_bg() {
        return boot_page_vip_bg;
    }

    public void setBoot_page_vip_bg(String boot_page_vip_bg) {
        this.boot_page_vip_bg = boot_page_vip_bg;
    }

    /**
     * The only persisted field: save writes it and a query reads it back.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * As with the other link getters, the field is ignored by Sugar ORM, so a value set here does
     * not survive a save and reload.
     */
    public String getBoot_page_bzlc_first() {
        return boot_page_bzlc_first;
    }

    public void setBoot_page_bzlc_first(String boot_page_bzlc_first) {
        this.boot_page_bzlc_first = boot_page_bzlc_first;
    }

    public String getBoot_page_bzlc_visitor() {
        return boot_page_bzlc_visitor;
    }

    public void setBoot_page_bzlc_visitor(String boot_page_bzlc_visitor) {
        this.boot_page_bzlc_visitor = boot_page_bzlc_visitor;
    }

    public String getBoot_page_bzlc_general() {
        return boot_page_bzlc_general;
    }

    public void setBoot_page_bzlc_general(String boot_page_bzlc_general) {
        this.boot_page_bzlc_general = boot_page_bzlc_general;
    }

    public String getBoot_page_bzlc_vip() {
        return boot_page_bzlc_vip;
    }

    /**
     * Sets an in-memory value only; calling save does not store it.
     */
    public void setBoot_page_bzlc_vip(String boot_page_bzlc_vip) {
        this.boot_page_bzlc_vip = boot_page_bzlc_vip;
    }
}
