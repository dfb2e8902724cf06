/*
 * Holds a list of problem types or tags, each with a numeric id, a description and a selected flag
 * that the type picker toggles.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class ProblemtypeListBean implements Serializable {
    public List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    /**
     * Implements Serializable like the outer bean, so the whole list can go through Java
     * serialization.
     */
    public static class ModelBean implements Serializable {
        public boolean isSelect;
        public String desciption;
        /** The type's or tag's numeric id. */
        public int id;

        /**
         * Needed because declaring the three-argument constructor removes Java's implicit
         * no-argument one. Here isSelect starts false and id starts 0.
         */
        public ModelBean() {
        }

        /** A copy with its selected flag, as the type picker redraws its rows. */
        public ModelBean(boolean isSelect, int id, String desciption) {
            this.isSelect = isSelect;
            this.id = id;
            this.desciption = desciption;
        }

        /**
         * The doubled "is" comes from building the getter name out of a field that is already
         * called isSelect.
         */
        public boolean isIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getDesciption() {
            return desciption;
        }

        public void setDesciption(String desciption) {
            this.desciption = desciption;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
