/*
 * Toggles a single underline on the stroke view's text view. The underline buttons are reset in
 * both branches, and this button is selected only when single is turned on.
 */
package org.galmerix.lib.text.edit;

import android.view.View;

import org.galmerix.lib.text.draw.BMTextDrawer;

class UnderlineSingleToggle implements View.OnClickListener {
    final BMBasicStokeView strokeView;

    UnderlineSingleToggle(BMBasicStokeView view) {
        this.strokeView = view;
    }

    @Override
    public void onClick(View v) {
        // Clicking while the style is already single turns underlining off; any other style,
        // including another underline kind, switches to single.
        if (this.strokeView.textView.getTextUnderlinesStyle() == BMTextDrawer.UNDERLINES_STYLE.SINGLE) {
            this.strokeView.resetUnderlineButtons();

            this.strokeView.textView
                    .setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.NONE);
            this.strokeView.underlineSingleButton.setSelected(false);
        } else {

            this.strokeView.resetUnderlineButtons();
            this.strokeView.textView
                    .setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.SINGLE);
            this.strokeView.underlineSingleButton.setSelected(true);
        }
    }
}
