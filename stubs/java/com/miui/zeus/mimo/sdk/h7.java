// Stand-in for the Xiaomi MiMo SDK (com.miui.zeus.mimo.sdk, obfuscated internals): a version "a.b.c" parsed into its three numbers.
package com.miui.zeus.mimo.sdk;

public class h7 {
    public int a;
    public int b;
    public int c;

    public h7(String version) {
        if (version == null) return;
        String[] parts = version.split("\\.");
        try {
            if (parts.length > 0) a = Integer.parseInt(parts[0].trim());
            if (parts.length > 1) b = Integer.parseInt(parts[1].trim());
            if (parts.length > 2) c = Integer.parseInt(parts[2].trim());
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public String toString() {
        return a + "." + b + "." + c;
    }
}
