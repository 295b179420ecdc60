/*
 * Inflates the blur options panel, with a reset button and a strength seek bar, and wires each to
 * a small listener class that reports to one BlurChangeListener. Strength is reported when a drag
 * ends and reset on each click. Both are dropped while no listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.bg;

import com.bramerel.grid.collage.maker.piccollage.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class SquareBlurView extends LinearLayout {

	private Context context;

	/**
	 * Package-private so BlurResetClickListener and BlurSeekBarListener can read it at event time.
	 * A listener set later therefore takes effect from the next event.
	 */
	BlurChangeListener listener;
	private SeekBar strengthSeekBar;
	private View resetButton;

	public SquareBlurView(Context context) {
		super(context);
		this.context = context;
		initViews(context);
	}

	public void setOnSqureBlurChangelistener(BlurChangeListener l) {
		listener = l;
	}

	public interface BlurChangeListener {
		public void onStrengthChanged(int strength);

		public void onBlurReset();
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.square_fragment_panel_blur, this, true);
		resetButton = findViewById(R.id.squareadjust_reset);
		resetButton.setOnClickListener(new BlurResetClickListener(this));

		strengthSeekBar = (SeekBar) findViewById(R.id.square_blur_strength_seek_bar);
		strengthSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
	}
}
