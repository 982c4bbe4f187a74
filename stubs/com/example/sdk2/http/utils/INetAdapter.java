// Stand-in for statistics SDK 2's INetAdapter: the typed requests of the network service.
package com.example.sdk2.http.utils;

import com.example.sdk2.bean.LogBean;
import com.example.sdk2.http.bean.NetResponseObject;
import com.example.sdk2.http.bean.NetResponseObjectArray;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;

public interface INetAdapter {
    <T> Call<NetResponseObjectArray<T>> getArray(String ownerString, boolean issync, INetCallback<List<T>> callbackTemp);

    <T> Call<?> getArrayPost(String ownerString, Map<String, Object> body, INetCallback<List<T>> callbackTemp);

    <T> Call<?> getArrayPostPage(String ownerString, Map<String, Object> body, INetCallback<NetResponseObjectArray<T>> callbackTemp);

    <T> Call<NetResponseObject<T>> getObj(String ownerString, boolean issync, INetCallback<T> callbackTemp);

    <T> Call<NetResponseObject<T>> getObjPost(String ownerString, Map<String, Object> body, INetCallback<T> callbackTemp);

    Call<NetResponseObject<LogBean>> addUserOperateLog(String ownerString, RequestBody body, INetCallback<LogBean> callbackTemp);
}
