// Stand-in for the GlideImageView library (not on Maven Central): only the members this app calls; loading is handed on to Glide.
package com.sunfusheng;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** An image view that loads a URL; the placeholder stays when the URL is empty or fails. */
public class GlideImageView extends ImageView {

    public GlideImageView(Context context) {
        this(context, null);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url) {
        load(url, new RequestOptions());
    }

    public void load(String url, int placeholderResId) {
        load(url, placeholder(placeholderResId));
    }

    public void load(String url, int placeholderResId, int radiusDp) {
        int radiusPx = Math.round(radiusDp * getResources().getDisplayMetrics().density);
        load(url, placeholder(placeholderResId).transform(new CenterCrop(), new RoundedCorners(Math.max(radiusPx, 1))));
    }

    public void loadCircle(String url) {
        load(url, new RequestOptions().circleCrop());
    }

    public void loadCircle(String url, int placeholderResId) {
        load(url, placeholder(placeholderResId).circleCrop());
    }

    private static RequestOptions placeholder(int resId) {
        return new RequestOptions().placeholder(resId).error(resId).fallback(resId);
    }

    private void load(String url, RequestOptions options) {
        Glide.with(getContext()).load(url == null || url.isEmpty() ? null : url).apply(options).into(this);
    }
}
