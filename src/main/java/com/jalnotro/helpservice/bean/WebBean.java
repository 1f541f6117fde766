/*
 * Groups several lists of site entries plus a list of areas. Six of the lists hold category
 * objects sharing one shape (an int typeId, a name and rows), while two hold direct entries with a
 * title and url, the often entries adding an image path. Every field is read through getters only;
 * nothing here assigns them, so an unset list reads as null and callers must check before
 * iterating.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class WebBean {
    /**
     * Direct entries with a title and url, with no category wrapper around them.
     */
    private List<AuthoritylistBean> authoritylist;
    private List<OftenlistBean> oftenlist;
    /**
     * This and the following five lists hold category groups; each group's rows are entries of the
     * top-level RowsBean type (title and url), because WebBean declares no nested RowsBean of its
     * own.
     */
    private List<NewSitesListBean> newSitesList;
    private List<ConsumptionSitesListBean> consumptionSitesList;
    private List<RecreationSitesListBean> recreationSitesList;
    private List<InformationSitesListBean> informationSitesList;
    private List<ServiceSitesListBean> serviceSitesList;
    private List<OtherSitesListBean> otherSitesList;
    /**
     * Areas carry two id strings and a name, all text.
     */
    private List<AreasBean> areas;

    public List<AuthoritylistBean> getAuthoritylist() {
        return authoritylist;
    }

    public List<OftenlistBean> getOftenlist() {
        return oftenlist;
    }

    public List<NewSitesListBean> getNewSitesList() {
        return newSitesList;
    }

    public List<ConsumptionSitesListBean> getConsumptionSitesList() {
        return consumptionSitesList;
    }

    public List<RecreationSitesListBean> getRecreationSitesList() {
        return recreationSitesList;
    }

    public List<InformationSitesListBean> getInformationSitesList() {
        return informationSitesList;
    }

    public List<ServiceSitesListBean> getServiceSitesList() {
        return serviceSitesList;
    }

    public List<OtherSitesListBean> getOtherSitesList() {
        return otherSitesList;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    /**
     * An area entry holding two id strings and a name, with getters only.
     */
    public static class AreasBean {
        private String cityId;
        private String areaId;
        private String name;

        public String getCityId() {
            return cityId;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getName() {
            return name;
        }
    }

    public static class AuthoritylistBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * The six category classes have the same fields but are unrelated types with no common
     * supertype, so code handling them cannot share one method, and a change to one shape has to
     * be repeated in the other five.
     */
    public static class ConsumptionSitesListBean {
        private int typeId;
        private String name;
        /**
         * rows resolves to com.jalnotro.helpservice.bean.RowsBean from this package, since no
         * nested RowsBean exists in WebBean.
         */
        private List<RowsBean> rows;

        /**
         * typeId is an int and reads 0 when absent, unlike the name, which reads null.
         */
        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    public static class InformationSitesListBean {
        private int typeId;
        private String name;
        private List<RowsBean> rows;

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    public static class NewSitesListBean {
        private int typeId;
        private String name;
        private List<RowsBean> rows;

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    /**
     * Same title and url as AuthoritylistBean, plus an imgPath text value.
     */
    public static class OftenlistBean {
        private String title;
        private String url;
        private String imgPath;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImgPath() {
            return imgPath;
        }
    }

    public static class OtherSitesListBean {
        private int typeId;
        private String name;
        private List<RowsBean> rows;

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    public static class RecreationSitesListBean {
        private int typeId;
        private String name;
        private List<RowsBean> rows;

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    public static class ServiceSitesListBean {
        private int typeId;
        private String name;
        private List<RowsBean> rows;

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public List<RowsBean> getRows() {
            return rows;
        }
    }
}
