/*
 * Builds its view lazily in createView and keeps it for reuse. The template catalog is rebuilt
 * only when setImageCount changes the photo count, and that change also forces new views. A tap on
 * a thumbnail goes through select, which moves the highlight and passes the chosen template to the
 * ScaleListener; the same listener loads each thumbnail. hide only detaches the view, while
 * dismiss also forgets it, so the next createView rebuilds it.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view.mainOp;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.collage.template.CollageTemplateCatalog;

import org.galmerix.lib.collagelib.template.CollageTemplateRes;

/**
 * The layout tab of the collage panel: a row of the templates for the current photo count, each
 * shown as a thumbnail with the user's photos, and a "Ratio" button that opens the aspect-ratio
 * picker.
 */
public class FilterPanel {

    public interface Listener {
        void onFilterHidden();
    }

    public Listener listener;
    private final CollageMainOpView.ScaleListener scaleListener;
    private final int itemWidth;
    private final int itemHeight;
    private final int itemMargin;
    /**
     * Starts at one photo; the catalog is made for this count.
     */
    private int imageCount = 1;
    private CollageTemplateCatalog catalog;
    private View rootView;
    private TemplateAdapter adapter;
    /**
     * Index of the highlighted thumbnail, kept across rebuilds of the view.
     */
    private int selectedIndex = 0;

    public FilterPanel(CollageMainOpView.ScaleListener scaleListener, int itemWidth, int itemHeight, int itemMargin) {
        this.scaleListener = scaleListener;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.itemMargin = itemMargin;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The number of photos, which picks the templates listed. */
    public void setImageCount(int imageCount) {
        if (this.imageCount != imageCount) {
            this.imageCount = imageCount;
            // Dropping the catalog makes the next createView load templates for the new count.
            catalog = null;
        }
    }

    public View createView(Context context, ViewGroup parent) {
        if (catalog == null) {
            catalog = new CollageTemplateCatalog(context, imageCount);
            // Views built for the old catalog would show its templates, so they are rebuilt too.
            rootView = null;
        }
        if (rootView == null) {
            float density = context.getResources().getDisplayMetrics().density;
            // Zero or negative sizes fall back to density-based defaults. At density 2, 64 dp
            // items are 128 pixels and the 4 dp margin is 8, so the row is 128 + 2 × 8 = 144
            // pixels tall.
            int w = itemWidth > 0 ? itemWidth : (int) (64 * density);
            int h = itemHeight > 0 ? itemHeight : (int) (64 * density);
            int margin = itemMargin > 0 ? itemMargin : (int) (4 * density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h + 2 * margin));

            TextView ratio = new TextView(context);
            ratio.setText("Ratio");
            ratio.setGravity(Gravity.CENTER);
            ratio.setTextColor(Color.WHITE);
            ratio.setBackgroundColor(0xFF444444);
            LinearLayout.LayoutParams ratioParams = new LinearLayout.LayoutParams(w, h);
            ratioParams.setMargins(margin, margin, margin, margin);
            root.addView(ratio, ratioParams);
            ratio.setOnClickListener(new FilterClickListener(this, ratio, context));

            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new TemplateAdapter(w, h, margin);
            list.setAdapter(adapter);
            // Zero width with weight 1 lets the template row take all the width left after the
            // Ratio button.
            root.addView(list, new LinearLayout.LayoutParams(0, h + 2 * margin, 1f));
            rootView = root;
        }
        // A kept view may still sit in an earlier parent; detaching it lets the caller add it
        // anew, since a view with a parent cannot be added again.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /** Takes the panel off screen; it can be shown again. */
    public void hide() {
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Takes the panel off screen and forgets its views. */
    public void dismiss() {
        hide();
        rootView = null;
        adapter = null;
    }

    /**
     * Both the old and new rows are rebound, so only the new one keeps the highlight; with an
     * equal index the same row is simply rebound twice.
     */
    void select(int position) {
        int old = selectedIndex;
        selectedIndex = position;
        if (adapter != null) {
            adapter.notifyItemChanged(old);
            adapter.notifyItemChanged(position);
        }
        // Expects createView to have built the catalog; a null template skips the listener.
        CollageTemplateRes template = catalog.getTemplate(position);
        if (scaleListener != null && template != null) {
            scaleListener.onResourceSelected(template);
        }
    }

    private class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.Holder> {
        private final int width;
        private final int height;
        private final int margin;

        TemplateAdapter(int width, int height, int margin) {
            this.width = width;
            this.height = height;
            this.margin = margin;
        }

        class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
            final ImageView image;

            Holder(ImageView image) {
                super(image);
                this.image = image;
                image.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // A holder whose item is gone reports a negative position, so such a late tap is
                // ignored.
                if (getAdapterPosition() >= 0) {
                    select(getAdapterPosition());
                }
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, height);
            params.setMargins(margin, margin, margin, margin);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Half the margin as padding insets the thumbnail, so the pink highlight shows as a
            // border around the selected one.
            image.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            return new Holder(image);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Clearing first keeps a reused holder from showing another template's thumbnail while
            // the new one loads.
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundColor(position == selectedIndex ? 0xFFFF4081 : Color.TRANSPARENT);
            if (scaleListener != null) {
                scaleListener.loadThumbnail(holder.image, catalog.getTemplate(position));
            }
        }

        @Override
        public int getItemCount() {
            // Before createView, or after setImageCount clears the catalog, the list is empty.
            return catalog == null ? 0 : catalog.getCount();
        }
    }
}
