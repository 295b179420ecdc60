/*
 * Inflates the mosaic options panel and connects its two buttons to click listeners that send on
 * or off to one MosaicChangeListener. Clicks are ignored while no listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.bg;

import com.bramerel.grid.collage.maker.piccollage.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class SquareMosicaView extends LinearLayout {

	private Context context;
	/**
	 * Package-private so the click listeners read it when each click happens, rather than copying
	 * it at setup.
	 */
	MosaicChangeListener listener;
	private View offButton;
	private View onButton;

	public SquareMosicaView(Context context) {
		super(context);
		this.context = context;
		initViews(context);
	}

	public interface MosaicChangeListener {
		public void onMosaicOn();
		public void onMosaicOff();
	}

	/**
	 * This can be called after inflation, because the click listeners look the field up on every
	 * click and so reach the newest listener.
	 */
	public void setOnSqureMosicalistener(MosaicChangeListener l) {
		listener = l;
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.square_fragment_panel_mosica, this, true);

		offButton = findViewById(R.id.squareadjust_reset);
		offButton.setOnClickListener(new MosaicOffClickListener(this));

		onButton = findViewById(R.id.btn_mosica_on);
		onButton.setOnClickListener(new MosaicOnClickListener(this));

	}

}
