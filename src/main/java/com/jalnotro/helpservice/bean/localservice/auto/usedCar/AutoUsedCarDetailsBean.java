/*
 * Holds the full detail record of one used-car listing as a mutable set of properties, with a
 * nested CarInfo that carries the vehicle's specification fields. Nearly every value is a String
 * that its setter stores and its getter returns unchanged, with no parsing, validation or default,
 * so an unset property reads as null. This includes prices, mileage, region codes and expiry
 * values. The outer bean reaches its specification through the carInfo property, and both classes
 * declare their own secondCarId with nothing keeping the two equal. Both implement Serializable,
 * so a bean and its CarInfo are written out together, provided the list given to setCarAttachItems
 * is itself serializable.
 */
package com.jalnotro.helpservice.bean.localservice.auto.usedCar;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are declared in mixed order among their accessors, and Java lets a getter read a field
 * declared further down, so moving declarations changes nothing. No serialVersionUID is declared,
 * so Java derives the serialization version from the class's shape. Adding, removing or retyping a
 * field or method changes that version, and copies serialized before the change then fail to read
 * back.
 */
public class AutoUsedCarDetailsBean  implements Serializable {
    /**
     * Image and display-name properties of the listing are passed through as given; nothing here
     * checks that an image value is well formed.
     */
    private String logoImg;
    private String name;
    private String headImg;
    /**
     * carInfoId is a separate property from the carInfo object below, and setting one never
     * updates the other.
     */
    private String carInfoId;
    private String carDescript;
    /**
     * Place is held twice: as names (province, city, county) and as codes (provinceCode, cityCode,
     * countyCode). The setters are independent, so a caller that changes a name must also set the
     * matching code, or the two will disagree.
     */
    private String province;
    private String city;
    /**
     * Money and mileage values are Strings, so their units and number format come from whoever
     * fills the bean. Any comparison or arithmetic must parse them first, and a null or
     * non-numeric value reaches that parse unchanged.
     */
    private String  licensingFee;
    private String sellPrice;
    /**
     * Every getter in this bean returns the stored value as is, and every setter overwrites it
     * with no trimming or null check; this pair for sellPrice is one example.
     */
    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }


    /**
     * travelKilometre holds this listing's mileage as text. The low and height bounds in
     * AutoUsedCarKilometreBean are also Strings, so matching a listing against a band means
     * parsing both sides.
     */
    private String  travelKilometre;
    private String  county;
    /**
     * newCarTaxPrice is kept alongside sellPrice as a separate String, and the bean does not
     * relate the two, so any difference or ratio between them is the caller's to compute.
     */
    private String  newCarTaxPrice;

    public String getNewCarTaxPrice() {
        return newCarTaxPrice;
    }

    public void setNewCarTaxPrice(String newCarTaxPrice) {
        this.newCarTaxPrice = newCarTaxPrice;
    }

    /**
     * carAttachItems is the only collection in the bean. It starts as null rather than as an empty
     * list, so readers must check for null before iterating.
     */
    private List<String>  carAttachItems;
    /**
     * Contact details are plain Strings, and the phone value gets no format check.
     */
    private String  contactName;
    private String  contactPhone;
    private String countyCode;
    private String licensingAddress;
    private String provinceCode;
    private String cityCode;

    /**
     * The expiry values (commInsuranceExpire, strongInsuranceExpire, yearInspectExpire) are
     * Strings rather than dates. Their format is whatever the producer supplied, and putting them
     * in order needs parsing first.
     */
    public String getCommInsuranceExpire() {
        return commInsuranceExpire;
    }

    public void setCommInsuranceExpire(String commInsuranceExpire) {
        this.commInsuranceExpire = commInsuranceExpire;
    }

    private String commInsuranceExpire;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLicensingAddress() {
        return licensingAddress;
    }

    public void setLicensingAddress(String licensingAddress) {
        this.licensingAddress = licensingAddress;
    }

    /**
     * secondCarId identifies the listing at this level. CarInfo has its own secondCarId field, and
     * this setter does not touch it.
     */
    private String secondCarId;

    public String getSecondCarId() {
        return secondCarId;
    }

    public void setSecondCarId(String secondCarId) {
        this.secondCarId = secondCarId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Brand and series each come as an id plus a name. As with the place fields, each pair is set
     * independently and can drift apart.
     */
    private String brandName;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    private String brandId;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * transferNum is a String, so a count such as 2 arrives as the text "2" and must be parsed
     * before any arithmetic.
     */
    private String transferNum;

    public String getTransferNum() {
        return transferNum;
    }

    public void setTransferNum(String transferNum) {
        this.transferNum = transferNum;
    }

    public String getStrongInsuranceExpire() {
        return strongInsuranceExpire;
    }

    public void setStrongInsuranceExpire(String strongInsuranceExpire) {
        this.strongInsuranceExpire = strongInsuranceExpire;
    }

    /**
     * isFavorite is a String rather than a boolean, so this getter can return null. A plain ==
     * test on it compares references, not text, so compare with equals against whatever values the
     * producer writes.
     */
    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    private String strongInsuranceExpire;
    private String isFavorite;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCarInfoName() {
        return carInfoName;
    }

    public void setCarInfoName(String carInfoName) {
        this.carInfoName = carInfoName;
    }

    /**
     * carInfoName is stored on the listing itself, separately from the brand and series names, and
     * is not built from them.
     */
    private String carInfoName;

    public String getYearInspectExpire() {
        return yearInspectExpire;
    }

    public void setYearInspectExpire(String yearInspectExpire) {
        this.yearInspectExpire = yearInspectExpire;
    }

    private String yearInspectExpire;

    /**
     * Returns the nested specification object, or null when no CarInfo has been attached.
     */
    public CarInfo getCarInfo() {
        return carInfo;
    }

    /**
     * Stores the reference as given, so later changes made through that CarInfo object show
     * through this bean; passing null detaches the specification.
     */
    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public String getTravelKilometre() {
        return travelKilometre;
    }

    public void setTravelKilometre(String travelKilometre) {
        this.travelKilometre = travelKilometre;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getLicensingFee() {
        return licensingFee;
    }

    public void setLicensingFee(String licensingFee) {
        this.licensingFee = licensingFee;
    }

    public String getCarDescript() {
        return carDescript;
    }

    public void setCarDescript(String carDescript) {
        this.carDescript = carDescript;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String seriesName;
    /**
     * address and licensingAddress are separate properties that are never copied into each other.
     */
    private String address;


    /**
     * Returns the same List instance that was set, not a copy, so adding to or clearing the
     * returned list changes this bean's contents.
     */
    public List<String> getCarAttachItems() {
        return carAttachItems;
    }

    /**
     * Keeps the caller's list reference, so a list the caller later modifies changes what this
     * bean holds. Serializing the bean writes whatever the list contains at that moment.
     */
    public void setCarAttachItems(List<String> carAttachItems) {
        this.carAttachItems = carAttachItems;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * carInfo is an ordinary instance field of a Serializable type, so it is serialized together
     * with this bean whenever the bean is written out.
     */
    private CarInfo  carInfo;

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    private String seriesId;

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    /**
     * CarInfo is an inner (non-static) class, so each instance holds a hidden reference to an
     * enclosing AutoUsedCarDetailsBean and can only be created from one, for example details.new
     * CarInfo(). Its only constructor takes that enclosing instance as an implicit parameter, so
     * tools that need a no-argument constructor cannot create it on their own. Serializing a
     * CarInfo also writes the enclosing bean.
     */
    public class CarInfo implements Serializable {
        /**
         * Specification values are all Strings whose names start with a prefix such as basic,
         * carBody, engine, chassis, braking, safe, outside or glass. The prefix is only part of
         * each name, and nothing in the class groups or validates the values.
         */
        private String travelLicenseBrandSign;
        private String basicMfrsName;
        private String basicLevel;
        private String basicEngine;
        private String basicGearbox;
        private String basicBodyStructure;
        private String basicSize;
        /**
         * Measurements such as wheelbase, trunk volume and weight have no unit fixed by the class,
         * so the text is shown or parsed exactly as supplied.
         */
        private String carBodyWheelbase;
        private String carBodyTrunkVolume;
        private String carBodyWeight;
        /**
         * Engine figures such as displacement, horsepower and torque are Strings too. Comparing
         * cars numerically needs parsing, and the null from an unset field must be handled first.
         */
        private String engineDisplacementL;
        private String engineInletForm;
        private String engineCylinderFormNum;
        private String engineMaxHorsepower;
        private String engineMaxTorque;
        private String engineFuelForm;
        private String engineFuelCode;
        private String engineRefuellingForm;
        private String engineEnvironmentalStandard;
        private String chassisDriveForm;
        private String chassisHelpType;
        private String chassisFrontSuspensionType;
        private String chassisBackSuspensionType;
        private String brakingFrontType;
        private String brakingBackType;
        private String brakingStopType;
        private String brakingFrontTyreSpec;
        private String brakingBackTyreSpec;
        /**
         * The equipment entries from here on (the safe, outside, glass, auxiliary and chair fields
         * and others) are Strings, not booleans. A present or absent flag is whatever text the
         * producer uses, so it must be compared with equals.
         */
        private String safeMainCopilotGasbag;
        private String safeFrontBackGasbag;
        private String safeFrontBackHeadgasbag;
        private String safeTyreDevice;
        private String outsideBodyControls;
        private String safeChildrenSeat;
        private String outsideNotkeyStart;
        private String safeAbs;
        private String safeCarBodyControl;
        private String outsideElectricSkylight;
        private String outsidePanoramaSkylight;
        private String outsideElectricDoor;
        private String outsideInductionTrunk;
        private String glassInductionWiper;
        private String glassBackWiper;
        private String glassElectricCarwindow;
        private String glassBackElectric;
        private String glassBackHeating;
        private String insideMultifunctionalWheel;
        private String auxiliaryFixedspeedCruise;
        private String airModulationMode;
        private String multimediaGps;
        private String auxiliaryStopcatRadar;
        private String auxiliaryBackcatVideo;
        private String chairMaterial;
        private String chairHeating;
        private String carBodySeat;
        /**
         * This secondCarId belongs to the specification and is independent of the outer bean's
         * secondCarId. Setting either leaves the other unchanged, so code that needs them to match
         * must set both.
         */
        private String secondCarId;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * uid changes only through setUid; nothing in the class derives it from secondCarId or any
         * other field.
         */
        private String uid;

        public String getSecondCarId() {
            return secondCarId;
        }

        public void setSecondCarId(String secondCarId) {
            this.secondCarId = secondCarId;
        }

        public String getTravelLicenseBrandSign() {
            return travelLicenseBrandSign;
        }

        public void setTravelLicenseBrandSign(String travelLicenseBrandSign) {
            this.travelLicenseBrandSign = travelLicenseBrandSign;
        }

        public String getBasicMfrsName() {
            return basicMfrsName;
        }

        public void setBasicMfrsName(String basicMfrsName) {
            this.basicMfrsName = basicMfrsName;
        }

        public String getBasicLevel() {
            return basicLevel;
        }

        public void setBasicLevel(String basicLevel) {
            this.basicLevel = basicLevel;
        }

        public String getBasicEngine() {
            return basicEngine;
        }

        public void setBasicEngine(String basicEngine) {
            this.basicEngine = basicEngine;
        }

        public String getBasicGearbox() {
            return basicGearbox;
        }

        public void setBasicGearbox(String basicGearbox) {
            this.basicGearbox = basicGearbox;
        }

        public String getBasicBodyStructure() {
            return basicBodyStructure;
        }

        public void setBasicBodyStructure(String basicBodyStructure) {
            this.basicBodyStructure = basicBodyStructure;
        }

        public String getBasicSize() {
            return basicSize;
        }

        public void setBasicSize(String basicSize) {
            this.basicSize = basicSize;
        }

        public String getCarBodyWheelbase() {
            return carBodyWheelbase;
        }

        public void setCarBodyWheelbase(String carBodyWheelbase) {
            this.carBodyWheelbase = carBodyWheelbase;
        }

        public String getCarBodyTrunkVolume() {
            return carBodyTrunkVolume;
        }

        public void setCarBodyTrunkVolume(String carBodyTrunkVolume) {
            this.carBodyTrunkVolume = carBodyTrunkVolume;
        }

        public String getCarBodyWeight() {
            return carBodyWeight;
        }

        public void setCarBodyWeight(String carBodyWeight) {
            this.carBodyWeight = carBodyWeight;
        }

        public String getEngineDisplacementL() {
            return engineDisplacementL;
        }

        public void setEngineDisplacementL(String engineDisplacementL) {
            this.engineDisplacementL = engineDisplacementL;
        }

        public String getEngineInletForm() {
            return engineInletForm;
        }

        public void setEngineInletForm(String engineInletForm) {
            this.engineInletForm = engineInletForm;
        }

        public String getEngineCylinderFormNum() {
            return engineCylinderFormNum;
        }

        public void setEngineCylinderFormNum(String engineCylinderFormNum) {
            this.engineCylinderFormNum = engineCylinderFormNum;
        }

        public String getEngineMaxHorsepower() {
            return engineMaxHorsepower;
        }

        public void setEngineMaxHorsepower(String engineMaxHorsepower) {
            this.engineMaxHorsepower = engineMaxHorsepower;
        }

        public String getEngineMaxTorque() {
            return engineMaxTorque;
        }

        public void setEngineMaxTorque(String engineMaxTorque) {
            this.engineMaxTorque = engineMaxTorque;
        }

        public String getEngineFuelForm() {
            return engineFuelForm;
        }

        public void setEngineFuelForm(String engineFuelForm) {
            this.engineFuelForm = engineFuelForm;
        }

        public String getEngineFuelCode() {
            return engineFuelCode;
        }

        public void setEngineFuelCode(String engineFuelCode) {
            this.engineFuelCode = engineFuelCode;
        }

        public String getEngineRefuellingForm() {
            return engineRefuellingForm;
        }

        public void setEngineRefuellingForm(String engineRefuellingForm) {
            this.engineRefuellingForm = engineRefuellingForm;
        }

        public String getEngineEnvironmentalStandard() {
            return engineEnvironmentalStandard;
        }

        public void setEngineEnvironmentalStandard(String engineEnvironmentalStandard) {
            this.engineEnvironmentalStandard = engineEnvironmentalStandard;
        }

        public String getChassisDriveForm() {
            return chassisDriveForm;
        }

        public void setChassisDriveForm(String chassisDriveForm) {
            this.chassisDriveForm = chassisDriveForm;
        }

        public String getChassisHelpType() {
            return chassisHelpType;
        }

        public void setChassisHelpType(String chassisHelpType) {
            this.chassisHelpType = chassisHelpType;
        }

        public String getChassisFrontSuspensionType() {
            return chassisFrontSuspensionType;
        }

        public void setChassisFrontSuspensionType(String chassisFrontSuspensionType) {
            this.chassisFrontSuspensionType = chassisFrontSuspensionType;
        }

        public String getChassisBackSuspensionType() {
            return chassisBackSuspensionType;
        }

        public void setChassisBackSuspensionType(String chassisBackSuspensionType) {
            this.chassisBackSuspensionType = chassisBackSuspensionType;
        }

        public String getBrakingFrontType() {
            return brakingFrontType;
        }

        public void setBrakingFrontType(String brakingFrontType) {
            this.brakingFrontType = brakingFrontType;
        }

        public String getBrakingBackType() {
            return brakingBackType;
        }

        public void setBrakingBackType(String brakingBackType) {
            this.brakingBackType = brakingBackType;
        }

        public String getBrakingStopType() {
            return brakingStopType;
        }

        public void setBrakingStopType(String brakingStopType) {
            this.brakingStopType = brakingStopType;
        }

        public String getBrakingFrontTyreSpec() {
            return brakingFrontTyreSpec;
        }

        public void setBrakingFrontTyreSpec(String brakingFrontTyreSpec) {
            this.brakingFrontTyreSpec = brakingFrontTyreSpec;
        }

        public String getBrakingBackTyreSpec() {
            return brakingBackTyreSpec;
        }

        public void setBrakingBackTyreSpec(String brakingBackTyreSpec) {
            this.brakingBackTyreSpec = brakingBackTyreSpec;
        }

        public String getSafeMainCopilotGasbag() {
            return safeMainCopilotGasbag;
        }

        public void setSafeMainCopilotGasbag(String safeMainCopilotGasbag) {
            this.safeMainCopilotGasbag = safeMainCopilotGasbag;
        }

        public String getSafeFrontBackGasbag() {
            return safeFrontBackGasbag;
        }

        public void setSafeFrontBackGasbag(String safeFrontBackGasbag) {
            this.safeFrontBackGasbag = safeFrontBackGasbag;
        }

        public String getSafeFrontBackHeadgasbag() {
            return safeFrontBackHeadgasbag;
        }

        public void setSafeFrontBackHeadgasbag(String safeFrontBackHeadgasbag) {
            this.safeFrontBackHeadgasbag = safeFrontBackHeadgasbag;
        }

        public String getSafeTyreDevice() {
            return safeTyreDevice;
        }

        public void setSafeTyreDevice(String safeTyreDevice) {
            this.safeTyreDevice = safeTyreDevice;
        }

        public String getOutsideBodyControls() {
            return outsideBodyControls;
        }

        public void setOutsideBodyControls(String outsideBodyControls) {
            this.outsideBodyControls = outsideBodyControls;
        }

        public String getSafeChildrenSeat() {
            return safeChildrenSeat;
        }

        public void setSafeChildrenSeat(String safeChildrenSeat) {
            this.safeChildrenSeat = safeChildrenSeat;
        }

        public String getOutsideNotkeyStart() {
            return outsideNotkeyStart;
        }

        public void setOutsideNotkeyStart(String outsideNotkeyStart) {
            this.outsideNotkeyStart = outsideNotkeyStart;
        }

        public String getSafeAbs() {
            return safeAbs;
        }

        public void setSafeAbs(String safeAbs) {
            this.safeAbs = safeAbs;
        }

        public String getSafeCarBodyControl() {
            return safeCarBodyControl;
        }

        public void setSafeCarBodyControl(String safeCarBodyControl) {
            this.safeCarBodyControl = safeCarBodyControl;
        }

        public String getOutsideElectricSkylight() {
            return outsideElectricSkylight;
        }

        public void setOutsideElectricSkylight(String outsideElectricSkylight) {
            this.outsideElectricSkylight = outsideElectricSkylight;
        }

        public String getOutsidePanoramaSkylight() {
            return outsidePanoramaSkylight;
        }

        public void setOutsidePanoramaSkylight(String outsidePanoramaSkylight) {
            this.outsidePanoramaSkylight = outsidePanoramaSkylight;
        }

        public String getOutsideElectricDoor() {
            return outsideElectricDoor;
        }

        public void setOutsideElectricDoor(String outsideElectricDoor) {
            this.outsideElectricDoor = outsideElectricDoor;
        }

        public String getOutsideInductionTrunk() {
            return outsideInductionTrunk;
        }

        public void setOutsideInductionTrunk(String outsideInductionTrunk) {
            this.outsideInductionTrunk = outsideInductionTrunk;
        }

        public String getGlassInductionWiper() {
            return glassInductionWiper;
        }

        public void setGlassInductionWiper(String glassInductionWiper) {
            this.glassInductionWiper = glassInductionWiper;
        }

        public String getGlassBackWiper() {
            return glassBackWiper;
        }

        public void setGlassBackWiper(String glassBackWiper) {
            this.glassBackWiper = glassBackWiper;
        }

        public String getGlassElectricCarwindow() {
            return glassElectricCarwindow;
        }

        public void setGlassElectricCarwindow(String glassElectricCarwindow) {
            this.glassElectricCarwindow = glassElectricCarwindow;
        }

        public String getGlassBackElectric() {
            return glassBackElectric;
        }

        public void setGlassBackElectric(String glassBackElectric) {
            this.glassBackElectric = glassBackElectric;
        }

        public String getGlassBackHeating() {
            return glassBackHeating;
        }

        public void setGlassBackHeating(String glassBackHeating) {
            this.glassBackHeating = glassBackHeating;
        }

        public String getInsideMultifunctionalWheel() {
            return insideMultifunctionalWheel;
        }

        public void setInsideMultifunctionalWheel(String insideMultifunctionalWheel) {
            this.insideMultifunctionalWheel = insideMultifunctionalWheel;
        }

        public String getAuxiliaryFixedspeedCruise() {
            return auxiliaryFixedspeedCruise;
        }

        public void setAuxiliaryFixedspeedCruise(String auxiliaryFixedspeedCruise) {
            this.auxiliaryFixedspeedCruise = auxiliaryFixedspeedCruise;
        }

        public String getAirModulationMode() {
            return airModulationMode;
        }

        public void setAirModulationMode(String airModulationMode) {
            this.airModulationMode = airModulationMode;
        }

        public String getMultimediaGps() {
            return multimediaGps;
        }

        public void setMultimediaGps(String multimediaGps) {
            this.multimediaGps = multimediaGps;
        }

        public String getAuxiliaryStopcatRadar() {
            return auxiliaryStopcatRadar;
        }

        public void setAuxiliaryStopcatRadar(String auxiliaryStopcatRadar) {
            this.auxiliaryStopcatRadar = auxiliaryStopcatRadar;
        }

        public String getAuxiliaryBackcatVideo() {
            return auxiliaryBackcatVideo;
        }

        public void setAuxiliaryBackcatVideo(String auxiliaryBackcatVideo) {
            this.auxiliaryBackcatVideo = auxiliaryBackcatVideo;
        }

        public String getChairMaterial() {
            return chairMaterial;
        }

        public void setChairMaterial(String chairMaterial) {
            this.chairMaterial = chairMaterial;
        }

        public String getChairHeating() {
            return chairHeating;
        }

        public void setChairHeating(String chairHeating) {
            this.chairHeating = chairHeating;
        }

        /**
         * carBodySeat is the last accessor pair. The class exposes values only through these named
         * pairs, so a new specification value needs its own field, getter and setter here.
         */
        public String getCarBodySeat() {
            return carBodySeat;
        }

        public void setCarBodySeat(String carBodySeat) {
            this.carBodySeat = carBodySeat;
        }
    }

}
