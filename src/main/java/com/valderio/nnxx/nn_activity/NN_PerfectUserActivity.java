/*
 * Lets the user fill in or edit the local master profile: face image, nickname, sex, age and city.
 * onCreate loads the session's master user into both the labels and five working fields. Each
 * row's picker or dialog then overwrites one field and its label. The finish button checks all
 * five values before writing them into the Realm master NNUser in one transaction. The Realm
 * instance opened with the activity is closed in onDestroy, so every Realm use here has to happen
 * in between.
 */
package com.valderio.nnxx.nn_activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_dialog.EditDialog;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_utils.BottomPopUpDialog;
import com.valderio.nnxx.nn_utils.MatisseImageEngine;
import com.valderio.nnxx.nn_utils.StringUtils;
import com.valderio.nnxx.nn_utils.UserSession;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.List;

import rx.functions.Action1;

public class NN_PerfectUserActivity extends NN_BaseActivity {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.faceCiv)
    CircleImageView faceCiv;
    @BindView(R.id.nickTv)
    TextView nickTv;
    @BindView(R.id.nickLl)
    LinearLayout nickLl;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.sexLl)
    LinearLayout sexLl;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.ageLl)
    LinearLayout ageLl;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.cityLl)
    LinearLayout cityLl;
    @BindView(R.id.finishTv)
    TextView finishTv;

    /**
     * Read from the "edit" extra in onCreate; it only chooses the title text, and the save path is
     * the same either way.
     */
    private boolean editMode;
    /**
     * Request code for the Matisse picker; onActivityResult compares against this field because
     * its own parameter of the same name shadows it.
     */
    private final int requestCode = 1;

    /**
     * Working copies of the profile, where an empty string or zero means "not chosen yet", which
     * is exactly what the finish checks reject.
     */
    private String faceUrl = "";
    private String nick = "";
    private String city = "";
    private int sex = 0;
    private int age = 0;

    /**
     * Opened when the activity object is built and closed in onDestroy; the finish handler reads
     * and writes the master user through it.
     */
    private Realm realm = Realm.getDefaultInstance();

    /**
     * Fills the labels and working fields from the session's master user. With no master user the
     * labels keep their layout text and the fields keep their empty defaults, so finish will ask
     * for every value. Sex shows 男 only for 1, and any other value shows 女.
     */
    private void loadUserInfo() {
        titleTv.setText(editMode ? "编辑资料" : "完善资料");
        NNUser user = UserSession.getMasterUser();
        if (user != null) {
            Glide.with(this).load(user.getFace()).into(faceCiv);
            nickTv.setText(user.getNick());
            sexTv.setText(user.getSex() == 1 ? "男" : "女");
            ageTv.setText(user.getAge() + "岁");
            cityTv.setText(user.getCity());
            // Copying into the fields lets an unchanged edit pass validation on finish.
            faceUrl = user.getFace();
            nick = user.getNick();
            city = user.getCity();
            sex = user.getSex();
            age = user.getAge();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker launched in onViewClicked is handled; a
        // cancelled pick leaves the previous face in place.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data);
            // maxSelectable(1) limits the pick to one image, so the first path is the chosen one;
            // faceUrl now holds that local path.
            faceUrl = list.get(0);
            Glide.with(this).load(faceUrl).into(faceCiv);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_perfect_user);
        ButterKnife.bind(this);
        // Defaults to false, which gives the first-time title.
        editMode = getIntent().getBooleanExtra("edit", false);
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @OnClick({R.id.backTv, R.id.faceCiv, R.id.nickLl, R.id.sexLl, R.id.ageLl, R.id.cityLl, R.id.finishTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.faceCiv:
                // The picker opens only after READ_EXTERNAL_STORAGE is granted. A denial just
                // shows a toast and leaves the face unchanged. The chosen image comes back through
                // onActivityResult with requestCode.
                RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            Matisse.from(NN_PerfectUserActivity.this).choose(MimeType.ofImage()).countable(true).maxSelectable(1).imageEngine(new
                                    MatisseImageEngine()).forResult(requestCode);
                        } else {
                            showToast("请允许权限用户获取本地图片上传头像");
                        }
                    }
                });
                break;
            case R.id.nickLl:
                EditDialog dialog = new EditDialog(this, "输入昵称");
                // Not cancelable, so back or an outside tap cannot close it; only the two buttons
                // below dismiss it.
                AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialog).setCancelable(false).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                // The window is fetched after show and its background set to R.color.transparency
                // behind the EditDialog view.
                window.setBackgroundDrawableResource(R.color.transparency);
                dialog.cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                dialog.confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank or whitespace-only input keeps the dialog open with a toast.
                        // Otherwise the trimmed text goes to both the field and the label, so "
                        // Ann " becomes "Ann".
                        if (StringUtils.isEmpty(dialog.contentEt.getText().toString().trim())) {
                            showToast("请输入昵称");
                            return;
                        }
                        nick = dialog.contentEt.getText().toString().trim();
                        nickTv.setText(nick);
                        alertDialog.dismiss();
                    }
                });
                break;
            case R.id.sexLl:
                // Items come from R.array.sex; only the two labels checked in the listener change
                // sex.
                new BottomPopUpDialog.BottomPopUpBuilder().setItems(getResources().getStringArray(R.array.sex)).setCancelable(true)
                        .setItemClickListener(new BottomPopUpDialog.BottomPopUpItemListener() {
                            @Override
                            public void onItemClick(String content) {
                                // 1 = male, 2 = female; other entries are ignored
                                if (content.equals("男")) sex = 1;
                                else if (content.equals("女")) sex = 2;
                                else return;
                                sexTv.setText(content);
                            }
                        }).show(getSupportFragmentManager(), "tag");
                break;
            case R.id.ageLl:
                new BottomPopUpDialog.BottomPopUpBuilder().setItems(getResources().getStringArray(R.array.age)).setCancelable(true)
                        .setItemClickListener(new BottomPopUpDialog.BottomPopUpItemListener() {
                            @Override
                            public void onItemClick(String content) {
                                // Each R.array.age entry must be a plain integer string: "25" sets
                                // age to 25 and the label to "25岁", while a non-numeric entry
                                // would throw NumberFormatException here.
                                age = Integer.parseInt(content);
                                ageTv.setText(content + "岁");
                            }
                        }).show(getSupportFragmentManager(), "tag");
                break;
            case R.id.cityLl:
                // The located-city slot gets a fixed LocatedCity, and onLocate and onCancel do
                // nothing, so only a pick from the list changes city.
                CityPicker.from(this).enableAnimation(true).setLocatedCity(new LocatedCity("火星", "火星", "")).
                        setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                cityTv.setText(data.getName());
                                city = data.getName();
                            }

                            @Override
                            public void onLocate() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                break;
            case R.id.finishTv:
                // Checks run in a fixed order (face, nick, sex, age, city). The first missing
                // value shows its toast and stops the save, so nothing is written until all five
                // pass.
                if (faceUrl.equals("")) {
                    showToast("请选择头像");
                    return;
                }
                if (nick.equals("")) {
                    showToast("请输入昵称");
                    return;
                }
                if (sex == 0) {
                    showToast("请选择性别");
                    return;
                }
                if (age == 0) {
                    showToast("请选择年龄");
                    return;
                }
                if (city.equals("")) {
                    showToast("请选择城市");
                    return;
                }
                // Update the local master user, creating it on first save
                NNUser user = realm.where(NNUser.class).equalTo("master", true).findFirst();
                // The master lookup runs before the transaction opens. The create and every setter
                // must sit between begin and commit, because Realm rejects writes outside a write
                // transaction.
                realm.beginTransaction();
                if (user == null) {
                    user = realm.createObject(NNUser.class);
                    // The current time in milliseconds becomes the id of a newly created master
                    // user.
                    user.setUserId(System.currentTimeMillis());
                    user.setMaster(true);
                    // A new user starts with no fans or follows, at level 1; an edit keeps them.
                    user.setFans(0);
                    user.setFollow(0);
                    user.setUserLevel(1);
                }
                // These five setters run for both new and existing users, so an edit overwrites
                // all of them with the working fields.
                user.setNick(nick);
                user.setFace(faceUrl);
                user.setCity(city);
                user.setSex(sex);
                user.setAge(age);
                realm.commitTransaction();
                // The screen closes only after the commit, so any failed check above keeps it
                // open.
                finish();
                break;
        }
    }
}
