/*
 * Shows two user lists on one screen: a horizontal carousel whose items shrink away from its
 * centre, and a two-column grid filtered by a screen type picked in a bottom dialog. As the
 * UserView of a UserPresenter, it requests both lists in initViews, and the callbacks showUserList
 * and showUser fill the carousel and the grid, each replacing the adapter data and redrawing.
 * Messages and errors become toasts on the host activity, and the title follows the app bar's
 * collapse state.
 */
package com.valderio.nnxx.nn_fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.valderio.nnxx.R;
import com.valderio.nnxx.user.UserPresenter;
import com.valderio.nnxx.user.UserView;
import com.valderio.nnxx.nn_adapter.GalleryAdapter;
import com.valderio.nnxx.nn_adapter.UserAdapter;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_dialog.ScreenDialog;
import com.valderio.nnxx.nn_model.nn_vo.UserVo;
import com.valderio.nnxx.nn_utils.AppBarOffsetListener;
import com.valderio.nnxx.nn_utils.LoadDataCache;
import com.valderio.nnxx.nn_utils.DensityUtils;
import com.valderio.nnxx.nn_utils.SpacesItemDecoration;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.List;

public class NN_UserFragment extends Fragment implements UserView {
    private Unbinder unbinder;
    private NN_BaseActivity baseActivity;
    private GalleryAdapter galleryAdapter;
    @BindView(R.id.gRlv)
    RecyclerView gRlv;
    @BindView(R.id.screenTv)
    TextView screenTv;
    @BindView(R.id.mRlv)
    RecyclerView mRlv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.toolBarBg)
    ImageView toolBarBg;
    private UserPresenter userPresenter;
    /**
     * Current grid filter, starting at 0. Each loadUser call and each new ScreenDialog receive it,
     * and only onConfirm changes it.
     */
    private int screenType = 0;
    private UserAdapter userAdapter;
    /**
     * Most recent filter dialog; the ScreenDialog callbacks close it through this field, and every
     * click on screenTv replaces it.
     */
    private AlertDialog alertDialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_user,container,false);
        // The host must be an NN_BaseActivity, otherwise this cast throws ClassCastException; the
        // activity serves as context and shows the toasts.
        baseActivity = (NN_BaseActivity) getActivity();
        // Binding has to happen before initViews, because initViews reads the bound views straight
        // away. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        initViews();
        return view;
    }
    private void initViews() {
        userPresenter = new UserPresenter(this);
        // The image path is appended straight to the cached static URL, so that URL must end with
        // a path separator.
        Glide.with(this).load(LoadDataCache.getData().getStaticUrl() + "upload/100-97/15888426845449196.png").into(toolBarBg);
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states get a title; any in-between
                // state clears it.
                if (state == State.EXPANDED) titleTv.setText("在线用户");
                else if (state == State.COLLAPSED) titleTv.setText("更多用户");
                else titleTv.setText("");
            }
        });
        galleryAdapter = new GalleryAdapter(baseActivity);
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        layoutManager.attach(gRlv);
        // The transformer runs on each carousel item as it scrolls, scaling it by its distance
        // from the centre.
        layoutManager.setItemTransformer(new PageScaleTransformer());
        gRlv.setLayoutManager(layoutManager);
        gRlv.setAdapter(galleryAdapter);
        userPresenter.loadUserList(10,5);
        userPresenter.loadUser(screenType,30);
        userAdapter = new UserAdapter();
        mRlv.setLayoutManager(new GridLayoutManager(baseActivity,2));
        mRlv.setAdapter(userAdapter);
        // Both gaps are 15dp converted to pixels for the current screen density, so the grid
        // spacing scales with the device.
        int edge = DensityUtils.dp2px(baseActivity,15.0F);
        int spacing = DensityUtils.dp2px(baseActivity,15.0F);
        mRlv.addItemDecoration(new SpacesItemDecoration(edge,spacing));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.screenTv)
    public void onViewClicked() {
        ScreenDialog screenDialog = new ScreenDialog(baseActivity, screenType, new ScreenDialog.ScreenDialogListener() {
            @Override
            public void onConfirm(int screenType) {
                // Stored before reloading so the next dialog opens on the newly chosen type; the
                // reload passes the same 30 as the initial load.
                NN_UserFragment.this.screenType = screenType;
                userPresenter.loadUser(screenType,30);
                alertDialog.dismiss();
            }

            @Override
            public void dismiss() {
                alertDialog.dismiss();
            }
        });
        alertDialog = new AlertDialog.Builder(baseActivity).setView(screenDialog).create();
        alertDialog.show();
        // The window changes come after show(), giving the dialog a transparent backdrop and
        // pinning it to the bottom of the screen.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onLoaded(String msg) {
        baseActivity.showToast(msg);
    }

    @Override
    public void showError(String msg) {
        onLoaded(msg);
    }

    @Override
    public void showUserList(List<UserVo> users) {
        galleryAdapter.setUsers(users);
        galleryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUser(List<UserVo> users) {
        userAdapter.setUsers(users);
        userAdapter.notifyDataSetChanged();
    }

    /**
     * Scales each carousel item by its offset from centre: fraction 0 keeps full size, 0.5 gives 1
     * - 0.15 = 0.85, and 1 gives 0.7.
     */
    public class PageScaleTransformer implements GalleryLayoutManager.ItemTransformer {

        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            // Pivoting on the centre keeps a shrunken item centred in its slot instead of
            // shrinking toward its top-left corner.
            item.setPivotX(item.getWidth() / 2.f);
            item.setPivotY(item.getHeight() / 2.f);
            float scaleFactor = 1 - Math.abs(fraction) * 0.3f;
            item.setScaleX(scaleFactor);
            item.setScaleY(scaleFactor);
        }
    }
}
