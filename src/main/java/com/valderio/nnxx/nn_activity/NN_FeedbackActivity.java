/*
 * Screen where the user types feedback and a contact and sends both to the server through
 * NetWorkRequest.feedback. onCreate lays out the full-screen view and binds the four views with
 * ButterKnife, which must happen before any click reaches onViewClicked. A send click checks the
 * trimmed fields in order, stops at the first blank one with a toast, and then posts them. The
 * callback drives the loading indicator and closes the screen only on success.
 */
package com.valderio.nnxx.nn_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_network.NetWordResult;
import com.valderio.nnxx.nn_network.NetWorkCallBack;
import com.valderio.nnxx.nn_network.NetWorkRequest;
import com.valderio.nnxx.nn_utils.StringUtils;

/**
 * Sends the user's feedback and a contact to the server, then closes.
 */
public class NN_FeedbackActivity extends NN_BaseActivity {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.feedbackEt)
    EditText feedbackEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.sendTv)
    TextView sendTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_feedback);
        // Binding has to follow setContentView because the ids are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.backTv, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.sendTv:
                // Both fields must hold non-blank text.
                if (StringUtils.isEmpty(feedbackEt.getText().toString().trim())) {
                    // The feedback field is checked first, so when both fields are blank only this
                    // toast shows.
                    showToast("请输入反馈内容");
                    return;
                }
                if (StringUtils.isEmpty(phoneEt.getText().toString().trim())) {
                    showToast("请输入联系方式");
                    return;
                }
                // The text is trimmed again here, so the values sent are the ones that passed the
                // checks; e.g. "  hi  " is sent as "hi".
                sendFeedback(feedbackEt.getText().toString().trim(), phoneEt.getText().toString().trim());
                break;
        }
    }

    /**
     * Loading shows while the request runs; success toasts and closes the screen, failure shows the
     * message and stays.
     */
    private void sendFeedback(String content, String contact) {
        // NetWorkCallBack posts onBegin before the request is enqueued and posts onEnd after
        // onSuccess or onFail, so the loading indicator is dismissed whatever the outcome.
        NetWorkRequest.feedback(content, contact, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                showLoading();
            }

            @Override
            public void onEnd() {
                dismissLoading();
            }

            @Override
            public void onSuccess(NetWordResult data) {
                showToast("反馈成功，感谢你的建议");
                // onEnd still runs after this step in the same posted Runnable, so dismissLoading
                // is called while the activity is finishing.
                finish();
            }

            @Override
            public void onFail(NetWordResult data, String errorMsg) {
                // The text is either the server's msg or a fallback built by NetWorkCallBack; the
                // screen stays open so the user can send again.
                showToast(errorMsg);
            }
        }));
    }

    /**
     * Static entry point; the intent carries no extras.
     */
    public static void startFeedbackActivity(Context context) {
        Intent intent = new Intent(context, NN_FeedbackActivity.class);
        context.startActivity(intent);
    }
}
