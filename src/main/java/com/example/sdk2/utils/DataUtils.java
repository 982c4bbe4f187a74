/*
 * Holds static helpers with no shared state. Two methods estimate the distance between
 * longitude/latitude points in metres and format it through trans. Other methods turn objects or
 * maps into OkHttp request bodies using Gson and multipart/form-data parts. The rest compute a
 * one-decimal ratio string, look up a MIME type by file name, and map a number to a two-character
 * hex string by range.
 */
package com.example.sdk2.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataUtils {
    /*****************************************************************************************************
     *以下计算经纬度之间的距离
     *
     */
    // 地球半径
    private static double DEF_R =6370693.5;
    private static double DEF_PI = 3.14159265359; // PI
    private static double DEF_2PI= 6.28318530712; // 2*PI
    private static double DEF_PI180= 0.01745329252; // PI/180.0
    /**
     *
     * 将距离转换成字符串
     * @param fDistance
     * @return
     */
    private static String trans(double fDistance)
    {
        boolean bKilometer = false;
        // Values of 1000 m or more switch to kilometres. For example, 1534.2 m becomes "1.53千米",
        // while 820 m stays "820.00米".
        if( fDistance>=1000.0 )
        {
            bKilometer = true;
            fDistance/= 1000.0;
        }

        // The ".00" pattern forces no integer digit, so 0.5 m is formatted as ".50米".
        DecimalFormat fnum = new DecimalFormat(".00");
        String dd = fnum.format(fDistance);
        return dd + (bKilometer ? "千米" : "米");
    }
    /**
     * 计算两点之间的距离（点距较远时使用：>1km）
     * @param { Number} longitude1 第一点经度
     * @param { Number} latitude1 第一点纬度
     * @param { Number} longitude2 第二点经度
     * @param { Number} latitude2 第二点纬度
     * @return { String} 返回的距离字符串，如1.1千米
     **/
    public static String getLongDistance(double longitude1, double latitude1,
                                         double longitude2, double latitude2) {
        // Latitudes are converted to radians here. The longitudes are converted inline in the
        // cosine term below.
        double radLatitude1 = latitude1 * DEF_PI180;
        double radLatitude2 = latitude2 * DEF_PI180;
        // 球面余弦定理
        double distance = Math.sin(radLatitude1) * Math.sin(radLatitude2)
                + Math.cos(radLatitude1) * Math.cos(radLatitude2)
                * Math.cos((longitude1 * DEF_PI180) - (longitude2 * DEF_PI180));
        // Rounding can push the cosine just outside [-1, 1], where Math.acos returns NaN, so it is
        // clamped first.
        if (distance > 1.0) {
            distance = 1.0;
        } else if (distance < -1.0) {
            distance = -1.0;
        }
        // The central angle times the radius gives the arc length in metres. For example, two
        // equator points 1° apart give 0.0174533 rad × 6370693.5 ≈ 111189.6 m, which prints as
        // "111.19千米".
        distance = DEF_R * Math.acos(distance);
        return trans(distance);
    }


    /**
     * 计算两点之间的距离（点距较近时使用：<=1km）
     * @param { Number} longitude1 第一点经度
     * @param { Number} latitude1 第一点纬度
     * @param { Number} longitude2 第二点经度
     * @param { Number} latitude2 第二点纬度
     * @return { String} 返回的距离字符串，如59米
     **/
    public static String getShortDistance(double longitude1, double latitude1,
                                          double longitude2, double latitude2) {
        double ew1, ns1, ew2, ns2;
        double dx, dy, dew;
        double distance;
        // 角度转换为弧度
        ew1 =  longitude1 * DEF_PI180;
        ns1 =  latitude1 * DEF_PI180;
        ew2 =  longitude2 * DEF_PI180;
        ns2 =  latitude2 * DEF_PI180;
        // 经度差
        dew = ew1 - ew2;
        // 若跨东经和西经180 度，进行调整
        if (dew > DEF_PI) {
            // This wraps a difference across the 180° meridian to the short way round. For
            // example, 179° and -179° give 358°, which becomes 2°. The sign does not matter
            // because dx is squared.
            dew = DEF_2PI - dew;
        }
        else if (dew < -DEF_PI) {
            dew = DEF_2PI + dew;
        }
        // This treats the small area as flat. It scales east-west by the first point's latitude
        // only and uses Pythagoras on the two projected lengths.
        dx = DEF_R * Math.cos(ns1) * dew; // 东西方向长度(在纬度圈上的投影长度)
        dy = DEF_R * (ns1 - ns2); // 南北方向长度(在经度圈上的投影长度)
        // 勾股定理求斜边长
        distance = Math.sqrt(dx * dx + dy * dy);
        return trans(distance);
    }



    /******************************************************************************************************
     * 以下为网络访问接口数据的转换
     * 1，转成  Map<String, RequestBody> requestBodyMap的格式
     * 2，json  ->  RequestBody  返回
     *
     */
    public static RequestBody toRequestBody(Object o){
        // Each call builds a new Gson. The JSON is logged at debug level under "STATISTICS_SDK"
        // before it is sent as a UTF-8 JSON body.
        String json = new Gson().toJson(o);
        Log.d("STATISTICS_SDK", "request in :" + json);
        RequestBody rb=RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),json
        );
        return rb;
    }


    /**
     * 转换成request的body的格式，用于接口传参
     */
    public static Map<String, okhttp3.RequestBody> generateRequestBody(Map<String, String> file) {

        // Each map entry becomes a text part with the same key. A null value is sent as an empty
        // string, not left out.
        Map<String, okhttp3.RequestBody> maps = new HashMap<>();
        Set<String> keys = file.keySet();

        for (String key : keys) {
            String value;
            if(file.get(key) == null){
                value = "";
            }else {
                value = file.get(key);
            }

            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), value);
            maps.put(key, body);

        }

        return maps;
    }

    /**
     *以下为 String对象转换成request的body的格式，用于接口传参，    File对象转成request的body的格式，用于上传文件
     * @param file               map
     * @return
     */
    public static Map<String, okhttp3.RequestBody> generateRequestBody1(Map<String, Object> file) {

        Map<String, okhttp3.RequestBody> maps = new HashMap<>();
        Set<String> keys = file.keySet();

        for (String key : keys) {

            // Only String and File values become parts. Other types are skipped, and so is null,
            // because instanceof is false for null.
            if(file.get(key) instanceof String){
                String value;
                if(file.get(key) == null){
                    value = "";
                }else {
                    value = (String) file.get(key);
                }

                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), value);
                maps.put(key, body);

            }else if(file.get(key) instanceof File){
                // A File part sends the file's contents with the generic multipart/form-data type,
                // not the file's own MIME type.
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), (File) file.get(key));
                maps.put(key, body);
            }
        }

        return maps;
    }

    /**
     * 转成json
     */
    public static String toJson(Object o){
        String json = new Gson().toJson(o);
        return json;
    }

    /**
     * Computes dis / amount * 100, truncates to int, then divides by 10, keeping one decimal
     * place: dis 3, amount 7 gives 42 / 10 = 4.2, returned as "4.2". Either input being
     * zero returns "0".
     */
    public static String calDis(double dis, double amount) {
        if(dis != 0 && amount != 0){
            return (float)(((int) (dis / amount * 100)) / 10f) + "";
        }
        return 0+"";
    }



    /**
     * 根据文件名获取MIME类型。
     *
     * @param path 文件名
     */
    public static String getMimeType(String path) {
        File file = new File(path);
        // A path that does not exist returns "". For an existing file the lookup uses only its
        // name's extension, and an unknown extension yields null.
        if (file.exists()) {
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            return fileNameMap.getContentTypeFor(file.getName());
        }
        return "";
    }

    public static String str2HexStr(int num) {
        // The number is bucketed in bands of ten, each band returning a fixed two-character hex
        // string. For example, 45 gives "80", and anything below 10, including negatives, gives
        // "11".
        if (num >= 90) {
            return "F2";
        } else if (num >= 80 && num < 90) {
            return "E6";
        } else if (num >= 70 && num < 80) {
            return "CC";
        } else if (num >= 60 && num < 70) {
            return "B3";
        } else if (num >= 50 && num < 60) {
            return "99";
        } else if (num >= 40 && num < 50) {
            return "80";
        } else if (num >= 30 && num < 40) {
            return "66";
        } else if (num >= 20 && num < 30) {
            return "4D";
        } else if (num >= 10 && num < 20) {
            return "33";
        } else if (num < 10) {
            return "11";
        } else {
            return "00";
        }
    }

}
