package com.alvoto.stampfee.profile;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestListener;

class ProfileView$1 implements RequestListener<Drawable> {

    final ProfileView view;

    ProfileView$1(ProfileView this$0) {
        view = this$0;
    }

    /**
     * Puts the upper-cased first letter of the user's name into the text placeholder.
     */
    @Override
    public boolean a() {
        view.ptext.setText(view.userProfile.name.substring(0, 1).toUpperCase());
        return false;
    }
}
