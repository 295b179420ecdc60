package com.bramerel.grid.collage.maker.piccollage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.bramerel.grid.collage.maker.piccollage.R;

/**
 * The fit tab of the single-photo fit panel: five placement buttons and a zoom seekbar whose
 * neutral middle is 50. The view is built once and reused; detach takes it out of its parent.
 */
public class FitView {

    /**
     * How the photo sits on the canvas.
     */
    public enum FitState {
        ORIGINAL, FULL, FIT, LEFT, RIGHT
    }

    /**
     * Reports the button pressed and the zoom progress. SingleFitOpView's forwarder maps each
     * button to the state its click listener set.
     */
    public interface FitActionListener {
        void onFit();

        void onFull();

        void onLeft();

        void onOriginal();

        void onProgressChanged(int progress);

        void onRight();
    }

    /**
     * ORIGINAL until a state is applied; the state is kept even while no view exists.
     */
    FitState state = FitState.ORIGINAL;
    SeekBar seekBar;
    FitActionListener listener;
    private View rootView;
    private View originalButton;
    private View fullButton;
    private View fitButton;
    private View leftButton;
    private View rightButton;

    public void setListener(FitActionListener listener) {
        this.listener = listener;
    }

    public FitState getState() {
        return state;
    }

    /**
     * Builds the view on first use, marks the given state and takes the view out of any earlier
     * parent so the caller can add it. The flag is the panel's collage flag; the buttons are the
     * same either way.
     */
    public View getView(Context context, FitState fitState, ViewGroup parent, boolean inCollage) {
        // Listeners are attached once with the view, so reuse never stacks them.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.square_fit_view, parent, false);
            originalButton = rootView.findViewById(R.id.fit_original);
            fullButton = rootView.findViewById(R.id.fit_full);
            fitButton = rootView.findViewById(R.id.fit_fit);
            leftButton = rootView.findViewById(R.id.fit_left);
            rightButton = rootView.findViewById(R.id.fit_right);
            seekBar = (SeekBar) rootView.findViewById(R.id.fit_seekbar);
            originalButton.setOnClickListener(new OriginalClickListener(this));
            fullButton.setOnClickListener(new FullClickListener(this));
            fitButton.setOnClickListener(new FitClickListener(this));
            leftButton.setOnClickListener(new LeftClickListener(this));
            rightButton.setOnClickListener(new RightClickListener(this));
            seekBar.setOnSeekBarChangeListener(new FitSeekBarListener(this));
        }
        // A null state keeps the current highlight.
        if (fitState != null) {
            applyState(fitState);
        }
        // Detached last, after the state is applied, since addView throws for a view that still
        // has a parent.
        detach();
        return rootView;
    }

    /**
     * Records the state and highlights its button only.
     */
    public void applyState(FitState fitState) {
        state = fitState;
        // Before the view exists only the state is kept; the buttons are highlighted only when a
        // later getView applies a state.
        if (rootView == null) {
            return;
        }
        // Every button is set, so exactly one stays selected.
        originalButton.setSelected(fitState == FitState.ORIGINAL);
        fullButton.setSelected(fitState == FitState.FULL);
        fitButton.setSelected(fitState == FitState.FIT);
        leftButton.setSelected(fitState == FitState.LEFT);
        rightButton.setSelected(fitState == FitState.RIGHT);
    }

    /**
     * Puts the zoom bar back to its neutral middle, as after a new canvas ratio.
     */
    public void resetProgress() {
        // Nothing to reset before the view is built.
        if (seekBar != null) {
            // setProgress also calls the bar's change listener, with fromUser false.
            seekBar.setProgress(50);
        }
    }

    public void detach() {
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
