/*
 * Carries a user's points, level and medals as public String fields that callers read and write
 * directly. Both this class and its medal entries implement Serializable, which Java serialization
 * requires of the objects held in the medals list.
 */
package com.jalnotro.helpservice.bean.community;

import java.io.Serializable;
import java.util.List;

public class Integral implements Serializable{


    /**
     * levelIcon : 1
     * levelName : 九宫格小能手
     * status : 1
     * totalScore : 1000
     * totalSinceScore : 1000
     * userAccountId : 1
     * userFlag : 玩转九宫格
     * userTag : 玩转九宫格
     * medals : [{"code":"string","icon":"string","name":"string"},{"code":"string","icon":"string","name":"string"}]
     */

    public String levelIcon;
    public String levelName;
    public String status;
    public String totalScore;
    public String totalSinceScore;
    public String userAccountId;
    public String userFlag;
    public String userTag;
    public List<MedalsBean> medals;

    /**
     * Fixed value, so saved forms still read back after edits to the class; changing it makes
     * older serialized copies fail to load.
     */
    private static final long serialVersionUID = -9004617815190944216L;

    public static class MedalsBean implements Serializable {
        /**
         * code : string
         * icon : string
         * name : string
         */

        public String code;
        public String icon;
        public String name;

    }
}
