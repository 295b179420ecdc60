/*
 * Feeds a ViewPager one PhotoGridFragment per folder, where each folder is a list of items.
 * getItem builds a page from folders.get(position) and hands it the context, the media type and
 * the select listener current at that moment. Because setMediaType and setItemSelectListener do
 * not notify, they take effect only for pages built later, so they belong before setFolders.
 * setFolders notifies, and getItemPosition's POSITION_NONE then makes the pager rebuild every
 * page. release drops both the folders and the listener.
 */
package com.rennemex.photochoose.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.rennemex.photochoose.PhotoGridFragment;
import com.rennemex.photochoose.item.StarImageMediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per folder in the tabbed picker, each a PhotoGridFragment, titled with the folder
 * name.
 */
public class ChooseAdapter extends FragmentStatePagerAdapter {

    /**
     * What a page reports: a photo tapped, or a tap past the limit.
     */
    public interface ItemSelectListener extends PhotoGridFragment.GridSelectListener {
    }

    private final Context context;
    /**
     * Starts empty so getCount is 0 before setFolders, which stores the caller's list itself.
     */
    private List<List<StarImageMediaItem>> folders = new ArrayList<List<StarImageMediaItem>>();
    private ItemSelectListener listener;
    /**
     * Handed to each page as it is created; 1 applies when setMediaType is never called.
     */
    private int mediaType = 1;

    public ChooseAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setFolders(List<List<StarImageMediaItem>> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        List<StarImageMediaItem> items = folders.get(position);
        // The page title also serves as the fragment's name argument, so it comes from
        // getPageTitle for the same position.
        PhotoGridFragment fragment = PhotoGridFragment.newInstance(String.valueOf(getPageTitle(position)));
        fragment.setAppContext(context);
        fragment.setMediaType(mediaType);
        fragment.setSelectListener(listener);
        fragment.refreshItems(items, false);
        return fragment;
    }

    @Override
    public int getCount() {
        // getItem and getPageTitle need a position below this count, or folders.get throws.
        return folders.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        List<StarImageMediaItem> items = folders.get(position);
        // The first item's folder name stands for the whole folder; for example, a folder whose
        // first item lies in Camera is titled Camera, and an empty folder gets a blank title.
        return items.isEmpty() ? "" : items.get(0).getFolderName();
    }

    /**
     * Pages are built again on every change, so their pick counts stay current.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    public void release() {
        // A fresh list replaces the old one rather than emptying it, since the old list may be the
        // caller's own from setFolders.
        folders = new ArrayList<List<StarImageMediaItem>>();
        listener = null;
    }
}
