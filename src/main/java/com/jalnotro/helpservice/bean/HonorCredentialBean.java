/*
 * The outer class has no members of its own and only scopes RowsBean, a mutable pair of an honor
 * name and a list of file strings whose setter keeps the given list reference.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class HonorCredentialBean {
    public static class RowsBean {
        private String honorName;
        private List<String> honorFile;

        public String getHonorName() {
            return honorName;
        }

        public void setHonorName(String honorName) {
            this.honorName = honorName;
        }

        public List<String> getHonorFile() {
            return honorFile;
        }

        public void setHonorFile(List<String> honorFile) {
            this.honorFile = honorFile;
        }
    }
}
