package com.solrinor.masterhlrecord.bean;

/**
 * The backend's reply envelope: code 0 = success, msg, and data.
 */
public class Response {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
