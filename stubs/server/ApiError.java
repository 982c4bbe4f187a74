// Stands in for the backend's failed answers: a non-zero code and its message.
package server;

public final class ApiError extends RuntimeException {
    /** Codes the app reads: 40001 session timed out, 40003 no token, 40005 token invalid. */
    public static final int SESSION_TIME_OUT = 40001;
    public static final int LOST_TOKEN = 40003;
    public static final int TOKEN_ERROR = 40005;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
