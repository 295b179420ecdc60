package org.galmerix.lib.resource.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.IconBitmapCallback;
import org.galmerix.lib.view.image.BMBorderImageView;

/**
 * Adapter of the horizontal icon lists: one cell per resource, its icon centred with the
 * resource's caption over the bottom. Cell and image sizes are in dp, border widths, corner
 * radius and margin in pixels. The selected cell gets the select background when one is set,
 * otherwise a border in the selected colour; with borders enabled the other cells get a border
 * in the border colour.
 */
public class ResListAdapter extends BaseAdapter {

    /** The views of one cell and the icon bitmap it shows, which the adapter owns. */
    public static class ViewHolder {
        public FrameLayout cell;
        public BMBorderImageView imageView;
        public TextView textView;
        public ProgressBar loadingView;
        public View maskView;
        public ImageView downloadIcon;
        /**
         * Recycled whenever the cell is rebound or gets a newer icon, so it must not be shared
         * with other views.
         */
        public Bitmap bitmap;
        /**
         * -1 until first bound. IconLoadCallback compares against it to spot a cell rebound while
         * its icon loaded.
         */
        public int position = -1;
    }

    public final Context context;
    /** The cell view last bound to each position. */
    public final SparseArray<View> itemViews = new SparseArray<View>();
    /**
     * Every holder created, so dispose can also reach cells that are not bound to any position
     * now.
     */
    private final List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private BMWBRes[] resources;
    /**
     * -1 means no item is selected.
     */
    private int selectedPosition = -1;

    /**
     * Sizes in dp, converted with the current density on every bind.
     */
    private int itemWidth = 60;
    private int itemHeight = 60;
    private int imageWidth = 50;
    private int imageHeight = 50;
    private int itemBackgroundColor = Color.TRANSPARENT;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private int textWidth = 0;
    private int textSize = 12;
    private int textColor = Color.WHITE;
    private int textBackgroundColor = Color.TRANSPARENT;
    private boolean borderEnabled = false;
    private int borderColor = Color.GRAY;
    private float borderWidth = 2;
    private int selectedColor = Color.rgb(246, 203, 76);
    /**
     * 0 or less means the selected border uses borderWidth.
     */
    private float selectedBorderWidth = 0;
    private boolean cornerEnabled = false;
    private float cornerRadius = 0;
    private boolean marginEnabled = false;
    private float margin = 0;
    private boolean selectBackgroundEnabled = false;
    private Bitmap selectBackground;
    private boolean selectedImageSizeEnabled = false;
    private float selectedImageSize = 0;

    public ResListAdapter(Context context, BMWBRes[] resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the list shows nothing.
        return this.resources == null ? 0 : this.resources.length;
    }

    @Override
    public BMWBRes getItem(int position) {
        // No bounds or null check; position must be below getCount.
        return this.resources[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused cell may still be registered under its old position. Drop that entry only if it
        // still points to this view, since another cell may now own that position.
        if (convertView == null) {
            holder = createHolder();
            convertView = holder.cell;
        } else {
            holder = (ViewHolder) convertView.getTag();
            if (this.itemViews.get(holder.position) == convertView) {
                this.itemViews.remove(holder.position);
            }
        }
        // Set before the icon load starts, so earlier loads for this cell see a different position
        // and are discarded.
        holder.position = position;
        // The view lets go of the old bitmap before it is recycled, so it never draws a recycled
        // bitmap.
        holder.imageView.setImageBitmap(null);
        recycleBitmap(holder);
        BMWBRes res = this.resources[position];
        res.setContext(this.context);
        if (res.getIsShowText()) {
            holder.textView.setText(res.getShowText());
            holder.textView.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setVisibility(View.GONE);
        }
        // Registered after the stale entry is removed, so setSelectPosition finds the current
        // cell.
        this.itemViews.put(position, convertView);
        // Runs on every bind, so a recycled cell loses any earlier selected look.
        showSelection(holder, position == this.selectedPosition);
        res.getAsyncIconBitmap(newIconCallback(res, holder));
        return convertView;
    }

    /** The callback that puts a loaded icon into the holder; subclasses may supply their own. */
    protected IconBitmapCallback newIconCallback(BMWBRes res, ViewHolder holder) {
        // Captures the position now, because holder.position may change before the load finishes.
        return new IconLoadCallback(this, res, holder, holder.position);
    }

    /**
     * Takes ownership of bitmap: it is shown if the holder still has the same position and
     * recycled otherwise. A null bitmap leaves the cell empty.
     */
    void onIconLoaded(BMWBRes res, ViewHolder holder, int position, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (holder.position != position) {
            // The cell was bound to another item while the icon loaded.
            bitmap.recycle();
            return;
        }
        // The circle is a new bitmap; the source is recycled only when a different bitmap came
        // back.
        if (res.isCircle()) {
            Bitmap circle = cropToCircle(bitmap);
            if (circle != null && circle != bitmap) {
                bitmap.recycle();
                bitmap = circle;
            }
        }
        // The new bitmap is set before the previous one is recycled, so the view never holds a
        // recycled bitmap.
        holder.imageView.setImageBitmap(bitmap);
        recycleBitmap(holder);
        holder.bitmap = bitmap;
    }

    /**
     * Children draw in add order: image, mask, spinner, download badge, then the caption on top.
     * The mask, spinner and badge start hidden. The holder is kept so dispose can reach it.
     */
    private ViewHolder createHolder() {
        ViewHolder holder = new ViewHolder();
        holder.cell = new FrameLayout(this.context);
        holder.imageView = new BMBorderImageView(this.context);
        holder.textView = new TextView(this.context);
        holder.textView.setGravity(Gravity.CENTER);
        holder.textView.setSingleLine(true);
        holder.maskView = new View(this.context);
        // Half-transparent black (alpha 128 of 255).
        holder.maskView.setBackgroundColor(Color.argb(128, 0, 0, 0));
        holder.maskView.setVisibility(View.INVISIBLE);
        holder.loadingView = new ProgressBar(this.context);
        holder.loadingView.setVisibility(View.INVISIBLE);
        holder.downloadIcon = new ImageView(this.context);
        holder.downloadIcon.setImageResource(android.R.drawable.stat_sys_download);
        holder.downloadIcon.setVisibility(View.INVISIBLE);
        holder.cell.addView(holder.imageView);
        holder.cell.addView(holder.maskView);
        holder.cell.addView(holder.loadingView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        holder.cell.addView(holder.downloadIcon, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        holder.cell.addView(holder.textView);
        // The tag is how a reused view finds its holder again.
        holder.cell.setTag(holder);
        this.holders.add(holder);
        return holder;
    }

    /** Sizes and styles the cell's views for a selected or a plain item. */
    private void showSelection(ViewHolder holder, boolean selected) {
        // Set on every bind because a recycled cell may carry sizes from older settings.
        holder.cell.setLayoutParams(new ViewGroup.LayoutParams(dp(this.itemWidth), dp(this.itemHeight)));
        if (selected && this.selectBackgroundEnabled && this.selectBackground != null) {
            holder.cell.setBackground(new BitmapDrawable(this.context.getResources(), this.selectBackground));
        } else {
            holder.cell.setBackgroundColor(this.itemBackgroundColor);
        }

        int width = dp(this.imageWidth);
        int height = dp(this.imageHeight);
        if (selected && this.selectedImageSizeEnabled) {
            // The selected image is square and never exceeds the cell's smaller side. At density
            // 2, size 80 in a 60×70 cell gives min(160, 120) = 120 px.
            int side = Math.min(dp(this.selectedImageSize), Math.min(dp(this.itemWidth), dp(this.itemHeight)));
            width = side;
            height = side;
        }
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        if (this.marginEnabled) {
            // Truncated to whole pixels and not scaled by density.
            int m = (int) this.margin;
            imageParams.setMargins(m, m, m, m);
        }
        holder.imageView.setLayoutParams(imageParams);
        // The mask takes the image's size but not its margin.
        holder.maskView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        holder.imageView.setScaleType(this.scaleType);
        holder.imageView.setCircleState(this.cornerEnabled);
        holder.imageView.setRadius((int) this.cornerRadius);
        // An enabled select background replaces the selected border. The selected cell then
        // follows the plain border rule, even when no background bitmap is set.
        if (selected && !this.selectBackgroundEnabled) {
            holder.imageView.setShowBorder(true);
            holder.imageView.setBorderColor(this.selectedColor);
            holder.imageView.setBorderWidth(this.selectedBorderWidth > 0 ? this.selectedBorderWidth : this.borderWidth);
        } else if (this.borderEnabled) {
            holder.imageView.setShowBorder(true);
            holder.imageView.setBorderColor(this.borderColor);
            holder.imageView.setBorderWidth(this.borderWidth);
        } else {
            holder.imageView.setShowBorder(false);
        }
        holder.imageView.invalidate();

        holder.textView.setLayoutParams(new FrameLayout.LayoutParams(
                this.textWidth > 0 ? dp(this.textWidth) : FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
        holder.textView.setTextColor(this.textColor);
        holder.textView.setBackgroundColor(this.textBackgroundColor);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. 50 dp at density 1.5 gives (int)(75 + 0.5) = 75, and 15 dp
        // gives (int)(22.5 + 0.5) = 23.
        return (int) (value * this.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A second call does nothing more; holder.bitmap is always null afterwards.
     */
    private void recycleBitmap(ViewHolder holder) {
        if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
            holder.bitmap.recycle();
        }
        holder.bitmap = null;
    }

    /** Marks the item at position selected and restyles the cells on screen. */
    public void setSelectPosition(int position) {
        // The old cell is restyled as plain before the new one, so selecting the current position
        // again leaves it selected.
        int old = this.selectedPosition;
        this.selectedPosition = position;
        // Only cells in itemViews are restyled here; other cells take the selection when getView
        // binds them.
        View oldView = this.itemViews.get(old);
        if (oldView != null) {
            showSelection((ViewHolder) oldView.getTag(), false);
        }
        View view = this.itemViews.get(position);
        if (view != null) {
            showSelection((ViewHolder) view.getTag(), true);
        }
    }

    /** The same as setSelectPosition. */
    public void setSelectedPosition(int position) {
        setSelectPosition(position);
    }

    /** Drops every cell's icon and recycles it. */
    public void dispose() {
        // Covers every holder created, including cells not bound now.
        for (ViewHolder holder : this.holders) {
            holder.imageView.setImageBitmap(null);
            recycleBitmap(holder);
        }
        // Only holders created after this are tracked again; older cells reused through
        // convertView are not.
        this.holders.clear();
        this.itemViews.clear();
    }

    /** The same as dispose. */
    public void release() {
        dispose();
    }

    /**
     * A copy of the bitmap's centred square cut to a circle, transparent outside it; null when
     * there is no bitmap to cut.
     */
    public Bitmap cropToCircle(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // A 200×120 bitmap gives side 120, and the shader shifts 40 px left so the middle square
        // is drawn.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Always a new bitmap; the caller owns it and still owns the source.
        Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - side) / 2f, -(bitmap.getHeight() - side) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Anti-aliasing smooths the edge; everything outside the circle stays transparent.
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        return output;
    }

    /** Cell size and square image size, in dp. */
    public void setItemSize(int itemWidth, int itemHeight, int imageSize) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.imageWidth = imageSize;
        this.imageHeight = imageSize;
        // Setters all notify, so bound cells are rebuilt with the new values.
        notifyDataSetChanged();
    }

    /** The same as setItemSize. */
    public void setItemLayout(int itemWidth, int itemHeight, int imageSize) {
        setItemSize(itemWidth, itemHeight, imageSize);
    }

    /** The same as setItemSize. */
    public void setItemSizes(int itemWidth, int itemHeight, int imageSize) {
        setItemSize(itemWidth, itemHeight, imageSize);
    }

    /** The same as setItemSize. */
    public void setLayoutSize(int itemWidth, int itemHeight, int imageSize) {
        setItemSize(itemWidth, itemHeight, imageSize);
    }

    /** The same as setItemSize. */
    public void setImageLayout(int itemWidth, int itemHeight, int imageSize) {
        setItemSize(itemWidth, itemHeight, imageSize);
    }

    /** Image size in dp. */
    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        notifyDataSetChanged();
    }

    /** Square image size in dp. */
    public void setIconSize(int size) {
        setImageSize(size, size);
    }

    /** Cell width in dp. */
    public void setItemWidth(int width) {
        this.itemWidth = width;
        notifyDataSetChanged();
    }

    public void setItemBackgroundColor(int color) {
        this.itemBackgroundColor = color;
        notifyDataSetChanged();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        notifyDataSetChanged();
    }

    /** Caption width in dp; 0 spans the cell. */
    public void setTextWidth(int width) {
        this.textWidth = width;
        notifyDataSetChanged();
    }

    /** Caption size in sp. */
    public void setTextSize(int size) {
        this.textSize = size;
        notifyDataSetChanged();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        notifyDataSetChanged();
    }

    public void setTextBackgroundColor(int color) {
        this.textBackgroundColor = color;
        notifyDataSetChanged();
    }

    /** Whether cells other than the selected one get a border in the border colour. */
    public void setBorderEnabled(boolean enabled) {
        this.borderEnabled = enabled;
        notifyDataSetChanged();
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        notifyDataSetChanged();
    }

    /** Border width in pixels, also used for the selected border unless that has its own. */
    public void setBorderWidth(float width) {
        this.borderWidth = width;
        notifyDataSetChanged();
    }

    /** Border colour of the selected cell. */
    public void setSelectedColor(int color) {
        this.selectedColor = color;
        notifyDataSetChanged();
    }

    /** The same as setSelectedColor. */
    public void setSelectedBorderColor(int color) {
        setSelectedColor(color);
    }

    /** Border width of the selected cell in pixels. */
    public void setSelectedBorderWidth(float width) {
        this.selectedBorderWidth = width;
        notifyDataSetChanged();
    }

    /** When enabled, the selected image grows to size dp, at most the cell. */
    public void setSelectedImageSize(boolean enabled, float size) {
        this.selectedImageSizeEnabled = enabled;
        this.selectedImageSize = size;
        notifyDataSetChanged();
    }

    /** Rounds the image's corners with the radius in pixels. */
    public void setCornerRadius(boolean enabled, float radius) {
        this.cornerEnabled = enabled;
        this.cornerRadius = radius;
        notifyDataSetChanged();
    }

    /** Insets the image by margin pixels on each side. */
    public void setMargin(boolean enabled, float margin) {
        this.marginEnabled = enabled;
        this.margin = margin;
        notifyDataSetChanged();
    }

    /** Shows the bitmap behind the selected cell instead of the selected border. */
    public void setSelectBackground(boolean enabled, Bitmap background) {
        this.selectBackgroundEnabled = enabled;
        // The bitmap is kept as given and is never recycled by the adapter.
        this.selectBackground = background;
        notifyDataSetChanged();
    }
}
