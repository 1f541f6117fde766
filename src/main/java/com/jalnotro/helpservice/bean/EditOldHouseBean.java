package com.jalnotro.helpservice.bean;

public class EditOldHouseBean {
    private SecondHouseVoBean secondHouseVo;
    private String imgPath;

    public SecondHouseVoBean getSecondHouseVo() {
        return secondHouseVo;
    }

    public String getImgPath() {
        return imgPath;
    }

    public static class SecondHouseVoBean {
    }
}
