package photogrid.photoeditor.libsquare.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.instafilter.resource.FilterRes;
import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResourceManager;

/**
 * The filter picker's list of FilterRes items: the FilterListProvider filters, in its order, each
 * as a FilterRes so the picker can hand it a thumbnail and recycle it.
 */
public class FilterDataAdapter implements ResourceManager {
    private List<FilterRes> filters = new ArrayList<FilterRes>();

    public FilterDataAdapter(Context context) {
        FilterListProvider provider = new FilterListProvider(context);
        int count = provider.getCount();
        for (int i = 0; i < count; i++) {
            // Every provider item must be a GPUFilterRes, or this constructor throws.
            filters.add(toFilterRes((GPUFilterRes) provider.getItem(i)));
        }
    }

    private static FilterRes toFilterRes(GPUFilterRes source) {
        // Only these six fields are copied, and any other field keeps the FilterRes default.
        FilterRes filter = new FilterRes();
        filter.setContext(source.getContext());
        filter.setName(source.getName());
        filter.setIconType(source.getIconType());
        filter.setFilterType(source.getFilterType());
        filter.setIsShowText(source.getIsShowText());
        filter.setShowText(source.getShowText());
        return filter;
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public BMWBRes getRes(int position) {
        // position must be in 0..getCount()-1.
        return filters.get(position);
    }
}
