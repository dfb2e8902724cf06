/*
 * Builds the signature sent with SMS code requests: the MD5 from EncryptUtils of
 * "phoneNo=<phone>&type=<type>&key=<yyyyMMddHH>". The hour comes from the device clock in the
 * default time zone, so the signature changes every hour. If any exception is thrown, it is
 * printed and "" is returned.
 */
package com.landario.zuogongjiao.app.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 生成短信验证码签名
 */

public class SmsUtil {

    public static String getSign(String phone, String type) {
        try {
            String md5source = "";
            String md5Str = "";
            String date = new SimpleDateFormat("yyyyMMddHH").format(new Date());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("phoneNo").append("=").append(phone).append("&")
                    .append("type").append("=").append(type).append("&")
                    .append("key=")
                    .append(date);
            md5source = stringBuffer.toString().trim();
            md5Str = EncryptUtils.getMD5(md5source);
            return md5Str;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
