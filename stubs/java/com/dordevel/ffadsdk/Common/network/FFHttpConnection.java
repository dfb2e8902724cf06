// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): one HTTP connection.
package com.dordevel.ffadsdk.Common.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FFHttpConnection {
    private final HttpURLConnection connection;

    public FFHttpConnection(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
    }

    public URL getURL() {
        return connection.getURL();
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    public void disconnect() {
        connection.disconnect();
    }
}
