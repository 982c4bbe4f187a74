// Stand-in for statistics SDK 2's NetResponseObject: the server's reply envelope (rs code, error text, one data object).
package com.example.sdk2.http.bean;

public class NetResponseObject<T> {
    private int rs;
    private String error;
    private T data;

    /** The server answers rs 200 on success. */
    public boolean isNetOk() {
        return rs == 200;
    }

    /** Hook run after a successful reply is taken; nothing to do by default. */
    public void whenSucdoOthers(NetResponseObject<T> response) {
    }

    public int getRs() {
        return rs;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
