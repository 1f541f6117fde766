package com.jalnotro.helpservice.bean.localservice.auto.usedCar;

public class AutoUsedCarDetailsImageBean {
    public static class UsedCarImageBean {
        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }
}
