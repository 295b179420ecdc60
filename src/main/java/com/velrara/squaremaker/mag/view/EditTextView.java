/*
 * Shows one TextPiece by copying its text, size, color, font, alignment, stroke and shadow into a
 * TextContentView, and can render that view to a bitmap. setmTextPuzzlePiece must run first,
 * because setTextString, getTextString and getTextMagLengh all dereference the piece. setTextRect
 * sizes both child views and fades the background view out once. Only contentView is added as a
 * child of this frame; bgView is created here but only sized and animated.
 */
package com.velrara.squaremaker.mag.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.Locale;

import com.velrara.squaremaker.callback.ActionCallback;
import com.velrara.squaremaker.font.FontLoader;
import com.velrara.squaremaker.core.puzzle.piece.TextPiece;

import org.galmerix.lib.date.DateFormatter;

public class EditTextView extends FrameLayout implements ActionCallback {

    TextBgView bgView;
    TextContentView contentView;
    Context context;
    Rect textRect;
    TextPiece textPiece = null;
    /**
     * Stays Typeface.DEFAULT until a cached font is loaded through setmTypeFace; a "default" font
     * or a pending download leaves it unchanged.
     */
    private Typeface typeface = Typeface.DEFAULT;

    public EditTextView(Context context) {
        super(context);
        this.context = context;

        bgView = new TextBgView(this.context);

        contentView = new TextContentView(context);
        addView(contentView);

    }

    public Bitmap renderBitmap(float scale) {
        return contentView.createBitmap(scale);
    }

    public int getTextMagLengh() {
        return textPiece.getMaxLength();
    }

    public String getTextString() {
        return textPiece.getTextString();
    }

    public Typeface getmTypeface() {
        return typeface;
    }

    public void setTextRect(Rect rect) {
        textRect = rect;
        contentView.setViewRect(textRect);
        bgView.setViewRect(textRect);

        // Fades bgView from half opacity to invisible: a 200 ms delay, then 1000 ms with easing,
        // played once.
        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(bgView, "alpha",
                new float[] { 0.5f, 0f });

        moveAnimator.setDuration(1000);
        moveAnimator.setRepeatCount(0);
        moveAnimator.setStartDelay(200);
        moveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        moveAnimator.start();
    }

    public void setTextString(String astring) {
        // Writes to the piece as well as to the view, so getTextString returns what is shown.
        textPiece.setTextString(astring);
        contentView.setTextString(astring);
    }

    public void setmTextPuzzlePiece(TextPiece atextPiece) {
        textPiece = atextPiece;
        // The display size is the piece's size times its scale, e.g. 20 × 1.5 = 30.
        contentView.setTextSize(textPiece.getTextSize() * textPiece.getScale());
        contentView.setTextColor(textPiece.getTextColor());
        String mLocaleStr = textPiece.getLocaleString();
        String mMaskString = textPiece.getMaskString();
        // Only three locale codes are recognised and any other string keeps the device default;
        // the locale only affects the date text below.
        Locale locale = Locale.getDefault();
        if (mLocaleStr.equals("en_US")) {
            locale = Locale.US;
        } else if (mLocaleStr.equals("cn_CN")) {
            locale = Locale.CHINA;
        } else if (mLocaleStr.equals("cn_TW")) {
            locale = Locale.CHINESE;
        }

        contentView.setTextMaxLength(textPiece.getMaxLength());
        String mTextString = textPiece.getTextString();
        // Type 1 replaces the text with the current date formatted by the mask and stores it back
        // into the piece. Type 2 leaves the content view's text untouched. Every other type shows
        // the piece's stored text.
        if (textPiece.getTextType() == 1) {
            // type 1 shows the current date formatted with the mask
            mTextString = DateFormatter.formatDate(mMaskString, locale);
            textPiece.setTextString(mTextString);
            contentView.setTextString(mTextString);
        } else if (textPiece.getTextType() != 2) {
            contentView.setTextString(mTextString);
        }

        String fontname = textPiece.getFontName();
        if (fontname.equals("default")) {
            contentView.setTypeface(Typeface.DEFAULT);
        } else {
            String suffix = textPiece.getFontSuffix();
            String path = textPiece.getFontPath();

            if (FontLoader.isFontCached(context, fontname + suffix, path)) {
                Typeface typeface = FontLoader.loadTypeface(context, fontname
                        + suffix, path);
                contentView.setTypeface(typeface);
                setmTypeFace(typeface);
            } else {
                // When the font is not on the device yet, a download is started with a null third
                // argument and the view falls back to the default typeface, while the typeface
                // field keeps its earlier value.
                FontLoader fontLoader = new FontLoader();
                fontLoader.downloadFont(context, fontname, null);
                contentView.setTypeface(Typeface.DEFAULT);
            }
        }

        contentView.setStrokeWidth(textPiece.getStrokeWidth());

        contentView.setmAlign(textPiece.getAlign());
        contentView.setIsShadow(textPiece.isShadow());
        contentView.setShadowRadius(textPiece.getShadowRadius());

        contentView.setShadoeOffSet(textPiece.getShadowOffsetX(), textPiece.getShadowOffsetY());
        contentView.setShadowColor(textPiece.getShadowColor());
    }

    public void setmTypeFace(Typeface typeface) {
        this.typeface = typeface;
        contentView.setTypeface(this.typeface);
    }
}
