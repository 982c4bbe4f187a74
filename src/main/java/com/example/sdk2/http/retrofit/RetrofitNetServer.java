/*
 * Sends a user-operation log to a fixed log endpoint and reports the outcome through an
 * INetCallback, with the network work kept off the main thread. addUserOperateLog takes the lazily
 * built Retrofit service, creates a Call and passes it to doNetObjAsync. That method runs a
 * NetAsync subclass on AsyncTask's thread pool: doInBackground executes the call synchronously,
 * unwraps the response envelope, lets the callback transform the data on the worker thread, and
 * records the code, message and error in fields. onPostExecute then checks that the owner is still
 * alive and calls onError or onSuc, followed by onEnd. Sibling helpers repeat this pattern for
 * lists, pages and raw strings, test helpers only sleep, and most NetServer methods are empty.
 */
package com.example.sdk2.http.retrofit;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.example.sdk2.a.a_2;
import com.example.sdk2.bean.LogBean;
import com.example.sdk2.http.bean.NetResponseObject;
import com.example.sdk2.http.bean.NetResponseObjectArray;
import com.example.sdk2.http.bean.Params;
import com.example.sdk2.http.retrofit.inf.NetRetrofitInfs;
import com.example.sdk2.http.utils.INetAdapter;
import com.example.sdk2.http.utils.INetCallback;
import com.example.sdk2.http.utils.IPage;
import com.example.sdk2.http.utils.NetServer;
import com.example.sdk2.utils.GeneraLifeObser;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.jiongbull.jlog.JLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 封装的网络管理模块
 * 使用第三方网络请求库，retrofit+okhttp+gson+rxjava
 * 实现网络服务
 */

public class RetrofitNetServer implements INetAdapter, NetServer {
    public static final String LIST_URL_END = ".json";

    /**
     * Retrofit requires a base URL that ends in a slash, so interface paths are resolved relative
     * to this root.
     */
    private final String logBaseUrl = "http://log-api.example:35080/";
    /**
     * Created on first use by getLogNetAdapterService and reused for every later log call.
     */
    private NetRetrofitInfs logNetRetrofitInfs;
    /**
     * Built once by getLogRetrofit; the OkHttp client and converters are shared by every service
     * created from it.
     */
    private Retrofit logRetrofit;

    private final String TEST_TAG = "test";
    /**
     * Prefixed to the text of any exception caught in a background step, so onError receives
     * messages like "catch_error java.io.IOException: ...".
     */
    public final String ERROR_CATCH = "catch_error";
    public final String ERROR_FAILD = "faild_error";

    /*_____________________________________________public init________________________________________________*/
    @Override
    public void setContext(Context context) {

    }

    /**
     * Always reports false, and setContext ignores its argument, so no Context is ever stored.
     */
    @Override
    public boolean hasSetContext() {
        return false;
    }
    /*_____________________________________________public logic________________________________________________*/

    /**
     * 获取请求列表数据结果
     */
     private <T> void doNetAsync(String ownerString, Call<NetResponseObjectArray<T>> call, final INetCallback<List<T>> callbackTemp, final String logTag) {
        // Lists come wrapped in an envelope whose data holds the list; success is judged by the
        // envelope's rs code, not by the HTTP status alone.
        new NetAsync<NetResponseObjectArray<T>, List<T>>(ownerString, call, callbackTemp) {
            // 32 is the fallback code. If an exception is thrown before any code is assigned, for
            // example by the callback's own doInBackground, onError receives 32 together with the
            // catch_error message.
            int netcode = 32;
            NetResponseObjectArray<T> nr;
            String msg;
            Throwable t;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // Runs synchronously on the pool thread. Onto this Call only; a Retrofit Call
                    // can be executed once, so it must not be executed or enqueued elsewhere.
                    Response<NetResponseObjectArray<T>> response = call.execute();
                    // Code 30 marks the case where no response object came back at all.
                    if (response == null) {
                        netcode = 30;
                        msg = "can't get response";
                    } else {
                        if (response.isSuccessful()) {
                            nr = response.body();
                            // Paging callbacks get the envelope before the null check, so an IPage
                            // implementation can receive a null body.
                            setPageResponse(callbackTemp, nr);
                            if (nr != null) {
                                // When the owner is no longer alive, the callback's transform is
                                // skipped and this takes the error branch with the envelope's rs
                                // and error text; onPostExecute then drops the result anyway.
                                if (nr.isNetOk() && GeneraLifeObser.isOwnerLife(ownerString)) {
                                    // The callback may reshape the list on the worker thread; a
                                    // null return keeps the parsed list unchanged.
                                    List<T> list = callbackTemp.doInBackground(nr.getData().getList());
                                    if (list != null
                                            && list != nr.getData()) {
                                        nr.getData().setList(list);
                                    }
                                    // Called on the envelope after any replacement of its data, so
                                    // it sees the transformed list.
                                    nr.whenSucdoOthers(nr);
                                    // The envelope's rs becomes the result code; only rs 200 later
                                    // counts as success.
                                    netcode = nr.getRs();
                                } else {
                                    netcode = nr.getRs();
                                    msg = nr.getError();
                                }
                            } else {
                                msg = "response is return null body";
                                // An HTTP success with no body still fails, because nr stays null,
                                // and the HTTP status is reported as the code.
                                netcode = response.code();
                            }
                        } else {
                            // For an HTTP failure, the status message is used first and the raw
                            // error body text is the fallback.
                            msg = response.message();
                            if (TextUtils.isEmpty(msg)) {
                                // Reading the error body can throw an IOException; the catch below
                                // turns that into a catch_error message.
                                msg = response.errorBody().string();
                            }
                            netcode = response.code();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    t = e;
                    msg = ERROR_CATCH + " " + e.toString();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);

            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Results for an owner that is no longer alive are discarded entirely, so neither
                // onError, onSuc nor onEnd is called.
                if (!GeneraLifeObser.isOwnerLife(ownerString)) {
                    return;
                }
                // Success needs all three conditions: an empty message, a non-null envelope and
                // code 200. Example: an envelope with rs 500 and error "x" leads to onError(null,
                // "x", 500), while a caught exception leads to onError(e, "catch_error ...", 32).
                if (!TextUtils.isEmpty(msg) || nr == null || netcode != 200) {
                    // 请求有错误
                    JLog.e(logTag + " $ in error :  msg:" + msg + "  nr:" + nr);
                    callbackTemp.onError(t, msg, netcode);
                } else {
                    // 数据获取成功，执行回调
                    JLog.e(logTag + " $ in onSuc :  msg:" + nr.getData().getList());
                    callbackTemp.onSuc(nr.getData().getList());
                }
                // onEnd follows both outcomes, but only when the owner is still alive.
                callbackTemp.onEnd();
            }
        }.ex();
    }

    private <T> void doNetObjAsync(String ownerString, Call<NetResponseObject<T>> call, final INetCallback<T> callbackTemp) {
        // Same flow as the list helper, but the envelope carries a single data object and there is
        // no paging hook.
        new NetAsync<NetResponseObject<T>, T>(ownerString, call, callbackTemp) {
            String msg;
            NetResponseObject<T> nr;
            int netcode = 32;
            Throwable t;


            @Override
            protected Void doInBackground(Void... params) {
                try {
                    Response<NetResponseObject<T>> response = call.execute();
                    if (response == null) {
                        msg = "can't get response";
                        netcode = 30;
                    } else {
                        if (response.isSuccessful()) {
                            nr = response.body();
                            if (nr != null) {
                                if (nr.isNetOk() && GeneraLifeObser.isOwnerLife(ownerString)) {
                                    // This local T shadows the Throwable field t only inside this
                                    // block; the field still holds any caught exception.
                                    T t = callbackTemp.doInBackground(nr.getData());
                                    if (t != null
                                            && t != nr.getData()) {
                                        // A non-null result from the callback replaces the
                                        // envelope's data before whenSucdoOthers runs and before
                                        // it is handed to onSuc.
                                        nr.setData(t);
                                    }
                                    nr.whenSucdoOthers(nr);
                                    netcode = nr.getRs();
                                } else {
                                    netcode = nr.getRs();
                                    msg = nr.getError();
                                }
                            } else {
                                msg = "response is return null body";
                                netcode = response.code();
                            }
                        } else {
                            msg = response.message();
                            if (TextUtils.isEmpty(msg)) {
                                msg = response.errorBody().string();
                            }
                            netcode = response.code();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    t = e;
                    msg = ERROR_CATCH + " " + e.toString();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);

            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (!GeneraLifeObser.isOwnerLife(ownerString)) {
                    return;
                }
                // The success test is the same as in the list helper: an empty message, a body,
                // and an envelope rs of exactly 200.
                if (!TextUtils.isEmpty(msg) || nr == null || netcode != 200) {
                    // 请求有错误
                    callbackTemp.onError(t, msg, netcode);
                } else {
                    // 数据获取成功，执行回调
                    callbackTemp.onSuc(nr.getData());
                }
                callbackTemp.onEnd();
            }
        }.ex();
    }

    private <T> void doNetPageAsync(String ownerString, Call<NetResponseObjectArray<T>> call, final INetCallback<NetResponseObjectArray<T>> callbackTemp) {
        // The paging variant hands the whole envelope to the callback, not just its list, so
        // paging fields travel with the data.
        new NetAsync<NetResponseObjectArray<T>, NetResponseObjectArray<T>>(ownerString, call, callbackTemp) {
            String msg;
            NetResponseObjectArray<T> nr;
            int netcode = 32;
            Throwable t;


            @Override
            protected Void doInBackground(Void... params) {
                try {
                    Response<NetResponseObjectArray<T>> response = call.execute();
                    if (response == null) {
                        netcode = 30;
                        msg = "can't get response";
                    } else {
                        if (response.isSuccessful()) {
                            nr = response.body();
                            if (nr != null) {
                                if (nr.isNetOk() && GeneraLifeObser.isOwnerLife(ownerString)) {
                                    // The callback may return a different envelope; when it does,
                                    // its rs code and whenSucdoOthers are used instead of the
                                    // parsed one.
                                    NetResponseObjectArray<T> netResponseObjectArray = callbackTemp.doInBackground(nr);
                                    if (netResponseObjectArray != null
                                            && nr != netResponseObjectArray) {
                                        nr = netResponseObjectArray;
                                    }
                                    nr.whenSucdoOthers(nr);
                                    netcode = nr.getRs();
                                } else {
                                    netcode = nr.getRs();
                                    msg = nr.getError();
                                }
                            } else {
                                msg = "response is return null body";
                                netcode = response.code();
                            }
                        } else {
                            msg = response.message();
                            if (TextUtils.isEmpty(msg)) {
                                msg = response.errorBody().string();
                            }
                            netcode = response.code();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    t = e;
                    msg = ERROR_CATCH + " " + e.toString();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);

            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (!GeneraLifeObser.isOwnerLife(ownerString)) {
                    return;
                }
                if (!TextUtils.isEmpty(msg) || nr == null || netcode != 200) {
                    // 请求有错误
                    callbackTemp.onError(t, msg, netcode);
                } else {
                    // 数据获取成功，执行回调
                    callbackTemp.onSuc(nr);
                }
                callbackTemp.onEnd();
            }
        }.ex();
    }

    private void doNetStringAsync(String ownerString, Call<String> call, final INetCallback<String> callbackTemp) {
        // The body is read as plain text with no envelope, so there is no isNetOk check and the
        // HTTP status serves as the code.
        new NetAsync<String, String>(ownerString, call, callbackTemp) {
            String msg;
            String nr;
            int netcode = 32;
            Throwable t;


            @Override
            protected Void doInBackground(Void... params) {
                try {
                    Response<String> response = call.execute();
                    if (response == null) {
                        netcode = 30;
                        msg = "can't get response";
                    } else {
                        if (response.isSuccessful()) {
                            // The final request URL is passed to the callback for both success and
                            // failure, before the body is inspected.
                            setRequestUrl(callbackTemp, response);
                            nr = response.body();
                            // Because this is the HTTP status, any success code other than 200
                            // still ends in onError. Example: a 201 with a body calls
                            // onError(null, null, 201).
                            netcode = response.code();
                            if (nr != null) {
                                // When the owner is not alive, the raw body is kept without the
                                // callback's transform.
                                if (GeneraLifeObser.isOwnerLife(ownerString)) {
                                    String object = callbackTemp.doInBackground(nr);
                                    if (object != null
                                            && !TextUtils.equals(object, nr)) {
                                        nr = object;
                                    }
                                }
                            } else {
                                msg = "response is return null body";
                                netcode = response.code();
                            }
                        } else {
                            setRequestUrl(callbackTemp, response);
                            msg = response.message();
                            if (TextUtils.isEmpty(msg)) {
                                msg = response.errorBody().string();
                            }
                            netcode = response.code();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    t = e;
                    msg = ERROR_CATCH + " " + e.toString();
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);

            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (!GeneraLifeObser.isOwnerLife(ownerString)) {
                    return;
                }
                // The same three-part success test applies, with netcode here being the HTTP
                // status.
                if (!TextUtils.isEmpty(msg) || nr == null || netcode != 200) {
                    // 请求有错误
                    callbackTemp.onError(t, msg, netcode);
                } else {
                    // 数据获取成功，执行回调
                    callbackTemp.onSuc(nr);
                }
                callbackTemp.onEnd();
            }
        }.ex();
    }


    private <T> void doTestAsync(final INetCallback<List<T>> callbackTemp) {
        // Test helpers make no request. The Call passed is null, and nothing checks whether the
        // owner is alive or reports an error.
        new NetTestAsync<Void, List<T>>(null, callbackTemp) {


            @Override
            protected List<T> doInBackground(Void... params) {
                // Math.random() lies in [0, 1), so the delay ranges from 50 ms up to just under
                // 10000 ms. Example: 0.5 gives 50 + 4975 = 5025 ms.
                long time = (long) (50 + 9950 * Math.random());
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The callback builds the result itself from null input, and that value goes to
                // onSuc unchanged.
                return callbackTemp.doInBackground(null);
            }

            @Override
            protected void onPostExecute(List<T> ts) {
                // onSuc is called even when the callback returned null, followed by onEnd.
                callbackTemp.onSuc(ts);
                callbackTemp.onEnd();
            }
        }.ex();
    }

    private <T> void doTestObjAsync(final INetCallback<T> callbackTemp) {
        new NetTestAsync<Void, T>(null, callbackTemp) {
            @Override
            protected T doInBackground(Void... params) {
                long time = (long) (50 + 9950 * Math.random());
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return callbackTemp.doInBackground(null);
            }

            @Override
            protected void onPostExecute(T t) {
                // Unlike the list test helper, this one calls the AsyncTask default handler before
                // the callbacks.
                super.onPostExecute(t);
                callbackTemp.onSuc(t);
                callbackTemp.onEnd();
            }
        }.ex();
    }

    private <T> void doTestPageAsync(final INetCallback<NetResponseObjectArray<T>> callbackTemp) {
        new NetTestAsync<Void, NetResponseObjectArray<T>>(null, callbackTemp) {

            @Override
            protected NetResponseObjectArray<T> doInBackground(Void... params) {
                long time = (long) (50 + 9950 * Math.random());
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return callbackTemp.doInBackground(null);
            }

            @Override
            protected void onPostExecute(NetResponseObjectArray<T> t) {
                // As in the object test helper, the callbacks run after the AsyncTask default
                // handler, with whatever envelope the callback built.
                super.onPostExecute(t);
                callbackTemp.onSuc(t);
                callbackTemp.onEnd();
            }
        }.ex();
    }

    /**
     * The AsyncTask result type is Void. Subclasses keep the outcome in their own fields, written
     * in doInBackground and read in onPostExecute, which AsyncTask runs on the main thread after
     * the background step.
     */
    public static class NetAsync<T, E> extends AsyncTask<Void, Void, Void> {
        protected String ownerString;
        protected Call<T> call;
        protected INetCallback<E> callbackTemp;

        public NetAsync(String ownerString, Call<T> call,INetCallback<E> callbackTemp) {
            this.call = call;
            this.ownerString = ownerString;
            this.callbackTemp = callbackTemp;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        public void ex() {
            // The thread pool lets several requests run in parallel instead of queuing on
            // AsyncTask's default serial executor. Each task instance can run only once, so a
            // second call to ex throws.
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Unlike NetAsync, this returns E from doInBackground, so onPostExecute receives the result as
     * its parameter instead of reading fields.
     */
    private static class NetTestAsync<T, E> extends AsyncTask<Void, Void, E> {
        protected Call<T> call;
        protected INetCallback<E> callbackTemp;

        public NetTestAsync(Call<T> call, INetCallback<E> callbackTemp) {
            this.call = call;
            this.callbackTemp = callbackTemp;
        }

        @Override
        protected E doInBackground(Void... params) {
            return null;
        }

        public void ex() {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /*_____________________________________________init network manager________________________________________________*/

    private NetRetrofitInfs getLogNetAdapterService() {
        // Lazy cache: the Retrofit proxy is created on the first log call and then reused.
        if (logNetRetrofitInfs == null) {
            logNetRetrofitInfs = getLogRetrofitService(NetRetrofitInfs.class);
        }
        return logNetRetrofitInfs;
    }

    private Retrofit getLogRetrofit() {
        if (logRetrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Full request and response bodies are logged when a_2.a is true, and nothing is
            // logged otherwise.
            logging.setLevel(a_2.a ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .build();
            // Retrofit tries converters in the order they were added, so String bodies are handled
            // as plain text by the scalars converter and all other types go to Gson. The RxJava2
            // adapter only matters for interface methods that return Rx types.
            logRetrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(logBaseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return logRetrofit;
    }

    private <T> T getLogRetrofitService(Class<T> cls) {
        return getLogRetrofit().create(cls);
    }


    /*_____________________________________________private________________________________________________*/

    private void setPageResponse(INetCallback temp, Object responseBean) {
        // Any exception from the paging hook is printed and swallowed, so a paging failure does
        // not abort the response handling.
        try {
            if (temp instanceof IPage) {
                ((IPage) temp).setPageResponse(responseBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRequestUrl(INetCallback temp, Response response) {
        // Each link from the Retrofit response to the raw OkHttp response, its request and its URL
        // is null-checked, and the URL is set only when all of them exist.
        if (temp != null
                && response != null) {
            okhttp3.Response rowResponse = response.raw();
            if (rowResponse != null) {
                Request request = rowResponse.request();
                if (request != null) {
                    HttpUrl httpUrl = request.url();
                    if (httpUrl != null) {
                        temp.setRequestUrl(httpUrl.toString());
                    }
                }
            }
        }
    }
    /*_____________________________________________NetServer implements________________________________________________*/


    @Override
    public <T> void post(String ownerString, Params params, INetCallback<T> callback) {

    }

    @Override
    public <T> void get(String ownerString, INetCallback<T> callback) {

    }

    /**
     * Like get and post above, these list and object entry points send nothing, never call the
     * callback, and return null.
     */
    @Override
    public <T> Call<NetResponseObjectArray<T>> getArray(String ownerString, boolean issync, INetCallback<List<T>> callbackTemp) {
        return null;
    }

    @Override
    public <T> Call<?> getArrayPost(String ownerString, Map<String, Object> body, INetCallback<List<T>> callbackTemp) {
        return null;
    }

    @Override
    public <T> Call<?> getArrayPostPage(String ownerString, Map<String, Object> body, INetCallback<NetResponseObjectArray<T>> callbackTemp) {
        return null;
    }

    @Override
    public <T> Call<NetResponseObject<T>> getObj(String ownerString, boolean issync, INetCallback<T> callbackTemp) {
        return null;
    }

    @Override
    public <T> Call<NetResponseObject<T>> getObjPost(String ownerString, Map<String, Object> body, INetCallback<T> callbackTemp) {
        return null;
    }


    @Override
    public Call<NetResponseObject<LogBean>> addUserOperateLog(String ownerString, RequestBody body, INetCallback<LogBean> callbackTemp) {
        // The request body is passed to the log service as given; building the call does not send
        // it yet.
        Call<NetResponseObject<LogBean>> call = getLogNetAdapterService().addUserOperate(body);
        // Execution starts here on the thread pool. The result reaches callbackTemp only if the
        // owner is still alive when it completes.
        doNetObjAsync(ownerString, call, callbackTemp);
        // The returned Call is already being executed by the background task, so the caller must
        // not execute or enqueue it again.
        return call;
    }
}
