/*
 * A flash view that fades by lowering its background's alpha on each timer tick and hides itself
 * when the timer finishes. Every constructor starts the timer, so the flash plays as soon as the
 * view is created.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TakePictureLightView extends FrameLayout {

  private Context context;
  private FlashTimer flashTimer;
  private int alphaStep = 0;

  class FlashTimer extends CountDownTimer{

    public FlashTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      hideView();
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Each tick lowers alpha by 80 from 255, giving 175 after the first tick and 95 after the
      // second.
      alphaStep++;
      setMyAlpha(255 - alphaStep * 80);
    }
  }


  public TakePictureLightView(Context context) {
    super(context);
    this.context = context;
    initTimer();
  }
  public TakePictureLightView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initTimer();
  }
  public TakePictureLightView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initTimer();
  }

  private void setMyAlpha(int alpha) {
    // The view must have a background before the first tick, or getBackground returns null and
    // this call throws.
    getBackground().setAlpha(alpha);
  }

  private void initTimer(){
    // Runs for 200 ms with a tick every 100 ms. The timer is created and started here.
    flashTimer = new FlashTimer(1000/5, 1000/10);
    alphaStep = 0;
    flashTimer.start();
  }

  private void hideView(){
    setVisibility(INVISIBLE);
  }

}
