/*
 * A toolbar of six tappable items, each wired to one callback of EditorToolBarListener: fill,
 * square, horizontal, vertical, left and right. Both constructors inflate the same layout and
 * attach all six click handlers. A tap while no listener is set is ignored. The view only relays
 * taps and keeps no record of which option was chosen.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.syneno.libsquare.R;

public class SquareUiEditorToolBarView extends FrameLayout {
	
	public interface EditorToolBarListener{
		void onFillSelected();
		void onSquareSelected();
		void onHorizontalSelected();
		void onVerticalSelected();
		void onLeftSelected();
		void onRightSelected();
	}

	EditorToolBarListener listener;
	
	/**
	 * Each handler reads this field when it fires, so the listener can be swapped at any time, and
	 * null silences all six items.
	 */
	public void setOnSquareUiEditorToolBarViewListner(EditorToolBarListener lsnr){
		listener=lsnr;
	}
	
	public SquareUiEditorToolBarView(Context context, AttributeSet attrs) {
		super( context, attrs );
		initView(context);
	}
	public SquareUiEditorToolBarView(Context context) {
		super( context);
		initView(context);
	}
	/**
	 * Each id below must exist in the inflated layout; if findViewById returns null for any of
	 * them, construction throws.
	 */
	private void initView(Context context) {
		LayoutInflater inflater = ( LayoutInflater )getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate( R.layout.square_ui_editor_toolbar_view, this, true );
		findViewById(R.id.item_fill).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null)
				listener.onFillSelected();
			}
		});
		
		findViewById(R.id.item_square).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null)
				listener.onSquareSelected();
			}
		});
		
		findViewById(R.id.item_horizontal).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null)
				listener.onHorizontalSelected();
			}
		});
		
		findViewById(R.id.item_vertial).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null)
				listener.onVerticalSelected();
			}
		});
		
		
		findViewById(R.id.item_left).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null)
				listener.onLeftSelected();
			}
		});
		
		
		findViewById(R.id.item_right).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null)
				listener.onRightSelected();
			}
		});
	}
}
