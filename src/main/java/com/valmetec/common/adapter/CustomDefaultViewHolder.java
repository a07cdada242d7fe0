/*
 * Turns each String banner item into a newly built ImageView that Glide fills from that string,
 * scaled so the whole image fits the page.
 */
package com.valmetec.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;
import com.valmetec.common.R;

/**
 * Banner page showing a whole image URL (fit inside the page, not cropped).
 */
public class CustomDefaultViewHolder implements BannerViewHolder<String> {

    @Override
    public View createView(Context context, int position, String data) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER keeps the full image visible and leaves empty bands where the aspect ratios
        // differ; CustomViewHolder crops instead.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(data).placeholder(R.color.color_bg_default).into(imageView);
        return imageView;
    }
}
