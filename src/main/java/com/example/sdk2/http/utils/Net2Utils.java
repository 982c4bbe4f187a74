/*
 * Keeps one lazily created instance that wraps a RetrofitNetServer and passes the get, post and
 * context calls through to it unchanged. If the wrapped server also implements INetAdapter, the
 * constructor keeps that same object as netAdapter, which getNetAdapter returns from static code;
 * otherwise netAdapter stays null. GetNetype is a separate static helper that turns the active
 * network into a number code.
 */
package com.example.sdk2.http.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.sdk2.http.bean.Params;
import com.example.sdk2.http.retrofit.RetrofitNetServer;

public class Net2Utils implements NetServer {
    private static Net2Utils instance = null;

    private NetServer netServerImpl;
    private INetAdapter netAdapter;

    //防止外部实例化
    private Net2Utils(NetServer netServerImpl) {
        this.netServerImpl = netServerImpl;
        // netAdapter is set only when the wrapped server is also an adapter, so getNetAdapter can
        // return null.
        if (netServerImpl instanceof INetAdapter) {
            netAdapter = (INetAdapter) netServerImpl;
        }
    }

    // 返回网络类型：1 WIFI，2 移动网络，3 移动网络(cmnet)，-1 无网络
    public static int GetNetype(Context context) {
        int netType = -1;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // With no active network the method keeps the default and returns -1.
        if (networkInfo == null) return netType;
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            // The extra info is compared case-insensitively, so "CMNET" also gives 3. A null extra
            // info gives 2.
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }

        // Any other network type, such as Ethernet, falls through and returns -1.
        return netType;
    }


    public static Net2Utils getInstance() {
        if (null == instance) {
            instance = new Net2Utils(new RetrofitNetServer());
        }
        return instance;
    }


    public static INetAdapter getNetAdapter() {
        // This goes through getInstance, so the first call creates the wrapper.
        return getInstance().netAdapter;
    }

    public NetServer getNetServerImpl() {
       return getInstance().netServerImpl;
    }

    @Override
    public <T> void get(String url, INetCallback<T> callback) {
        netServerImpl.get(url, callback);
    }


    @Override
    public <T> void post(String url, Params params, INetCallback<T> callback) {
        netServerImpl.post(url, params, callback);
    }

    @Override
    public boolean hasSetContext() {
        return netServerImpl.hasSetContext();
    }

    @Override
    public void setContext(Context context) {
        netServerImpl.setContext(context);
    }


}
