/*
 * Builds a fixed list of thirty two-color gradient background resources at construction and serves
 * them by index through ResManager. Each entry comes from createGradient, which resolves the two
 * color resource ids through the stored Context and turns the OrientationType into an integer
 * index with toOrientationIndex. That index is stored as both the current and the initial
 * orientation of a GradientResource. getResources hands out the same list that getRes and getCount
 * read.
 */
package photogrid.photoeditor.libsquare.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;
import org.syneno.libsquare.R;
import photogrid.photoeditor.libsquare.manager.gradient.GradientResource;

public class GradientManager implements ResManager {
  /**
   * Index n - 1 holds the resource named "gradientn" after construction.
   */
  private List<BMWBRes> resources = new ArrayList<BMWBRes>();
  /**
   * Read by createGradient to resolve colors and passed on to each GradientResource.
   */
  private Context context;


  /**
   * Returns the list itself, not a copy, so a caller's changes show up in getCount and getRes.
   */
  public List<BMWBRes> getResources() {
    return resources;
  }

  /**
   * context is assigned before any createGradient call, because createGradient dereferences it.
   */
  public GradientManager(Context context) {
    this.context = context;
    resources.clear();
    resources.add(createGradient("gradient1",
        R.color.com_bg_gradient_1_1, R.color.com_bg_gradient_1_2, OrientationType.LEFT_RIGHT, 0));
    resources.add(createGradient("gradient2",
        R.color.com_bg_gradient_2_1, R.color.com_bg_gradient_2_2, OrientationType.LEFT_RIGHT, 0));
    // Here, and for gradients 5, 8, 10, 13 and 15, the "_2" color id is passed as start, so it
    // becomes element 0 of the color array.
    resources.add(createGradient("gradient3",
        R.color.com_bg_gradient_3_2, R.color.com_bg_gradient_3_1, OrientationType.TR_BL, 0));
    resources.add(
        createGradient("gradient4",
            R.color.com_bg_gradient_4_1, R.color.com_bg_gradient_4_2, OrientationType.TOP_BOTTOM,
            0));
    resources.add(
        createGradient("gradient5",
            R.color.com_bg_gradient_5_2, R.color.com_bg_gradient_5_1, OrientationType.TL_BR, 0));
    resources.add(createGradient("gradient6",
        R.color.com_bg_gradient_6_1, R.color.com_bg_gradient_6_2, OrientationType.TOP_BOTTOM, 0));
    resources.add(createGradient("gradient7",
        R.color.com_bg_gradient_7_1, R.color.com_bg_gradient_7_2, OrientationType.TL_BR, 0));
    resources.add(createGradient("gradient8",
        R.color.com_bg_gradient_8_2, R.color.com_bg_gradient_8_1, OrientationType.TOP_BOTTOM, 0));
    resources.add(createGradient("gradient9",
        R.color.com_bg_gradient_9_1, R.color.com_bg_gradient_9_2, OrientationType.LEFT_RIGHT, 0));
    resources.add(createGradient("gradient10",
        R.color.com_bg_gradient_10_2, R.color.com_bg_gradient_10_1, OrientationType.TL_BR, 0));
    resources.add(
        createGradient("gradient11",
            R.color.com_bg_gradient_11_1, R.color.com_bg_gradient_11_2, OrientationType.TOP_BOTTOM,
            0));
    resources.add(
        createGradient("gradient12",
            R.color.com_bg_gradient_12_1, R.color.com_bg_gradient_12_2, OrientationType.TL_BR, 0));
    resources.add(
        createGradient("gradient13",
            R.color.com_bg_gradient_13_2, R.color.com_bg_gradient_13_1, OrientationType.LEFT_RIGHT,
            0));
    resources.add(
        createGradient("gradient14",
            R.color.com_bg_gradient_14_1, R.color.com_bg_gradient_14_2, OrientationType.TL_BR, 0));
    // The only entry with gradientRadius 1; every other entry passes 0.
    resources.add(
        createGradient("gradient15",
            R.color.com_bg_gradient_15_2, R.color.com_bg_gradient_15_1, OrientationType.TR_BL, 1));
    resources.add(
        createGradient("gradient16",
            R.color.com_bg_gradient_16_1, R.color.com_bg_gradient_16_2, OrientationType.TOP_BOTTOM,
            0));
    resources.add(
        createGradient("gradient17",
            R.color.com_bg_gradient_17_1, R.color.com_bg_gradient_17_2, OrientationType.LEFT_RIGHT,
            0));
    resources.add(
        createGradient("gradient18",
            R.color.com_bg_gradient_18_1, R.color.com_bg_gradient_18_2, OrientationType.LEFT_RIGHT,
            0));
    resources.add(
        createGradient("gradient19",
            R.color.com_bg_gradient_19_1, R.color.com_bg_gradient_19_2, OrientationType.TOP_BOTTOM,
            0));
    resources.add(
        createGradient("gradient20",
            R.color.com_bg_gradient_20_1, R.color.com_bg_gradient_20_2, OrientationType.TR_BL, 0));
    resources.add(
        createGradient("gradient21",
            R.color.com_bg_gradient_21_1, R.color.com_bg_gradient_21_2, OrientationType.TL_BR, 0));
    resources.add(
        createGradient("gradient22",
            R.color.com_bg_gradient_22_1, R.color.com_bg_gradient_22_2, OrientationType.TL_BR, 0));
    resources.add(
        createGradient("gradient23",
            R.color.com_bg_gradient_23_1, R.color.com_bg_gradient_23_2, OrientationType.TR_BL, 0));
    resources.add(
        createGradient("gradient24",
            R.color.com_bg_gradient_24_1, R.color.com_bg_gradient_24_2, OrientationType.LEFT_RIGHT,
            0));
    resources.add(
        createGradient("gradient25",
            R.color.com_bg_gradient_25_1, R.color.com_bg_gradient_25_2, OrientationType.TR_BL, 0));
    resources.add(
        createGradient("gradient26",
            R.color.com_bg_gradient_26_1, R.color.com_bg_gradient_26_2, OrientationType.TR_BL, 0));
    resources.add(
        createGradient("gradient27",
            R.color.com_bg_gradient_27_1, R.color.com_bg_gradient_27_2, OrientationType.TOP_BOTTOM,
            0));
    resources.add(
        createGradient("gradient28",
            R.color.com_bg_gradient_28_1, R.color.com_bg_gradient_28_2, OrientationType.TL_BR, 0));
    resources.add(
        createGradient("gradient29",
            R.color.com_bg_gradient_29_1, R.color.com_bg_gradient_29_2, OrientationType.LEFT_RIGHT,
            0));
    resources.add(
        createGradient("gradient30",
            R.color.com_bg_gradient_30_1, R.color.com_bg_gradient_30_2, OrientationType.TOP_BOTTOM,
            0));
  }

  @Override
  public int getCount() {
    // Gives 0 for a null list and otherwise its size, which is 30 after the constructor.
    return resources == null ? 0 : resources.size();
  }

  /**
   * toOrientationIndex maps these in declaration order to 0 through 7. The constructor uses only
   * the first four.
   */
  public enum OrientationType {
    TR_BL,
    TOP_BOTTOM,
    TL_BR,
    LEFT_RIGHT,

    /*** 4个反过来的 */
    BL_TR,
    BOTTOM_TOP,
    BR_TL,
    RIGHT_LEFT
  }

  /**
   * Resolves start and end through Resources.getColor into {startColor, endColor}, in that order;
   * an unknown id makes getColor throw Resources.NotFoundException. The Context is handed to the
   * resource as well.
   */
  protected GradientResource createGradient(String name, int start, int end,
      OrientationType type, int gradientRadius) {
    int[] gradientColors =
        {context.getResources().getColor(start),
            context.getResources().getColor(end)};
    GradientResource backgroundInfo = new GradientResource();
    backgroundInfo.setContext(context);
    backgroundInfo.setName(name);
    backgroundInfo.setColors(gradientColors);
    backgroundInfo.setOrientation(toOrientationIndex(type));
    // Current and initial orientation start out with the same index; for example, TL_BR stores 2
    // in both.
    backgroundInfo.setInitialOrientation(toOrientationIndex(type));
    backgroundInfo.setGradientRadius(gradientRadius);
    return backgroundInfo;
  }

  /**
   * Compares with ==, so a null type does not throw; it matches nothing and falls through.
   */
  private int toOrientationIndex(OrientationType type) {
    if (type == OrientationType.TR_BL) {
      return 0;
    } else if (type == OrientationType.TOP_BOTTOM) {
      return 1;
    } else if (type == OrientationType.TL_BR) {
      return 2;
    } else if (type == OrientationType.LEFT_RIGHT) {
      return 3;
    } else if (type == OrientationType.BL_TR) {
      return 4;
    } else if (type == OrientationType.BOTTOM_TOP) {
      return 5;
    } else if (type == OrientationType.BR_TL) {
      return 6;
    } else if (type == OrientationType.RIGHT_LEFT) {
      return 7;
    }
    // Reached only for null, so null gets the same index as TR_BL.
    return 0;
  }

  @Override
  public BMWBRes getRes(int index) {
    // Returns null for a null list; otherwise an index outside 0 to 29 makes get throw
    // IndexOutOfBoundsException.
    if (resources == null) {
      return null;
    }
    return resources.get(index);
  }


}
