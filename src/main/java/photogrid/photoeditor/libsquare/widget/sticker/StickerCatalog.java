/*
 * Answers paging questions for one sticker group. Its page count comes from the static counts kept
 * by StickerGroupProvider, while title and sticker lookups give fixed empty or null results.
 */
package photogrid.photoeditor.libsquare.widget.sticker;

import android.content.Context;

public class StickerCatalog {
	private Context context;
	private int group = 0; // 分组
	
	
	public StickerCatalog(Context cx){
		this.context = cx;
	}
	
	public StickerCatalog(Context cx, int group){
		this.context = cx;
		this.group = group;
	}
	
	public int getGroupCount(){
		// This reads the static list, so it reflects whichever StickerGroupProvider was built
		// last; before any provider is built, the fallback of 2 applies.
		return StickerGroupProvider.getPageCount(group); 
	}
	
	public String getGroupTitle(int position){
		return "";
	}
	
	public StickerManager findStickers(int group, int width){
		return null;
	}

}
