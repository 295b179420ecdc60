package org.galmerix.lib.text.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.galmerix.lib.text.BMTextDrawer;

/**
 * The image effects a {@link BMTextDrawer} draws around its text: a background stretched over
 * the text block, and images placed relative to the block (shadow, outline, decorations).
 */
public class TextDrawEffects {

    /** One effect slot of a drawer; bounds and drawing are relative to the laid-out text block. */
    public abstract static class Effect {
        protected final BMTextDrawer drawer;

        protected Effect(BMTextDrawer drawer) {
            this.drawer = drawer;
        }

        /** Where the effect draws for a text block at content. */
        public abstract Rect getBounds(Rect content);

        /**
         * alpha runs from 0 to 255, as the drawer passes it.
         */
        public abstract void draw(Canvas canvas, Rect content, int alpha);
    }

    /**
     * An image whose place is given relative to the text block: left is a horizontal offset in
     * dp, top a vertical offset as a fraction of the block height, right and bottom the image
     * width and height as fractions of the block width and height.
     */
    public static class ImageEffect extends Effect {
        private final Drawable image;
        private final RectF place;

        public ImageEffect(BMTextDrawer drawer, Bitmap image, RectF place) {
            // A null bitmap stays a null drawable, and draw then skips it.
            this(drawer, image == null ? null
                    : new BitmapDrawable(drawer.getContext().getResources(), image), place);
        }

        public ImageEffect(BMTextDrawer drawer, Drawable image, RectF place) {
            super(drawer);
            this.image = image;
            this.place = place;
        }

        @Override
        public Rect getBounds(Rect content) {
            float density = drawer.getContext().getResources().getDisplayMetrics().density;
            // For example, place (4, 0.5, 1.2, 0.8) at density 2 on a 100x40 block at the origin
            // gives left 8, top 20 and size 120x32.
            int left = (int) (content.left + place.left * density);
            int top = (int) (content.top + place.top * content.height());
            return new Rect(left, top, left + (int) (place.right * content.width()),
                    top + (int) (place.bottom * content.height()));
        }

        @Override
        public void draw(Canvas canvas, Rect content, int alpha) {
            if (image == null) {
                return;
            }
            image.setBounds(getBounds(content));
            image.setAlpha(alpha);
            image.draw(canvas);
        }
    }

    /** Image drawn before the text, as its shadow. */
    public static class ShadowEffect extends ImageEffect {
        public ShadowEffect(BMTextDrawer drawer, Bitmap image, RectF place) {
            super(drawer, image, place);
        }
    }

    /** Image drawn after the text, framing it. */
    public static class OutlineEffect extends ImageEffect {
        public OutlineEffect(BMTextDrawer drawer, Bitmap image, RectF place) {
            super(drawer, image, place);
        }
    }

    /**
     * An image stretched under the whole text block, grown by insets (negative left/top and
     * positive right/bottom enlarge it, in pixels).
     */
    public static class BackgroundImageDrawable extends Effect {
        private final Drawable image;
        private final Rect insets;

        public BackgroundImageDrawable(BMTextDrawer drawer, Bitmap image, Rect insets) {
            // The bitmap is wrapped with the context's resources so it scales for the screen
            // density.
            this(drawer, new BitmapDrawable(drawer.getContext().getResources(), image), insets);
        }

        public BackgroundImageDrawable(BMTextDrawer drawer, Drawable image, Rect insets) {
            super(drawer);
            this.image = image;
            this.insets = insets;
        }

        @Override
        public Rect getBounds(Rect content) {
            // For example, insets (-10, -5, 10, 5) grow a 100x40 block to 120x50.
            return new Rect(content.left + insets.left, content.top + insets.top,
                    content.right + insets.right, content.bottom + insets.bottom);
        }

        @Override
        public void draw(Canvas canvas, Rect content, int alpha) {
            image.setBounds(getBounds(content));
            image.setAlpha(alpha);
            image.draw(canvas);
        }
    }
}
