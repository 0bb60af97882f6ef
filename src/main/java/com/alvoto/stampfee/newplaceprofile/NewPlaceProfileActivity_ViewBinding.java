/*
 * Binds the profile screen's views to its fields. The superclass binds first, then each of the
 * five views is looked up by id in source, cast to its field's type and assigned to the matching
 * field on the activity. The names given to findRequiredViewAsType identify which field a lookup
 * was for.
 */
package com.alvoto.stampfee.newplaceprofile;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity_ViewBinding;

import ss.com.bannerslider.Slider;

public class NewPlaceProfileActivity_ViewBinding extends AbstractActivity_ViewBinding {
    /**
     * Kept so the bound activity can be reached after construction.
     */
    private NewPlaceProfileActivity target;

    public NewPlaceProfileActivity_ViewBinding(NewPlaceProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.imgslider = Utils.findRequiredViewAsType(source, R.id.imgslider, "field 'imgslider'", Slider.class);
        target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", ConstraintLayout.class);
        target.profileList = Utils.findRequiredViewAsType(source, R.id.profilelist, "field 'profileList'", RecyclerView.class);
    }
}
