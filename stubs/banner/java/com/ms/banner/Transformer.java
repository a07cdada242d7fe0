// Stand-in for the ms Banner library (not on Maven Central): only the members this app calls.
package com.ms.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> Scale = ScaleTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> ScaleRight = ScaleRightTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
        }
    }

    /** Pages beside the current one shrink to 85%. */
    public static class ScaleTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }

    /** As {@link ScaleTransformer}, with pages shrinking towards the current one. */
    public static class ScaleRightTransformer extends ScaleTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            super.transformPage(page, position);
            page.setPivotX(position < 0 ? page.getWidth() : 0);
            page.setPivotY(page.getHeight() / 2f);
        }
    }
}
