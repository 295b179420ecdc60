/*
 * A panel with a seek bar and a close control. It turns the bar's integer progress into a ratio,
 * progress / 100, for a BlurAdjustListener. The listener is optional and is checked for null on
 * each event.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import org.syneno.libsquare.R;

public class SquareUiBlurAdjustView extends FrameLayout {
	SeekBar seekBar;
	BlurAdjustListener listener;
	public interface BlurAdjustListener{
		void onCloseClicked();
		void onRatioChanged(float value);
	}
	private View closeView;
	public SquareUiBlurAdjustView(Context context, AttributeSet attrs) {
		super( context, attrs );
		initView(context);
	}
	
	public SquareUiBlurAdjustView(Context context) {
		super( context);
		initView(context);
	}
	/**
	 * Scales by 100 and truncates, so 0.357 becomes 35 and is later read back as 0.35. The call
	 * reaches only the empty onProgressChanged, so setting a ratio does not notify the listener.
	 */
	public void setCurrentRatio(float ratio){
		seekBar.setProgress((int) (ratio*100));
	}
	public void setOnSquareUiBlurAdjustViewListener(final BlurAdjustListener listener) {
		this.listener=listener;
	}
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate( R.layout.view_blur_adjust, this, true );
		seekBar=(SeekBar)findViewById(R.id.seekBlur);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The ratio is reported once, when the finger lifts, rather than on every step.
				// For example, a progress of 42 gives 0.42.
				int progress = seekBar.getProgress();
				float ratio=progress/100f;
				if(listener!=null)
					listener.onRatioChanged(ratio);
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}
		});
		// The close control only relays the click; this view does not hide itself.
		closeView=findViewById(R.id.ly_close);
		closeView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.onCloseClicked();
				}
			}
		});
	}
	
	
}
