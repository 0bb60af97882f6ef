/*
 * Hosts a five-page onboarding ViewPager with a worm dots indicator and next, previous and skip
 * buttons. The page-change listener updates currentPage, which the click handlers step from. The
 * same listener hides next on the last page (index 4, the last of WalkThroughPagerAdapter's five)
 * and previous on the first. When the intent carries no "goto" extra, skipping starts the home
 * screen through Navigator before the activity finishes; with the extra, it only finishes.
 */
package com.alvoto.stampfee.walkthrough;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity;
import com.alvoto.stampfee.base.Navigator;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public class WalkThroughActivity extends AbstractActivity {
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.worm_dots_indicator)
    WormDotsIndicator worm_dots_indicator;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btn_previous)
    Button btn_previous;
    @BindView(R.id.btn_skip)
    Button btn_skip;
    private PagerAdapter pagerAdapter;
    private int currentPage = 0;

    @Override
    public final Activity getActivity() {
        return this;
    }
    @Override
    public final int getLayoutId() {
        return R.layout.activity_walkthrough;
    }
    @Override
    public final void onViewReady() {
        setTitleAndIcon("Get Started", getIntent().getStringExtra("goto") != null);
        pagerAdapter = new WalkThroughPagerAdapter(getSupportFragmentManager());
        view_pager.setAdapter(pagerAdapter);
        view_pager.setPageTransformer(true, new DepthPageTransformer());
        worm_dots_indicator.setViewPager(view_pager);
        // The pager starts on page 0, so previous begins hidden.
        btn_previous.setVisibility(View.GONE);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int pageNum, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pageNum) {
                // Stored so onNext and onPrevious step from the page actually shown, including
                // after a swipe.
                currentPage = pageNum;
                if (pageNum == 4){
                    btn_next.setVisibility(View.GONE);
                }else {
                    btn_next.setVisibility(View.VISIBLE);
                }
                if (pageNum == 0) btn_previous.setVisibility(View.GONE);
                else
                    btn_previous.setVisibility(View.VISIBLE);
            }

        });
    }
    @OnClick
    public void onNext() {
        // The guard keeps next from moving past index 4, the last page.
        if (currentPage != 4) view_pager.setCurrentItem(currentPage + 1);
    }
    @OnClick
    public void onPrevious() {
        if (currentPage != 0) view_pager.setCurrentItem(currentPage - 1);
    }
    @OnClick
    public void onSkip() {
        // Same rule as WalkThroughFragment.onContinue, so skip and continue leave the walkthrough
        // in the same way.
        if (getIntent().getStringExtra("goto") == null) {
            new Navigator().overwriteStartHome(this);
        }
        finish();
    }
}
