/*
 * A singleton that asks a remote server over HTTPS whether a newer file is available and, when one
 * is, downloads it and hands it over under the session id. setSessionId passes configTask to t7.a.
 * configTask sends device identifiers, a timestamp and a signature, stores the next allowed check
 * time in SharedPreferences and, given a URL and hash, fills serverUrl and expectedHash before
 * passing downloadTask to t7.a. downloadTask reads those fields and sessionId, checks the bytes,
 * writes them, and calls the listener only when the written file passes the m7 check. needsUpdate
 * reads the stored time, so callers can use it to decide whether to call setSessionId. The
 * listener should be set before setSessionId, because it is read only when a download finishes.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.analytics.Analytics;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class UpdateManager {
    /**
     * Callback run from downloadTask after a downloaded file passes its check; success is true
     * only when the last config response gave an errorCode of 1.
     */
    public interface UpdateListener {
        void onResult(String sessionId, boolean success);
    }

    /**
     * Created lazily under the class lock in getInstance and kept for the life of the process.
     */
    private static volatile UpdateManager instance;
    private Context context;
    private static final String checkTag = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String logTag = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String prefsName = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String nextUpdateKey = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String fileKey = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String channelKey = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String urlPrefix = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String hostName = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String retryKey = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String packageKey = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String signKey = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String versionKey = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String idKey = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String ticketKey = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String sourceKey = mimo_1011.s.s.s.d(new byte[]{}, "");
    private static final String mimeKey = mimo_1011.s.s.s.d(new byte[]{}, "");

    /**
     * serverUrl and expectedHash are written by configTask and read by downloadTask; configTask
     * sets both before it passes downloadTask on.
     */
    private String serverUrl = "";
    private String expectedHash = "";
    private UpdateListener listener;
    private String sessionId;
    /**
     * Taken from the most recent config response, defaulting to 0 when the field is absent, and
     * read only by notifyListener.
     */
    private int errorCode;

    /**
     * Downloads serverUrl and checks the payload in two steps: the hash comparison first, then the
     * m7 check on the file written to disk.
     */
    private Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(serverUrl);
                final HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                // When no factory can be built, the connection keeps its default socket factory.
                SSLSocketFactory socketFactory = createSocketFactory();
                if (socketFactory != null) {
                    conn.setSSLSocketFactory(socketFactory);
                }
                conn.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                conn.setRequestMethod(mimo_1011.s.s.s.d(new byte[]{}, ""));
                conn.setConnectTimeout(d7.g);
                conn.connect();
                // Any status other than 200 ends the task without logging or notifying the
                // listener.
                if (conn.getResponseCode() == 200) {
                    byte[] bytes = o7.a(conn.getInputStream());
                    // An empty expectedHash skips the comparison. Otherwise a mismatch, compared
                    // without regard to letter case, nulls the bytes so nothing is written.
                    if (!TextUtils.isEmpty(expectedHash)) {
                        String hash = v7.a(bytes);
                        if (!expectedHash.equalsIgnoreCase(hash)) {
                            bytes = null;
                        }
                    }
                    if (bytes != null) {
                        Log.d(i7.a(mimo_1011.s.s.s.d(new byte[]{}, "")), mimo_1011.s.s.s.d(new byte[]{}, ""));
                        // Bytes go first to a name made of sessionId plus a suffix. The bare
                        // sessionId path only receives a file after it passes the check below.
                        File file = new File(sessionId + mimo_1011.s.s.s.d(new byte[]{}, ""));
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            fos.write(bytes);
                            fos.flush();
                            fos.close();
                            // Nulling the stream after an explicit close means the finally block
                            // gets null on the success path and a still-open stream only when
                            // writing failed.
                            fos = null;
                            if (m7.a(j7.a(context, file))) {
                                Log.d(i7.a(mimo_1011.s.s.s.d(new byte[]{}, "")), mimo_1011.s.s.s.d(new byte[]{}, ""));
                                file.renameTo(new File(sessionId));
                                // This is the only call to notifyListener, so a failed hash,
                                // failed check or exception never reaches the listener.
                                notifyListener();
                            } else {
                                Log.e(i7.a(mimo_1011.s.s.s.d(new byte[]{}, "")), mimo_1011.s.s.s.d(new byte[]{}, ""));
                            }
                        } catch (Exception e) {
                            Log.e(i7.a(mimo_1011.s.s.s.d(new byte[]{}, "")), mimo_1011.s.s.s.d(new byte[]{}, ""), e);
                        } finally {
                            o7.a(fos);
                        }
                    }
                }
            } catch (Exception e) {
                Log.w(i7.a(mimo_1011.s.s.s.d(new byte[]{}, "")), mimo_1011.s.s.s.d(new byte[]{}, ""), e);
            }
        }
    };

    /**
     * Makes at most two attempts. A second attempt happens either after an exception, because the
     * catch does not return, or when the server answers with code -8 and no URL or hash.
     */
    private Runnable configTask = new Runnable() {
        @Override
        public void run() {
            h7 size = d7.a;
            h7 size2 = f7.a(context).m();
            // Captured once, so both attempts send the same time unless a code -8 reply replaces
            // it with the server's timestamp.
            long currentTime = System.currentTimeMillis();
            for (int i = 0; i < 2; i++) {
                try {
                    String deviceId = r7.a();
                    String mid = r7.c();
                    String gaId = r7.b();
                    int versionCode = q7.b(context);
                    String token = buildRequestId();
                    String pkg = context.getPackageName();
                    String androidId = r7.f();
                    String oaId = r7.d();
                    // The string fed to the signature holds the same values in the same order as
                    // the URL's query parameters. A fixed suffix is added before passing it to
                    // v7.a, and the result becomes the final query parameter.
                    StringBuilder sb = new StringBuilder();
                    sb.append(mimo_1011.s.s.s.d(new byte[]{80, 78}, "")).append(size);
                    sb.append(mimo_1011.s.s.s.d(new byte[]{84, 16}, "")).append(size2);
                    sb.append(mimo_1011.s.s.s.d(new byte[]{6}, "")).append(deviceId);
                    sb.append(mimo_1011.s.s.s.d(new byte[]{85}, "")).append(mid);
                    sb.append(mimo_1011.s.s.s.d(new byte[]{11}, "")).append(gaId);
                    sb.append(mimo_1011.s.s.s.d(new byte[]{8}, "")).append(versionCode);
                    sb.append(mimo_1011.s.s.s.d(new byte[]{8, 13, 13, 0, 7}, "")).append(token);
                    sb.append(mimo_1011.s.s.s.d(new byte[]{22}, "")).append(pkg);
                    sb.append(mimo_1011.s.s.s.d(new byte[]{68}, "")).append(androidId);
                    sb.append(mimo_1011.s.s.s.d(new byte[]{66, 66}, "")).append(currentTime);
                    sb.append(mimo_1011.s.s.s.d(new byte[]{79}, "")).append(oaId);
                    String sign = v7.a(sb.toString() + mimo_1011.s.s.s.d(new byte[]{8, 88, 70, 80, 57, 67, 92, 14, 82, 87, 86, 83, 12, 86, 108, 83, 7, 86, 93, 15, 16, 120, 27, 28, 77, 27, 86, 121, 71, 19}, ""));
                    StringBuilder url = new StringBuilder(mimo_1011.s.s.s.d(new byte[]{14, 18, 65, 69, 65, 10, 23, 74, 66, 92, 83, 86, 9, 8, 83, 92, 85, 30, 89, 1, 31, 64, 81, 84, 9, 11, 92, 27, 81, 95, 85, 74, 80, 72, 81, 26, 5, 14, 80, 86, 89, 69, 72, 1, 80, 76, 93, 26, 10, 7, 70, 65, 71, 67, 93, 3, 68, 84, 78, 80, 20, 21, 92, 90, 92, 2, 7}, ""));
                    url.append(mimo_1011.s.s.s.d(new byte[]{7, 16, 91}, "")).append(size);
                    url.append(mimo_1011.s.s.s.d(new byte[]{66, 87, 23, 9}, "")).append(size2);
                    url.append(mimo_1011.s.s.s.d(new byte[]{67, 6, 5}, "")).append(deviceId);
                    url.append(mimo_1011.s.s.s.d(new byte[]{68, 4, 15}, "")).append(mid);
                    url.append(mimo_1011.s.s.s.d(new byte[]{69, 89, 13}, "")).append(gaId);
                    url.append(mimo_1011.s.s.s.d(new byte[]{22, 15, 4}, "")).append(versionCode);
                    url.append(mimo_1011.s.s.s.d(new byte[]{19, 91, 14, 93, 80, 93, 5}, "")).append(token);
                    url.append(mimo_1011.s.s.s.d(new byte[]{17, 69, 5}, "")).append(pkg);
                    url.append(mimo_1011.s.s.s.d(new byte[]{71, 67, 89}, "")).append(androidId);
                    url.append(mimo_1011.s.s.s.d(new byte[]{22, 68, 69, 11}, "")).append(currentTime);
                    url.append(mimo_1011.s.s.s.d(new byte[]{68, 68, 10}, "")).append(oaId);
                    url.append(mimo_1011.s.s.s.d(new byte[]{69, 65, 12, 86, 87, 94}, "")).append(sign);
                    String t = url.toString();
                    i7.a(mimo_1011.s.s.s.d(new byte[]{}, ""), t);
                    HttpsURLConnection conn = (HttpsURLConnection) new URL(url.toString()).openConnection();
                    SSLSocketFactory socketFactory = createSocketFactory();
                    if (socketFactory != null) {
                        conn.setSSLSocketFactory(socketFactory);
                    }
                    conn.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                    conn.setRequestMethod(mimo_1011.s.s.s.d(new byte[]{33, 114, 99}, ""));
                    conn.setConnectTimeout(d7.g);
                    conn.connect();
                    // HttpURLConnection throws from getInputStream on 4xx and 5xx replies, which
                    // sends those cases to the catch below.
                    byte[] bytes = o7.a(conn.getInputStream());
                    // Decoded with the platform default charset.
                    String response = new String(bytes);
                    i7.a(mimo_1011.s.s.s.d(new byte[]{}, ""), mimo_1011.s.s.s.d(new byte[]{20, 87, 65, 77, 94, 22, 24}, "") + response);
                    JSONObject json = new JSONObject(response);
                    String url2 = json.optString(mimo_1011.s.s.s.d(new byte[]{16, 70, 90}, ""));
                    int code = json.optInt(mimo_1011.s.s.s.d(new byte[]{2, 89, 84, 3}, ""), 0);
                    String hash = json.optString(mimo_1011.s.s.s.d(new byte[]{}, ""));
                    errorCode = json.optInt(mimo_1011.s.s.s.d(new byte[]{86, 90, 23, 1, 85}, ""), 0);
                    // The delay is read as an int of seconds and widened to long before
                    // multiplying, so the millisecond value cannot overflow. For example, 600
                    // becomes 600000 ms and is then clamped; a missing or zero value takes
                    // minDelay.
                    long next = json.optInt(mimo_1011.s.s.s.d(new byte[]{87, 87, 93, 3, 29}, ""), 0);
                    // The server gives the delay in seconds; keep it within [minDelay, maxDelay]
                    if (next == 0) {
                        next = getMinDelay();
                    } else {
                        next *= 1000;
                        if (next < getMinDelay()) {
                            next = getMinDelay();
                        } else if (next > getMaxDelay()) {
                            next = getMaxDelay();
                        }
                    }
                    long now = System.currentTimeMillis();
                    // The stored value is an absolute deadline. It is written on every attempt
                    // that parses a response, even one that ends without a download.
                    setNextUpdateTime(now + next);
                    i7.a(mimo_1011.s.s.s.d(new byte[]{}, ""), mimo_1011.s.s.s.d(new byte[]{18, 86, 18, 82, 5, 28, 24, 11, 94, 79, 5}, "") + now + mimo_1011.s.s.s.d(new byte[]{27, 66, 15, 80, 75, 67, 123, 13, 84, 91, 83, 97, 94, 15, 4, 113, 86, 91, 89, 28, 12}, "") + next);
                    // A download needs both a URL and a hash field. Without them, only code -8
                    // triggers the retry; every other code stops here with the deadline already
                    // saved.
                    if (TextUtils.isEmpty(url2) || TextUtils.isEmpty(hash)) {
                        if (code == -8) {
                            // Retry once more with the timestamp returned by the server
                            currentTime = parseTimestamp(json.optString(mimo_1011.s.s.s.d(new byte[]{82, 80, 12, 94, 41, 21, 95}, "")));
                            continue;
                        } else {
                            return;
                        }
                    } else {
                        h7 timestamp = new h7(hash);
                        // Aborts without downloading when p7.a() is false and the h7 built from
                        // the hash has a nonzero c.
                        if (!p7.a() && timestamp.c != 0) {
                            return;
                        }
                        // Both fields are assigned before downloadTask is passed on, so the task
                        // never sees a URL paired with a stale hash from this response.
                        expectedHash = json.optString(mimo_1011.s.s.s.d(new byte[]{12, 80, 87}, ""));
                        serverUrl = url2;
                        t7.a(downloadTask);
                        return;
                    }
                } catch (Exception e) {
                    // Resetting the deadline to 0 makes needsUpdate return true on its next call,
                    // because the current time is always greater than 0.
                    setNextUpdateTime(0);
                    i7.b(mimo_1011.s.s.s.d(new byte[]{}, ""), mimo_1011.s.s.s.d(new byte[]{}, ""), e);
                }
            }
        }
    };

    /**
     * Stores whatever j7.a returns for the given context rather than the argument itself.
     */
    private UpdateManager(Context context) {
        this.context = j7.a(context);
    }

    /**
     * Only the first caller's context is used. Later calls return the existing instance and ignore
     * their argument.
     */
    public synchronized static UpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateManager(context);
        }
        return instance;
    }

    /**
     * Builds a factory whose trust manager hands server checks to the platform's default
     * X509TrustManager. That manager is looked up on the first check and cached in kit; if several
     * X509 managers are reported, the last one is kept. With none available, every server check
     * throws CertificateException. Client checks do nothing and no accepted issuers are
     * advertised. Returns null if the SSLContext cannot be created or initialised.
     */
    private SSLSocketFactory createSocketFactory() {
        TrustManager[] trustManagers = new TrustManager[] {new X509TrustManager() {
            public X509TrustManager kit;
            @Override
            public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

            }

            @Override
            public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                if (kit == null) {
                    try {
                        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        factory.init((KeyStore) null);
                        for (TrustManager manager : factory.getTrustManagers()) {
                            if (manager instanceof X509TrustManager) {
                                kit = (X509TrustManager) manager;
                            }
                        }
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (KeyStoreException e) {
                        e.printStackTrace();
                    }
                }

                if (kit == null) {
                    throw new CertificateException("No default X509TrustManager available");
                }
                kit.checkServerTrusted(x509Certificates, s);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};
        SSLSocketFactory socketFactory = null;
        try {
            SSLContext tls = SSLContext.getInstance(mimo_1011.s.s.s.d(new byte[]{}, ""));
            tls.init(null, trustManagers, new SecureRandom());
            socketFactory = tls.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return socketFactory;
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onResult(sessionId, errorCode == 1);
        }
    }

    /**
     * These bounds clamp the server-supplied delay in configTask.
     */
    private static final long minDelay = u7.c;
    private static final long maxDelay = u7.b * 30L;

    public static long getMinDelay() {
        return minDelay;
    }

    public static long getMaxDelay() {
        return maxDelay;
    }

    /**
     * Returns the second piece of the split as a long. A null input, a string that splits into
     * fewer than two pieces, or a non-numeric piece all fall back to the current time instead of
     * failing.
     */
    private long parseTimestamp(String expolyTimeStamp) {
        long timestamp = 0;
        try {
            String[] splitArray = expolyTimeStamp.split(mimo_1011.s.s.s.d(new byte[]{}, ""));
            timestamp = Long.parseLong(splitArray[1]);
        } catch (Exception e) {
            // skip here and return current time stamp
            timestamp = System.currentTimeMillis();
        }
        return timestamp;
    }

    /**
     * Stored without synchronization and read later by downloadTask, so it should be set before
     * setSessionId starts the work.
     */
    public void setListener(UpdateListener listener) {
        this.listener = listener; 
    }
    
    /**
     * Returns without starting anything when p7.a reports true for checkTag. Otherwise sessionId
     * is stored before configTask is handed on, because downloadTask derives both file names from
     * it.
     */
    public void setSessionId(String sessionId) {
        if (p7.a(context, checkTag)) {
            return;
        }
        i7.a(checkTag, mimo_1011.s.s.s.d(new byte[]{}, ""));
        this.sessionId = sessionId;
        t7.a(configTask);
    }

    /**
     * Returns true only when the current time is strictly past the stored deadline. Before any
     * deadline is saved, the stored value defaults to 0, so the first call passes once the two
     * earlier checks allow it.
     */
    public boolean needsUpdate() {
        if (p7.a(context, checkTag)) {
            return false;
        }
        if (!Analytics.isUpdateEnable()) {
            i7.a(checkTag, mimo_1011.s.s.s.d(new byte[]{}, ""));
            return false;
        }
        long last = getLastUpdateTime();
        if (System.currentTimeMillis() > last) {
            return true;
        }
        return false;
    }

    /**
     * Synchronized together with setNextUpdateTime on the instance lock, and both use the same
     * preferences file and key.
     */
    private synchronized long getLastUpdateTime() {
        SharedPreferences pref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return pref.getLong(nextUpdateKey, 0);
    }

    private synchronized void setNextUpdateTime(long nextUpdateTime) {
        SharedPreferences pref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = pref.edit();
        e.putLong(nextUpdateKey, nextUpdateTime);
        // apply writes to disk asynchronously, but a read through the same SharedPreferences
        // object sees the new value at once.
        e.apply();
    }

    /**
     * Seeds Random with System.nanoTime and passes the package name, a fixed separator and a
     * random long to v7.a. If that throws, it retries v7.a with the random long alone.
     */
    private String buildRequestId() {
        Random random = new Random(System.nanoTime());
        try {
            String raw = context.getPackageName() + mimo_1011.s.s.s.d(new byte[]{}, "") + random.nextLong();
            return v7.a(raw);
        } catch (Exception e) {
        }
        return v7.a("" + random.nextLong());
    }
}
