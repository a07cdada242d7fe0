/*
 * Supplies the images for Html.fromHtml in a TextView. getDrawable returns an empty
 * LevelListDrawable at once and starts a Glide bitmap request that fills it later. When the bitmap
 * arrives it is scaled to the TextView's content width and added as level 1. The TextView's text
 * is then set again so the spans are measured with the new bounds.
 */
package com.welberix.android.libBaseCommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageGetterUtils {

    private ImageGetterUtils() {
    }

    /**
     * Loads each &lt;img&gt; of Html.fromHtml with Glide, scales it to the TextView's width and
     * re-sets the text so the TextView lays out with the loaded image.
     */
    public static class MyImageGetter implements Html.ImageGetter {

        private final Context mContext;
        private final TextView mTextView;

        public MyImageGetter(Context context, TextView textView) {
            // The application context keeps the Glide request and the resource lookups from
            // holding the activity. It also means Glide does not tie the request to the activity
            // lifecycle.
            mContext = context.getApplicationContext();
            mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // The drawable goes back empty with zero bounds, so the image span takes no room until
            // the bitmap arrives.
            final LevelListDrawable drawable = new LevelListDrawable();
            Glide.with(mContext).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // Content width: a 1080-pixel view with 30 pixels of padding on each side
                    // gives 1020.
                    int width = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                    // Before layout the width is still 0 or below, so the screen width is used
                    // instead.
                    if (width <= 0) {
                        width = mContext.getResources().getDisplayMetrics().widthPixels;
                    }
                    // The aspect ratio is kept. Example: an 800x600 bitmap at width 1020 gives
                    // 600f*1020/800 = 765. Converting to float first stops integer division from
                    // cutting the result.
                    int height = (int) ((float) bitmap.getHeight() * width / bitmap.getWidth());
                    drawable.addLevel(1, 1, new BitmapDrawable(mContext.getResources(), bitmap));
                    drawable.setBounds(0, 0, width, height);
                    // Level 1 selects the bitmap added above. Until this call the drawable shows
                    // nothing.
                    drawable.setLevel(1);
                    // Setting the current Spanned text again makes the TextView lay out once more
                    // and pick up the new bounds. The HTML is not parsed again.
                    mTextView.setText(mTextView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return drawable;
        }
    }
}
