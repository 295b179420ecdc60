/*
 * Inflates a top bar with back and share containers and a light line whose sweep animation plays
 * at most once for each instance. Construction inflates the layout first, then sets up the
 * animation and the two click handlers, because both look up views in the inflated layout. Back
 * and share taps go to TopBackClickListener and TopShareClickListener, each built with this bar.
 * TemplateTopBarType names the actions that a TopBarListener receives. resizeBars enlarges the
 * containers, icons and labels in place.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.galmerix.lib.util.ScreenUtils;
import org.syneno.bcollage.R;

public class TemplateTopBar extends LinearLayout {
	private View backContainer;
	private View shareContainer;
	TopBarListener topBarListener;
	ImageView lightLine;
	TranslateAnimation lightAnimation;
	/**
	 * Created with no looper argument, so it is bound to the looper of the thread that constructs
	 * the bar.
	 */
	Handler handler = new Handler();
	boolean firstRun = true;

	public TemplateTopBar(Context context) {
		super(context);
		this.initViews(context);
	}

	/**
	 * The line starts hidden at 70% opacity. The animation slides it 50 dp to the right over 400
	 * ms with an accelerating curve, and a repeat count of 4 gives five runs, about 2 seconds in
	 * all.
	 */
	private void initLightAnimation() {
		lightLine = (ImageView) this.findViewById(R.id.iv_light_line);
		lightLine.setVisibility(View.INVISIBLE);
		lightLine.setAlpha(0.7f);
		lightAnimation = new TranslateAnimation(0, ScreenUtils.dip2px(getContext(), 50), 0, 0);
		lightAnimation.setDuration(400);
		lightAnimation.setInterpolator(new AccelerateInterpolator());
		lightAnimation.setRepeatCount(4);
		lightAnimation.setAnimationListener(new TopBarAnimationListener(this));
	}

	public void setOnTemplateTopBarListener(TopBarListener l) {
		this.topBarListener = l;
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.c_view_template_top_bar, this, true);

		// This must come after inflation, because it looks up iv_light_line in the inflated
		// layout.
		initLightAnimation();

		backContainer = this.findViewById(R.id.ly_back_container);
		backContainer.setOnClickListener(new TopBackClickListener(this));
		shareContainer = this.findViewById(R.id.ly_share_container);
		shareContainer.setOnClickListener(new TopShareClickListener(this));
	}

	// The light animation is only played the first time this is called.
	public void playLightAnimation() {
		if (firstRun) {
			lightLine.startAnimation(lightAnimation);
		}
		// Cleared whether or not the animation started, so the first call uses up the single play.
		firstRun = false;
	}

	public TemplateTopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public static enum TemplateTopBarType {
		TOP_BACK,
		TOP_SAVE,
		TOP_INSTAGRAM,
		TOP_SHARE;
	}

	public interface TopBarListener {
		void onTopBarItemClicked(TemplateTopBarType type);
	}

	/**
	 * Both container heights become 80 dp, the back and share icons become 30 by 30 dp, and both
	 * labels become 18 sp, because TextView.setTextSize with one argument uses scaled pixels. The
	 * container params are cast to FrameLayout.LayoutParams, so those containers must keep a
	 * FrameLayout parent or the cast throws.
	 */
	public void resizeBars(){
		FrameLayout.LayoutParams topBar =  ((FrameLayout.LayoutParams) this.findViewById(R.id.ly_back_container).getLayoutParams()); 
		topBar.height = ScreenUtils.dip2px(this.getContext(), 80);
		
		// w and h hold the same 30 dp value, and both icons use it.
		int w = ScreenUtils.dip2px(this.getContext(), 30);
		int h = ScreenUtils.dip2px(this.getContext(), 30);
		
		topBar = ((FrameLayout.LayoutParams) this.findViewById(R.id.ly_share_container).getLayoutParams());
		topBar.height = ScreenUtils.dip2px(this.getContext(), 80);
		
		// Inside this LinearLayout subclass, LayoutParams resolves to LinearLayout.LayoutParams,
		// so btBack and img_share_next need a LinearLayout parent.
		LayoutParams backContainerLayout = ((LayoutParams) this.findViewById(R.id.btBack).getLayoutParams());
		backContainerLayout.height = h;
		backContainerLayout.width = w;
		((TextView)findViewById(R.id.txBack)).setTextSize(18);
		backContainerLayout = ((LayoutParams) this.findViewById(R.id.img_share_next).getLayoutParams());
		backContainerLayout.height = h;
		backContainerLayout.width = w;
		((TextView)findViewById(R.id.share_text)).setTextSize(18);
	}
}
