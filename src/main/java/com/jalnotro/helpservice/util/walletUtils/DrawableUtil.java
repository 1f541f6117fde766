package com.jalnotro.helpservice.util.walletUtils;

import com.jalnotro.helpservice.util.message.GitfIamgeSrc;

/**
 * The local picture of a bill row or gift, chosen by its image code (a gift code such as
 * "ZBLW001").
 */
public class DrawableUtil {

    private DrawableUtil() {
    }

    /**
     * The drawable id for code, or 0 (no picture) for a null or unknown code.
     */
    public static int getDrawableID(String code) {
        Integer id = code == null ? null : GitfIamgeSrc.getGiftMap().get(code);
        return id == null ? 0 : id;
    }
}
