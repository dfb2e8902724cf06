package com.landario.zuogongjiao.app.content

//地图标点类型
enum class MarkerType(name:String,type:Int ){
    /**
     * Ordinal equals type. Enum.name stays the constant name, not the label.
     */
    START_MARKER("起点",0),//起点
    END_MARKER("终点",1),//终点
    STATION_MARKER("站点",2),//站点
    UP_MARKER("上车站点",3),//站点
    DOWN_MAKER("下车站点",4),//站点
    CHANGE_MARKER("换乘站点",5),//换乘
}
