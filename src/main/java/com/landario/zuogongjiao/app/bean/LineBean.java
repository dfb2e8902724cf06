/*
 * Describes one transit plan for display: walking distance, fare, time, stop names and count, a
 * title, the ids of a first and second route with their boarding and alighting stations, and
 * direction strings. It also holds a LineDetailDataBean and live vehicle positions. Being
 * Serializable, a whole plan can travel as one object together with its nested detail and vehicle
 * list.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class LineBean implements Serializable {


    /**
     * selectIndex : 0
     * allWalk : 步行0.22公里
     * upStation : 群星城
     * money : 3
     * time : 约11分钟
     * startName : 群星城(北门)
     * endName : 都江堰街市口
     * lineDetail : 053路(都江堰街市口-群星城)
     * startTime : 09:40
     * endTime : 10:05
     * stations : 11
     * select : false
     * title : 步行0.22公里-053路(都江堰街市口-群星城)-步行0.11公里-拱乐路(乐享国际村-中医院)-步行0.52公里
     */

    public int selectIndex = 0;//当前页面选中线路索引
    public String allWalk;//步行距离
    public String upStation;
    public String money;//人民币
    public String time;//花费时间
    public String startName;
    public String endName;
    public int stations;//经过几个站点
    public boolean select = false;
    public String title;//标题
    public String firstStationId;//路线一上车要上的站点的id
    public String secondStationId;
    public String firstRouteId;
    public String secondRouteId;
    public String firstEndStationId;//路线一下车后站点id
    public String secondEndStationId;
    public String direction;//该站点是上行站点还是下行站点
    public String distance;//线路距离
    /**
     * Defaults to "0" only with the no-arg constructor; the twelve-argument constructor overwrites
     * it with its argument, null included.
     */
    public String nextDirection = "0";//该站点下一个站点是上行站点还是下行站点

    public String endTime;
    public String firstStationNo;
    public LineDetailDataBean lineDetail;
    public int reversal;
    public String routeName;
    public String startTime;
    public String type;
    public boolean isListNull;
    /**
     * Transient, so Java serialization skips it and it reads null after the plan is deserialized.
     */
    public transient Throwable e;
    public String message;
    public boolean isProgress = false;
    public List<AllRouteLeftStation> allRouteLeftStations;

    public LineDetailDataBean getLineDetail() {
        return lineDetail;
    }

    public void setLineDetail(LineDetailDataBean lineDetail) {
        this.lineDetail = lineDetail;
    }

    /**
     * An inner class: each instance holds its enclosing LineBean, so serializing one vehicle entry
     * also writes that whole plan. Coordinates sit in a nested PointBean as doubles, unlike the
     * String coordinates of LineDetailDataBean.MapPathBean.
     */
    public class AllRouteLeftStation implements Serializable {
        public PointBean point;
        public int leftStation;
        public boolean airBus;
        public String busPlate;
        public String busCode;
        public String gpsTime;

        public class PointBean implements Serializable {
            public double longitude;
            public double latitude;

        }
    }

    //自己创造实体类
    public LineBean(String allWalk, String money, int stations, String title, String firstStationId, String secondStationId, String firstRouteId, String secondRouteId, String firstEndStationId, String secondEndStationId, String direction, String nextDirection) {
        // Fills only the summary and id fields: selectIndex stays 0, select and isProgress stay
        // false, and lineDetail, the times and the vehicle list stay null.
        this.allWalk = allWalk;
        this.money = money;
        this.stations = stations;
        this.title = title;
        this.firstStationId = firstStationId;
        this.secondStationId = secondStationId;
        this.firstRouteId = firstRouteId;
        this.secondRouteId = secondRouteId;
        this.firstEndStationId = firstEndStationId;
        this.secondEndStationId = secondEndStationId;
        this.direction = direction;
        this.nextDirection = nextDirection;
    }

    public LineBean() {

    }
}
