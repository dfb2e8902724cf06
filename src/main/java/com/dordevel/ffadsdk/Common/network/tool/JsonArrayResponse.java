/*
 * Turns an HTTP reply into a JSONArray in the inherited data field, and also stores the request
 * URL, the HTTP status and a result code. Only status 200 has its body read. A JSON syntax error
 * is recorded rather than thrown, and the connection is released on every path.
 */
package com.dordevel.ffadsdk.Common.network.tool;

import android.accounts.NetworkErrorException;

import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.Common.network.FFHttpConnection;
import com.dordevel.ffadsdk.Common.network.HttpResponse;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayResponse extends HttpResponse<JSONArray> {

    @Override
    public void parseHttpResponse(FFHttpConnection conn) throws Throwable {
        InputStream ins = null;
        BufferedReader reader = null;

        try {
            url = conn.getURL().toString();
            httpCode = conn.getResponseCode();
            // Only an exact 200 counts as success. Any other status, including other 2xx codes,
            // sets resCode -21691 and stores a NetworkErrorException without touching the body.
            if (httpCode == 200) {
                ins = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(ins), 4096);
                StringBuilder sb = new StringBuilder();
                // readLine strips line terminators, so the lines are joined with no separator. An
                // empty body gives an empty string, which the JSONArray constructor rejects with a
                // JSONException.
                for (String line = null; (line = reader.readLine()) != null; ) {
                    sb.append(line);
                }
                String _dataString = sb.toString();
                data = new JSONArray(_dataString);
                resCode = 0;
            } else {
                resCode = -21691;
                throwable = new NetworkErrorException("response err code:"+httpCode);
            }
        } catch (JSONException e) {
            resCode = -21690;
            throwable = e;
            FFAdLogger.e("parseHttpResponse",e);
        } finally {
            if (reader != null) {
                reader.close();
            }
            conn.disconnect();
        }
    }

}
