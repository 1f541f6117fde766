package com.jalnotro.helpservice.module_zutaohui.util;

/**
 * Set-up of the JD union (京东联盟) SDK for the ZuTaoHui shop. That SDK is not part of this build,
 * so there is nothing to set up: JD goods pages open in the shop's web pages instead.
 */
public class JdlmUtil {

    public static void initJdlm() {
    }
}
