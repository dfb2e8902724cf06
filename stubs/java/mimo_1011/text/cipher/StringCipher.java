// Stand-in for the Xiaomi OneTrack SDK's string decoder (mimo_1011.text.cipher.StringCipher): the SDK hides its
// strings as bytes. Nothing is decoded here: every call returns no decoded text (an empty string).
package mimo_1011.text.cipher;

public class StringCipher {
    public static String decode(byte[] data, String key) {
        return "";
    }
}
