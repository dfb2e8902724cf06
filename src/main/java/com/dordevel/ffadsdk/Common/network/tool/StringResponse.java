/*
 * Reads an HTTP 200 response body as plain text into the inherited data field, with the URL, the
 * status and a result code. Unlike the JSON variants, any exception during reading is caught and
 * recorded, not thrown.
 */
package com.dordevel.ffadsdk.Common.network.tool;

import android.accounts.NetworkErrorException;

import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.Common.network.FFHttpConnection;
import com.dordevel.ffadsdk.Common.network.HttpResponse;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StringResponse extends HttpResponse<String> {

    @Override
    public void parseHttpResponse(FFHttpConnection conn) throws Throwable {
        InputStream ins = null;
        BufferedReader reader = null;

        try {
            url = conn.getURL().toString();
            httpCode = conn.getResponseCode();
            // A non-200 status yields resCode -21691 with a NetworkErrorException, and no body is
            // read.
            if (httpCode == 200) {
                ins = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(ins), 4096);
                StringBuilder sb = new StringBuilder();
                // Line terminators are dropped, so a multi-line body arrives as a single line. An
                // empty body gives "" with resCode 0.
                for (String line = null; (line = reader.readLine()) != null; ) {
                    sb.append(line);
                }
                data = sb.toString();
                resCode = 0;
            } else {
                resCode = -21691;
                throwable = new NetworkErrorException("response err code:" + httpCode);
            }
        } catch (Exception e) {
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
