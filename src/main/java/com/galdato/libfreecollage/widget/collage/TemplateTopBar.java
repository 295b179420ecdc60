package com.galdato.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The collage top bar (back, share) under the free collage's listener names; the bar itself is
 * the grid collage's.
 */
public class TemplateTopBar extends com.dordetra.bcollage.view.widget.collage.TemplateTopBar {

    /** Told which top-bar button was pressed. */
    public interface OnTopBarClickListener {
        void onTopBarAction(TemplateTopBarType type);

        /**
         * Implementers need only onTopBarAction. The forwarder calls this method, which passes the
         * click on.
         */
        default void onTopBarClicked(TemplateTopBarType type) {
            onTopBarAction(type);
        }
    }

    OnTopBarClickListener listener;

    public TemplateTopBar(Context context) {
        super(context);
    }

    public TemplateTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTemplateTopBarListener(OnTopBarClickListener l) {
        this.listener = l;
        // The grid bar always gets the forwarder. The free listener is read at click time, so
        // clearing it later only drops clicks.
        super.setOnTemplateTopBarListener(new TopBarForwarder(this));
    }

    /** Hands the grid bar's clicks to the free listener. */
    static class TopBarForwarder implements TopBarListener {
        final TemplateTopBar bar;

        TopBarForwarder(TemplateTopBar bar) {
            this.bar = bar;
        }

        @Override
        public void onTopBarItemClicked(TemplateTopBarType type) {
            // With no listener, the click is ignored.
            if (bar.listener != null) {
                bar.listener.onTopBarClicked(type);
            }
        }
    }
}
