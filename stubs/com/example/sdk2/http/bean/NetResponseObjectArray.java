// Stand-in for statistics SDK 2's NetResponseObjectArray: the server's reply envelope holding a list page.
package com.example.sdk2.http.bean;

import java.util.List;

public class NetResponseObjectArray<T> {
    private int rs;
    private String error;
    private Page<T> data;

    public static class Page<T> {
        private List<T> list;

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }
    }

    public boolean isNetOk() {
        return rs == 200;
    }

    /** Hook run after a successful reply is taken; nothing to do by default. */
    public void whenSucdoOthers(NetResponseObjectArray<T> response) {
    }

    public int getRs() {
        return rs;
    }

    public String getError() {
        return error;
    }

    public Page<T> getData() {
        return data;
    }
}
