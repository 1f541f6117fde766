package com.jalnotro.helpservice.module_zutaohui.util;

/**
 * Set-up of Alibaba's Baichuan (Taobao) SDK for the ZuTaoHui shop. That SDK is not part of this
 * build, so there is nothing to set up: Taobao goods pages open in the shop's web pages instead.
 */
public class AliBaichuanUtil {

    public static void initAliBaichuan() {
    }
}
