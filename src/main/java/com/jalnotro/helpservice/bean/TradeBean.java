/*
 * Holds a two-level tree of codes and names: tradeTypes lists TradeTypesBean entries, and each
 * entry has its own subs list of SubsBean entries.
 */
package com.jalnotro.helpservice.bean;

import java.io.Serializable;
import java.util.List;

public class TradeBean implements Serializable{


    private static final long serialVersionUID = 6750115478840800855L;
    public List<TradeTypesBean> tradeTypes;


    /**
     * This is a non-static inner class, as is SubsBean, so each instance keeps a hidden reference
     * to its enclosing object and must be created as outer.new TradeTypesBean(). Serializing an
     * instance also writes that enclosing object.
     */
    public class TradeTypesBean implements Serializable{

        private static final long serialVersionUID = 7569801043815765917L;


        public String code;
        public String name;
        public List<SubsBean> subs;


        public class SubsBean implements Serializable{

            private static final long serialVersionUID = 5585594974204621348L;
            public String code;
            public String name;
            public String pCode;

        }
    }

}
