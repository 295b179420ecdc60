/*
 * Bridges the blur panel to the bar. A strength change turns the bar's blur flag on and a reset
 * turns it off, and each event is then passed to the bar's listener when one is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.bg;

class BlurListenerAdapter implements SquareBlurView.BlurChangeListener {

    final SquareBgGroupBarNewView view;

    BlurListenerAdapter(SquareBgGroupBarNewView view) {
        this.view = view;
    }

    @Override
    public void onStrengthChanged(int strength) {
        view.useBlur = true;
        if (view.listener != null) {
            view.listener.onBlurStrengthChanged(strength);
        }
    }

    @Override
    public void onBlurReset() {
        view.useBlur = false;
        if (view.listener != null) {
            view.listener.onBlurReset();
        }
    }

}
