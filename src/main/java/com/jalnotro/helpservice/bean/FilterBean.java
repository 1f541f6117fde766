package com.jalnotro.helpservice.bean;

import java.util.ArrayList;

public class FilterBean {
    private ArrayList province;
    private ArrayList price;
    private ArrayList object;
    private ArrayList property;
    private ArrayList bed;
    private ArrayList type;
    private ArrayList feature;
    private ArrayList orientation;
    private ArrayList sortorder;

    public ArrayList getProvince() {
        return province;
    }

    public void setProvince(ArrayList province) {
        this.province = province;
    }

    public ArrayList getPrice() {
        return price;
    }

    public void setPrice(ArrayList price) {
        this.price = price;
    }

    public ArrayList getObject() {
        return object;
    }

    public void setObject(ArrayList object) {
        this.object = object;
    }

    public ArrayList getProperty() {
        return property;
    }

    public void setProperty(ArrayList property) {
        this.property = property;
    }

    public ArrayList getBed() {
        return bed;
    }

    public void setBed(ArrayList bed) {
        this.bed = bed;
    }

    public ArrayList getType() {
        return type;
    }

    public void setType(ArrayList type) {
        this.type = type;
    }

    public ArrayList getFeature() {
        return feature;
    }

    public void setFeature(ArrayList feature) {
        this.feature = feature;
    }

    public ArrayList getOrientation() {
        return orientation;
    }

    public void setOrientation(ArrayList orientation) {
        this.orientation = orientation;
    }

    public ArrayList getSortorder() {
        return sortorder;
    }

    public void setSortorder(ArrayList sortorder) {
        this.sortorder = sortorder;
    }

    public static class Bed {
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
