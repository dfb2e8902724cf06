package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @描述:我的定制订单
 */

public class PackbusMyOrderBean  implements Serializable{


 /**
  * Non-static inner class: an instance can only be created through an enclosing
  * PackbusMyOrderBean, and serializing it also writes that outer object.
  */
 @SuppressWarnings("serial")
public  class PackbusMyOrderDataBean implements Serializable  {

  //上车时间
  public String from_time;
  //回车时间，（返回时间，单程没有返回时间）
  public String back_time;
  //乘车人数
  public int people_num;
  //是否单程
  public String mode;
  //乘车人
  public String custom_name;
  //乘车人电话
  public String tel;
  //上车地点
  public String from_state;
  //上车地点经度
  public String from_LAT;
  //回车地点
  public String to_state;
  //回车地点的经度
  public String to_LAT;
  //是否支付
  public String is_pay;
  //备注
  public String mem;
  //ID
  public int id;
  //支付流水号
  public String uuid;
  //小计
  public String price;

 }



 //消息
 public String message;
 //状态码
 public int status;

 //数据
 public List<PackbusMyOrderDataBean> result;

}
