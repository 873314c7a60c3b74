/*
 * Shows a grid or list of user avatars; a tap saves the user to Realm if not stored yet, with
 * random follow and fans counts and level, and opens that user's dialog inside an AlertDialog. The
 * activity used for Glide and the dialog is taken from the parent view's context when the first
 * holder is created.
 */
package com.valderio.nnxx.nn_adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {

    /**
     * Starts empty; setUsers swaps the reference without notifying the RecyclerView.
     */
    private List<UserVo> users = new ArrayList<>();
    private NN_BaseActivity activity;

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void setUsers(List<UserVo> users) {
        this.users = users;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        // The parent's context must be an NN_BaseActivity or this cast throws; it is set here
        // because holders are always created before onBindViewHolder runs.
        activity = (NN_BaseActivity) parent.getContext();
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the face is bound; other user fields are used only when the row is tapped.
        Glide.with(activity)
                .load(users.get(position).getFace())
                .into(holder.faceIv);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random random = new Random();
                Realm realm = Realm.getDefaultInstance();
                // The transaction wraps both the lookup and a possible createObject, which Realm
                // requires to run inside a write.
                realm.beginTransaction();
                NNUser user = realm.where(NNUser.class)
                        .equalTo("userId", users.get(position).getUserId())
                        .findFirst();
                // Fields are copied from the list entry only on first insert; later taps keep the
                // stored values, including the random counters.
                if (user == null) {
                    user = realm.createObject(NNUser.class);
                    user.setUserId(users.get(position).getUserId());
                    user.setNick(users.get(position).getNick());
                    user.setSex(users.get(position).getSex());
                    user.setCity(users.get(position).getCity());
                    user.setAge(users.get(position).getAge());
                    user.setFace(users.get(position).getFace());
                    user.setFollow(random.nextInt(100));
                    user.setFans(random.nextInt(100));
                    user.setUserLevel(random.nextInt(2) + 1);
                }
                realm.commitTransaction();
                // The id is read while the Realm is still open, since the managed user cannot be
                // read after close().
                UserDialog userDialog = new UserDialog(activity, user.getUserId());
                realm.close();
                AlertDialog dialog = new AlertDialog.Builder(activity).setView(userDialog).create();
                dialog.show();
                // The dialog view's own dismiss text closes the AlertDialog, which it has no
                // reference to otherwise.
                userDialog.dismissTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView faceIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            faceIv = itemView.findViewById(R.id.faceIv);
        }
    }
}
