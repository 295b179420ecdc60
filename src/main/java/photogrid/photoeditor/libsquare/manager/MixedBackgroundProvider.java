/*
 * Builds one mixed list of 24 background choices in the constructor: 7 solid colours, then 7
 * two-colour gradients, then 10 asset images. Each choice carries a short label shown with it.
 * Three factory methods create the three kinds and all use the stored context, which must be set
 * before they run because createGradientRes reads colour values through it. getCount and getItem
 * then serve the list by position, and callers receive the base BMWBRes type whatever the concrete
 * kind.
 */
package photogrid.photoeditor.libsquare.manager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBImageRes.FitType;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.BMWBRes.LocationType;
import org.galmerix.lib.resource.ColorBackgroundRes;
import org.galmerix.lib.resource.manager.ResourceManager;
import photogrid.photoeditor.libsquare.manager.gradient.GradientResource;

public class MixedBackgroundProvider
        implements ResourceManager
{

   /**
    * Typed with the base BMWBRes so colour, gradient and image entries can share one list;
    * package-private and mutable.
    */
   List<BMWBRes> imgRes = new ArrayList<BMWBRes>();
   private Context ctx;

   public MixedBackgroundProvider(Context context)
   {
      ctx = context;

	// The list was just created, so clearing it has no effect here.
	imgRes.clear();
	// Positions follow insertion: indexes 0–6 are colour entries P1–P7, 7–13 are gradients G1–G7,
	// and 14–23 are images B1–B10.
	imgRes.add(createColorRes("bg_fresh0",org.syneno.libsquare.R.color.white, "P1"));
	imgRes.add(createColorRes("bg_fresh30",org.syneno.libsquare.R.color.black, "P2"));
	imgRes.add(createColorRes("bg_fresh1",org.syneno.libsquare.R.color.bg_fresh1, "P3"));
	imgRes.add(createColorRes("bg_fresh2",org.syneno.libsquare.R.color.bg_fresh2, "P4"));
	imgRes.add(createColorRes("bg_fresh3",org.syneno.libsquare.R.color.bg_fresh3, "P5"));
	imgRes.add(createColorRes("bg_fresh7",org.syneno.libsquare.R.color.bg_fresh7, "P6"));
	imgRes.add(createColorRes("bg_fresh8",org.syneno.libsquare.R.color.bg_fresh8, "P7"));
	// Gradient entries pass colour ids in differing order (some put _2 before _1), and the first
	// id always becomes the start colour. Every gradient here uses corner radius 0.
	imgRes.add(createGradientRes("gradient3",org.syneno.libsquare.R.color.bg_gradient_3_2,org.syneno.libsquare.R.color.bg_gradient_3_1, GradientDrawable.Orientation.TR_BL, 0, "G1"));
	imgRes.add(createGradientRes("gradient4",org.syneno.libsquare.R.color.bg_gradient_4_1,org.syneno.libsquare.R.color.bg_gradient_4_2, GradientDrawable.Orientation.TL_BR, 0,"G2"));
	imgRes.add(createGradientRes("gradient5",org.syneno.libsquare.R.color.bg_gradient_5_2,org.syneno.libsquare.R.color.bg_gradient_5_1, GradientDrawable.Orientation.TOP_BOTTOM, 0,"G3"));
	imgRes.add(createGradientRes("gradient6",org.syneno.libsquare.R.color.bg_gradient_6_1,org.syneno.libsquare.R.color.bg_gradient_6_2, GradientDrawable.Orientation.TOP_BOTTOM, 0,"G4"));
	imgRes.add(createGradientRes("gradient9",org.syneno.libsquare.R.color.bg_gradient_9_1,org.syneno.libsquare.R.color.bg_gradient_9_2, GradientDrawable.Orientation.TL_BR, 0, "G5"));
	imgRes.add(createGradientRes("gradient10",org.syneno.libsquare.R.color.bg_gradient_10_2,org.syneno.libsquare.R.color.bg_gradient_10_1,GradientDrawable.Orientation.TOP_BOTTOM, 0,"G6"));
	imgRes.add(createGradientRes("gradient11",org.syneno.libsquare.R.color.bg_gradient_11_1,org.syneno.libsquare.R.color.bg_gradient_11_2,GradientDrawable.Orientation.TOP_BOTTOM, 0, "G7"));
	
	// Unlike the per-group folders in the other background list, these paths are flat: PNG icons
	// under bg/icon/ and JPEG images under bg/image/, matched by number (icon_1.png with
	// img_1.jpg).
	String bgIcon = "bg/icon/";
	String bgNormal = "bg/image/";
	
	imgRes.add(createTextImageRes("b1", FitType.SCALE,bgIcon + "icon_1.png", bgNormal + "img_1.jpg", "B1"));
	imgRes.add(createTextImageRes("b2", FitType.SCALE,bgIcon + "icon_2.png", bgNormal + "img_2.jpg", "B2"));
	imgRes.add(createTextImageRes("b3", FitType.SCALE,bgIcon + "icon_3.png", bgNormal + "img_3.jpg", "B3"));
	imgRes.add(createTextImageRes("b4", FitType.SCALE,bgIcon + "icon_4.png", bgNormal + "img_4.jpg", "B4"));
	imgRes.add(createTextImageRes("b5", FitType.SCALE,bgIcon + "icon_5.png", bgNormal + "img_5.jpg", "B5"));
	imgRes.add(createTextImageRes("b6", FitType.SCALE,bgIcon + "icon_6.png", bgNormal + "img_6.jpg", "B6"));
	imgRes.add(createTextImageRes("b7", FitType.SCALE,bgIcon + "icon_7.png", bgNormal + "img_7.jpg", "B7"));
	imgRes.add(createTextImageRes("b8", FitType.SCALE,bgIcon + "icon_8.png", bgNormal + "img_8.jpg", "B8"));
	imgRes.add(createTextImageRes("b9", FitType.SCALE,bgIcon + "icon_9.png", bgNormal + "img_9.jpg", "B9"));
	imgRes.add(createTextImageRes("b10", FitType.SCALE,bgIcon + "icon_10.png", bgNormal + "img_10.jpg", "B10"));

   }

   /**
    * Same setup as a plain asset image entry, with both paths read from ASSERT locations, plus a
    * label that is switched on for display.
    */
   protected BMWBImageRes createTextImageRes(String name, FitType fitType, String iconFileName, String fileName,String showText)
   {
      BMWBImageRes res = new BMWBImageRes();
      res.setContext(ctx);
      res.setName(name);
      res.setIconFileName(iconFileName);
      res.setIconType(LocationType.ASSERT);
      res.setImageFileName(fileName);
      res.setImageType(LocationType.ASSERT);
      res.setFitType(fitType);
      
      res.setShowText(showText);
      res.setIsShowText(true);
      
      return res;
   }
   
   public int getCount()
   {
      return imgRes.size();
   }

   /**
    * Positions outside 0 to getCount() - 1 make ArrayList.get throw IndexOutOfBoundsException.
    */
   public BMWBRes getItem(int arg0)
   {
      return imgRes.get(arg0);
   }

   
   /**
    * Stores only the colour resource id. Unlike createGradientRes, it does not resolve the colour
    * value here, so an unknown id is not detected at this point.
    */
   protected ColorBackgroundRes createColorRes(String name, int colorId,String showText)
   {
      ColorBackgroundRes colorRes = new ColorBackgroundRes();

      colorRes.setContext(ctx);
      colorRes.setName(name);
      colorRes.setColorId(colorId);
      colorRes.setShowText(showText);
      colorRes.setIsShowText(true);
      return colorRes;
   }
   
   /**
    * Resolves both colour ids to ARGB values at construction time through Resources.getColor,
    * which throws Resources.NotFoundException for an unknown id; the resolved pair goes into the
    * colors array in from, to order.
    */
   protected GradientResource createGradientRes(String name, int fromColor, int toColor, GradientDrawable.Orientation orientation, int cornerRadius,String showText)
   {
      int fromColorValue = ctx.getResources().getColor(fromColor);
      int toColorValue = ctx.getResources().getColor(toColor);
      // Every Orientation constant has a case below, so this starting value only ends up standing
      // for TOP_BOTTOM; a null orientation would throw NullPointerException at the switch.
      int grdOrientation = 0;
      int[] colors = { fromColorValue, toColorValue };
      GradientResource res = new GradientResource();
      res.setContext(ctx);
      res.setName(name);
      res.setColors(colors);
      
      // map the drawable orientation to the resource's numeric orientation code
      switch (orientation)
      {
         
         // The codes run 0 to 7 as the gradient's starting point moves clockwise from the top:
         // TOP_BOTTOM 0, TR_BL 1, RIGHT_LEFT 2, BR_TL 3, BOTTOM_TOP 4, BL_TR 5, LEFT_RIGHT 6,
         // TL_BR 7. For example, gradient3 passes TR_BL and is stored with code 1.
         case BL_TR:
            grdOrientation = 5;
            break;
         case RIGHT_LEFT:
            grdOrientation = 2;
            break;
         case TR_BL:
            grdOrientation = 1;
            break;
         case TL_BR:
            grdOrientation = 7;
            break;
         case BOTTOM_TOP:
            grdOrientation = 4;
            break;
         case BR_TL:
            grdOrientation = 3;
            break;
         case LEFT_RIGHT:
            grdOrientation = 6;
            break;
         case TOP_BOTTOM:
            grdOrientation = 0;
            break;
      }
      
      res.setOrientation(grdOrientation);
      // Stored as given; every call in the constructor passes 0.
      res.setCornerRadius(cornerRadius);
      
      res.setShowText(showText);
      res.setIsShowText(true);
      return res;
   }
   
}
