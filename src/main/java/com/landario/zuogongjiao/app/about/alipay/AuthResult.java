/*
 * Reads resultStatus, result and memo straight from the map, then splits result on '&'. Each
 * key=value part may set one of three fields. Unknown keys and parts without '=' are skipped, and
 * a null map or null result leaves the fields null.
 */
package com.landario.zuogongjiao.app.about.alipay;

import java.util.Map;

/**
 * Alipay's authorisation answer: resultStatus, and from its result text (a&b form) result_code,
 * auth_code and alipay_open_id; removeBrackets strips the {} the values may come in.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        for (String part : result.split("&")) {
            // Only the first '=' splits, so for a=b=c the key is a and the value b=c.
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            if (removeBrackets) {
                // Strips one leading and one trailing quote first, then one leading { and one
                // trailing }. For example, "{x}" becomes x; with the steps reversed, the braces
                // behind the quotes would stay.
                value = value.replaceAll("^\"|\"$", "").replaceAll("^\\{|\\}$", "");
            }
            // A key that appears twice keeps its last value.
            if (key.equals("alipay_open_id")) {
                alipayOpenId = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("result_code")) {
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
