/*
 * A background chooser with seven fixed entries: none, a solid-color picker, a gradient picker,
 * and four image sets. Each tap highlights the entry and branches on its position. None is
 * reported straight to the BgToolBarListener. The color and gradient entries open AlertDialogs
 * that are built on first use and then reused. Image entries put a new SquareUiImageBgToolBarView
 * into pagerLayout. The small Bg* listener classes reach back into the package-private listener,
 * colorPicker and gradientView fields, so dialog results reach the caller through them.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import common.ui.base.ToolBarPanel;
import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.BMWBRes.LocationType;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.HorizontalResAdapter;
import org.galmerix.lib.widget.colorgradient.BMColorGradientDialogView;
import org.galmerix.lib.widget.colorpicker.BMColorPickerDialogView;
import org.syneno.libsquare.R;
import photogrid.photoeditor.libsquare.manager.BackgroundImageProvider;

public class SquareUiBgToolBarView extends FrameLayout implements AdapterView.OnItemClickListener, ToolBarPanel{
	/**
	 * Optional; every notification path checks it for null, so with none set, taps still open
	 * dialogs and panels.
	 */
	BgToolBarListener listener;
	
	public interface BgToolBarListener{
		void onNoneSelected();
		void onColorChanged(int nColor);
		void onGradientChanged(Drawable drawable);
		void onImageSelected(BMWBRes res);
	}
	public void setOnSquareBgSeletorListener(BgToolBarListener _listener) {
		this.listener=_listener;
	}
	
	private BMWBHorizontalListView listView;	
	HorizontalResAdapter adapter;
	
	/**
	 * Both dialogs start null and are created on first use, together with their content views.
	 */
	AlertDialog colorDialog;
	AlertDialog gradientDialog;
	BMColorPickerDialogView colorPicker;
	BMColorGradientDialogView gradientView;
	SquareUiImageBgToolBarView imageBgView;
	/**
	 * The color the picker opens on. -1 is 0xFFFFFFFF, opaque white as an Android color int.
	 */
	private int backgroundColor=-1;
	FrameLayout pagerLayout;
	public SquareUiBgToolBarView(Context context, AttributeSet attrs) {
		super( context, attrs );
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate( R.layout.square_ui_bg_toolbar_view, this, true );
		// Container that holds the image panel opened by showImageBackground.
		pagerLayout=(FrameLayout)findViewById(R.id.layout_pager);
		listView = (BMWBHorizontalListView) findViewById( R.id.bgList );
		setupItems();
	}
	
	/**
	 * Builds the fixed list. The icons are read from app assets, as LocationType.ASSERT marks.
	 */
	private void setupItems() {
		
		BMWBImageRes none = new BMWBImageRes();
		none.setName("resNone");
		none.setIconType(LocationType.ASSERT);
		none.setIconFileName("bg/total/none.png");
		none.setImageType(LocationType.ASSERT);
		
		BMWBImageRes color = new BMWBImageRes();
		color.setName("resColorPick");
		color.setIconType(LocationType.ASSERT);
		color.setIconFileName("bg/total/color.png");
		color.setImageType(LocationType.ASSERT);
		
		BMWBImageRes gradient = new BMWBImageRes();
		gradient.setName("resGradientBg");
		gradient.setIconType(LocationType.ASSERT);
		gradient.setIconFileName("bg/total/gradient.png");
		gradient.setImageType(LocationType.ASSERT);
		
		BMWBImageRes imgBg1=new BMWBImageRes();
		imgBg1.setName("resImgBg1");
		imgBg1.setIconType(LocationType.ASSERT);
		imgBg1.setIconFileName("bg/total/total_bg1.png");
		imgBg1.setImageType(LocationType.ASSERT);
		
		BMWBImageRes imgBg2=new BMWBImageRes();
		imgBg2.setName("resImgBg2");
		imgBg2.setIconType(LocationType.ASSERT);
		imgBg2.setIconFileName("bg/total/total_bg2.png");
		imgBg2.setImageType(LocationType.ASSERT);
		
		BMWBImageRes imgBg3=new BMWBImageRes();
		imgBg3.setName("resImgBg3");
		imgBg3.setIconType(LocationType.ASSERT);
		imgBg3.setIconFileName("bg/total/total_bg3.png");
		imgBg3.setImageType(LocationType.ASSERT);
		
		BMWBImageRes imgBg5=new BMWBImageRes();
		imgBg5.setName("resImgBg5");
		imgBg5.setIconType(LocationType.ASSERT);
		imgBg5.setIconFileName("bg/total/total_bg5.png");
		imgBg5.setImageType(LocationType.ASSERT);
		
		// The array order is the contract with onItemClick, which dispatches purely on position.
		// Inserting or reordering an entry means updating both places.
		BMWBRes[] backgrounds = new BMWBRes[7];
		
		backgrounds[0] = none;
		backgrounds[1] = color;
		backgrounds[2] = gradient;
		backgrounds[3] = imgBg1;
		backgrounds[4] = imgBg2;
		backgrounds[5] = imgBg3;
		backgrounds[6] = imgBg5;
		
		// Releases a previous adapter before it is replaced. This matters only if setupItems runs
		// more than once.
		if(adapter != null){
			adapter.dispose();
		}
		adapter = null;
		adapter=new HorizontalResAdapter(
				getContext(), backgrounds);
		listView.setAdapter( adapter );
		listView.setOnItemClickListener(this);
	}

	/**
	 * Each position matches at most one branch below. Positions past 6 only move the highlight.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The highlight moves before any dialog opens, so it stays on the entry even if the dialog
		// is cancelled.
		adapter.setSelectPosition(position);
		if(position==0){
			notifyNoneSelected();
		}
		if(position==1){
			showColorPicker();
		}
		if(position==2){
			showGradientDialog();
		}
		if(position==3){
			// These type codes go unchanged to BackgroundImageProvider. They follow the image
			// entries in array order: entries 3 to 6 map to 0xFF01, 0xFF02, 0xFF03 and 0xFF05.
			showImageBackground(0xFF01);
		}
		if(position==4){
			showImageBackground(0xFF02);
		}
		if(position==5){
			showImageBackground(0xFF03);
		}
		if(position==6){
			showImageBackground(0xFF05);
		}
	}
	/**
	 * Overridden without calling super, so this view is not repainted. The value is only kept to
	 * seed the color picker.
	 */
	@Override
	public void setBackgroundColor(int nColor) {
		backgroundColor=nColor;
	}
	
	/**
	 * On later openings the existing view is refreshed instead of rebuilt. The default start and
	 * end colors are passed only once.
	 */
	protected void showGradientDialog() {
		if(gradientDialog==null){
			gradientView = new BMColorGradientDialogView(getContext(), new int[]{getResources().getColor(R.color.gradient_square_start_color),getResources().getColor(R.color.gradient_square_end_color)});
			gradientDialog= new AlertDialog.Builder(getContext())
				.setTitle(null)
				.setView(gradientView)
				.setPositiveButton(R.string.alert_dialog_ok, new BgGradientOkListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, new BgCancelClickListener(this))
				.create();
		}else {
			gradientView.refresh();
		}
		gradientDialog.show();
	}
	protected void notifyNoneSelected() {
		if(listener!=null)
			listener.onNoneSelected();
	}
	
	protected void showImageBackground(int type) {
		// The image panel is rebuilt on each tap, with a provider for the tapped type.
		if(imageBgView!=null){
			// Removing the old panel first keeps at most one image panel in pagerLayout.
			pagerLayout.removeView(imageBgView);
			imageBgView=null;
		}
		if(imageBgView==null){
			imageBgView=new SquareUiImageBgToolBarView(getContext(), null);
			BackgroundImageProvider provider=new BackgroundImageProvider(this.getContext(),type);
			imageBgView.setBgImageManager(provider);
			imageBgView.setOnSquareImageBgSeletorListener(new ImageBgItemListener(this));
			pagerLayout.addView(imageBgView);
		}
	}
	/**
	 * On the first opening the picker is created with the stored color. On later openings it is
	 * reset to the stored color, which BgColorChangedListener updates as colors change.
	 */
	protected void showColorPicker() {
		if(colorDialog==null){
			colorPicker = new BMColorPickerDialogView(getContext(), backgroundColor);
			colorPicker.setOnColorChangedListener(new BgColorChangedListener(this));
			// Alpha and hex entry are hidden, so the picker offers only opaque colors chosen by
			// hand.
			colorPicker.setAlphaSliderVisible(false);
			colorPicker.setHexValueEnabled(false);
			colorDialog= new AlertDialog.Builder(getContext())
				.setTitle(null)
				.setView(colorPicker)
				.setPositiveButton(R.string.alert_dialog_ok, new BgColorOkListener(this))
				.setNegativeButton(R.string.alert_dialog_cancel, new BgColorCancelListener(this))
				.create();
		}else {
			colorPicker.setColor(backgroundColor);
		}
		colorDialog.show();
	}
}
