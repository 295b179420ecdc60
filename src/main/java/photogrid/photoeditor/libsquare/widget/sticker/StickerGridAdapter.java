/*
 * Grid adapter for sticker icons, where each cell is a BorderImageView inside a frame of fixed
 * height. Each row view keeps its decoded icon bitmap in a ViewHolder, and every holder created is
 * also kept in a list until recycleAll, so bitmaps of off-screen rows can still be freed. A
 * holder's bitmap is recycled before that holder loads another, so each holder owns at most one
 * live icon. initialize must run before getView, because it supplies the inflater context and the
 * cell height.
 */
package photogrid.photoeditor.libsquare.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.util.ScreenUtils;
import org.syneno.libsquare.R;

import photogrid.photoeditor.libsquare.view.custome.BorderImageView;

public class StickerGridAdapter extends BaseAdapter {
	private List<BMWBRes> items = new ArrayList<BMWBRes>();
	private int pageSize = 10;
	private Context context;
	int itemHeight;
	StickerCatalog catalog;
	private List<ViewHolder> viewHolders = new ArrayList<ViewHolder>();

	public void initialize(Context context) {
		this.context = context;
		// Cell frame height: 65 dp converted to pixels for this screen.
		this.itemHeight = ScreenUtils.dip2px(context, 65.0F);
	}

	@Override
	public int getCount() {
		// recycleAll sets the list to null, so the count falls to 0 and the grid shows nothing.
		if (this.items == null) {
			return 0;
		}
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.square_view_template_icon_item, parent, false);
			holder = new ViewHolder();
			holder.imageView = (BorderImageView) convertView
					.findViewById(R.id.img_icon);

			holder.frame = convertView.findViewById(R.id.FrameLayout1);
			convertView.setTag(holder);
			this.viewHolders.add(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// Detach the old bitmap from the view before recycling it, so the view never draws a
			// recycled bitmap.
			holder.imageView.setImageBitmap(null);
			if (holder.bitmap != null && (!holder.bitmap.isRecycled())) {
				holder.bitmap.recycle();
			}
			holder.bitmap = null;
		}

		BMWBRes s = this.items.get(position);

		if (s instanceof StickerImageRes) {

			holder.frame.getLayoutParams().height = itemHeight;

			StickerImageRes sr = (StickerImageRes) s;
			if(holder.bitmap != null && (!holder.bitmap.isRecycled())){
				holder.bitmap.recycle();
			}
			holder.bitmap = null;
			holder.bitmap = sr.getIconBitmap();
			holder.imageView.setImageBitmap(holder.bitmap);
		}
		holder.imageView.invalidate();

		return convertView;
	}

	public void loadStickers(int page, int type) {
		if (this.catalog == null) {
			this.catalog = new StickerCatalog(this.context);
		}

		StickerManager sm = this.catalog.findStickers(-1, type);

		if (sm == null) {
			return;
		}
		this.pageSize = 10;

		// Page p covers indices p*10 through p*10+9, so page 2 scans 20 to 29 and stops early at
		// the manager's count.
		for (int i = page * this.pageSize; i < page * this.pageSize
				+ this.pageSize; i++) {
			if (i >= sm.getCount()) {
				break;
			}
		}

	}

	public void recycleAll() {
		if (this.items != null) {
			this.items.clear();
			this.items = null;
		}

		for (int i = 0; i < viewHolders.size(); i++) {
			ViewHolder h = viewHolders.get(i);
			h.imageView.setImageBitmap(null);
			if(h.bitmap != null && !h.bitmap.isRecycled() ){
				h.bitmap.recycle();
			}
			h.bitmap = null;
		}
		this.viewHolders.clear();
	}

	public final class ViewHolder {
		public BorderImageView imageView;
		public View frame;
		public Bitmap bitmap;

	}

}
