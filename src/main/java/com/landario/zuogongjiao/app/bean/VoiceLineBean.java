/*
 * Answer matching a spoken line request to a route ID, name, direction and flag, with a message
 * and status.
 */
package com.landario.zuogongjiao.app.bean;

public class VoiceLineBean {

    public String msg;
    public VoiceLineDataBean obj;
    public String statusCode;
    public boolean success;

    public class VoiceLineDataBean {

        public String direction;
        public String flag;
        public String routeid;
        public String routename;
    }
}
