/*
 * Groups image rows into four lists, one per Chinese-named field, and each row holds only an image
 * path. Any of the four lists may be null when it is absent.
 */
package com.jalnotro.helpservice.bean.localservice.auto.usedCar;

import java.util.List;

public class AutoUsedCarDetailsImageBean {
    private List<UsedCarImageBean> 车身外观;
    private List<UsedCarImageBean> 中控内饰;
    private List<UsedCarImageBean> 发送机底盘;
    private List<UsedCarImageBean> 瑕疵;

    public List<UsedCarImageBean> get车身外观() {
        return 车身外观;
    }

    public List<UsedCarImageBean> get中控内饰() {
        return 中控内饰;
    }

    public List<UsedCarImageBean> get发送机底盘() {
        return 发送机底盘;
    }

    public List<UsedCarImageBean> get瑕疵() {
        return 瑕疵;
    }

    /**
     * Each list element wraps a single imagePath String and nothing else.
     */
    public static class UsedCarImageBean {
        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }
}
