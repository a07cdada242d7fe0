/*
 * Builds each banner page as a new ImageView and chooses how to fill it from the runtime type of
 * the item.
 */
package com.valmetec.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;
import com.valmetec.common.R;

/**
 * Banner page showing a drawable id (Integer) or an image URL (String), cropped to fill.
 */
public class CustomViewHolder implements BannerViewHolder<Object> {

    @Override
    public View createView(Context context, int position, Object data) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An Integer is set directly as a resource id, without Glide; every other value, a String
        // URL included, goes to Glide, which shows color_bg_default until the image loads.
        if (data instanceof Integer) {
            imageView.setImageResource((Integer) data);
        } else {
            Glide.with(context).load(data).placeholder(R.color.color_bg_default).into(imageView);
        }
        return imageView;
    }
}
