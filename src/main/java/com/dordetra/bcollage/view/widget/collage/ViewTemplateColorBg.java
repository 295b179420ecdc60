/*
 * Horizontal list of color backgrounds: the constructor inflates the layout, attaches a
 * ColorBgOpenListener to the back area and fills the list from a ColorBgManager. A tapped position
 * is mapped back to the manager's resource at the same index and handed to the
 * ColorBgSelectorListener. List and manager share indexes because loadColors copies the resources
 * in manager order.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.dordetra.bcollage.resource.background.ColorBgManager;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResListAdapter;
import org.syneno.bcollage.R;

public class ViewTemplateColorBg extends FrameLayout implements AdapterView.OnItemClickListener{
    private BMWBHorizontalListView listView;
    private View backButton;
    
    private ColorBgManager bgManager;
    
    /**
     * Null until setOnSizeColorBgSeletorListener is called; taps are dropped while it is null.
     */
    ColorBgSelectorListener listener;
    
	ResListAdapter adapter;
    
	public interface ColorBgSelectorListener{
		void onColorBgSelected(BMWBRes res);
		
		void onClear();
	}
	
	public ViewTemplateColorBg(Context context, AttributeSet attrs) {
		super(context, attrs);

		((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.c_view_template_colorbg, this, true);
		
		listView = (BMWBHorizontalListView)findViewById(R.id.colorbgList);
		
		backButton = findViewById(R.id.ly_back);
		backButton.setOnClickListener(new ColorBgOpenListener(this));
		
		loadColors();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// res stays null when there is no manager, and the listener is still called with that
		// null.
		BMWBRes res = null;
		if(bgManager != null){
			res = bgManager.getRes(position);
		}
		if(listener != null){
			listener.onColorBgSelected(res);
		}
	}

	public void setOnSizeColorBgSeletorListener(ColorBgSelectorListener listener){
		this.listener = listener;
	}
	
	/**
	 * Creates the manager once, then copies each resource so that array index i matches manager
	 * index i, which onItemClick depends on.
	 */
	private void loadColors(){
		if(bgManager == null){
			bgManager = new ColorBgManager();
		}
		
		int numRes = bgManager.getCount();
		BMWBRes[] resources = new BMWBRes[numRes];
		for(int i = 0; i < numRes; ++i){
			BMWBRes res = bgManager.getRes(i);
			resources[i] = res;
		}
		
		// The previous adapter is disposed before it is replaced, so a reload does not keep two
		// adapters.
		if(adapter != null){
			adapter.dispose();
		}
		adapter = null;
		
		listView.setVisibility(View.VISIBLE);
		
		adapter = new ResListAdapter(getContext(), resources);
		adapter.setImageSize(40, 40);
		listView.setAdapter(adapter);
		// Attaching the item listener here means taps can only arrive once a list has been loaded.
		listView.setOnItemClickListener(this);

	}
}
