/*
 * The grid reads its items from a StickerListProvider and keeps every icon bitmap it hands out in
 * a list, so release can recycle them together. After release the provider is dropped and the
 * count falls to zero. The adapter is also the grid's item click listener, which writes into the
 * EditText it was given.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji grid of the snap text bar: a tapped emoji goes into the text at the cursor as an
 * image span the height of the text.
 */
public class BarrageGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final Context context;
    private final EditText editText;
    private StickerListProvider provider;
    private final List<Bitmap> icons = new ArrayList<>();

    public BarrageGridAdapter(Context context, EditText editText, StickerListProvider provider) {
        this.context = context;
        this.editText = editText;
        this.provider = provider;
    }

    @Override
    public int getCount() {
        // A null provider, as after release, reports an empty grid.
        return provider == null ? 0 : provider.getCount();
    }

    @Override
    public StickerRes getItem(int position) {
        return provider.getRes(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Cells are 40 dp square; at density 3 that is 120 pixels.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new GridView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bitmap icon = getItem(position).getIconBitmap();
        if (icon != null) {
            // The same icon may be added again on each rebinding; release skips the copies that
            // are already recycled.
            icons.add(icon);
        }
        view.setImageBitmap(icon);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bitmap bitmap = getItem(position).getIconBitmap();
        if (bitmap == null) {
            return;
        }
        icons.add(bitmap);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // The emoji is drawn a fifth larger than a line: a 50-pixel line height gives a 60-pixel
        // square.
        int size = (int) (editText.getLineHeight() * 1.2f);
        drawable.setBounds(0, 0, size, size);
        // The span covers the item's name, so the name is the text stored under the image.
        SpannableString emoji = new SpannableString(getItem(position).getName());
        emoji.setSpan(new VerticalImageSpan(drawable), 0, emoji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = editText.getText();
        // With no cursor getSelectionStart returns -1, so the insert falls back to the start of
        // the text.
        int start = Math.max(0, editText.getSelectionStart());
        text.insert(start, emoji);
    }

    /** Recycles the icons the grid loaded; the adapter is empty afterwards. */
    public void release() {
        for (Bitmap icon : icons) {
            if (icon != null && !icon.isRecycled()) {
                icon.recycle();
            }
        }
        icons.clear();
        provider = null;
        notifyDataSetChanged();
    }
}
