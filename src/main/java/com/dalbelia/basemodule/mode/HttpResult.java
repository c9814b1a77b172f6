/*
 * Generic response envelope: a code of 0 means success, data carries the typed payload, and
 * getDataM returns an empty string instead of null.
 */
package com.dalbelia.basemodule.mode;

public class HttpResult<T> {
    private int code;
    private T data;
    private String message;
    private String dataM;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getDataM() {
        return dataM == null ? "" : dataM;
    }

    public String getMsg() {
        return message;
    }
}
