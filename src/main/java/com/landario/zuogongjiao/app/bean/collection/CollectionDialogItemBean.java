package com.landario.zuogongjiao.app.bean.collection;

/**
 * A tag offered in the collect dialog (上班, 回家, 其它 or one the user types).
 */
public class CollectionDialogItemBean {
    private String bandname;

    public CollectionDialogItemBean(String bandname) {
        this.bandname = bandname;
    }

    public String getBandname() {
        return bandname;
    }
}
