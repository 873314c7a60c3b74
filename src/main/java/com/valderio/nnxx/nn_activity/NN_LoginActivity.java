/*
 * Login screen gated on consent: a single agreed flag, always mirrored by the nn_pick_p or
 * nn_pick_n image on nnCheckTx, must be true before the login button opens NN_MainActivity and
 * finishes this screen. onCreate loads the background from the static URL in LoadDataCache and
 * shows the consent dialog at once. That dialog embeds two clickable titles that open the full
 * privacy and agreement dialogs. The buttons of each dialog set or clear agreed together with the
 * checkbox image.
 */
package com.valderio.nnxx.nn_activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_dialog.PPDialog;
import com.valderio.nnxx.nn_dialog.TextDialog;
import com.valderio.nnxx.nn_utils.LoadDataCache;

public class NN_LoginActivity extends NN_BaseActivity {

    @BindView(R.id.loginBgIv)
    ImageView loginBgIv;
    @BindView(R.id.nnLoginTv)
    TextView nnLoginTv;
    @BindView(R.id.nnCheckTx)
    TextView nnCheckTx;
    @BindView(R.id.nnUserAgreement)
    TextView nnUserAgreement;
    @BindView(R.id.nnPrivacyPolice)
    TextView nnPrivacyPolice;
    //是否同意隐私协议
    private boolean agreed = false;

    /**
     * agreementBuilder opens showPrivacyDialog and privacyBuilder opens showUserAgreementDialog.
     * Each span covers the whole title from 0 to its length with SPAN_EXCLUSIVE_EXCLUSIVE, so the
     * plain text appended next to it does not become part of the link or the colour.
     */
    private void showAgreementDialog() {
        SpannableStringBuilder agreementBuilder = new SpannableStringBuilder("《隐私政策》");
        SpannableStringBuilder privacyBuilder = new SpannableStringBuilder("《用户协议》");
        ForegroundColorSpan agreeSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme));
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(getResources().getColor(R.color.theme));
        agreementBuilder.setSpan(new ClickableSpan() {//一定要让ClickableSpan 也作用文字
            @Override
            public void onClick(@NonNull View widget) {
                showPrivacyDialog();
            }
        }, 0, agreementBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyBuilder.setSpan(new ClickableSpan() {//一定要让ClickableSpan 也作用文字
            @Override
            public void onClick(@NonNull View widget) {
                showUserAgreementDialog();
            }
        }, 0, privacyBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The theme colour is applied as a separate span over the same range as the click span.
        agreementBuilder.setSpan(agreeSpan, 0, agreementBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyBuilder.setSpan(privacySpan, 0, privacyBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        PPDialog ppDialog = new PPDialog(this);
        ppDialog.contentTv.setText("请你务必审慎阅读、重复理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集的设备信息、操作日志等个人信息。你可以在“设置”中查看，删除个人信息。你可阅读");
        ppDialog.contentTv.append(privacyBuilder);
        ppDialog.contentTv.append("和");
        ppDialog.contentTv.append(agreementBuilder);
        ppDialog.contentTv.append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务");
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        ppDialog.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Because the dialog is not cancelable, back and outside taps cannot close it; only
        // dismissTv or confirmTv does. The transparent window background lets PPDialog's own
        // layout show.
        AlertDialog alertDialog = new AlertDialog.Builder(NN_LoginActivity.this)
                .setView(ppDialog).setCancelable(false).create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
        // Declining clears consent and resets the checkbox image; confirming, below, sets both.
        ppDialog.dismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = false;
                nnCheckTx.setBackgroundResource(R.mipmap.nn_pick_n);
                alertDialog.dismiss();
            }
        });
        ppDialog.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = true;
                nnCheckTx.setBackgroundResource(R.mipmap.nn_pick_p);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Here agree only closes the dialog and leaves agreed as it was, while disagree clears it. The
     * user agreement dialog does the reverse, so consent can be granted from that dialog but only
     * withdrawn from this one. The consent dialog is not dismissed and stays underneath.
     */
    private void showPrivacyDialog() {
        TextDialog textDialog = new TextDialog(NN_LoginActivity.this);
        textDialog.setTitle("隐私政策");
        textDialog.setContentStr(getResources().getString(R.string.privacyPolice));
        AlertDialog alertDialog = new AlertDialog.Builder(NN_LoginActivity.this)
                .setView(textDialog).setCancelable(false).create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
        textDialog.agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        textDialog.disagreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = false;
                nnCheckTx.setBackgroundResource(R.mipmap.nn_pick_n);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Agree sets agreed and the checked image; disagree just closes the dialog without changing
     * consent.
     */
    private void showUserAgreementDialog() {
        TextDialog textDialog = new TextDialog(NN_LoginActivity.this);
        textDialog.setTitle("用户协议");
        textDialog.setContentStr(getResources().getString(R.string.userAgreement));
        AlertDialog alertDialog = new AlertDialog.Builder(NN_LoginActivity.this)
                .setCancelable(false).setView(textDialog).create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
        textDialog.agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = true;
                nnCheckTx.setBackgroundResource(R.mipmap.nn_pick_p);
                alertDialog.dismiss();
            }
        });
        textDialog.disagreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * LoadDataCache.getData() is used without a null check, so it must already have been filled,
     * as NN_LaunchActivity.showUpdate does, before this screen starts. The consent dialog is shown
     * on every creation of the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        Glide.with(this).load(LoadDataCache.getData().getStaticUrl() + "upload/100-97/15882370455781434.png").into(loginBgIv);
        showAgreementDialog();

    }

    /**
     * nnLoginTv proceeds only when agreed is true, otherwise it shows a toast. nnCheckTx flips the
     * flag and its image together. The two text links open the same dialogs as the spans.
     */
    @OnClick({R.id.nnLoginTv, R.id.nnCheckTx, R.id.nnUserAgreement, R.id.nnPrivacyPolice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nnLoginTv:
                if (agreed) {
                    Intent intent = new Intent(NN_LoginActivity.this, NN_MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                    break;
                } else {
                    showToast("请阅读并理解用户协议和隐私政策");
                    break;
                }
            case R.id.nnCheckTx:
                if (agreed) {
                    nnCheckTx.setBackgroundResource(R.mipmap.nn_pick_n);
                    agreed = false;
                    break;
                } else {
                    nnCheckTx.setBackgroundResource(R.mipmap.nn_pick_p);
                    agreed = true;
                    break;
                }
            case R.id.nnUserAgreement:
                showUserAgreementDialog();
                break;
            case R.id.nnPrivacyPolice:
                showPrivacyDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Starts this screen from any context with a plain intent and no extras.
     */
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, NN_LoginActivity.class);
        context.startActivity(intent);
    }
}
