/*
 * Builds a fixed list of 23 GPU filter resources in the constructor and serves it by position
 * through the ResourceManager count/item pair. Each entry is made by createFilter, which ties it
 * to the stored context and gives it a short label, such as A1 or B3, that is shown with it.
 */
package photogrid.photoeditor.libsquare.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.instafilter.resource.GPUFilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.BMWBRes.LocationType;
import org.galmerix.lib.resource.manager.ResourceManager;

public class FilterListProvider implements ResourceManager{
	private List<GPUFilterRes> filterResList = new ArrayList<GPUFilterRes>();
	private Context ctx;
	
	/**
	 * Insertion order fixes positions: the NOFILTER entry is always index 0, followed by labels
	 * A1–A6, B1–B6, C1–C6 and D1–D4 at indexes 1 to 22.
	 */
	public FilterListProvider(Context context){
		ctx = context;
		
     	filterResList.add(createFilter("F0",GPUFilterType.NOFILTER,"ORI"));
		filterResList.add(createFilter("F1",GPUFilterType.F1,"A1"));
		filterResList.add(createFilter("F4",GPUFilterType.F4,"A2"));
		// Name and filter type are set independently of each other: this entry is named F7 but
		// uses GPUFilterType.F11, and the entry at index 6 pairs the two the other way round.
		filterResList.add(createFilter("F7",GPUFilterType.F11,"A3"));
		filterResList.add(createFilter("F8",GPUFilterType.F8,"A4"));
		filterResList.add(createFilter("F9",GPUFilterType.F9,"A5"));
		filterResList.add(createFilter("F11",GPUFilterType.F7,"A6"));
		
		filterResList.add(createFilter("F13",GPUFilterType.F13,"B1"));
		filterResList.add(createFilter("F15",GPUFilterType.F15,"B2"));
		filterResList.add(createFilter("F35",GPUFilterType.F35,"B3"));
		filterResList.add(createFilter("F37",GPUFilterType.F37,"B4"));
		filterResList.add(createFilter("F39",GPUFilterType.F39,"B5"));
		filterResList.add(createFilter("F47",GPUFilterType.F47,"B6"));
		
		filterResList.add(createFilter("F50",GPUFilterType.F50,"C1"));
		filterResList.add(createFilter("F52",GPUFilterType.F52,"C2"));
		filterResList.add(createFilter("F56",GPUFilterType.F56,"C3"));
		filterResList.add(createFilter("F58",GPUFilterType.F58,"C4"));
		filterResList.add(createFilter("F62",GPUFilterType.F62,"C5"));
		filterResList.add(createFilter("F63",GPUFilterType.F63,"C6"));
		
		filterResList.add(createFilter("F69",GPUFilterType.F69,"D1"));
		filterResList.add(createFilter("F74",GPUFilterType.F74,"D2"));
		filterResList.add(createFilter("F81",GPUFilterType.F81,"D3"));
		filterResList.add(createFilter("F85",GPUFilterType.F85,"D4"));
		
	}
	
	
	
	/**
	 * Icons use LocationType.FILTERED and no icon file name is set here; text display is switched
	 * on with the given label.
	 */
	protected GPUFilterRes createFilter(String name, GPUFilterType filterType, String showText) {
      GPUFilterRes filter = new GPUFilterRes();
      filter.setContext(ctx);
      filter.setName(name);
      filter.setIconType(LocationType.FILTERED);
      filter.setFilterType(filterType);
      filter.setIsShowText(true);
      filter.setShowText(showText);
      return filter;
   }
	

	@Override
	public int getCount() {
		return filterResList.size();
	}

	/**
	 * Positions outside 0 to 22 make ArrayList.get throw IndexOutOfBoundsException.
	 */
	@Override
	public BMWBRes getItem(int position) {
		return filterResList.get(position);
	}

}
