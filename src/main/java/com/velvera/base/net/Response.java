package com.velvera.base.net;

/**
 * Server reply {code, msg, data}; code 200 means success.
 */
public class Response<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == 200;
    }
}
