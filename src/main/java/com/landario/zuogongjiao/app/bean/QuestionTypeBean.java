/*
 * Question type reply. The outer level carries resultCode and resultMsg, and model repeats its own
 * retCode and retMsg around the items list. Each item describes one question type with ids, names,
 * description and int status, flags, ordering and times.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class QuestionTypeBean {
    public String errMsg;
    public ModelBean model;
    public int resultCode;
    public String resultMsg;

    /**
     * retCode and retMsg are Strings, separate from the outer int resultCode, so a caller may need
     * to check both levels.
     */
    public static class ModelBean {
        public String retCode;
        public String retMsg;
        public List<ItemsBean> items;
        /**
         * createTime and updateTime are ints, unlike the String times in sibling beans. They,
         * sortNo, the other flags and the boolean last all take primitive defaults when absent.
         */
        public static class ItemsBean {
            public String companyId;
            public String createServiceId;
            public String createServiceName;
            public int createTime;
            public boolean last;
            public String parentTypeId;
            public String questionTypeDesc;
            public String questionTypeId;
            public String questionTypeName;
            public int questionTypeStatus;
            public int robotFlag;
            public int sortNo;
            public int typeFlag;
            public int typeLevel;
            public String updateServiceId;
            public String updateServiceName;
            public int updateTime;
        }
    }
}
