/*
 * Refreshes the text view's layout once it has both a text drawer and draw bounds. The view size
 * goes to the layout helper on the first run only. Each run recomputes the text bounds for the
 * current text and applies the selection again at its end.
 */
package org.galmerix.lib.text.edit;

class LayoutRefreshTask implements Runnable
{
    final BMTextFixedView textView;

    LayoutRefreshTask(BMTextFixedView view)
    {
        this.textView = view;
    }

    @Override
    public void run() {
        if ((this.textView.textDrawer != null) && (this.textView.drawBounds != null)) {
            // the view size is handed over only once
            if (!this.textView.sizeInitialized) {
                this.textView.layoutHelper.setViewSize(this.textView.getWidth(), this.textView.getHeight());
                this.textView.sizeInitialized = true;
            }
            this.textView.textBounds = this.textView.computeTextBounds(this.textView.drawBounds, this.textView.textDrawer.getText());
            this.textView.setSelection(this.textView.getSelectionEnd());
        }
    }
}
