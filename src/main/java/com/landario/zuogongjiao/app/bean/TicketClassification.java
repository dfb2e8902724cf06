/*
 * Holds a list of categories, each pairing a status code with its name, both as Strings.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;
import com.landario.zuogongjiao.app.bean.PagesBean;
import com.landario.zuogongjiao.app.bean.TicketInfoSearchBean;

public class TicketClassification implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * status is text, so matching an entry needs String.equals; a field missing from an entry is
     * null, and data itself is null until set.
     */
    public static class DataBean implements Serializable {
        public String statusName;
        public String status;

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
