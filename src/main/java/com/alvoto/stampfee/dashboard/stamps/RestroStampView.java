/*
 * Row holder for a restaurant's stamp card: it binds the redeem and stamp-count labels, the cafe
 * name and location, and the cafe image. All of these are public so code outside the package can
 * fill them.
 */
package com.alvoto.stampfee.dashboard.stamps;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvoto.stampfee.R;

public class RestroStampView extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_redeem)
    public TextView tv_redeem;
    @BindView(R.id.tv_stamps)
    public TextView tv_stamps;
    @BindView(R.id.tv_cafe_name)
    public TextView tv_cafe_name;
    @BindView(R.id.tv_cafe_location)
    public TextView tv_cafe_location;
    @BindView(R.id.iv_cafe_image)
    public ImageView iv_cafe_image;


    public View rootView;

    public RestroStampView(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, rootView);
    }
}
