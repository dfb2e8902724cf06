/*
 * Answer listing advertisements, each with its picture, link, name and id as text. It is
 * Serializable along with its nested items, so it can travel in an Intent or Bundle. The public
 * fields and the getters reach the same values.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class AdvSearchBean implements Serializable {
    public List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    /**
     * Serializable itself as well, since serializing the list needs every element to be.
     */
    public static class ModelBean implements Serializable {
        public String adPicture;
        public String linkUrl;
        public String adName;
        public String id;

        public String getAdPicture() {
            return adPicture;
        }

        public void setAdPicture(String adPicture) {
            this.adPicture = adPicture;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
