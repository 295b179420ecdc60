/*
 * Handler for download status messages from a resource list. Code 0 is ignored. Code 1 puts the
 * item's cell back into its not-downloaded look and shows a failure toast.
 */
package com.galdato.libfreecollage.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class DownloadHandler extends Handler {
	final ResListAdapter adapter;

	DownloadHandler(ResListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			break;
		case 1:
			// msg.obj carries the item position as text, so "3" parses to 3. A non-numeric value
			// throws NumberFormatException.
			int pos = Integer.parseInt(msg.obj.toString());
			View view = adapter.itemViews.get(pos);
			// If no view is stored for that position, the message is dropped silently.
			if (view != null) {
				ResListAdapter.ViewHolder holder = (ResListAdapter.ViewHolder) view.getTag();
				holder.loadingView.setVisibility(View.INVISIBLE);
				holder.maskView.setVisibility(View.VISIBLE);
				holder.downloadIcon.setVisibility(View.VISIBLE);
				Toast.makeText(adapter.context, "Download failed!", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
