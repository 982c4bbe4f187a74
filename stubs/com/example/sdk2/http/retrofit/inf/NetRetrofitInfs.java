// Stand-in for statistics SDK 2's Retrofit API of the log server.
package com.example.sdk2.http.retrofit.inf;

import com.example.sdk2.bean.LogBean;
import com.example.sdk2.http.bean.NetResponseObject;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetRetrofitInfs {
    @POST("log/userOperate")
    Call<NetResponseObject<LogBean>> addUserOperate(@Body RequestBody body);
}
