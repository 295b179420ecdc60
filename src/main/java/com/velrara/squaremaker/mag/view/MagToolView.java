/*
 * Inflates the mag_tool layout into this row and attaches a separate click listener object, each
 * built with this view, to five of its child views. The ToolItemClickListener passed to
 * setOnMagToolItemClickListener is kept in the package-private listener field and stays null until
 * set.
 */
package com.velrara.squaremaker.mag.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.velrara.squaremaker.R;
import com.velrara.squaremaker.callback.ActionCallback;

public class MagToolView extends LinearLayout implements ActionCallback {
    ToolItemClickListener listener;

    public MagToolView(Context context) {
        super(context);
        initViews();
    }

    public void setOnMagToolItemClickListener(ToolItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called from the constructor; calling it again would inflate and attach the layout a second
     * time.
     */
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mag_tool, this, true);
        findViewById(R.id.mag_change_photo).setOnClickListener(
                new ToolUndoClickListener(this));
        findViewById(R.id.mag_filter).setOnClickListener(
                new ToolRedoClickListener(this));
        findViewById(R.id.mag_rotate).setOnClickListener(
                new ToolSaveClickListener(this));
        findViewById(R.id.mag_mirror).setOnClickListener(
                new ToolShareClickListener(this));
        findViewById(R.id.tv_down).setOnClickListener(
                new ToolCancelClickListener(this));
    }

    /**
     * Five tool actions that a host implements and registers through
     * setOnMagToolItemClickListener.
     */
    public interface ToolItemClickListener {
        void onChangePhoto();

        void onFilter();

        void onRotate();

        void onMirror();

        void onDownload();
    }
}
