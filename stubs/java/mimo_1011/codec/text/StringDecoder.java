// Stand-in for the Xiaomi OneTrack SDK's string decoder (mimo_1011.codec.text.StringDecoder): the SDK hides its
// strings as bytes. Nothing is decoded here: every call returns no decoded text (an empty string).
package mimo_1011.codec.text;

public class StringDecoder {
    public static String decode(byte[] data, String key) {
        return "";
    }
}
