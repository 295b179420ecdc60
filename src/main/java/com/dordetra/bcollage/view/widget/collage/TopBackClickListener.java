/*
 * Click handler that reports TOP_BACK to the top bar's listener, which is read at click time and
 * skipped when null.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.view.View;

class TopBackClickListener implements View.OnClickListener {
    final TemplateTopBar topBar;

    TopBackClickListener(TemplateTopBar topbar)
    {
        topBar = topbar;
    }

    public void onClick(View view)
    {
        if (topBar.topBarListener != null)
            topBar.topBarListener.onTopBarItemClicked(TemplateTopBar.TemplateTopBarType.TOP_BACK);
    }
}
