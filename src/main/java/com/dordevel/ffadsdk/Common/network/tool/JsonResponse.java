/*
 * Parses an HTTP 200 body into a JSONObject stored in the inherited data field, recording the URL,
 * the status and a result code. Other statuses and malformed JSON are reported through resCode and
 * throwable, and the connection is disconnected whatever happens.
 */
package com.dordevel.ffadsdk.Common.network.tool;

import android.accounts.NetworkErrorException;

import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.Common.network.FFHttpConnection;
import com.dordevel.ffadsdk.Common.network.HttpResponse;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponse extends HttpResponse<JSONObject> {

    @Override
    public void parseHttpResponse(FFHttpConnection conn) throws Throwable {
        InputStream ins = null;
        BufferedReader reader = null;

        try {
            url = conn.getURL().toString();
            httpCode = conn.getResponseCode();
            // Any status other than 200 gives resCode -21691 and a NetworkErrorException carrying
            // the status. data is left unset in that case.
            if (httpCode == 200) {
                ins = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(ins), 4096);
                StringBuilder sb = new StringBuilder();
                // Lines are concatenated without their line breaks before parsing.
                for (String line = null; (line = reader.readLine()) != null; ) {
                    sb.append(line);
                }
                String _dataString = sb.toString();
                data = new JSONObject(_dataString);
                resCode = 0;
            } else {
                resCode = -21691;
                throwable = new NetworkErrorException("response err code:" + httpCode);
            }
        } catch (JSONException e) {
            resCode = -21690;
            throwable = e;
            FFAdLogger.e("parseHttpResponse", e);
        } finally {
            if (reader != null) {
                reader.close();
            }
            conn.disconnect();
        }
    }
}
