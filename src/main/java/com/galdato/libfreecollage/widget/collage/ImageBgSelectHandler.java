/*
 * Connects the image background picker to the background view. A selection is copied into a new
 * image resource and sent to the background listener, and a cancel removes the picker from the
 * pager and clears its reference.
 */
package com.galdato.libfreecollage.widget.collage;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;

class ImageBgSelectHandler implements ViewTemplateImageBg.OnImageBgSelectListener {

	final ViewTemplateBg bg;

	ImageBgSelectHandler(ViewTemplateBg bg) {
		this.bg = bg;
	}

	@Override
	public void onSelected(BMWBRes icon) {
		BMWBImageRes res = new BMWBImageRes();
		res.setName(icon.getName());
		// The selected resource is cast to the image resource type, so it must be one. Only file
		// names whose location is an asset are copied, and the others stay unset.
		BMWBImageRes tmp = (BMWBImageRes) icon;
		if (tmp.getImageType() == BMWBRes.LocationType.ASSERT) {
			res.setImageType(BMWBRes.LocationType.ASSERT);
			res.setImageFileName(tmp.getImageFileName());
		}
		if (tmp.getIconType() == BMWBRes.LocationType.ASSERT) {
			res.setIconType(BMWBRes.LocationType.ASSERT);
			res.setIconFileName(tmp.getIconFileName());
		}
		if (bg.listener != null) {
			bg.listener.onResSelected(res);
		}
	}

	@Override
	public void onCancel() {
		bg.pagerLayout.removeView(bg.imageBgView);
		bg.imageBgView = null;
	}
}
