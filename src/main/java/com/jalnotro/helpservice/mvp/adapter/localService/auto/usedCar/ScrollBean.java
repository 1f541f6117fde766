/*
 * Models entries of a sectioned list: each ScrollBean is either a header with a title string or an
 * item wrapping a ScrollItemBean, the SectionEntity split that section adapters use to pick row
 * types.
 */
package com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarConditionsBean;

public class ScrollBean extends SectionEntity<ScrollBean.ScrollItemBean> {
    /**
     * The flag tells SectionEntity whether this entry is a header, and the string becomes its
     * title.
     */
    public ScrollBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds a non-header entry that wraps the given item.
     */
    public ScrollBean(ScrollItemBean t) {
        super(t);
    }

    /**
     * Holds an item's label text, a type string and its conditions bean, each kept exactly as
     * passed in.
     */
    public static class ScrollItemBean {
        private String text;
        private String type;
        private AutoUsedCarConditionsBean autoUsedCarConditionsBean;

        public ScrollItemBean(String text, String type, AutoUsedCarConditionsBean autoUsedCarConditionsBean){
            this.text = text;
            this.type = type;
            this.autoUsedCarConditionsBean = autoUsedCarConditionsBean;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public AutoUsedCarConditionsBean getAutoUsedCarConditionsBean() {
            return autoUsedCarConditionsBean;
        }

        public void setAutoUsedCarConditionsBean(AutoUsedCarConditionsBean autoUsedCarConditionsBean) {
            this.autoUsedCarConditionsBean = autoUsedCarConditionsBean;
        }
    }
}
