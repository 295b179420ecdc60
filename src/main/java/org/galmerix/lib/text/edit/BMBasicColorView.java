package org.galmerix.lib.text.edit;

import android.content.Context;
import android.widget.FrameLayout;

import org.galmerix.lib.widget.color.ColorSelectListener;
import org.galmerix.lib.widget.colorgallery.BMColorGalleryView;

/**
 * The text colour panel: a colour gallery whose picks colour the edited text.
 */
public class BMBasicColorView extends FrameLayout {

    /** Told after a pick has coloured the text. */
    public interface ColorChangeListener {
        void onColorChanged();
    }

    /**
     * Public and null until set; picks made before it is set tell no one.
     */
    public ColorChangeListener colorChangeListener;
    protected final BMColorGalleryView colorGallery;

    public BMBasicColorView(Context context, BMTextFixedView textView) {
        super(context);
        colorGallery = new BMColorGalleryView(context);
        addView(colorGallery, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Attached before setPointTo(33), so that initial pick goes through the listener too.
        colorGallery.setListener(createColorListener(textView));
        colorGallery.setPointTo(33);
    }

    /** The listener that applies the gallery's picks to textView; called from the constructor. */
    protected ColorSelectListener createColorListener(BMTextFixedView textView) {
        return new TextColorListener(this, textView);
    }

    public void setColorChangeListener(ColorChangeListener listener) {
        colorChangeListener = listener;
    }

    /** Points the gallery at a palette index, which colours the text. */
    public void setPointTo(int index) {
        colorGallery.setPointTo(index);
    }
}
