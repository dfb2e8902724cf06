/*
 * Builds a URL query string from a map, for appending to a base URL. The builder starts as "?", so
 * a length above 1 means a pair is already written and an '&' must come first.
 */
package com.landario.zuogongjiao.app.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class GetParamsUrl {

    /** "?k1=v1&k2=v2" with URL-encoded values; "" for no parameters. */
    public static String getUrl(Map<String, ?> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("?");
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (sb.length() > 1) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=');
            // Only values are encoded; keys go in as given. A null value becomes an empty value,
            // so {"q": "a b", "p": null} gives "?q=a+b&p=".
            String value = e.getValue() == null ? "" : String.valueOf(e.getValue());
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                sb.append(value);
            }
        }
        return sb.toString();
    }
}
