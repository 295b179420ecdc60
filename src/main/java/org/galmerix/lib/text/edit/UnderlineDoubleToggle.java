/*
 * Toggles a double underline on the stroke view's text view. The underline buttons are reset in
 * both branches, and this button is selected only when double is turned on.
 */
package org.galmerix.lib.text.edit;

import android.view.View;

import org.galmerix.lib.text.draw.BMTextDrawer;

class UnderlineDoubleToggle implements View.OnClickListener {
    final BMBasicStokeView strokeView;

    UnderlineDoubleToggle(BMBasicStokeView view) {
        this.strokeView = view;
    }

    @Override
    public void onClick(View v) {
        // Clicking while the style is already double turns underlining off; any other style,
        // including another underline kind, switches to double.
        if (this.strokeView.textView.getTextUnderlinesStyle() == BMTextDrawer.UNDERLINES_STYLE.DOUBLE) {
            this.strokeView.resetUnderlineButtons();
            this.strokeView.textView
                    .setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.NONE);
            this.strokeView.underlineDoubleButton.setSelected(false);
        } else {
            this.strokeView.resetUnderlineButtons();
            this.strokeView.textView
                    .setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.DOUBLE);
            this.strokeView.underlineDoubleButton.setSelected(true);
        }
    }
}
