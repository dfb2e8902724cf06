// Stand-in for the Lanmevik media SDK (Panda): the signature of a report: MD5 (hex) of the report's other fields as JSON.
package com.lanmevik.media.utils;

import com.google.gson.Gson;
import com.lanmevik.media.data.YTAnalysisModel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class PandaSignUtils {
    public static String getSign(YTAnalysisModel model) {
        String saved = model.sign;
        model.sign = null;
        String json = new Gson().toJson(model);
        model.sign = saved;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(json.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
