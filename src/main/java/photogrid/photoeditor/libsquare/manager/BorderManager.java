/*
 * Builds a fixed catalogue of eleven border resources when constructed and serves them by index
 * through the ResManager methods. Entry 0 ("b00") has only an icon, with empty edge and corner
 * paths and zero margins. Each of entries 1 to 10 points at an icon, four edge images and four
 * corner images under "border/borderNN/", and takes its margins from row NN-1 of paddings. Each
 * TBorderRes is filled in by createBorder, and the list does not change after the constructor
 * returns.
 */
package photogrid.photoeditor.libsquare.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;

import com.bramerel.grid.collage.maker.piccollage.square.border.EResType;
import com.bramerel.grid.collage.maker.piccollage.square.border.TBorderRes;

public class BorderManager implements ResManager {
  /**
   * Filled only by the constructor, in the order b00, b01 … b10, so list index i holds border "b"
   * + i zero-padded to two digits, and getRes indexes it directly.
   */
  List<TBorderRes> borders = new ArrayList<TBorderRes>();
  /** left, top, right, bottom paddings of borders 01 to 10 */
  public static final int[][] paddings = new int[][] {
      {20, 30, 20, 30},
      {14, 14, 14, 14},
      {8, 8, 8, 8},
      {10, 4, 10, 4},
      {4, 4, 4, 4},
      {15, 15, 15, 15}, { 40, 40, 40, 40 },
      {80, 70, 80, 70},
      {28, 28, 28, 28},
      {30, 30, 30, 30}
  };

  /**
   * Needs a Context because each TBorderRes is created with it; adding order here fixes the index
   * of every border.
   */
  public BorderManager(Context context) {
    // The first entry passes empty strings for all eight edge and corner paths and margins of 0.
    TBorderRes borderImageInfo =
        createBorder(context, "b" + "00",
            "border/border" + "00" + "/icon.png", "", "", "", "", "", "", "",
            "", 0, 0, 0, 0);
    borders.add(borderImageInfo);
    // "0" + "1" gives "01", so paths become "border/border01/l.png" and so on. Row paddings[0] =
    // {20, 30, 20, 30} gives left 20, top 30, right 20, bottom 30.
    String suffix = "0" + String.valueOf(1);
    borderImageInfo =
        createBorder(context, "b" + suffix, "border/border"
            + suffix + "/icon.png",
            "border/border" + suffix + "/l.png", "border/border"
                + suffix + "/r.png", "border/border" + suffix
                + "/t.png",
            "border/border" + suffix + "/b.png", "border/border"
                + suffix + "/l-t.png", "border/border" + suffix
                + "/r-t.png",
            "border/border" + suffix + "/l-b.png", "border/border"
                + suffix + "/r-b.png", paddings[0][0], paddings[0][1],
            paddings[0][2], paddings[0][3]);
    borders.add(borderImageInfo);
    suffix = "0" + String.valueOf(2);
    borderImageInfo =
        createBorder(context, "b" + suffix, "border/border"
            + suffix + "/icon.png",
            "border/border" + suffix + "/l.png", "border/border"
                + suffix + "/r.png", "border/border" + suffix
                + "/t.png",
            "border/border" + suffix + "/b.png", "border/border"
                + suffix + "/l-t.png", "border/border" + suffix
                + "/r-t.png",
            "border/border" + suffix + "/l-b.png", "border/border"
                + suffix + "/r-b.png", paddings[1][0], paddings[1][1],
            paddings[1][2], paddings[1][3]);
    borders.add(borderImageInfo);
    suffix = "0" + String.valueOf(3);
    borderImageInfo =
        createBorder(context, "b" + suffix, "border/border"
            + suffix + "/icon.png",
            "border/border" + suffix + "/l.png", "border/border"
                + suffix + "/r.png", "border/border" + suffix
                + "/t.png",
            "border/border" + suffix + "/b.png", "border/border"
                + suffix + "/l-t.png", "border/border" + suffix
                + "/r-t.png",
            "border/border" + suffix + "/l-b.png", "border/border"
                + suffix + "/r-b.png", paddings[2][0], paddings[2][1],
            paddings[2][2], paddings[2][3]);
    borders.add(borderImageInfo);
    // Covers borders 4 to 10. Below 10 the number is zero-padded, so 9 becomes "09" and 10 stays
    // "10". Row i - 1 keeps border NN aligned with paddings[NN - 1]; for example, i = 10 reads row
    // 9, {30, 30, 30, 30}. paddings has exactly ten rows, so 10 is the highest i that can be read.
    for (int i = 4; i <= 10; ++i) {
      if (i < 10) {
        suffix = "0" + String.valueOf(i);
      } else {
        suffix = String.valueOf(i);
      }
      borderImageInfo =
          createBorder(context, "b" + suffix, "border/border"
              + suffix + "/icon.png",
              "border/border" + suffix + "/l.png", "border/border"
                  + suffix + "/r.png", "border/border" + suffix
                  + "/t.png",
              "border/border" + suffix + "/b.png", "border/border"
                  + suffix + "/l-t.png", "border/border" + suffix
                  + "/r-t.png",
              "border/border" + suffix + "/l-b.png", "border/border"
                  + suffix + "/r-b.png", paddings[i - 1][0],
              paddings[i - 1][1], paddings[i - 1][2], paddings[i - 1][3]);
      borders.add(borderImageInfo);
    }
  }

  /**
   * Returns the stored TBorderRes. An index outside 0 to 10 makes ArrayList.get throw
   * IndexOutOfBoundsException.
   */
  @Override
  public BMWBRes getRes(int index) {
    return borders.get(index);
  }

  @Override
  public int getCount() {
    // Eleven once the constructor has finished.
    return borders.size();
  }

  /**
   * bl, br, tl and bb are the left, right, top and bottom edge paths, and blt, brt, blb and brb
   * are the corner paths. All are Strings, so callers must keep the positional order l, r, t, b,
   * l-t, r-t, l-b, r-b, or an image lands on the wrong side with no compile error.
   */
  private TBorderRes createBorder(Context context, String id,
      String iconPath, String bl, String br, String tl, String bb,
      String blt, String brt, String blb, String brb, int left,
      int top, int right, int bottom) {
    TBorderRes borderInfo = new TBorderRes(context);
    // Both the icon and the edge/corner images are marked with the ASSERT location type, alongside
    // the ASSET resource type.
    borderInfo.setResType(EResType.ASSET);
    borderInfo.setName(id);
    borderInfo.setIconFileName(iconPath);
    borderInfo.setIconType(BMWBRes.LocationType.ASSERT);
    borderInfo.setImageType(BMWBRes.LocationType.ASSERT);

    borderInfo.setLeftEdgePath(bl);
    borderInfo.setRightEdgePath(br);
    borderInfo.setTopEdgePath(tl);
    borderInfo.setBottomEdgePath(bb);

    // Corner setters are called in a different order from the parameters; each still takes its own
    // matching argument.
    borderInfo.setTopLeftPath(blt);
    borderInfo.setBottomLeftPath(blb);
    borderInfo.setTopRightPath(brt);
    borderInfo.setBottomRightPath(brb);

    // Margins are copied in left, top, right, bottom order, the same order as a paddings row.
    borderInfo.setLeftMargin(left);
    borderInfo.setTopMargin(top);
    borderInfo.setRightMargin(right);
    borderInfo.setBottomMargin(bottom);
    return borderInfo;
  }
}
