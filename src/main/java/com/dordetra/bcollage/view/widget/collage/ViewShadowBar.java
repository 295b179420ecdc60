/*
 * Shows a shadow panel with two seek bars, one for shadow colour and one for shadow amount, and
 * reports drags to a ShadowChangeListener as a position code plus a progress value. Each seek bar
 * gets its own ShadowSeekBarListener, which tells the bars apart by identity. It reports colour as
 * position 1 and amount as position 2, and it updates the cached value after notifying. The
 * setters move a bar and cache its value, and a tap on the resize area goes to
 * ShadowBarClickListener.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import org.syneno.bcollage.R;

public class ViewShadowBar extends RelativeLayout {
	static String TAG = "ViewShadowBarView";
	private SeekBar colorSeekBar;
	int defaultColorMode = 1;
	private View resizeLayout;
	public ShadowChangeListener shadowListener;
	int shadowColorValue = 0;
	int shadowValue = 10;
	private SeekBar valueSeekBar;
	/**
	 * Set by the first touch on either seek bar, and onStopTrackingTouch leaves it set. After
	 * that, progress changes on both bars reach the listener, including those made by
	 * setShadowColorValue and setShadowValue.
	 */
	private boolean tracking = false;

	public ViewShadowBar(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Only the amount bar is enabled or disabled, and the colour bar stays usable. A null Boolean
	 * throws when it is unboxed.
	 */
	public void setEnable(Boolean enable) {
		this.valueSeekBar.setEnabled(enable);
	}

	public void setOnSeekBarChangeListener(ShadowChangeListener l) {
		this.shadowListener = l;
	}

	public void setShadowColorValue(int value) {
		this.shadowColorValue = value;
		this.colorSeekBar.setProgress(value);
	}

	public void setShadowValue(int value) {
		this.shadowValue = value;
		this.valueSeekBar.setProgress(value);
	}

	private void initViews(Context context) {
		((LayoutInflater) getContext().getSystemService("layout_inflater"))
				.inflate(R.layout.c_view_shadow_bar, this, true);
		this.resizeLayout = findViewById(R.id.layout_resize);
		this.resizeLayout.setOnClickListener(new ShadowBarClickListener(this));
		this.colorSeekBar = ((SeekBar) findViewById(R.id.seekbarcolor));
		this.colorSeekBar
				.setOnSeekBarChangeListener(new ShadowSeekBarListener());
		this.valueSeekBar = ((SeekBar) findViewById(R.id.seekbarvalue));
		this.valueSeekBar
				.setOnSeekBarChangeListener(new ShadowSeekBarListener());
	}

	public ViewShadowBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public static abstract interface ShadowChangeListener {
		public abstract void onShadowChanged(int position, int value);
	}

	class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
		// Changes are only reported once the user has started dragging a seek bar.
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// With no listener, nothing is cached either, so shadowColorValue and shadowValue
			// change only through the setters.
			if ((ViewShadowBar.this.shadowListener != null) && ViewShadowBar.this.tracking) {
				if (seekBar == ViewShadowBar.this.colorSeekBar) {
					ViewShadowBar.this.shadowListener.onShadowChanged(1, progress);
					ViewShadowBar.this.shadowColorValue = progress;
				} else if (seekBar == ViewShadowBar.this.valueSeekBar) {
					ViewShadowBar.this.shadowListener.onShadowChanged(2, progress);
					ViewShadowBar.this.shadowValue = progress;
				}
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
			ViewShadowBar.this.tracking = true;
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}
}
