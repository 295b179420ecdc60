/*
 * Supplies rounded gradient swatches for a list. Each row is inflated once and keeps its views in
 * a ViewHolder stored as the row's tag. On every bind the icon is resized from the screen width,
 * capped by the fixed row height, and the item's gradient is painted as its background.
 */
package photogrid.photoeditor.libsquare.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.view.image.BMBorderImageView;
import org.syneno.libsquare.R;
import photogrid.photoeditor.libsquare.manager.gradient.GradientResource;

public class GradientAdapter extends BaseAdapter {
	private Context context;
	private List<BMWBRes> items = new ArrayList<BMWBRes>();

	/**
	 * Every holder that is created is added here; entries are never removed.
	 */
	private List<ViewHolder> holders = new ArrayList<ViewHolder>();

	public final class ViewHolder {
		public BMBorderImageView icon;

		public View frame;
		public Bitmap bitmap;
	}

	/**
	 * Recycles the bitmap behind a BitmapDrawable if it is still live; any other drawable type is
	 * left alone.
	 */
	public void recycleDrawable(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			Bitmap b = ((BitmapDrawable) drawable).getBitmap();
			if (b != null && !b.isRecycled()) {
				b.recycle();
			}
		}
	}



	public GradientAdapter(Context context, List<BMWBRes> items) {
		this.context = context;
		this.items = items;
		// The row height is fixed at construction; getView uses it for the frame and as the cap on
		// icon size.
		itemHeight = ScreenUtils.dpToPx(context, 50);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		if (items == null)
			return 0;
		return items.size();
	}

	@Override
	public BMWBRes getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	int itemHeight ;

	@Override
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// A new row is inflated without attaching it to the parent, because the list attaches it
		// itself; a recycled row reuses the holder from its tag and drops its old image.
		if (convertView == null) {
			LayoutInflater factory = LayoutInflater.from(context);
			convertView = factory.inflate(R.layout.square_view_gradient_icon_item,
					parent, false);

			holder = new ViewHolder();
			holder.icon = (BMBorderImageView) convertView
					.findViewById(R.id.img_icon);
			holder.icon.setCircleState(true);
			holder.icon.setRadius(20);
			holder.frame = convertView.findViewById(R.id.FrameLayout1);
			convertView.setTag(holder);
			holders.add(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			holder.icon.setImageBitmap(null);
			if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
				holder.bitmap.recycle();
			}
			holder.bitmap = null;

		}
		BMWBRes item = items.get(position);

		holder.frame.getLayoutParams().height = itemHeight;
		GradientResource filterRes = (GradientResource) item;
		if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
			holder.bitmap.recycle();
		}

		int r = ( 30);
		// Icons are a sixth of the screen width less 30 dp, capped at the row height less 8 dp.
		// For example, a 660 px width gives 110 px, but with a 100 px row and a 16 px margin the
		// side is cut to 84 px.
		int totalWidth = ScreenUtils.dpToPx(context, ScreenUtils.getScreenWidthDp(context) - r);
		int oneWidth = totalWidth / 6;
		if(oneWidth>itemHeight- ScreenUtils.dpToPx(context, 8)){
			oneWidth = itemHeight- ScreenUtils.dpToPx(context, 8);
		}
		RelativeLayout.LayoutParams layoutParams =   (RelativeLayout.LayoutParams) holder.icon.getLayoutParams();
		if(layoutParams == null ){
			layoutParams = new RelativeLayout.LayoutParams(oneWidth, oneWidth);
		}else{
			layoutParams.width = oneWidth;
			layoutParams.height=  oneWidth;
		} 
		holder.icon.setLayoutParams(layoutParams);

		holder.icon.setImageBitmap(null);
		GradientDrawable basicGD = filterRes.getGradientDrawable();
		basicGD.setBounds(0, 0, holder.icon.getWidth(), holder.icon.getHeight());
		// The swatch is a fresh drawable built from the resource's constant state, given a 20 px
		// corner radius before it becomes the background.
		GradientDrawable newDrawable = (GradientDrawable) basicGD
				.getConstantState().newDrawable();
		recycleDrawable(basicGD);
		newDrawable.setCornerRadius(20);
		// setBackground is used above API level 16, and the older setBackgroundDrawable otherwise.
		if (android.os.Build.VERSION.SDK_INT > 16) {
			holder.icon.setBackground(newDrawable);
		} else {
			holder.icon.setBackgroundDrawable(newDrawable);
		}
				holder.icon.invalidate();

		return convertView;
	}
}
