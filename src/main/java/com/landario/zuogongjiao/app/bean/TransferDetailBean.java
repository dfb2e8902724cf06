package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;
import com.landario.zuogongjiao.app.bean.TransferDetailObjBean;

public class TransferDetailBean implements Serializable {
    public ObjBean obj;
    public int position;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static class ObjBean implements Serializable {
        public List<List<Double>> firstAssitList;
        public List<List<Double>> secondAssitList;
        public List<TransferDetailObjBean.TransferStationList> transferStationList;
        public TransferRouteBean transferRoute;

        public List<List<Double>> getFirstAssitList() {
            return firstAssitList;
        }

        public void setFirstAssitList(List<List<Double>> firstAssitList) {
            this.firstAssitList = firstAssitList;
        }

        public List<List<Double>> getSecondAssitList() {
            return secondAssitList;
        }

        public void setSecondAssitList(List<List<Double>> secondAssitList) {
            this.secondAssitList = secondAssitList;
        }

        public List<TransferDetailObjBean.TransferStationList> getTransferStationList() {
            return transferStationList;
        }

        public void setTransferStationList(List<TransferDetailObjBean.TransferStationList> transferStationList) {
            this.transferStationList = transferStationList;
        }

        public TransferRouteBean getTransferRoute() {
            return transferRoute;
        }

        public void setTransferRoute(TransferRouteBean transferRoute) {
            this.transferRoute = transferRoute;
        }

        public static class TransferRouteBean implements Serializable {
        }
    }
}
