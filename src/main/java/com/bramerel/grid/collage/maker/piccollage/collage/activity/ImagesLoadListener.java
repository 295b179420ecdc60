/*
 * Receives the template activity's batch image load. On success it recycles the previous bitmap
 * list and takes the new one, builds a template catalog when there is a single image, sets up the
 * main view, applies the template and closes the progress dialog. A cancelled load only closes the
 * dialog, and a failed load goes to showLoadError.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import collage.lib.core.loader.ImageLoader;
import app.collage.template.CollageTemplateCatalog;

import java.util.Iterator;
import java.util.List;

class ImagesLoadListener
  implements ImageLoader.LoadListener
{
  final TemplateCollageNewActivity activity;

  ImagesLoadListener(TemplateCollageNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onLoadCancelled()
  {
    TemplateCollageNewActivity.closeProgressDialog(this.activity);
  }
  
  @Override
  public void onLoadFinished(List<Bitmap> bitmaps)
  {
    this.activity.collageView.setVisibility(View.VISIBLE);
    // Old bitmaps are recycled before the new list replaces them, so they must not be used after
    // this point.
    if ((this.activity.bitmaps != null) && (this.activity.bitmaps.size() > 0))
    {
      Iterator<Bitmap> iterator = this.activity.bitmaps.iterator();
      while (iterator.hasNext())
      {
        Bitmap bitmap = (Bitmap)iterator.next();
        bitmap.recycle();
      }
      this.activity.bitmaps.clear();
    }
    this.activity.bitmaps = bitmaps;
    if ((this.activity.bitmaps != null) && (this.activity.bitmaps.size() >= 1))
    {
      // Only a single image replaces templateLoader here; with several images the existing catalog
      // is kept.
      if (this.activity.bitmaps.size() == 1)
      {
        // The size is passed only when the first bitmap is non-null with a positive width; for
        // example, a 1080x720 bitmap gives a catalog for one image at 1080 by 720.
        if ((bitmaps.get(0) != null) && (((Bitmap)bitmaps.get(0)).getWidth() > 0)) {
          this.activity.templateLoader = new CollageTemplateCatalog(this.activity, this.activity.bitmaps.size(), ((Bitmap)bitmaps.get(0)).getWidth(), ((Bitmap)bitmaps.get(0)).getHeight());
        } else {
          this.activity.templateLoader = new CollageTemplateCatalog(this.activity, this.activity.bitmaps.size());
        }
      }
      this.activity.initMainOpView(bitmaps);
      this.activity.applyTemplate();
      
      TemplateCollageNewActivity.closeProgressDialog(this.activity);
      return;
    }
    // When the list is null or empty the progress indicator is closed and a toast is
    // shown.
    TemplateCollageNewActivity.closeProgressDialog(this.activity);
    Toast.makeText(this.activity, "Image is not exist!", Toast.LENGTH_LONG).show();
  }
  
  @Override
  public void onLoadFailed()
  {
    this.activity.showLoadError();
  }
}
