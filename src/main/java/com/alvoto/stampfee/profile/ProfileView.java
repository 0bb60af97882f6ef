/*
 * Holds the profile header row of the profile list and handles logout from it. The logout button
 * asks for confirmation, then recreates the local database tables through the helper's upgrade
 * path, closes the helper and opens the login screen. ImageLoadListener fills a letter placeholder
 * when the profile picture fails to load, so the user field must be set before a load can fail.
 */
package com.alvoto.stampfee.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.Navigator;
import com.alvoto.stampfee.database.CardState;
import com.alvoto.stampfee.database.DatabaseMaster;
import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.database.UserInfo;
import com.alvoto.stampfee.utils.dialog.ConfirmDialog;
import com.alvoto.stampfee.utils.dialog.ConfirmListener;

public class ProfileView extends RecyclerView.ViewHolder {

    public View itemView;
    DbQueries queries;
    UserInfo user;
    CardState stats;
    @BindView(R.id.pimage)
    ImageView pimage;
    @BindView(R.id.ptext)
    TextView ptext;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.tv_stamp_count)
    TextView tv_stamp_count;
    @BindView(R.id.tv_redeem)
    TextView tv_redeem;

    public ProfileView(View view) {
        super(view);
        itemView = view;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.logout)
    public void logout() {
        (new ConfirmDialog(itemView.getContext(), "Are you sure you want to logout?", new ConfirmListener() {
            @Override
            public void onOk() {
                Context context = itemView.getContext();
                // Recreating all tables wipes the local data
                DatabaseMaster.DevOpenHelper helper = new DatabaseMaster.DevOpenHelper(context.getApplicationContext(),
                        "stampfee-db");
                // getWritableDatabase opens the database first, so onUpgrade has a handle to
                // recreate the tables on.
                helper.onUpgrade(helper.getWritableDatabase(), 0, 0);
                // Closes the helper so the wiped database is not left open when the login screen
                // starts.
                helper.close();
                Navigator.startLogin(itemView.getContext());
            }

            @Override
            public void onCancel() {
            }
        })).show();
    }

    /**
     * Puts the upper-cased first letter of the user's name into the text placeholder when the
     * picture fails to load.
     */
    class ImageLoadListener implements RequestListener<Drawable> {

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // For example, a name of "zed" shows "Z". The name must have at least one character,
            // or substring throws.
            ptext.setText(user.name.substring(0, 1).toUpperCase());
            // Returning false lets Glide continue its normal failure handling, such as showing any
            // error drawable set on the request.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide put the loaded picture on the target as usual.
            return false;
        }
    }
}
