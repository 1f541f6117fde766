/*
 * Groups the option lists of a filter panel into nine lists. Two of them hold ProvinceBean and
 * InstitutionPriceBean entries. The other seven hold the nested option classes, each entry having
 * an int id, a text label and a mutable select flag. The outer getters return, and the setters
 * store, the very list objects passed in, so flipping an entry's select flag through one reference
 * is seen by every holder of that list. Bed, InstitutionFeature and PlaceProperty label their
 * entries with name, while the other four nested classes use type, so code reading labels must
 * pick the matching getter.
 */
package com.jalnotro.helpservice.bean;

import java.util.ArrayList;

public class FilterBean {
    private ArrayList<ProvinceBean> province;
    /**
     * Entries are InstitutionPriceBean, which has a String id and no select flag, so price choices
     * cannot be marked through this list the way the nested option types can.
     */
    private ArrayList<InstitutionPriceBean> price;
    private ArrayList<InstitutionObject> object;
    private ArrayList<PlaceProperty> property;
    private ArrayList<Bed> bed;
    /**
     * The field named type holds InstitutionPlace entries and the field named object holds
     * InstitutionObject entries; the field names do not follow the element types.
     */
    private ArrayList<InstitutionPlace> type;
    private ArrayList<InstitutionFeature> feature;
    private ArrayList<InstitutionOrientation> orientation;
    /**
     * All nine lists start null, so a caller must set or null-check each one before iterating.
     */
    private ArrayList<InstitutionSortorder> sortorder;

    public ArrayList<ProvinceBean> getProvince() {
        return province;
    }

    /**
     * Stores the passed reference without copying, so later changes to that list show through
     * getProvince; the other setters behave the same way.
     */
    public void setProvince(ArrayList<ProvinceBean> province) {
        this.province = province;
    }

    public ArrayList<InstitutionPriceBean> getPrice() {
        return price;
    }

    public void setPrice(ArrayList<InstitutionPriceBean> price) {
        this.price = price;
    }

    public ArrayList<InstitutionObject> getObject() {
        return object;
    }

    public void setObject(ArrayList<InstitutionObject> object) {
        this.object = object;
    }

    public ArrayList<PlaceProperty> getProperty() {
        return property;
    }

    public void setProperty(ArrayList<PlaceProperty> property) {
        this.property = property;
    }

    public ArrayList<Bed> getBed() {
        return bed;
    }

    public void setBed(ArrayList<Bed> bed) {
        this.bed = bed;
    }

    public ArrayList<InstitutionPlace> getType() {
        return type;
    }

    public void setType(ArrayList<InstitutionPlace> type) {
        this.type = type;
    }

    public ArrayList<InstitutionFeature> getFeature() {
        return feature;
    }

    public void setFeature(ArrayList<InstitutionFeature> feature) {
        this.feature = feature;
    }

    public ArrayList<InstitutionOrientation> getOrientation() {
        return orientation;
    }

    public void setOrientation(ArrayList<InstitutionOrientation> orientation) {
        this.orientation = orientation;
    }

    public ArrayList<InstitutionSortorder> getSortorder() {
        return sortorder;
    }

    public void setSortorder(ArrayList<InstitutionSortorder> sortorder) {
        this.sortorder = sortorder;
    }

    /**
     * A nested option entry. On a new instance select is false and id is 0, so an entry with id 0
     * cannot be told apart from one whose id was never set.
     */
    public static class Bed {
        private boolean select;
        private String name;
        private int id;

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this entry, and nothing here clears the other entries. A single choice
         * across a list must therefore be kept by the caller, for example by setting select false
         * on every other entry before setting it true on the picked one.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class InstitutionFeature {
        private boolean select;
        private String name;
        private int id;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class InstitutionObject {
        private boolean select;
        private String type;
        private int id;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Labels for this class come from type, not name.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class InstitutionOrientation {
        private boolean select;
        private String type;
        private int id;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class InstitutionPlace {
        private boolean select;
        private String type;
        private int id;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Entries for the sortorder list, with the same select, type and id shape as the other
     * type-labelled options.
     */
    public static class InstitutionSortorder {
        private boolean select;
        private String type;
        private int id;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class PlaceProperty {
        /**
         * Same name-labelled shape as Bed and InstitutionFeature; the id is an int, unlike the
         * String id of InstitutionPriceBean.
         */
        private boolean select;
        private String name;
        private int id;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
