// Stand-in for the Xiaomi MiMo SDK's string decoder (mimo_1011.s.s.s): the SDK hides its strings
// as bytes. Nothing is decoded here: every call returns no decoded text (an empty string).
package mimo_1011.s.s;

public class s {
    public static String d(byte[] data, String key) {
        return "";
    }
}
