/*
 * Shows the stickers as a vertical list whose rows have a drag handle and a delete button.
 * Creating the view sets up the list, attaches an ItemTouchHelper, then starts an asynchronous
 * sticker load. That load's callback receives this fragment, the root view and the adapter.
 * Reordering goes through ItemAdapter.moveItem, which swaps entries and then saves the sticker
 * names in list order on FileCache's serial executor.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.callback2.ProgressCallback;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.FileCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerStoreEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.galmerix.lib.onlineImage.BMImageViewOnline;

public class MaterialFragment extends Fragment implements ProgressCallback {

    StickerManager2 pageLoader;
    /**
     * Assigned in setupList, so startDrag can only be used after onCreateView has run.
     */
    ItemTouchHelper touchHelper;

    View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view to the
        // container.
        rootView = View.inflate(getContext(), R.layout.fragment_material, null);
        setupList((RecyclerView) rootView.findViewById(R.id.list), rootView);
        return rootView;
    }

    private void setupList(RecyclerView mList, View root) {
        mList.setLayoutManager(new LinearLayoutManager(getContext()));

        ItemAdapter adapter = new ItemAdapter();
        mList.setAdapter(adapter);

        //(1) 创建ItemTouchHelper
        touchHelper = new ItemTouchHelper(new StickerDragCallback(this, adapter));
        //(2) attach到RecyclerView上来
        touchHelper.attachToRecyclerView(mList);

        // The load starts only after the adapter and drag helper are in place, so the load
        // callback always has an adapter to fill.
        pageLoader = new StickerManager2(getContext());
        pageLoader.loadStickersAsync(new StickerLoadCallback(this, root, adapter));
    }

    /**
     * Hands a row's holder to the shared ItemTouchHelper; touchHelper is null until setupList has
     * run.
     */
    final void startDrag(ItemAdapter.ItemViewHolder holder) {
        touchHelper.startDrag(holder);
    }

    class ItemAdapter extends RecyclerView.Adapter {
        final MaterialFragment fragment = MaterialFragment.this;
        /**
         * Display order of the rows: addItems appends here, moveItem swaps within it, and
         * persistOrder saves it in this order.
         */
        List<StickerStoreEntity> items = new ArrayList<>();

        private ItemAdapter() {}

         class ItemViewHolder extends RecyclerView.ViewHolder {
            final ItemAdapter adapter = ItemAdapter.this;

            private TextView titleView;
            private BMImageViewOnline imageView;
            private ImageView dragHandle;
            private ImageView deleteButton;

            public ItemViewHolder(View view) {
                super(view);

                titleView = (TextView) view.findViewById(R.id.textView);
                imageView = (BMImageViewOnline) view.findViewById(R.id.image);
                dragHandle = (ImageView) view.findViewById(R.id.handle);
                deleteButton = (ImageView) view.findViewById(R.id.sticker_delete);

                // Each row's handle and delete button get listeners bound to this holder and its
                // adapter.
                dragHandle.setOnTouchListener(new BannerTouchListener(this, ItemAdapter.this));
                deleteButton.setOnClickListener(new DeleteConfirmListener(this, ItemAdapter.this));
            }
        }

        /**
         * Swaps the two entries rather than shifting those in between, so items [A, B, C] with
         * moveItem(0, 2) become [C, B, A]. An index outside the list returns early, so nothing
         * changes and nothing is saved.
         */
        public void moveItem(int from, int to) {
            if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
                return;
            }
            Collections.swap(items, from, to);
            persistOrder();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder)holder;

            itemViewHolder.titleView.setText(items.get(position).getName());
            itemViewHolder.imageView.setImageBitmapFromUrl(items.get(position).getBanner());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(View.inflate(getContext(), R.layout.list_item, null));
        }

        /**
         * Appends rather than replaces, so passing the same list twice shows each sticker twice;
         * the whole list is then redrawn.
         */
        public void addItems(List<StickerStoreEntity> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

         /**
          * Builds a JSON array of names in current list order, so [A, B] is saved as ["A","B"];
          * any exception is logged and the save is skipped.
          */
         final void persistOrder() {
            try {
                List<String> names = new ArrayList<>();
                for (StickerStoreEntity entity : items) {
                    names.add(entity.getName());
                }

                JSONArray json = new JSONArray(names);
                // The save runs off the calling thread on the serial executor, so quick successive
                // moves are saved one at a time in the order they happened.
                FileCache.EXECUTOR.execute(new SaveStickersTask(this, json));
            } catch (Exception e1) {
                e1.printStackTrace();
                android.util.Log.e("tag", "c3");
            }
        }
    }
}
