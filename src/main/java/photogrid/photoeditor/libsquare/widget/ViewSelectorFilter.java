/*
 * Horizontal filter picker. setSrcBitmap stores a small square source, and loadFilters builds a
 * ResourceListAdapter whose filter resources all use it, so setSrcBitmap must come first. Taps are
 * reported through the base class's resource listener. release frees the adapters and bitmaps, and
 * loadFilters cannot run after it.
 */
package photogrid.photoeditor.libsquare.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import org.galmerix.instafilter.activity.part.FilterViewScrollSelectorBase;
import org.galmerix.instafilter.res.FilterRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResourceManager;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResourceListAdapter;
import org.syneno.libsquare.R;
import photogrid.photoeditor.libsquare.manager.FilterDataAdapter;

public class ViewSelectorFilter extends FilterViewScrollSelectorBase {

	FilterDataAdapter filterAdapter;
	private Bitmap srcBitmap;
	public ViewSelectorFilter(Context context, AttributeSet attrs) {
		super(context, attrs);
		filterAdapter = new FilterDataAdapter(context);

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.square_sel_filter, this, true);
		listView = (BMWBHorizontalListView) findViewById(R.id.horizontalListView2);
	}
	
	
	/**
	 * Scales the shorter side to dstSize and center-crops the longer side; for example, 400x300 to
	 * 100 gives ap 133, a 133x100 scale, offset (16, 0) and a 100x100 crop. It returns null for a
	 * null source, a non-positive size or a failed bitmap call, and returns src itself when either
	 * side is already at most dstSize.
	 */
	public static Bitmap cropSquare(final Bitmap src, int dstSize) {
        if (src == null)
            return null;
        if (dstSize <= 0)
            return null;
        
        final int width = src.getWidth();
        final int height = src.getHeight();
        if (width <= dstSize || height <= dstSize)
            return src;
        
        Bitmap bitmap = null;
        try {
            final int max = Math.max(width, height);
            final int min = Math.min(width, height);
            final int ap = max * dstSize / min;
            final int aw = width > height ? ap : dstSize;
            final int ah = width > height ? dstSize : ap;
            bitmap = Bitmap.createScaledBitmap(src, aw, ah, true);
        } catch (Exception e) {
            return null;
        }
        
        // offsets that center the square crop
        final int width2 = (bitmap.getWidth() - dstSize) / 2;
        final int height2 = (bitmap.getHeight() - dstSize) / 2;
        try {
            Bitmap result = Bitmap.createBitmap(bitmap, width2, height2, dstSize, dstSize);
            // For a square source the scaled bitmap is already dstSize square and createBitmap may
            // return that same object, so it is recycled only when distinct.
            if (result != bitmap) {
                bitmap.recycle();
            }
            return result;
        } catch (Exception e) {
        }
        return null;
    }
	public void loadFilters() {
		setDataAdapter(filterAdapter);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// resourceListener is called without a null check, so it must be set before any tap; the
		// message is always empty.
		listAdapter.setSelectPosition(position);
		BMWBRes res = listAdapter.getItem(position);
		resourceListener.onResourceChanged(res, "", listAdapter.getCount(), position);
	}
	@Override
	public void setDataAdapter(ResourceManager adapter) {
		// Each resource gets the current thumbnail source before the list is built.
		int count = adapter.getCount();
		FilterRes [] dataset = new FilterRes[count];
		for(int i =0;i<count;i++){
			dataset[i] = (FilterRes) adapter.getRes(i);
			dataset[i].setSrcBitmap(srcBitmap);
		}
		// The previous adapter is disposed and the filter resources recycled before the new
		// adapter replaces it.
		if(listAdapter != null){
			listAdapter.dispose();
			for(int i =0;i<count;i++){
				((FilterRes) filterAdapter.getRes(i)).recycle();
			}
		}
		listAdapter =null;
		listAdapter = new ResourceListAdapter(
				getContext(), dataset);
		listAdapter.setItemLayout(62, 45,60);
		listAdapter.setScaleType(ImageView.ScaleType.CENTER_CROP);
		listAdapter.setTextBackgroundColor(Color.argb(128, 255, 255, 255));
		listAdapter.setTextSize(20);
		listAdapter.setIconSize(45);
		listAdapter.setTextColor(-2);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
	}
	public void setSrcBitmap(Bitmap srcBitmap) {
		// Only a 100 px square copy is kept; when either side is 100 px or less, the caller's own
		// bitmap is stored, and release will recycle it.
		this.srcBitmap = cropSquare(srcBitmap,100) ; 
	}
	public void release(){
		if(listView !=null){
			listView.setAdapter(null);
			listView = null;
		}
		if(listAdapter != null){
			listAdapter.dispose();
		}
		listAdapter =null;
		if(filterAdapter != null){
			int count = filterAdapter.getCount();
			for(int i =0;i<count;i++){
				((FilterRes) filterAdapter.getRes(i)).recycle();
			}
			filterAdapter = null;
		}
		if(srcBitmap != null && !srcBitmap.isRecycled()){
			srcBitmap.recycle();
		}
		srcBitmap = null;
		
	}
}
