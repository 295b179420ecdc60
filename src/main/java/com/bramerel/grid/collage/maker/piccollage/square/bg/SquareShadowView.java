/*
 * Inflates the shadow options panel and connects its two buttons to click listeners that send on
 * or off to one ShadowChangeListener. Clicks do nothing while no listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.bg;

import com.bramerel.grid.collage.maker.piccollage.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class SquareShadowView extends LinearLayout {

    private Context context;
    /**
     * Package-private so the click listeners read it when each click happens, rather than copying
     * it at setup.
     */
    ShadowChangeListener listener;
    private View offButton;
    private View onButton;

    public SquareShadowView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public interface ShadowChangeListener {
        public void onShadowOn();
        public void onShadowOff();
    }

    /**
     * This can be called after inflation, because the click listeners look the field up on every
     * click and so reach the newest listener.
     */
    public void setOnSqureShadowlistener(ShadowChangeListener l) {
        listener = l;
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_fragment_panel_shadow, this, true);


        onButton = findViewById(R.id.squareadjust_reset);
        onButton.setOnClickListener(new ShadowOnClickListener(this));

        offButton = findViewById(R.id.btn_shadow_off);
        offButton.setOnClickListener(new ShadowOffClickListener(this));
    }

}
