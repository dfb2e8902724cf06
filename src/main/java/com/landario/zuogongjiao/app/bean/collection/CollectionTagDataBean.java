package com.landario.zuogongjiao.app.bean.collection;

import java.util.List;

/**
 * Answer of favorite/tags: the tags the user has collected lines under.
 */
public class CollectionTagDataBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> collectionTypeList;

        public List<String> getCollectionTypeList() {
            return collectionTypeList;
        }
    }
}
