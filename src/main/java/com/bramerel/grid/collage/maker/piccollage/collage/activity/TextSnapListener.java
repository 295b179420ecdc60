/*
 * Handles touches on the template activity's drag snap view: a snap text is loaded into the tag
 * editor, an edit click opens the editor panel and hides the toolbar, and a blank touch hides the
 * panel.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.view.View;
import android.widget.TextView;

import org.galmerix.lib.SysSnap.BMDragSnapView;

class TextSnapListener
  implements BMDragSnapView.OnTextTouchListener
{
  final TemplateCollageNewActivity activity;

  TextSnapListener(TemplateCollageNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onTextTouched(TextView textView)
  {
    if (this.activity.dragSnapView.isSnapText(textView))
    {
      // Both checks run, so one touch may load the text and also open the editor.
      this.activity.tagEditText.setText("");
      this.activity.tagEditText.setText(textView.getText());
      this.activity.tagEditText.setSelection(this.activity.tagEditText.length());
    }
    if (this.activity.dragSnapView.isEditClick(textView))
    {
      this.activity.tagEditText.setVisibility(View.VISIBLE);
      this.activity.showEditorPanel();
      
      this.activity.setToolbarVisible(false);
    }
  }
  
  @Override
  public void onBlankTouched()
  {
    this.activity.onPanelHidden();
  }
}
