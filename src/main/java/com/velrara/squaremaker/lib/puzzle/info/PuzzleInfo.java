package com.velrara.squaremaker.lib.puzzle.info;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Xml;

import com.velrara.squaremaker.core.puzzle.piece.TextPiece;
import com.velrara.squaremaker.core.template.puzzle.OverlayItem;
import com.velrara.squaremaker.core.template.puzzle.PieceBounds;
import com.velrara.squaremaker.core.template.puzzle.PieceItem;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.Locale;

/**
 * Reads a template's PuzzleInfo.xml:
 * <pre>
 * &lt;puzzle width="600" height="800" photoCount="2"&gt;
 *   &lt;piece name="mask1.png" background="bg1.png" clip=""&gt;
 *     &lt;bounds x="0" y="0" width="600" height="400"/&gt;   (a second one sizes the clip)
 *     &lt;frame x="0" y="0" width="600" height="400"/&gt;    (background area, piece-relative)
 *   &lt;/piece&gt;
 *   &lt;overlay image="o.png" mask="path:M0 0 H100 V20 H0 Z"&gt;&lt;bounds .../&gt;&lt;/overlay&gt;
 *   &lt;text type="1" text="" mask="yyyy.MM.dd" locale="en_US" maxLength="20" font="default"
 *         fontSuffix="" fontPath="" size="40" color="#ffffff" align="center" stroke="0"
 *         shadow="false" shadowRadius="0" shadowDx="0" shadowDy="0" shadowColor="#000000"&gt;
 *     &lt;bounds .../&gt;
 *   &lt;/text&gt;
 * &lt;/puzzle&gt;
 * </pre>
 * A piece name or overlay mask containing ":" is a path description (see UIPath).
 */
public class PuzzleInfo {

    /**
     * Reads the whole stream and always closes it, also when parsing fails. A malformed number,
     * colour or align value ends the parse with its exception.
     */
    public static PuzzleData parse(InputStream in) throws Exception {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            PuzzleData data = new PuzzleData();
            PieceItem piece = null;
            OverlayItem overlay = null;
            TextPiece text = null;
            // Elements are matched by name alone, at any depth. Unknown elements are skipped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if (tag.equals("puzzle")) {
                        data.setSize(intAttr(parser, "width", 0), intAttr(parser, "height", 0));
                        // -1 when the attribute is absent, so getPhotoCount counts the pieces
                        // instead.
                        data.setPhotoCount(intAttr(parser, "photoCount", -1));
                    } else if (tag.equals("piece")) {
                        piece = new PieceItem();
                        piece.setPieceName(attr(parser, "name", ""));
                        piece.setBackgroundName(attr(parser, "background", ""));
                        piece.setClipData(attr(parser, "clip", ""));
                        data.getPieces().add(piece);
                    } else if (tag.equals("overlay")) {
                        overlay = new OverlayItem();
                        overlay.setImageName(attr(parser, "image", ""));
                        overlay.setMaskName(attr(parser, "mask", ""));
                        data.getOverlays().add(overlay);
                    } else if (tag.equals("text")) {
                        text = readText(parser);
                        data.getTextPieces().add(text);
                    } else if (tag.equals("bounds")) {
                        PieceBounds b = readBounds(parser);
                        // A bounds element goes to the open text first, then the open overlay,
                        // then the open piece. Outside all three it is dropped.
                        if (text != null) {
                            // A text keeps only its last bounds element.
                            text.setBounds(b);
                        } else if (overlay != null) {
                            overlay.getBounds().add(b);
                        } else if (piece != null) {
                            piece.getBounds().add(b);
                        }
                    } else if (tag.equals("frame") && piece != null) {
                        piece.setFrame(readBounds(parser));
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    // Clearing on the end tag keeps a later bounds element from landing in an
                    // element that is already closed.
                    String tag = parser.getName();
                    if (tag.equals("piece")) {
                        piece = null;
                    } else if (tag.equals("overlay")) {
                        overlay = null;
                    } else if (tag.equals("text")) {
                        text = null;
                    }
                }
            }
            return data;
        } finally {
            in.close();
        }
    }

    private static TextPiece readText(XmlPullParser parser) {
        TextPiece text = new TextPiece();
        text.setTextType(intAttr(parser, "type", 0));
        text.setTextString(attr(parser, "text", ""));
        text.setMaskString(attr(parser, "mask", ""));
        text.setLocaleString(attr(parser, "locale", ""));
        text.setMaxLength(intAttr(parser, "maxLength", 20));
        text.setFontName(attr(parser, "font", "default"));
        text.setFontSuffix(attr(parser, "fontSuffix", ""));
        text.setFontPath(attr(parser, "fontPath", ""));
        text.setTextSize(floatAttr(parser, "size", 30));
        // Color.parseColor takes "#RRGGBB" or "#AARRGGBB"; "#ffffff" gives 0xffffffff. Any other
        // string throws.
        text.setTextColor(Color.parseColor(attr(parser, "color", "#000000")));
        // Align names are matched in any case against LEFT, CENTER and RIGHT. Anything else throws
        // IllegalArgumentException.
        text.setAlign(Paint.Align.valueOf(attr(parser, "align", "center").toUpperCase(Locale.ROOT)));
        text.setStrokeWidth(intAttr(parser, "stroke", 0));
        // Anything but "true", in any case, reads as false.
        text.setShadow(Boolean.parseBoolean(attr(parser, "shadow", "false")));
        text.setShadowRadius(floatAttr(parser, "shadowRadius", 0));
        text.setShadowOffset(floatAttr(parser, "shadowDx", 0), floatAttr(parser, "shadowDy", 0));
        text.setShadowColor(Color.parseColor(attr(parser, "shadowColor", "#000000")));
        return text;
    }

    private static PieceBounds readBounds(XmlPullParser parser) {
        return new PieceBounds(floatAttr(parser, "x", 0), floatAttr(parser, "y", 0),
                floatAttr(parser, "width", 0), floatAttr(parser, "height", 0));
    }

    private static String attr(XmlPullParser parser, String name, String def) {
        // Attributes are looked up without a namespace.
        String value = parser.getAttributeValue(null, name);
        return value == null ? def : value;
    }

    private static int intAttr(XmlPullParser parser, String name, int def) {
        String value = parser.getAttributeValue(null, name);
        // Surrounding spaces are trimmed. A non-numeric value throws NumberFormatException; it
        // does not fall back to the default.
        return value == null ? def : Integer.parseInt(value.trim());
    }

    private static float floatAttr(XmlPullParser parser, String name, float def) {
        String value = parser.getAttributeValue(null, name);
        // Trimmed like intAttr. An unparsable value throws rather than giving the default.
        return value == null ? def : Float.parseFloat(value.trim());
    }
}
