package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Help questions: a list of them (model.items, from a type or a search) or one question
 * (model.item) with its answer and related questions.
 */
public class QuestionsListBean {
    public int resultCode;
    public String resultMsg;
    public boolean success;
    public ModelBean model;

    public static class ModelBean {
        public int pageNo;
        public int pageCount;
        public List<ItemsBean> items;
        public ItemBean item;

        public static class ItemsBean implements Serializable {
            public String docId;
            public String title;
        }

        public static class ItemBean {
            public String questionTypeName;
            public String questionTitle;
            /** The answer as HTML. */
            public String answerDesc;
            public List<LinkQuestionListBean> linkQuestionList;

            public static class LinkQuestionListBean {
                public String docId;
                public String title;
            }
        }
    }
}
