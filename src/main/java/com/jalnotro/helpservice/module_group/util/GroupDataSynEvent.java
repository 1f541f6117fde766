/*
 * Carries an event code, a payload and an optional second payload of the same type, so a receiver
 * can tell which group update happened and read its data.
 */
package com.jalnotro.helpservice.module_group.util;

public class GroupDataSynEvent<T> {

    /**
     * Codes run from 1000 to 1009 and each one is distinct, so a receiver can switch on key
     * without overlap.
     */
    public static final int GROUP_REFLISH_VOTE_LIST=1000;
    public static final int GROUP_CREATE_SUCCEED=1001;

    //更新隐身部队权限列表
    public static final int UPDATA_GROUP_STEALTH_LIST=1002;
    //获取相册相册列表
    public static final int Photo_Album_get_list=1003;
    //选择相册
    public static final int Photo_Album_select=1004;
    //刷新照片质量选择
    public static final int Photo_Album_qualaty=1005;
    //显示节点
    public static final int show_group_crunchise_num=1006;
    //微信支付
    public static final int weixi_pay=1007;
    //升级节点成功
    public static final int Group_upgrade_sul=1008;
    //添加节点成功
    public static final int Group_add_sul=1009;
    public int key;
    public T data;
    /**
     * append is null when the two-argument constructor is used, so receivers must check it before
     * use.
     */
    public T append;


    public GroupDataSynEvent(int key, T data) {
        this.key = key;
        this.data = data;
    }

    public GroupDataSynEvent(int key, T data, T append) {
        this.key = key;
        this.data = data;
        this.append = append;
    }

}
