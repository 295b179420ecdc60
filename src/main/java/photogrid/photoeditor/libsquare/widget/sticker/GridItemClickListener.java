/*
 * Turns a tap on a sticker grid cell into an onStickerSelected call on the owning fragment's
 * listener, passing the adapter item at that position and the fragment's group value.
 */
package photogrid.photoeditor.libsquare.widget.sticker;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.lib.resource.BMWBRes;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	final StickerGridFragment fragment;

	GridItemClickListener(StickerGridFragment f) {
		this.fragment = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		BMWBRes s = (BMWBRes) this.fragment.adapter.getItem(position);

		if (this.fragment.listener != null) {
			this.fragment.listener.onStickerSelected(s, this.fragment.group);
		}

	}

}
