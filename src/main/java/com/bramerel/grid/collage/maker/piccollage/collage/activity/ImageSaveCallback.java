/*
 * Completes a collage save: it stores the result uri, frees the saved bitmap and chooses how to
 * leave based on photoSelectorShown and snapEnabled. A save error only dismisses the progress
 * dialog.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.net.Uri;

import com.bramerel.grid.collage.maker.piccollage.activity.DialogHelper;
import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;

import org.galmerix.lib.bitmap.output.save.OnSaveDoneListener;

class ImageSaveCallback
  implements OnSaveDoneListener
{
  final CollageActivity activity;

  ImageSaveCallback(CollageActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onSavingException(Exception e)
  {
    this.activity.dismissProgressDialog();
  }
  
  @Override
  public void onSaveDone(String path, Uri uri)
  {
    this.activity.imageUri = uri;
    CollageActivity current;
    // Recycled at most once, then the field is nulled.
    if ((current = this.activity).savedBitmap != null)
    {
      current = this.activity;
      if (!current.savedBitmap.isRecycled())
      {
        current = this.activity;
        current.savedBitmap.recycle();
        current = this.activity;
        current.savedBitmap = null;
      }
    }
    DialogHelper.prepareContext(PhotoCollageApplication.getAppContext());
    // With the selector shown and snap off, the saved image opens after 1500 ms; with snap on, the
    // activity finishes, after 1500 ms if the selector is shown; otherwise the uri goes straight
    // to access$5500.
    if ((this.activity.photoSelectorShown) && (!this.activity.snapEnabled))
    {
      this.activity.showFilterBar();
      
      this.activity.uiHandler2.postDelayed(new ShowSavedImageTask(this), 1500L);
    }
    else if (this.activity.snapEnabled)
    {
      if ((this.activity.photoSelectorShown) && (this.activity.snapEnabled))
      {
        this.activity.showFilterBar();
        
        this.activity.uiHandler2.postDelayed(new FinishActivityTask(this), 1500L);
      }
      else
      {
        this.activity.finish();
      }
    }
    else {
      CollageActivity.access$5500(this.activity, uri);
    }
  }
}
