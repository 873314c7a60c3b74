/*
 * Finds a server address by requesting one of two lookup URLs and alternating between them on
 * failure. checkUrl resets the shared static state and sends the first request. getUrl performs a
 * blocking GET on a new thread, parses the body into NN_GetUrlEntity and reports the joined
 * address, while any failure goes to failListener, which picks the next URL. Listener callbacks
 * run on that worker thread, and because the state is static, starting a new check replaces the
 * listener and counter of one still running.
 */
package com.valderio.nnxx.nn_geturl;

import com.valderio.nnxx.nn_network.NetWorkStringUtil;
import com.valderio.nnxx.nn_utils.JsonUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NN_GetUrlUtils {
    private static GetUrlListener successListener;
    private static int requestTimes;
    private static String checkUrl1 = "", checkUrl2 = "";
    private static CheckUrlListener failListener = new CheckUrlListener() {
        @Override
        public void fail() {
            // The counter is 1 after the first request to url1. Even counts use url2 and odd
            // counts use url1. That gives seven requests at most: url1, url2, url1, … ending on
            // url1 at count 7. Count 8 stops and tells the listener.
            requestTimes++;
            if(requestTimes >= 8) {
                successListener.fali();
                return;
            }//重试6次
            if(requestTimes%2 == 0) getUrl(checkUrl2,successListener);
            else getUrl(checkUrl1,successListener);
        }
    };
    /**
     * 根据url获取服务器地址
     * @param url1 地址1
     * @param url2 地址2
     */
    public static void checkUrl(String url1, String url2, GetUrlListener listener) {
        successListener = listener;
        checkUrl1 = url1;
        checkUrl2 = url2;
        // Starts at 1 because the request sent below counts as the first attempt.
        requestTimes = 1;
        getUrl(url1,successListener);//默认先请求第一个
    }

    /**
     * The result goes to the listener passed here, but retries use the static listener set by
     * checkUrl.
     */
    public static void getUrl(final String url, final GetUrlListener successListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request request = new Request.Builder().url(url).get().build();
                    Response response = okHttpClient.newCall(request).execute();
                    String response_ = null;
                    if(response.body() != null)response_ = response.body().string();
                    else {
                        failListener.fail();
                    }
                    NN_GetUrlEntity urlEntity = JsonUtils.fromJson(NetWorkStringUtil.responseString(response_),NN_GetUrlEntity.class);
                    // The address is pact_url followed by domain_url, so "a" and "b" give "ab".
                    if(urlEntity != null) successListener.success(urlEntity.getPact_url() + urlEntity.getDomain_url());
                    else failListener.fail();
                } catch (Exception e) {
                    e.printStackTrace();
                    failListener.fail();
                }
            }
        }).start();
    }

    public static interface GetUrlListener {
        void success(String newUrl);
        void fali();
    }
    public static interface CheckUrlListener {
        void fail();
    }
}
