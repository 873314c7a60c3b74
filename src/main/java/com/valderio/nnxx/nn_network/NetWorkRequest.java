/*
 * Builds the app's HTTP requests and hands them to one shared OkHttpClient. Each public method
 * resolves its path against AppConfig.lastUrl through url, adds query parameters or a form body,
 * and passes the request to send. send always calls begin first; a null request then fails at
 * once, and any other request is enqueued with the NetWorkCallBack as its callback. So every call
 * gets onBegin, one outcome and onEnd, even when the address can't be parsed.
 */
package com.valderio.nnxx.nn_network;

import com.valderio.nnxx.nn_base.AppConfig;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's server calls. Each path is resolved against AppConfig.lastUrl, the address the launch's
 * lookup found, and every reply reaches the given NetWorkCallBack.
 */
public class NetWorkRequest {

    private static final String LOAD_PATH = "api/load";
    private static final String USERS_PATH = "api/users";
    private static final String MATCH_PATH = "api/match";
    private static final String FEEDBACK_PATH = "api/feedback";

    /**
     * One client serves every call, so all calls share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Start-up settings (a LoadDataResponse in the reply's data).
     */
    public static void checkUpdate(NetWorkCallBack callBack) {
        HttpUrl url = url(LOAD_PATH);
        send(url == null ? null : new Request.Builder().url(url).get().build(), callBack);
    }

    /**
     * One page of users, page counted from 1.
     */
    public static void getUserList(int type, int page, int pageSize, NetWorkCallBack callBack) {
        HttpUrl url = url(USERS_PATH);
        if (url != null) {
            // The builder percent-encodes each parameter; e.g. type 1, page 2 and pageSize 20 give
            // the query type=1&page=2&pageSize=20.
            url = url.newBuilder()
                    .addQueryParameter("type", String.valueOf(type))
                    .addQueryParameter("page", String.valueOf(page))
                    .addQueryParameter("pageSize", String.valueOf(pageSize))
                    .build();
        }
        send(url == null ? null : new Request.Builder().url(url).get().build(), callBack);
    }

    /**
     * count users picked at random among those of the given sex: 0 all, 1 male, 2 female.
     */
    public static void getUser(int sex, int count, NetWorkCallBack callBack) {
        HttpUrl url = url(MATCH_PATH);
        if (url != null) {
            url = url.newBuilder()
                    .addQueryParameter("sex", String.valueOf(sex))
                    .addQueryParameter("count", String.valueOf(count))
                    .build();
        }
        send(url == null ? null : new Request.Builder().url(url).get().build(), callBack);
    }

    /**
     * Sends the feedback text and the contact as a POST form.
     */
    public static void feedback(String content, String contact, NetWorkCallBack callBack) {
        HttpUrl url = url(FEEDBACK_PATH);
        // FormBody sends the fields URL-encoded as application/x-www-form-urlencoded.
        FormBody body = new FormBody.Builder()
                .add("content", content)
                .add("contact", contact)
                .build();
        send(url == null ? null : new Request.Builder().url(url).post(body).build(), callBack);
    }

    /**
     * Null while lastUrl holds no usable address (no lookup has succeeded yet).
     */
    private static HttpUrl url(String path) {
        // lastUrl is joined to the path as it is, so it must end with a slash for the path to land
        // under it. HttpUrl.parse returns null for text that is not an http or https URL.
        return HttpUrl.parse(AppConfig.lastUrl + path);
    }

    private static void send(Request request, NetWorkCallBack callBack) {
        // begin runs before the null check so that onBegin is posted even when the request fails,
        // which keeps the begin, outcome, end order that screens rely on.
        callBack.begin();
        if (request == null) {
            callBack.fail("服务器地址无效");
            return;
        }
        client.newCall(request).enqueue(callBack);
    }
}
