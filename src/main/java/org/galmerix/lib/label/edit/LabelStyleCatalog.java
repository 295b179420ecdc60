package org.galmerix.lib.label.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.instatextview.resource.font.FontManager;
import org.galmerix.instatextview.textview.BMInstaTextView;
import org.galmerix.lib.color.ColorPalette;
import org.galmerix.lib.text.BMTextDrawer;

/**
 * The preset label styles, on three pages (New Year, Love, Label), with the decoration images
 * and typefaces they are drawn with.
 */
public class LabelStyleCatalog {

    /** Builds a fresh drawer for one preset label. */
    public interface DrawerFactory {
        BMTextDrawer createDrawer();
    }

    public static final int PAGE_NEW_YEAR = 0;
    public static final int PAGE_LOVE = 1;
    public static final int PAGE_LABEL = 2;

    /**
     * 22 rows of two 160x80 ARGB bitmaps, 44 in all, are created for every catalog.
     */
    static final int IMAGE_ROWS = 22;

    public final Context context;
    /** Decoration images by row: [0] a filled badge, [1] a frame, in the row's colour. */
    public final Bitmap[][] bitmaps;
    /** The font list's typefaces, by FontManager index. */
    public final List<Typeface> typefaces;
    /**
     * Indexed by the PAGE_ constants; the constructor creates exactly three lists.
     */
    private final List<List<DrawerFactory>> pages = new ArrayList<>();

    public LabelStyleCatalog(Context context) {
        this.context = context;
        // Images and typefaces are set before any style is built, because each style is handed
        // this catalog while it is still being constructed.
        bitmaps = createImages();
        typefaces = loadTypefaces(context);
        // One list per PAGE_ constant. addStyle or getPage with any other page index throws.
        for (int i = 0; i < 3; i++) {
            pages.add(new ArrayList<DrawerFactory>());
        }
        // Within a page, styles keep this order in the list that getPage returns.
        addStyle(PAGE_NEW_YEAR, new NewYearStyle(this));
        addStyle(PAGE_NEW_YEAR, new Hello2015Style(this));
        addStyle(PAGE_NEW_YEAR, new HelloSunshineStyle(this));
        addStyle(PAGE_LOVE, new MissYouStyle(this));
        addStyle(PAGE_LOVE, new CandyTimeStyle(this));
        addStyle(PAGE_LOVE, new BeautifulStyle(this));
        addStyle(PAGE_LABEL, new FashionStyle(this));
        addStyle(PAGE_LABEL, new FontOverStyle(this));
        addStyle(PAGE_LABEL, new FontOverLightStyle(this));
        addStyle(PAGE_LABEL, new GetLostStyle(this));
        addStyle(PAGE_LABEL, new NiceLifeStyle(this));
        addStyle(PAGE_LABEL, new OnMyWayStyle(this));
        addStyle(PAGE_LABEL, new OnTheWayStyle(this));
    }

    /** The font list loaded at start, or loaded here when the app has not filled it. */
    private static List<Typeface> loadTypefaces(Context context) {
        // The shared list is returned as is, not copied. FontManager is used only when that list
        // is null or empty.
        List<Typeface> list = BMInstaTextView.getTfList();
        if (list != null && !list.isEmpty()) {
            return list;
        }
        FontManager fonts = new FontManager(context);
        list = new ArrayList<>();
        for (int i = 0; i < fonts.getCount(); i++) {
            list.add(fonts.getRes(i).getTypeface(context));
        }
        return list;
    }

    /** Row r is drawn in palette hue r: a rounded badge and a rounded frame. */
    private static Bitmap[][] createImages() {
        Bitmap[][] images = new Bitmap[IMAGE_ROWS][2];
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The 4-pixel inset keeps the 6-pixel stroke (3 pixels on each side of the edge) inside
        // the 160x80 bitmap.
        RectF box = new RectF(4, 4, 156, 76);
        for (int r = 0; r < IMAGE_ROWS; r++) {
            // Rows 0 to 10 take palette indices 0, 3, ... 30. At row 11, 33 % 33 wraps to 0, so
            // rows 11 to 21 repeat those colours. The palette needs at least 31 entries.
            int color = ColorPalette.getColor(r * 3 % 33);
            images[r][0] = Bitmap.createBitmap(160, 80, Bitmap.Config.ARGB_8888);
            // One Paint is shared by both images, so the style is set again before each drawing.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            new Canvas(images[r][0]).drawRoundRect(box, 18, 18, paint);
            images[r][1] = Bitmap.createBitmap(160, 80, Bitmap.Config.ARGB_8888);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            // The frame is drawn at alpha 220 of 255, slightly see-through, in the row's colour.
            paint.setColor(Color.argb(220, Color.red(color), Color.green(color), Color.blue(color)));
            new Canvas(images[r][1]).drawRoundRect(box, 18, 18, paint);
        }
        return images;
    }

    protected final void addStyle(int page, DrawerFactory factory) {
        pages.get(page).add(factory);
    }

    public int getPageCount() {
        // This is always 3.
        return pages.size();
    }

    public List<DrawerFactory> getPage(int page) {
        return pages.get(page);
    }
}
