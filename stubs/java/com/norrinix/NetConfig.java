// Stand-in for the Reaper ad SDK (com.norrinix): network settings (connect timeout in milliseconds).
package com.norrinix;

public class NetConfig {
    public static Long connectTimeout = 10000L;
}
