/*
 * Shows one place's profile screen, built from a Restaurant passed as JSON in the "restro" intent
 * extra. onViewReady fills the header (an image slider, or a theme-coloured toolbar when there are
 * no images) and a grid of action tiles, then calls fetchPlaceContent. That request decides
 * whether the Offers and My Cards tabs exist. The tab fragments, their adapter and the parsed
 * place are shared fields that each later refresh reads and updates. A refresh runs again when a
 * result with request code 9841 comes back OK, and it updates the existing tabs in place, adds new
 * ones or removes ones whose list is now empty.
 */
package com.alvoto.stampfee.newplaceprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.model.OffersData;
import com.alvoto.stampfee.base.AbstractActivity;
import com.alvoto.stampfee.base.helper.network.ApiClient;
import com.alvoto.stampfee.base.helper.network.ApiRequest;
import com.alvoto.stampfee.base.helper.network.ResponseCallback;
import com.alvoto.stampfee.base.helper.network.ResponseTypes;
import com.alvoto.stampfee.dashboard.DashboardItem;
import com.alvoto.stampfee.dashboard.slider.FlatImageSliderView;
import com.alvoto.stampfee.dashboard.slider.ImageUrlSliderAdapter;
import com.alvoto.stampfee.database.Restaurant;
import com.alvoto.stampfee.placeprofile.PlaceProfileAdapter;
import com.alvoto.stampfee.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.Slider;

public class NewPlaceProfileActivity extends AbstractActivity {
    /**
     * Parsed in onViewReady and read by every later step, including the content request, so
     * onViewReady must run before anything else uses it.
     */
    Restaurant place;
    /**
     * Null whenever there is no Offers tab; non-null means this fragment is currently held by
     * tabAdapter.
     */
    OffersFragment offersFragment;
    /**
     * Null whenever there is no My Cards tab; same rule as offersFragment.
     */
    RewardsFragment rewardsFragment;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    TabPagerAdapter tabAdapter;
    @BindView(R.id.imgslider)
    Slider imgslider;
    @BindView(R.id.layout_toolbar)
    ConstraintLayout layoutToolbar;
    @BindView(R.id.profilelist)
    RecyclerView profileList;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_place_profile;
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onViewReady() {
        // The extra must hold a Restaurant serialized as JSON; it is parsed with the shared Gson
        // instance from ApiClient.
        String restro_str = getIntent().getStringExtra("restro");
        place = ApiClient.getGson().fromJson(restro_str, Restaurant.class);

        setTitleAndIcon("Stampfee", true);

        if (!TextUtils.isEmpty(place.images)) {
            // images is a comma-separated list of URLs, so "a.jpg,b.jpg" gives two slides in that
            // order.
            final String[] imageUrls = place.images.split(",");
            imgslider.setAdapter(new ImageUrlSliderAdapter(imageUrls));
            if (imageUrls.length > 0) {
                // A position that does not index into imageUrls opens the first image instead.
                imgslider.setOnSlideClickListener(new FlatImageSliderView.ImageClickListener(this, imageUrls));
            }
        } else {
            // Without images there is no slider content, so the toolbar gets the theme colour as
            // its background.
            layoutToolbar.setBackground(android.support.v4.content.ContextCompat.getDrawable(NewPlaceProfileActivity.this, R.color.themecolor));
        }
        // One profile entry followed by three action tiles, in the order the grid shows them.
        List<DashboardItem> profileListItems = new ArrayList<>(4);
        profileListItems.add(new DashboardItem("profile"));
        // Each tile is coloured when its data exists and grey otherwise: call needs a non-null
        // phone, locate a latitude other than 0, and website a non-null website.
        DashboardItem callItem = new DashboardItem("color", "Call", "call", place.phone != null ? R.color.g_green : R.color.icon_grey, R.drawable.ic_call_black_24dp);
        profileListItems.add(callItem);
        DashboardItem locateItem = new DashboardItem("color", "Locate", "map", place.latitude != 0 ? R.color.g_blue : R.color.icon_grey, R.drawable.ic_pin_drop_black_24dp);
        profileListItems.add(locateItem);
        DashboardItem websiteItem = new DashboardItem("color", "Website", "fb", place.website != null ? R.color.com_facebook_button_background_color : R.color.icon_grey, R.drawable.ic_web_black_24dp);
        profileListItems.add(websiteItem);
        // In a three-column grid, items with viewTypeColor or viewTypeCircle take one column and
        // every other type takes all three, so the profile entry fills a row and the three action
        // tiles share the next one.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        final PlaceProfileAdapter placeProfileAdapter = new PlaceProfileAdapter(this, profileListItems);
        placeProfileAdapter.showDetails = false;
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view types 2 and 7 take a single column, all others span the full row
                int itemViewType = placeProfileAdapter.getItemViewType(position);
                if (itemViewType != placeProfileAdapter.viewTypeColor && itemViewType != placeProfileAdapter.viewTypeCircle) {
                    return 3;
                }
                return 1;
            }
        });
        profileList.setLayoutManager(gridLayoutManager);
        profileList.setAdapter(placeProfileAdapter);

        // The adapter starts with no pages; tabs are added only by the content response.
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        viewPager.setAdapter(tabAdapter);
        // Must come after tabAdapter is created, because the response callback adds fragments to
        // it.
        fetchPlaceContent();
    }

    private void fetchPlaceContent() {
        // Both stay hidden until a response has at least one non-empty list; after an error, or
        // when both lists are empty, they stay hidden.
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        ApiRequest request = new ApiRequest().withActivity(this).showLoading(false);
        request.call = ApiClient.getService().getPlaceContent(place.restaurantId);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(JsonObject response) {
                ResponseTypes.OffersRedeemResponse offersRedeemResponse = ApiClient.getGson().fromJson(response, ResponseTypes.OffersRedeemResponse.class);
                // When both lists are empty, nothing below runs, so any fragments already added
                // stay in the adapter as they were.
                if (!ToastUtils.isEmpty(offersRedeemResponse.data.offers) || !ToastUtils.isEmpty(offersRedeemResponse.data.redeems)) {
                    NewPlaceProfileActivity activity = NewPlaceProfileActivity.this;
                    OffersData content = offersRedeemResponse.data;

                    activity.tabLayout.setVisibility(View.VISIBLE);
                    activity.viewPager.setVisibility(View.VISIBLE);

                    // On first arrival, the offers go to the new fragment as a JSON string under
                    // "list", which it parses in onInitViews. On later refreshes, setOffers
                    // replaces the existing fragment's list instead of adding a second tab.
                    if (!ToastUtils.isEmpty(content.offers)) {
                        if (activity.offersFragment == null) {
                            activity.offersFragment = new OffersFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("list", ApiClient.getGson().toJson(content.offers));
                            activity.offersFragment.setArguments(bundle);
                            activity.tabAdapter.addFragment(activity.offersFragment, "Offers");
                            activity.tabAdapter.notifyDataSetChanged();
                        } else activity.offersFragment.setOffers(content.offers);
                    } else {
                        // The list is now empty, so the tab is dropped and the field is cleared,
                        // which lets a later non-empty response create a fresh fragment.
                        if (activity.offersFragment != null) {
                            activity.tabAdapter.removeFragment(activity.offersFragment);
                            activity.offersFragment = null;
                        }
                    }

                    // Same add, update or remove pattern as offers, applied to redeems under the
                    // "My Cards" tab.
                    if (!ToastUtils.isEmpty(content.redeems)) {
                        if (activity.rewardsFragment == null) {
                            activity.rewardsFragment = new RewardsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("list", ApiClient.getGson().toJson(content.redeems));
                            activity.rewardsFragment.setArguments(bundle);
                            activity.tabAdapter.addFragment(activity.rewardsFragment, "My Cards");
                            activity.tabAdapter.notifyDataSetChanged();
                        } else {
                            activity.rewardsFragment.setRewards(content.redeems);
                        }
                    } else {
                        if (activity.rewardsFragment != null) {
                            activity.tabAdapter.removeFragment(activity.rewardsFragment);
                            activity.rewardsFragment = null;
                        }
                    }

                }
            }

            // Errors are ignored; the tab strip and pager keep whatever visibility they had.
            @Override
            public void onError(String message, int errorCode) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 9841 triggers a reload of the offers and cards; all
        // other results are left to the superclass.
        if (requestCode == 9841 && resultCode == Activity.RESULT_OK) {
            fetchPlaceContent();
        }
    }

    /**
     * Keeps fragments and titles as parallel lists, so index i in one always matches index i in
     * the other; addFragment and removeFragment change both together.
     */
    final class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as POSITION_NONE makes the pager rebuild its pages on each
            // notifyDataSetChanged, so an added or removed tab shows up right away.
            return POSITION_NONE;
        }

        // The pager finds a tab's fragment by this id; by title, so a removed tab's fragment
        // never comes back under the next tab's title.
        @Override
        public long getItemId(int position) {
            return titles.get(position).hashCode();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        /**
         * Matches by class, not by identity, and removes only the first match together with its
         * title. For example, with tabs [Offers, My Cards], passing any RewardsFragment removes
         * index 1 and leaves Offers as the only tab.
         */
        public void removeFragment(Fragment fragment) {
            for (int f = 0; f < fragments.size(); f++) {
                if (fragments.get(f).getClass().equals(fragment.getClass())) {
                    fragments.remove(f);
                    titles.remove(f);
                    destroyItem(viewPager, f, fragment);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
