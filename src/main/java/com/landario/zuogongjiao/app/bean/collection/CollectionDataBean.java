/*
 * Reaches the collected lines through data, then collection, a list of groups each pairing a tag
 * name with its list of CollectionLineBean entries; fields are private and exposed only by
 * getters.
 */
package com.landario.zuogongjiao.app.bean.collection;

import java.util.List;

/**
 * Answer of favorite/routes: the user's collected lines, one group per tag.
 */
public class CollectionDataBean {
    /**
     * status is an int that defaults to 0; data and each list below it are null when absent, so
     * check each level.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CollectionBean> collection;

        public List<CollectionBean> getCollection() {
            return collection;
        }

        public static class CollectionBean {
            /** The tag. */
            private String name;
            private List<CollectionLineBean> group;

            public String getName() {
                return name;
            }

            public List<CollectionLineBean> getGroup() {
                return group;
            }
        }
    }
}
