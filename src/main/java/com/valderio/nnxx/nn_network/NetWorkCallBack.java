/*
 * Adapts OkHttp's background-thread callbacks into a four-step BaseCallBack sequence that runs on
 * the main thread through one Handler. NetWorkRequest calls begin before enqueueing, and OkHttp
 * then calls onFailure or onResponse. Both paths end in deliver, which posts the outcome and onEnd
 * in one Runnable, so onEnd always follows exactly one of onSuccess or onFail. Because begin posts
 * first to the same Looper, onBegin runs before the outcome.
 */
package com.valderio.nnxx.nn_network;

import android.os.Handler;
import android.os.Looper;

import com.valderio.nnxx.nn_utils.JsonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp callback that reads the server's reply and hands it to a BaseCallBack on the main thread:
 * onBegin when the request is sent, then onSuccess or onFail, then onEnd.
 */
public class NetWorkCallBack implements Callback {

    /**
     * The code of a successful reply.
     */
    private static final int SUCCESS_CODE = 200;

    /**
     * Bound to the main Looper, so callbacks reach the UI thread whichever thread OkHttp answers
     * on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final BaseCallBack callBack;

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Called by NetWorkRequest just before the request is enqueued.
     */
    void begin() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onBegin();
            }
        });
    }

    /**
     * Reports a failure that has no reply, then the end.
     */
    void fail(String errorMsg) {
        deliver(null, false, errorMsg);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail("网络连接失败，请稍后重试");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // The body is read before the status check; string() consumes the body and closes it, so
        // it can be read only once.
        String text = body == null ? null : body.string();
        // A status outside 200 to 299, e.g. 500, fails with that code appended to the message, and
        // the body is not parsed.
        if (!response.isSuccessful()) {
            fail("服务器错误：" + response.code());
            return;
        }
        NetWordResult result = JsonUtils.fromJson(text, NetWordResult.class);
        // When JsonUtils.fromJson gives null, the reply counts as unreadable and onFail gets a
        // null result.
        if (result == null) {
            fail("服务器返回的数据无法解析");
        } else if (result.getCode() != SUCCESS_CODE) {
            // A parsed reply with another code still reaches onFail together with the result. The
            // error text is its msg, or, when msg is null, a text that ends in the code, e.g. 401.
            deliver(result, false, result.getMsg() == null ? "请求失败：" + result.getCode() : result.getMsg());
        } else {
            deliver(result, true, null);
        }
    }

    /**
     * Posts onSuccess or onFail, and then onEnd, to the main thread.
     */
    private void deliver(final NetWordResult result, final boolean success, final String errorMsg) {
        // The outcome and onEnd share one Runnable, so nothing else posted to the main thread can
        // run between them.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callBack.onSuccess(result);
                } else {
                    callBack.onFail(result, errorMsg);
                }
                callBack.onEnd();
            }
        });
    }

    public interface BaseCallBack {
        void onBegin();

        void onEnd();

        void onSuccess(NetWordResult data);

        void onFail(NetWordResult data, String errorMsg);
    }
}
