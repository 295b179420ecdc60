package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Transform each banner to a carousel effect.
 */
class CarouselPageTransformer implements ViewPager.PageTransformer {
    /**
     * should be a wrapper of root layout item_material_banner.xml
     */
    final StickerListFragment.StickerAdapter.BannerHolder holder;

    CarouselPageTransformer(StickerListFragment.StickerAdapter.BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        // Position is the page offset from centre in page widths: 0 centred, -1 one page left, 1
        // one page right.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Scale never falls below 0.85; at position 0.5 it is max(0.85, 0.5) = 0.85, and at
            // 0.1 it is 0.9.
            float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
            float heightOffset = pageHeight * (1 - scaleFactor) / 2;
            float horizontalOffset = pageWidth * (1 - scaleFactor) / 2;
            // Pages on either side are pulled toward the centre by half the width lost to scaling,
            // less a quarter of the height lost, so shrunk neighbours peek in.
            if (position < 0) {
                view.setTranslationX(horizontalOffset
                        - heightOffset / 2);
            } else {
                view.setTranslationX(-horizontalOffset
                        + heightOffset / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // With MIN_ALPHA at 1 the page stays fully opaque.
            final float MIN_SCALE = 0.85f, MIN_ALPHA = 1f;
            // With MIN_ALPHA at 1 the second term is always zero, so alpha is 1 across [-1,1].
            view.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);

        }
    }
}
