/*
 * Extends TransferDetailObjBean with a private id behind a getter and setter, plus three public
 * boolean flags (isOpen, more, isListNull) that all start false.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;

public class CollectionSelectBean extends TransferDetailObjBean implements Serializable {
    private int id;
    public boolean isOpen;
    public boolean more;
    public boolean isListNull;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
