/*
 * Shows five image choices, each an ImageView paired with a TextView label: original, full, fit,
 * left and right. setInitImageBitmap fills every slot by decoding a bundled drawable into a field,
 * showing it, and setting the label from a string resource. It then gives all five labels one
 * shared color. The alternate flag chooses which of two drawable and label pairs the left and
 * right slots receive.
 */
package com.bramerel.grid.collage.maker.piccollage.square.fit;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.callback.Listener;

import org.galmerix.lib.bitmap.BitmapUtil;

public class SquareFitLayoutView extends LinearLayout implements Listener {
    private Context context;

    public FitState getCurrentFitState() {
        return this.fitState;
    }

    private ImageView originalImage;
    private TextView originalText;
    private ImageView fullImage;
    private TextView fullText;
    private ImageView fitImage;
    private TextView fitText;
    private ImageView leftImage;
    private TextView leftText;
    private ImageView rightImage;
    private TextView rightText;

    /**
     * Each slot follows the same order: decode into its field, show it, then set its label. The
     * bitmap fields keep references to the decoded images after the call returns.
     */
    public void setInitImageBitmap() {
        this.originalBitmap = BitmapUtil.decodeResource(this.context.getResources(), 2131231947);
        this.originalImage.setImageBitmap(this.originalBitmap);
        this.originalText.setText(2131755553);

        this.fullBitmap = BitmapUtil.decodeResource(this.context.getResources(), 2131231945);
        this.fullImage.setImageBitmap(this.fullBitmap);
        this.fullText.setText(2131755551);

        this.fitBitmap = BitmapUtil.decodeResource(this.context.getResources(), 2131231944);
        this.fitImage.setImageBitmap(this.fitBitmap);
        this.fitText.setText(2131755550);

        // Left and right test the same flag, so they always switch together. True takes the first
        // pair for both; false, the field's default, takes the second pair for both.
        if (this.alternate) {
            this.leftBitmap = BitmapUtil.decodeResource(this.context.getResources(), 2131231946);
            this.leftText.setText(2131755552);
        } else {
            this.leftBitmap = BitmapUtil.decodeResource(this.context.getResources(), 2131231949);
            this.leftText.setText(2131755555);
        }
        // Set after the branch so whichever bitmap was decoded is the one shown.
        this.leftImage.setImageBitmap(this.leftBitmap);
        if (this.alternate) {
            this.rightBitmap = BitmapUtil.decodeResource(this.context.getResources(), 2131231948);
            this.rightText.setText(2131755554);
        } else {
            this.rightBitmap = BitmapUtil.decodeResource(this.context.getResources(), 2131231943);
            this.rightText.setText(2131755549);
        }
        this.rightImage.setImageBitmap(this.rightBitmap);
        // Colors are applied only after all texts are set, and from a single color resource, so
        // every label looks the same whichever branch ran.
        this.originalText.setTextColor(this.context.getResources().getColor(2131100338));
        this.fullText.setTextColor(this.context.getResources().getColor(2131100338));
        this.fitText.setTextColor(this.context.getResources().getColor(2131100338));
        this.leftText.setTextColor(this.context.getResources().getColor(2131100338));
        this.rightText.setTextColor(this.context.getResources().getColor(2131100338));
    }

    private Bitmap originalBitmap;
    private Bitmap fullBitmap;
    private Bitmap fitBitmap;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    private boolean alternate;
    private OnSquareFitLayoutViewListener listener;

    public interface OnSquareFitLayoutViewListener {
    }

    public void setOnSquareFitLayoutViewListener(OnSquareFitLayoutViewListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves every child view unset, so setInitImageBitmap needs them bound first.
     */
    protected SquareFitLayoutView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * One constant for each of the five slots, declared in the same order that setInitImageBitmap
     * fills them.
     */
    public enum FitState {
        ORIGINAL,
        FULL,
        FIT,
        LEFT,
        RIGHT;
    }

    private FitState fitState;
}
