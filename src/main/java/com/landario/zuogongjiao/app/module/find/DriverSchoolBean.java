/*
 * Plain data holder for a driving school response, where top-level status fields wrap an obj
 * holding the school's descriptive details.
 */
package com.landario.zuogongjiao.app.module.find;

public class DriverSchoolBean {

    public boolean success;
    public String msg;
    public DriverSchoolDataBean obj;
    public String statusCode;

    public class DriverSchoolDataBean {

        public String id;
        public String name;
        public String acceptLicenses;
        public String tel;
        public String location;
        public String introduction;
        public String citycode;
        public String image;
    }
}
