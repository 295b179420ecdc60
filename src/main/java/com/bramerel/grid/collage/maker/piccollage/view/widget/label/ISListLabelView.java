package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.instatextview.labelview.BMListLabelView;

/**
 * label label列表视图.
 *
 */
public class ISListLabelView extends BMListLabelView {

	/**
	 * Instantiates a new label list view.
	 * 
	 * @param context
	 *            the context
	 */
	public ISListLabelView(Context context) {
		super(context);
		// Both constructors run setUpView after the superclass has finished setting up.
		setUpView();
	}

	/**
	 * Instantiates a new label list view.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public ISListLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUpView();
	}

	private void setUpView() {
	}

}
