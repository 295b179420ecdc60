/*
 * Builds a fixed, ordered list of background image resources. The group code passed to the
 * constructor picks which resources go in, and the list is exposed through the ResourceManager
 * count/item pair. The constructor stores the context first and then calls populate, which appends
 * entries through createImageRes. Each entry keeps that context, so the context must be set before
 * populate runs. After construction the list is only read, by getCount and getItem, which index
 * the same list.
 */
package photogrid.photoeditor.libsquare.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBImageRes.FitType;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.BMWBRes.LocationType;
import org.galmerix.lib.resource.manager.ResourceManager;

public class BackgroundImageProvider
        implements ResourceManager
{

   /**
    * Package-private and mutable; getItem hands out the stored objects themselves, so any change
    * to the list or to an entry changes what later calls return.
    */
   List<BMWBImageRes> imgRes = new ArrayList<BMWBImageRes>();
   private Context ctx;

   /**
    * With a code that matches no group, populate adds nothing, getCount returns 0 and any getItem
    * call fails with IndexOutOfBoundsException.
    */
   public BackgroundImageProvider(Context context,int totalType)
   {
      ctx = context;
      populate(totalType);
   }

   // totalType selects one group of backgrounds; -1 loads every group
   private void populate(int totalType)
   {
       // Clearing keeps a repeated call from appending a second copy of each group; when called
       // from the constructor the list is already empty.
       imgRes.clear();
       
       // With -1 every condition below is true, so groups are appended in source order (0xff00,
       // 0xff03, 0xff01, 0xff05, 0xff02), not numeric order, giving 7 + 7 + 6 + 14 + 9 = 43
       // entries; with 0xff05 alone the list holds just the 14 folder-4 entries at indexes 0 to
       // 13.
       if(totalType == 0xff00 || totalType == -1){
	       String bgTotalImagePath="bg/total/";
	       // These entries pass an empty string as the image file name, so only their icon path
	       // names an asset file.
	       imgRes.add(createImageRes("none", FitType.SCALE, bgTotalImagePath+"none.png",""));
	       imgRes.add(createImageRes("color", FitType.SCALE, bgTotalImagePath+"color.png",""));
	       imgRes.add(createImageRes("grid", FitType.SCALE, bgTotalImagePath+"gridient.png",""));
	       imgRes.add(createImageRes("cartoon", FitType.SCALE, bgTotalImagePath+"total_bg1.png",""));
	       imgRes.add(createImageRes("memphis", FitType.SCALE, bgTotalImagePath+"total_bg2.png",""));
	       imgRes.add(createImageRes("fresh", FitType.SCALE, bgTotalImagePath+"total_bg3.png",""));
	       imgRes.add(createImageRes("bg5", FitType.SCALE, bgTotalImagePath+"total_bg5.png",""));
       }
	   // Group codes map to asset folders out of step: 0xff03 loads folder 2, 0xff01 folder 3,
	   // 0xff05 folder 4 and 0xff02 folder 5. Each entry pairs an icon ending in _i.jpg under
	   // bg/icon/N/ with the same base name under bg/image/N/; for example 2_1 uses
	   // bg/icon/2/2_1_i.jpg and bg/image/2/2_1.jpg.
	   if(totalType == 0xff03 || totalType == -1){
		   String bgIcon = "bg/icon/2/";
		   String bgNormal = "bg/image/2/";
		   imgRes.add(createImageRes("2_1", FitType.SCALE,bgIcon + "2_1_i.jpg", bgNormal + "2_1.jpg"));
		   imgRes.add(createImageRes("2_2", FitType.SCALE,bgIcon + "2_2_i.jpg", bgNormal + "2_2.jpg"));
		   imgRes.add(createImageRes("2_3", FitType.SCALE,bgIcon + "2_3_i.jpg", bgNormal + "2_3.jpg"));
		   imgRes.add(createImageRes("2_4", FitType.SCALE,bgIcon + "2_4_i.jpg", bgNormal + "2_4.jpg"));
		   imgRes.add(createImageRes("2_5", FitType.SCALE,bgIcon + "2_5_i.jpg", bgNormal + "2_5.jpg"));
		   imgRes.add(createImageRes("2_6", FitType.SCALE,bgIcon + "2_6_i.jpg", bgNormal + "2_6.jpg"));
		   imgRes.add(createImageRes("2_8", FitType.SCALE,bgIcon + "2_8_i.jpg", bgNormal + "2_8.jpg")); 
	   }
	   if(totalType == 0xff01 || totalType == -1){
		   String bgIcon = "bg/icon/3/";
		   String bgNormal = "bg/image/3/";
		   imgRes.add(createImageRes("3_1", FitType.SCALE,bgIcon + "3_1_i.jpg", bgNormal + "3_1.jpg"));
		   imgRes.add(createImageRes("3_2", FitType.SCALE,bgIcon + "3_2_i.jpg", bgNormal + "3_2.jpg"));
		   imgRes.add(createImageRes("3_3", FitType.SCALE,bgIcon + "3_3_i.jpg", bgNormal + "3_3.jpg"));
		   imgRes.add(createImageRes("3_6", FitType.SCALE,bgIcon + "3_6_i.jpg", bgNormal + "3_6.jpg"));
		   imgRes.add(createImageRes("3_7", FitType.SCALE,bgIcon + "3_7_i.jpg", bgNormal + "3_7.jpg"));
		   imgRes.add(createImageRes("3_8", FitType.SCALE,bgIcon + "3_8_i.jpg", bgNormal + "3_8.jpg"));
	   }
		
	   if(totalType == 0xff05 || totalType == -1){
		   String bgIcon = "bg/icon/4/";
		   String bgNormal = "bg/image/4/";
		   imgRes.add(createImageRes("4_4", FitType.SCALE,bgIcon + "4_4_i.jpg", bgNormal + "4_4.jpg"));
		   imgRes.add(createImageRes("4_5", FitType.SCALE,bgIcon + "4_5_i.jpg", bgNormal + "4_5.jpg"));
		   imgRes.add(createImageRes("4_15", FitType.SCALE,bgIcon + "4_15_i.jpg", bgNormal + "4_15.jpg"));
		   imgRes.add(createImageRes("4_16", FitType.SCALE,bgIcon + "4_16_i.jpg", bgNormal + "4_16.jpg"));
		   imgRes.add(createImageRes("4_19", FitType.SCALE,bgIcon + "4_19_i.jpg", bgNormal + "4_19.jpg"));
		   imgRes.add(createImageRes("4_24", FitType.SCALE,bgIcon + "4_24_i.jpg", bgNormal + "4_24.jpg"));
		   imgRes.add(createImageRes("4_32", FitType.SCALE,bgIcon + "4_32_i.jpg", bgNormal + "4_32.jpg"));
		   imgRes.add(createImageRes("4_35", FitType.SCALE,bgIcon + "4_35_i.jpg", bgNormal + "4_35.jpg"));
		   imgRes.add(createImageRes("4_36", FitType.SCALE,bgIcon + "4_36_i.jpg", bgNormal + "4_36.jpg"));
		   imgRes.add(createImageRes("4_41", FitType.SCALE,bgIcon + "4_41_i.jpg", bgNormal + "4_41.jpg"));
		   imgRes.add(createImageRes("4_42", FitType.SCALE,bgIcon + "4_42_i.jpg", bgNormal + "4_42.jpg"));
		   imgRes.add(createImageRes("4_43", FitType.SCALE,bgIcon + "4_43_i.jpg", bgNormal + "4_43.jpg"));
		   imgRes.add(createImageRes("4_44", FitType.SCALE,bgIcon + "4_44_i.jpg", bgNormal + "4_44.jpg"));
		   imgRes.add(createImageRes("4_46", FitType.SCALE,bgIcon + "4_46_i.jpg", bgNormal + "4_46.jpg"));
	   }
	   
	   if(totalType == 0xff02 || totalType == -1){
		   String bgIcon = "bg/icon/5/";
		   String bgNormal = "bg/image/5/";
		   imgRes.add(createImageRes("5_6", FitType.SCALE,bgIcon + "5_6_i.jpg", bgNormal + "5_6.jpg"));
		   imgRes.add(createImageRes("5_10", FitType.SCALE,bgIcon + "5_10_i.jpg", bgNormal + "5_10.jpg"));
		   imgRes.add(createImageRes("5_11", FitType.SCALE,bgIcon + "5_11_i.jpg", bgNormal + "5_11.jpg"));
		   imgRes.add(createImageRes("5_18", FitType.SCALE,bgIcon + "5_18_i.jpg", bgNormal + "5_18.jpg"));
		   imgRes.add(createImageRes("5_20", FitType.SCALE,bgIcon + "5_20_i.jpg", bgNormal + "5_20.jpg"));
		   imgRes.add(createImageRes("5_23", FitType.SCALE,bgIcon + "5_23_i.jpg", bgNormal + "5_23.jpg"));
		   imgRes.add(createImageRes("5_24", FitType.SCALE,bgIcon + "5_24_i.jpg", bgNormal + "5_24.jpg"));
		   imgRes.add(createImageRes("5_25", FitType.SCALE,bgIcon + "5_25_i.jpg", bgNormal + "5_25.jpg"));
		   imgRes.add(createImageRes("5_27", FitType.SCALE,bgIcon + "5_27_i.jpg", bgNormal + "5_27.jpg"));
	   }
   }

   /**
    * Marks both the icon and the image location as ASSERT, so the relative paths built in populate
    * must name files found there; every call in populate passes FitType.SCALE.
    */
   protected BMWBImageRes createImageRes(String name, FitType fitType, String iconFileName, String fileName)
   {
      BMWBImageRes res = new BMWBImageRes();
      res.setContext(ctx);
      res.setName(name);
      res.setIconFileName(iconFileName);
      res.setIconType(LocationType.ASSERT);
      res.setImageFileName(fileName);
      res.setImageType(LocationType.ASSERT);
      res.setFitType(fitType);
      return res;
   }

   public int getCount()
   {
      return imgRes.size();
   }

   /**
    * Valid positions run from 0 to getCount() - 1, and ArrayList.get throws
    * IndexOutOfBoundsException outside that range. The returned object is the list's own entry,
    * typed as the base BMWBRes.
    */
   public BMWBRes getItem(int arg0)
   {
      return imgRes.get(arg0);
   }

}
