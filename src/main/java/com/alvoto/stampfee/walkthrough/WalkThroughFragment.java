/*
 * Shows one onboarding page and uses the "position" argument to choose the image, title,
 * description and whether the continue button appears. WalkThroughPagerAdapter creates each
 * instance with that argument for indexes 0 to 4, and only index 4 shows continue. Continue leaves
 * the walkthrough the way WalkThroughActivity's skip does: without a "goto" extra on the host's
 * intent it opens home through Navigator, and then the host activity finishes.
 */
package com.alvoto.stampfee.walkthrough;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.BaseFragment;
import com.alvoto.stampfee.base.Navigator;

public class WalkThroughFragment extends BaseFragment {
    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.btn_continue)
    Button btn_continue;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_walk_through;
    }

    @Override
    public final void onInitViews() {
        // The arguments bundle must be set before the views are initialized, as
        // WalkThroughPagerAdapter.getItem does. A position outside 0 to 4 matches no case and
        // leaves the views as the layout defines them.
        switch (getArguments().getInt("position")) {
            case 0:
                iv_content.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.intro1));
                tv_title.setText("Welcome to Stampfee!");
                tv_description.setText("Stampfee makes it easy to collect loyalty cards from places you visit without the hassle of paper cards. Using stampfee is super easy.\n\nLet's get ready to collect stamps.");
                // Pages 0 to 3 hide continue; on page 4 the activity hides its next button, and
                // this button takes its place.
                btn_continue.setVisibility(View.GONE);
                break;
            case 1:
                iv_content.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.intro2));
                tv_title.setText("How to collect stamp?");
                tv_description.setText("It's so easy, all you need to do is open the app, click the big orange button at the bottom & scan the code and you are done. Your stamp is added.\n\n Your first visit to that place?\nDon't worry we will create a card for you.");
                btn_continue.setVisibility(View.GONE);
                break;
            case 2:
                iv_content.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.intro3));
                tv_title.setText("How to find & claim stamp?");
                tv_description.setText("When a stamp is full it will be automatically added to your reward tab. All you have to do is open it & scan it at the store to claim your reward.");
                btn_continue.setVisibility(View.GONE);
                break;
            case 3:
                iv_content.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.intro4));
                tv_title.setText("How to find stores?");
                tv_description.setText("You can search for store by name and location to find your favourite outlet to collect your rewards.");
                btn_continue.setVisibility(View.GONE);
                break;
            case 4:
                // The last page reuses the first page's image.
                iv_content.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.intro1));
                tv_title.setText("Ready to get stamped?");
                tv_description.setText("Visit any of our stampfeed outlets, collect your stamps and get rewards.");
                btn_continue.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reached through the click listener set in WalkThroughFragment_ViewBinding.
     */
    @OnClick
    public void onContinue() {
        // getActivity() is the hosting WalkThroughActivity, whose launching intent holds the
        // "goto" extra.
        if (getActivity().getIntent().getStringExtra("goto") == null) {
            new Navigator().overwriteStartHome(getActivity());
        }
        getActivity().finish();
    }
}
