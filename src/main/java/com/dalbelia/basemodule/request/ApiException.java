/*
 * Unchecked exception carrying an integer error code along with its message. The constructors
 * either take the code directly or map a success flag to SUCCESS (0) or OTHER_ERR (1000).
 */
package com.dalbelia.basemodule.request;

public class ApiException extends RuntimeException {

    static public final int NO_VIP = 10001;
    static public final int NO_MONEY = 1;
    static public final int TOKEN_ERR = 10000;
    static public final int OTHER_ERR = 1000;
    static public final int SUCCESS = 0;

    private final int errCode;

    private final String message;

    /**
     * Passes an empty message along, so getMessage gives "" here.
     */
    public ApiException(boolean isSuccess) {
        this(isSuccess, "");
    }

    public int getErrCode() {
        return errCode;
    }

    /**
     * A null message passed to the two-argument constructors reads back as an empty string.
     */
    @Override
    public String getMessage() {
        return message == null ? "" : message;
    }

    public ApiException(boolean isSuccess, String message) {
        super(message);
        if (isSuccess) {
            errCode = SUCCESS;
        } else {
            errCode = OTHER_ERR;
        }
        this.message = message;
    }

    public ApiException(int code, String message) {
        super(message);
        this.message = message;
        errCode = code;
    }
}
