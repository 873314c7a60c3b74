/*
 * Shows user cards, each 60% of the screen width, with avatar, nick, sex badge, age and a
 * sex-coloured background. A tap stores the card's user in Realm if absent, filling counters at
 * random, and opens that user's dialog inside an AlertDialog. The list comes from setUsers and
 * starts empty.
 */
package com.valderio.nnxx.nn_adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_dialog.UserDialog;
import com.valderio.nnxx.nn_model.NNUser;
import com.valderio.nnxx.nn_model.nn_vo.UserVo;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private List<UserVo> users = new ArrayList<>();
    private NN_BaseActivity activity;

    public GalleryAdapter(NN_BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so callers must request a
     * refresh themselves.
     */
    public void setUsers(List<UserVo> users) {
        this.users = users;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's own root parameters are dropped and replaced
        // just below.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_gallery, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Integer arithmetic on the pixel width: a 1080 px wide screen gives 1080 * 6 / 10 = 648
        // px.
        params.width = activity.getResources().getDisplayMetrics().widthPixels * 6 / 10;
        itemView.setLayoutParams(params);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(activity)
                .load(users.get(position).getFace())
                .into(holder.faceIv);
        holder.nickTv.setText(users.get(position).getNick());
        // Sex 1 selects the boy icon and background; any other value selects the girl ones.
        holder.sexTv.setBackgroundResource(users.get(position).getSex() == 1 ? R.mipmap.boy : R.mipmap.girl);
        holder.ageTv.setText(users.get(position).getAge() + "岁");
        holder.saLl.setBackgroundResource(users.get(position).getSex() == 1 ? R.drawable.bg_boy : R.drawable.bg_girl);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random random = new Random();
                Realm realm = Realm.getDefaultInstance();
                // A write transaction is opened before the lookup because createObject below may
                // need to insert the user.
                realm.beginTransaction();
                NNUser user = realm.where(NNUser.class)
                        .equalTo("userId", users.get(position).getUserId())
                        .findFirst();
                // An existing record is reused unchanged, so its random counters stay fixed after
                // the first tap.
                if (user == null) {
                    user = realm.createObject(NNUser.class);
                    user.setUserId(users.get(position).getUserId());
                    user.setNick(users.get(position).getNick());
                    user.setSex(users.get(position).getSex());
                    user.setCity(users.get(position).getCity());
                    user.setAge(users.get(position).getAge());
                    user.setFace(users.get(position).getFace());
                    // Follow and fans counts are each 0 to 99; nextInt(2) + 1 makes the level 1 or
                    // 2.
                    user.setFollow(random.nextInt(100));
                    user.setFans(random.nextInt(100));
                    user.setUserLevel(random.nextInt(2) + 1);
                }
                realm.commitTransaction();
                // The user id is read from the managed object here, before realm.close(), because
                // a managed Realm object can no longer be read once its Realm is closed.
                UserDialog userDialog = new UserDialog(activity, user.getUserId());
                realm.close();
                AlertDialog dialog = new AlertDialog.Builder(activity).setView(userDialog).create();
                dialog.show();
                userDialog.dismissTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Applied after show(), so the window exists; it gives the dialog the transparency
                // colour as its window background.
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView faceIv;
        private TextView nickTv, sexTv, ageTv;
        private LinearLayout saLl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            faceIv = itemView.findViewById(R.id.faceIv);
            nickTv = itemView.findViewById(R.id.nickTv);
            sexTv = itemView.findViewById(R.id.sexTv);
            ageTv = itemView.findViewById(R.id.ageTv);
            saLl = itemView.findViewById(R.id.saLl);
        }
    }
}
