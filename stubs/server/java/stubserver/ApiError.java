// Stub server (stand-in for the app's backend): a refused request, answered in the app's error envelope.
package stubserver;

/**
 * A refused request. The dispatcher turns it into the error form of the route's envelope:
 * success=false with the code and message (resultCode/resultMsg/errMsg or code/msg/status).
 */
public final class ApiError extends RuntimeException {
    /** A business rule refused the request (wrong password, wrong code, unknown id ...). */
    public static final int FAIL = 500;
    /** A required field is missing or malformed. */
    public static final int BAD_PARAM = 400;
    /** The app's "token expired" code: net/TokenOutInterceptor opens the login screen on 9999/9998. */
    public static final int TOKEN_EXPIRED = 9999;

    private static final long serialVersionUID = 1L;
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError fail(String message) {
        return new ApiError(FAIL, message);
    }
}
