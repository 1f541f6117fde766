/*
 * Wraps a list of short used-car summaries under rows. Each summary holds an id, a name, an image
 * and its mileage and price values as Strings. Its property names match the details bean, except
 * that mileage is named travelKilometer here.
 */
package com.jalnotro.helpservice.bean.localservice.auto.usedCar;

import java.util.List;

public class AutoUsedCarRecommdsBean {
    /**
     * rows starts as null and the setter keeps the caller's list, so an unset result and an empty
     * one look different to readers.
     */
    private List<AutoUsedCarRecommdBean> rows;


    public List<AutoUsedCarRecommdBean> getRows() {
        return rows;
    }

    public void setRows(List<AutoUsedCarRecommdBean> rows) {
        this.rows = rows;
    }

   /**
    * This nested class is static, so unlike CarInfo it needs no enclosing instance and can be
    * created on its own, as new AutoUsedCarRecommdsBean.AutoUsedCarRecommdBean().
    */
   public static  class AutoUsedCarRecommdBean{
      private String logoImg;
      private String secondCarId;
       private String carInfoName;
       /**
        * This property is spelled travelKilometer here but travelKilometre in the details bean, so
        * copying values by property name between the two does not carry it across.
        */
       private String travelKilometer;
       private String licensingFee;
       private String sellPrice;
       private String newCarTaxPrice;

       public String getSellPrice() {
           return sellPrice;
       }

       public void setSellPrice(String sellPrice) {
           this.sellPrice = sellPrice;
       }

       public String getNewCarTaxPrice() {
           return newCarTaxPrice;
       }

       public void setNewCarTaxPrice(String newCarTaxPrice) {
           this.newCarTaxPrice = newCarTaxPrice;
       }



       public String getLicensingFee() {
           return licensingFee;
       }

       public void setLicensingFee(String licensingFee) {
           this.licensingFee = licensingFee;
       }



       public String getTravelKilometer() {
           return travelKilometer;
       }

       public void setTravelKilometer(String travelKilometer) {
           this.travelKilometer = travelKilometer;
       }

       public String getCarInfoName() {
           return carInfoName;
       }

       public void setCarInfoName(String carInfoName) {
           this.carInfoName = carInfoName;
       }

       public String getSecondCarId() {
           return secondCarId;
       }

       public void setSecondCarId(String secondCarId) {
           this.secondCarId = secondCarId;
       }

       public String getLogoImg() {
           return logoImg;
       }

       public void setLogoImg(String logoImg) {
           this.logoImg = logoImg;
       }


   }
}
