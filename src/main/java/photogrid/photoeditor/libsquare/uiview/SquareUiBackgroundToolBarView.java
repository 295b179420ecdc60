/*
 * A horizontal strip of background choices. Construction inflates the layout and copies every item
 * of a MixedBackgroundProvider into an adapter. It then marks the caller's starting index as
 * selected. Taps are handled by BackgroundItemClickListener, which reads the package-private
 * listView, backgroundManager, adapter, context and listener fields directly, so those must stay
 * set after construction.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.HorizontalResAdapter;
import org.syneno.libsquare.R;
import photogrid.photoeditor.libsquare.manager.MixedBackgroundProvider;

public class SquareUiBackgroundToolBarView extends FrameLayout {

	public interface BackgroundToolBarListener{
		void onItemSelected(BMWBRes res,int position);
	}
	
	/**
	 * Stays null until a caller sets it. While it is null, taps neither notify nor change the
	 * highlight.
	 */
	BackgroundToolBarListener listener;
	
	public void setOnSquareUiBackgroundToolBarViewListener(BackgroundToolBarListener lst){
		listener=lst;
	}
	BMWBHorizontalListView listView;
	MixedBackgroundProvider backgroundManager;
	protected HorizontalResAdapter adapter;

	Context context;
	
	private int selectedIndex=0;
	
	public SquareUiBackgroundToolBarView(Context context,
			AttributeSet attrs,int selectedIndex) {
		super( context, attrs );
		this.context=context;
		this.selectedIndex=selectedIndex;
		inflateView(context);
		
	}

	private void inflateView(Context context) {
		LayoutInflater inflater = ( LayoutInflater )getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate( R.layout.square_ui_background_view, this, true );
		setupList();
	}
	
	private void setupList() 
	{
		listView =(BMWBHorizontalListView)findViewById(R.id.hrzBackground); 
		backgroundManager = new MixedBackgroundProvider(this.getContext());
		
		// The click handler is attached before the adapter exists. It reads the adapter only when
		// a tap arrives.
		listView.setOnItemClickListener(new BackgroundItemClickListener(this));
		
		// Items are copied into an array once, so the strip shows the provider's contents as they
		// were at construction.
		int count = backgroundManager.getCount();
		BMWBRes []items = new BMWBRes [count];
		for (int i = 0; i < count; i++){
			items [i] = backgroundManager.getItem(i);
		}
		adapter = null;
		adapter = new HorizontalResAdapter(this.getContext(), items);
		// Item width 75 matches the 75 dp step BackgroundItemClickListener uses for its scroll
		// offset, so change the two together.
		adapter.setItemWidth(75);
		adapter.setImageLayout(90,67,67);
		adapter.setTextWidth(75);
		adapter.setTextSize(15);
		adapter.setTextColor(Color.WHITE);
		adapter.setBorderColor(Color.GRAY);
		adapter.setBorderEnabled(true);
		adapter.setBorderWidth(3);
		// The starting index is used as given; nothing here checks it against count.
		adapter.setSelectPosition(selectedIndex);
		listView.setAdapter( adapter );
	}

}
