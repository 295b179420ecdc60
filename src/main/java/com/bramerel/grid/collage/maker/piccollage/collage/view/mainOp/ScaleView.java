/*
 * Offers a horizontal picker of fixed aspect ratios that is shown over the filter panel.
 * selectedIndex is the highlighted row and savedIndex the last confirmed one. CollageMainOpView
 * calls saveSelection on confirm and revertSelection on dismiss, which moves the highlight back to
 * the saved row. setScale highlights the preset matching a ratio and reports it to the
 * ScaleListener, while row clicks go to a ScaleClickListener. The view is inflated once and
 * reused, and isShowing is true only while it has a parent.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view.mainOp;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;

public class ScaleView {
    private View rootView;
    CollageMainOpView.ScaleListener listener;
    private ScaleAdapter adapter;
    /**
     * -1 until a selection is saved; reverting to -1 leaves no row highlighted.
     */
    private int savedIndex = -1;
    int selectedIndex = -1;

    public ScaleView(CollageMainOpView.ScaleListener listener) {
        this.listener = listener;
    }

    /**
     * Available aspect ratio presets
     */
    enum SCALE {
        /**
         * Each scale is width divided by height, so 2:3 is 2 / 3 and 16:9 is 16 / 9; adapter rows
         * follow this declaration order.
         */
        ONE_ONE(1.0f, R.drawable.collage_s_11, "1:1"),
        ONE_TWO(0.5f, R.drawable.collage_s_12, "1:2"),
        TWO_ONE(2.0f, R.drawable.collage_s_21, "2:1"),
        TWO_THREE(0.6666667f, R.drawable.collage_s_23, "2:3"),
        THREE_TWO(1.5f, R.drawable.collage_s_32, "3:2"),
        THREE_FOUR(0.75f, R.drawable.collage_s_34, "3:4"),
        FOUR_THREE(1.3333334f, R.drawable.collage_s_43, "4:3"),
        FOUR_FIVE(0.8f, R.drawable.collage_s_45, "4:5"),
        FIVE_FOUR(1.25f, R.drawable.collage_s_54, "5:4"),
        FIVE_SEVEN(0.71428573f, R.drawable.collage_s_57, "5:7"),
        SEVEN_FOUR(1.4f, R.drawable.collage_s_75, "7:5"),
        NINE_SIXTEEN(0.5625f, R.drawable.collage_s_916, "9:16"),
        SIXTEEN_NINE(1.7777778f, R.drawable.collage_s_169, "16:9");

        float scale;
        int redId;
        String name;

        SCALE(float scale, int redId, String name) {
            this.scale = scale;
            this.redId = redId;
            this.name = name;
        }
    }

    public void detachView() {
        if (rootView != null && rootView.getParent() != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            group.removeView(rootView);
        }
    }

    public void revertSelection() {
        selectedIndex = savedIndex;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isShowing() {
        return rootView != null && rootView.getParent() != null;
    }

    private void inflateView(Context ctx, ViewGroup parent) {
        if (ctx == null) {
            return;
        }

        rootView = LayoutInflater.from(ctx).inflate(R.layout.view_collage_scale_item, parent, false);
        // With the pivot at the left edge, the scaleX animation set by CollageMainOpView grows the
        // picker from the left.
        rootView.setPivotX(0.0f);

        RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.th_recycler_scale);
        LinearLayoutManager mgr = new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(mgr);

        adapter = new ScaleAdapter();
        recycler.setAdapter(adapter);
    }

    public View createView(Context ctx, ViewGroup parent) {
        if (rootView == null) {
            inflateView(ctx, parent);
        }

        if (rootView.getParent() != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            group.removeView(rootView);
        }

        return rootView;
    }

    public void saveSelection() {
        savedIndex = selectedIndex;
    }

    /**
     * Matches within 0.001 to absorb float rounding; a ratio with no preset falls back to index 0
     * (1:1). For 1.5 the match is THREE_TWO at index 4. If that row is already selected nothing
     * happens; otherwise the listener gets 1.5 and the old and new rows are rebound. The view must
     * be inflated first, since the adapter is used.
     */
    public void setScale(float targetScale) {
        SCALE[] values = SCALE.values();
        int matchIndex = 0;

        for (int i = 0; i < values.length; i++) {
            if (Math.abs(values[i].scale - targetScale) < 0.001) {
                matchIndex = i;
                break;
            }
        }

        if (selectedIndex != matchIndex && matchIndex >= 0 && matchIndex < values.length) {
            int oldIndex = selectedIndex;
            selectedIndex = matchIndex;
            SCALE selected = values[matchIndex];

            if (listener != null) {
                listener.onScaleChanged(selected.scale);
            }

            if (oldIndex != -1) {
                adapter.notifyItemChanged(oldIndex);
            }

            adapter.notifyItemChanged(selectedIndex);
        }
    }

    class ScaleAdapter extends RecyclerView.Adapter<ScaleAdapter.ScaleViewHolder> {
        SCALE[] scales = SCALE.values();

        /**
         * Gives outside code the enclosing ScaleView.
         */
        ScaleView owner() {
            return ScaleView.this;
        }

        class ScaleViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView label;

            public ScaleViewHolder(View v) {
                super(v);
                icon = (ImageView) v.findViewById(R.id.th_scale_icon);
                label = (TextView) v.findViewById(R.id.th_scale_tv);
                v.setOnClickListener(new ScaleClickListener(this, ScaleAdapter.this));
            }
        }

        @Override
        public void onBindViewHolder(ScaleViewHolder holder, int pos) {
            // Cleared first because holders are reused, so only the row at selectedIndex ends up
            // marked selected.
            holder.icon.setSelected(false);
            holder.label.setSelected(false);

            SCALE item = scales[pos];

            if (selectedIndex == pos) {
                holder.icon.setSelected(true);
                holder.label.setSelected(true);
            }

            holder.icon.setImageResource(item.redId);
            holder.label.setText(item.name);
        }

        @Override
        public ScaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ScaleViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.view_collage_scale_item_ly, parent, false)
            );
        }

        @Override
        public int getItemCount() {
            return scales.length;
        }
    }
}
