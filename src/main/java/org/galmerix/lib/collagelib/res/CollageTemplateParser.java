package org.galmerix.lib.collagelib.res;

import android.graphics.Point;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.collagelib.resource.collage.CollageLayer;
import org.galmerix.lib.collagelib.resource.collage.LibBMCollagePoint;
import org.galmerix.lib.collagelib.resource.CollageResource;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a template description (TemplateInfo.xml) into a collage template. The format:
 * <pre>
 * &lt;template name="g2_22"&gt;
 *   &lt;layer radius="10" mask="template/mask/x.png" fullMask="false" overlay="false" frame="true"&gt;
 *     &lt;point x="0" y="0" type="0" xLine="0" yLine="0"/&gt;  (3060-unit space; type 1 = curve)
 *   &lt;/layer&gt;
 * &lt;/template&gt;
 * </pre>
 * Every attribute except x and y is optional.
 */
public class CollageTemplateParser {

    /**
     * Fills res in place and returns it. The layers replace any set before, and the photo count
     * becomes the number of layers. A value that is not a number throws NumberFormatException.
     */
    public static <T extends CollageResource> T parse(InputStream in, T res) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        List<CollageLayer> layers = new ArrayList<>();
        // Null outside a layer, so point tags outside a layer are skipped.
        List<LibBMCollagePoint> points = null;
        String mask = null;
        int radius = 0;
        boolean fullMask = false;
        boolean overlay = false;
        boolean frame = true;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("template".equals(tag)) {
                    String name = parser.getAttributeValue(null, "name");
                    if (name != null) {
                        res.setName(name);
                    }
                } else if ("layer".equals(tag)) {
                    // A new list for each layer, because the finished layer keeps the list itself.
                    points = new ArrayList<>();
                    mask = parser.getAttributeValue(null, "mask");
                    radius = intAttr(parser, "radius", 0);
                    // fullMask and overlay need an explicit "true", while frame stays on unless it
                    // is set to "false".
                    fullMask = "true".equals(parser.getAttributeValue(null, "fullMask"));
                    overlay = "true".equals(parser.getAttributeValue(null, "overlay"));
                    frame = !"false".equals(parser.getAttributeValue(null, "frame"));
                } else if ("point".equals(tag) && points != null) {
                    LibBMCollagePoint point = new LibBMCollagePoint();
                    point.setPoint(new Point(intAttr(parser, "x", 0), intAttr(parser, "y", 0)));
                    point.setPointType(intAttr(parser, "type", LibBMCollagePoint.TYPE_LINE));
                    point.setXLineIndex(intAttr(parser, "xLine", 0));
                    point.setYLineIndex(intAttr(parser, "yLine", 0));
                    points.add(point);
                }
            } else if (event == XmlPullParser.END_TAG && "layer".equals(parser.getName()) && points != null) {
                // A masked layer keeps the template's context so it can load its mask later.
                CollageLayer layer = mask != null
                        ? new CollageLayer(points, radius, 0, 0, mask, res.getContext())
                        : new CollageLayer(points, radius, 0, 0);
                layer.setFullMask(fullMask);
                layer.setOverlay(overlay);
                layer.setFrameVisible(frame);
                layers.add(layer);
                // Closes the layer: later points outside a layer are dropped, and a stray end tag
                // adds nothing.
                points = null;
            }
        }
        res.setLayers(layers);
        res.setPhotoCount(layers.size());
        return res;
    }

    private static int intAttr(XmlPullParser parser, String name, int def) {
        String value = parser.getAttributeValue(null, name);
        // Surrounding spaces are allowed. Anything else that is not an integer throws
        // NumberFormatException.
        return value == null ? def : Integer.parseInt(value.trim());
    }
}
