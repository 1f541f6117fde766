/*
 * Groups two independent certification status records, EntMerchant and Merchant, each a nested
 * static class reached through its own getter and setter. Either record is null until set, so
 * callers must check it before reading from it. Each record carries an identifier, an industry
 * code and name, a status code and name, and an existence flag, and none of these fields is
 * derived from another.
 */
package com.jalnotro.helpservice.bean.certification.certificationAuthority;

public class CertificationAuthorityStatusBean {

    private EntMerchant entMerchant;
    /**
     * The qualified name CertificationAuthorityStatusBean.Merchant refers to the same nested type
     * as the plain Merchant used by the accessors below.
     */
    private CertificationAuthorityStatusBean.Merchant merchant;

    public EntMerchant getEntMerchant() {
        return entMerchant;
    }

    public void setEntMerchant(EntMerchant entMerchant) {
        this.entMerchant = entMerchant;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public static class EntMerchant {

        private String entMerchantId;
        private String identIndustCode;
        private String identIndustName;
        private String identStatus;
        private String identStatusName;
        /**
         * The boolean field is named isExists, but its accessors isExists and setExists follow the
         * JavaBeans pattern for a property named exists. Bean-based mappers therefore see exists,
         * while field-based ones see isExists. The flag is false when never set.
         */
        private boolean isExists;

        public String getEntMerchantId() {
            return entMerchantId;
        }

        public void setEntMerchantId(String entMerchantId) {
            this.entMerchantId = entMerchantId;
        }

        public String getIdentIndustCode() {
            return identIndustCode;
        }

        public void setIdentIndustCode(String identIndustCode) {
            this.identIndustCode = identIndustCode;
        }

        public String getIdentIndustName() {
            return identIndustName;
        }

        public void setIdentIndustName(String identIndustName) {
            this.identIndustName = identIndustName;
        }

        public String getIdentStatus() {
            return identStatus;
        }

        public void setIdentStatus(String identStatus) {
            this.identStatus = identStatus;
        }

        public String getIdentStatusName() {
            return identStatusName;
        }

        public void setIdentStatusName(String identStatusName) {
            this.identStatusName = identStatusName;
        }

        public boolean isExists() {
            return isExists;
        }

        /**
         * setExists assigns the field without this, which works because the parameter is named
         * exists and does not shadow isExists.
         */
        public void setExists(boolean exists) {
            isExists = exists;
        }
    }

    public static class Merchant {

        private String identIndustCode;
        private String identIndustName;
        private String identStatus;
        private String identStatusName;
        private boolean isExists;
        /**
         * Merchant has the same status fields as EntMerchant, but its identifier is merchantId
         * instead of entMerchantId.
         */
        private String merchantId;

        public String getIdentIndustCode() {
            return identIndustCode;
        }

        public void setIdentIndustCode(String identIndustCode) {
            this.identIndustCode = identIndustCode;
        }

        public String getIdentIndustName() {
            return identIndustName;
        }

        public void setIdentIndustName(String identIndustName) {
            this.identIndustName = identIndustName;
        }

        public String getIdentStatus() {
            return identStatus;
        }

        public void setIdentStatus(String identStatus) {
            this.identStatus = identStatus;
        }

        public String getIdentStatusName() {
            return identStatusName;
        }

        public void setIdentStatusName(String identStatusName) {
            this.identStatusName = identStatusName;
        }

        public boolean isExists() {
            return isExists;
        }

        public void setExists(boolean exists) {
            isExists = exists;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }
    }
}
