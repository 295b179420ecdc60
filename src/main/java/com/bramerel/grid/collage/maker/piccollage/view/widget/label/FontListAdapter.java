/*
 * Backs a two-column font picker list in which each row draws the same sample text in two
 * typefaces. Those typefaces come from the built-in typeface list or, at indexes past its end,
 * from the font manager's online entries. Tapping a cell resolves its flat index through the
 * manager, applies the typeface to the attached BM_TextFixedView and records the index as
 * selected, which redraws the rows so that cell is highlighted. Online fonts not yet downloaded
 * are fetched by FontDownloadTask into the cache directory. On success the new typeface is
 * appended to the list and the adapter refreshes. The shared downloading flag stops getView from
 * starting another download while one is running.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.instatextview.edit.BM_TextFixedView;
import org.galmerix.instatextview.resource.TypefaceRes;
import org.galmerix.instatextview.resource.manager.TypefaceManager;
import org.galmerix.instatextview.textview.BMInstaTextView;
import org.galmerix.lib.resource.BMWBRes;

public class FontListAdapter extends BaseAdapter {

	/**
	 * Flat typeface index of the highlighted cell; it starts at 0, so the first cell is
	 * highlighted until something else is picked.
	 */
	private int selectedIndex = 0;
	private Context context;
	/**
	 * Downloaded typefaces are appended to this list, which raises getCount.
	 */
	private List<Typeface> typefaces;
    /**
     * Receives the typeface on every click, so it must be set through setTextView before any cell
     * is tapped.
     */
    private BM_TextFixedView textView;
    /**
     * Sample string drawn in every cell.
     */
    private String appName;


	public FontListAdapter(Context context) {
        this.context = context;
		typefaces = BMInstaTextView.getTfList();
		this.appName =  "PicCollage Pro";
        // The manager is initialised before its list is read. onlineFonts is then indexed by the
        // same flat cell index as typefaces.
        fontManager = new TypefaceManager(context);

        fontManager.init(context);
        onlineFonts = fontManager.getTypefaceList();
    }


    // Each row shows two fonts side by side.
    @Override
	public int getCount() {
		// Rounds up, so 5 typefaces give 5/2 + 1 = 3 rows, and the last row has one empty cell.
		return typefaces.size() % 2 == 0 ? typefaces.size() / 2
                : typefaces.size() / 2 + 1;
	}

	@Override
	public Object getItem(int position) {
		// Returns the row position itself, not a typeface.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView firstView;
		TextView secondView;
		// Inflates the two-cell row once and caches both TextViews in a FontViewHolder tag, so
		// recycled rows reuse them.
		if (convertView == null) {
			convertView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.inta_fonts_item, null);

			firstView = (TextView) convertView.findViewById(R.id.text_first);
			secondView = (TextView) convertView.findViewById(R.id.text_second);
			FontViewHolder holder = new FontViewHolder();
			holder.firstView = firstView;
			holder.secondView = secondView;
			convertView.setTag(holder);
		} else {
			FontViewHolder holder = (FontViewHolder) convertView.getTag();
			firstView = holder.firstView;
			secondView = holder.secondView;
		}

		// The left cell's flat index is 2*position and the right's is 2*position+1; row 2, for
		// example, shows typefaces 4 and 5. The tag stores that index for FontClickListener.
		if (typefaces.size() > 2 * position) {
			firstView.setText(appName);
			firstView.setTypeface(typefaces.get(2 * position));
			firstView.setTag(2 * position);
			firstView.setOnClickListener(new FontClickListener());
		}

		// Skipped on the last row when the typeface count is odd.
		if (typefaces.size() > 2 * position + 1) {
			secondView.setText(appName);
			secondView.setTypeface(typefaces.get(2 * position + 1));
			secondView.setTag(2 * position + 1);
			secondView.setOnClickListener(new FontClickListener());
		}

        // An online entry fills the cell only where the built-in list has no typeface at that
        // index.
        if (onlineFonts.size() > 2 * position && typefaces.size() <= 2 * position) {
            if (onlineFonts.get(2 * position) != null){

                TypefaceRes downloadTypeface = onlineFonts.get(2 * position);


                // A downloaded file is loaded from its path. Otherwise a download of the entry's
                // URL, with backslashes removed, starts unless one is already running.
                if (downloadTypeface.getLocationType() == BMWBRes.LocationType.ONLINE){
                    if (downloadTypeface.isDownloaded()){
                        firstView.setText(appName);
                        try{
                            firstView.setTypeface(Typeface.createFromFile(downloadTypeface.getFilePath()));
                        } catch (Throwable throwable){
                            // keep the current typeface
                        }
                        firstView.setTag(2 * position);
                        firstView.setOnClickListener(new FontClickListener());
                    } else {
                        if (!downloading) {
                            new FontDownloadTask(context).execute(downloadTypeface.getUrl().replace("\\", ""));
                        }
                    }
                }
            }


        }

        // Same handling for the right cell at index 2*position+1.
        if (onlineFonts.size() > 2 * position + 1 && typefaces.size() <= 2 * position + 1){
            if (onlineFonts.get(2 * position + 1) != null){

                TypefaceRes downloadTypeface = onlineFonts.get(2 * position + 1);


                if (downloadTypeface.getLocationType() == BMWBRes.LocationType.ONLINE){
                    if (downloadTypeface.isDownloaded()){
                        secondView.setText(appName);
                        try{
                            secondView.setTypeface(Typeface.createFromFile(downloadTypeface.getFilePath()));
                        } catch (Throwable throwable){
                            // keep the current typeface
                        }
                        secondView.setTag(2 * position + 1);
                        secondView.setOnClickListener(new FontClickListener());
                    } else {
                        if (!downloading) {
                            new FontDownloadTask(context).execute(downloadTypeface.getUrl().replace("\\", ""));
                        }
                    }
                }
            }


        }


		// The cell whose flat index equals selectedIndex gets the color_cherry_red colour and the
		// other cell black. Both are black when the selection lies in another row.
		if (selectedIndex == 2 * position) {
			firstView.setTextColor(context.getResources().getColor(R.color.color_cherry_red));
			secondView.setTextColor(context.getResources().getColor(R.color.color_black));
		} else if (selectedIndex == 2 * position + 1) {
			firstView.setTextColor(context.getResources().getColor(R.color.color_black));
			secondView.setTextColor(context.getResources().getColor(R.color.color_cherry_red));
		} else {
			firstView.setTextColor(context.getResources().getColor(R.color.color_black));
			secondView.setTextColor(context.getResources().getColor(R.color.color_black));
		}
		return convertView;
	}

	/**
	 * Stores the flat index, and notifyDataSetChanged makes visible rows redraw their colours.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		this.notifyDataSetChanged();
	}

	/**
	 * Single click handler for all cells: it reads the flat index from the tapped view's tag and
	 * ignores taps the font manager has no TypefaceRes for.
	 */
	private class FontClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int index = (Integer) v.getTag();

            if (fontManager.getTypefaceRes(index) == null){
                return;
            }

            TypefaceRes tfwbRes = fontManager.getTypefaceRes(index);

            // Built-in (ASSERT) fonts take the typeface from the local list and also record the
            // index on the text drawer. Online fonts only set the typeface.
            if (tfwbRes.getLocationType() == BMWBRes.LocationType.ASSERT){
                textView.setTextTypeface(typefaces.get(index));
                textView.getTextDrawer().setTypefaceIndex(index);
                setSelectedIndex(index);
            } else if (tfwbRes.getLocationType() == BMWBRes.LocationType.ONLINE){
                if (tfwbRes.isDownloaded()){
                    Typeface typeface = Typeface.createFromFile(tfwbRes.getFilePath());
                    textView.setTextTypeface(typeface);
                    setSelectedIndex(index);
                    return;
                } else {
                    // For fonts not marked downloaded, looks in the cache for a file named after
                    // the URL's last path segment, the same path FontDownloadTask writes; a URL
                    // ending in /a.ttf gives the file a.ttf. Taps do nothing until that file
                    // exists.
                    String filePath = context.getCacheDir() + "/picsjoin/" + tfwbRes.getUrl().split("/")[tfwbRes.getUrl().split("/").length - 1];
                    File file = new File(filePath);
                    if (file.exists()){
                        Typeface typeface = Typeface.createFromFile(file.getAbsolutePath());
                        textView.setTextTypeface(typeface);
                        setSelectedIndex(index);
                    } else{
                        return;
                    }
                }
            }

		}

	}

	/**
	 * Row tag that caches both cell TextViews so getView avoids findViewById on recycled rows.
	 */
	private static class FontViewHolder {
		public TextView firstView;
		public TextView secondView;
	}


	// Downloads a font into the cache directory; returns its path, or "" on failure.
	class FontDownloadTask extends AsyncTask<String, Integer, String> {

		/**
		 * Held weakly, so the running task does not stop the context from being garbage collected.
		 */
		WeakReference<Context> contextRef;
		/**
		 * Set once the target path is known, so the failure paths can delete a partial file.
		 */
		File cacheFile;

		FontDownloadTask(Context context){
			contextRef = new WeakReference<Context>(context);
		}

		@Override
		protected String doInBackground(String... params) {
			BufferedInputStream inputStream = null;
			FileOutputStream fileOutputStream = null;
			HttpURLConnection urlConnection = null;

			try {
				URL url = new URL(params[0]);

				urlConnection = (HttpURLConnection) url.openConnection();

				urlConnection.setRequestMethod("GET");
				// The connect timeout is 5000 ms; no read timeout is set.
				urlConnection.setConnectTimeout(5 * 1000);
				// The content length is used only for the progress percentage.
				int length = urlConnection.getContentLength();


				inputStream = new BufferedInputStream((urlConnection.getInputStream()));


				// The cache file name is the last '/'-separated segment of the URL, placed under a
				// fixed subdirectory of the app cache directory.
				String cacheFilePath = contextRef.get().getCacheDir() + "/picsjoin/" + params[0].split("/")[params[0].split("/").length - 1];

				cacheFile = new File(cacheFilePath);

				// Missing parent directories are created first. An existing file is overwritten by
				// the output stream opened below.
				if (!cacheFile.exists()) {
					if (!cacheFile.getParentFile().exists()) {
						cacheFile.getParentFile().mkdirs();
					}

					cacheFile.createNewFile();
				}


				fileOutputStream = new FileOutputStream(cacheFile);


				// Copies in 4 KB chunks and publishes percent done; after 8192 of 16384 bytes, for
				// example, 8192*100/16384 = 50.
				byte[] bytes = new byte[1024 * 4];
				int size = -1;

				long totalLength = 0l;

				while ((size = inputStream.read(bytes)) != -1) {
					totalLength += size;
					int process = (int) (totalLength * 100 / length);
					publishProgress(process);
					fileOutputStream.write(bytes, 0, size);
					fileOutputStream.flush();
				}

				fileOutputStream.flush();

				return cacheFile.getAbsolutePath();

			} catch (IOException exp) {
				// On an I/O failure the partial file is deleted and execution falls through to
				// return the empty string.
				exp.printStackTrace();

				if (cacheFile != null && cacheFile.exists()) {
					cacheFile.delete();
				}
			} finally {
				// Both streams are closed on success and on failure. A failure while closing also
				// deletes the cache file.
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
						fileOutputStream = null;
					} catch (IOException ex) {
						ex.printStackTrace();
						if (cacheFile != null && cacheFile.exists()) {
							cacheFile.delete();
						}
					}
				}

				if (inputStream != null) {
					try {
						inputStream.close();
						inputStream = null;
					} catch (IOException ex) {
						ex.printStackTrace();
						if (cacheFile != null && cacheFile.exists()) {
							cacheFile.delete();
						}
					}
				}
			}

			return "";
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			downloading = true;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			// An empty result means the download failed. Otherwise the file is loaded and appended
			// only if the list holds no equal typeface.
			if (!s.isEmpty()){
				Typeface typeface = Typeface.createFromFile(s);
				if(typeface != null && !typefaces.contains(typeface)){
					typefaces.add(typeface);
					FontListAdapter.this.notifyDataSetChanged();
				}
			}
			// Cleared on both success and failure, which lets getView start the next pending
			// download.
			downloading = false;
		}
	}

	/**
	 * Shared by getView and the download task's UI-thread callbacks.
	 */
	private boolean downloading = false;

	public void setTextView(BM_TextFixedView textView) {
		this.textView = textView;
	}

    /**
     * Source of TypefaceRes entries both for click lookup and for online cells.
     */
    private TypefaceManager fontManager;
    private List<TypefaceRes> onlineFonts;

}
