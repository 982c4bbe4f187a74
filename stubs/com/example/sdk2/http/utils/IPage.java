// Stand-in for statistics SDK 2's IPage: a callback that also wants the whole list reply (paging data).
package com.example.sdk2.http.utils;

public interface IPage {
    void setPageResponse(Object response);
}
