/*
 * Shows the packs stored in the database as a list and handles its select and delete actions.
 * Selecting a pack that is not yet published writes it out through packStorage, marks it in the
 * database and tells the provider to reload before asking for it to be added. Deleting a pack
 * removes its rows and its published files, then refreshes the provider and the list. dbHelper and
 * packStorage come from EntryActivity.
 */
package com.elsario.lovesticker.sticker;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.elsario.lovesticker.R;

import java.util.List;

import unnamed.EntryActivity;
import unnamed.PackItem;
import unnamed.PackListAdapter;

/**
 * The sticker section: lists the user's packs from the database. Selecting a pack adds it to
 * WhatsApp, publishing it first when needed; the delete button removes it everywhere.
 */
public class StickerMainActivity extends EntryActivity implements PackListAdapter.OnPackActionListener {
    private static final int ADD_PACK_REQUEST = 200;

    private RecyclerView packList;
    /**
     * Reloaded in showPacks, and adapter positions index into it, so it must be the same list the
     * current adapter shows.
     */
    private List<PackItem> packs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_main);
        packList = (RecyclerView) findViewById(R.id.pack_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so packs changed by other screens appear on return.
        showPacks();
    }

    private void showPacks() {
        packs = dbHelper.getPacks();
        packList.setAdapter(new PackListAdapter(this, packs, this));
    }

    @Override
    public void onPackSelected(int position) {
        PackItem pack = packs.get(position);
        // Files are written first, the database is marked next, and the provider reloads last, so
        // the pack is served before the add request goes out; if the write fails, nothing is
        // marked and no request is made.
        if (!pack.isPublished()) {
            try {
                packStorage.addPack(pack.getIdentifier(), pack.getName(), pack.getTrayImage(),
                        dbHelper.getStickers(pack.getId(), pack.getIdentifier()));
            } catch (Exception e) {
                Log.e("StickerMainActivity", "could not publish " + pack.getIdentifier(), e);
                showError();
                return;
            }
            dbHelper.markPublished(pack.getId());
            pack.setPublished(true);
            refreshProvider();
        }
        enableStickerPack(pack.getIdentifier(), pack.getName(), ADD_PACK_REQUEST);
    }

    @Override
    public void onPackDeleted(int position) {
        PackItem pack = packs.get(position);
        // Database rows go first; if removePack then fails, an error is shown, but the provider is
        // still refreshed and the pack disappears from the list.
        dbHelper.deleteStickersForPack(pack.getId());
        dbHelper.deletePack(pack.getId());
        try {
            packStorage.removePack(pack.getIdentifier());
        } catch (Exception e) {
            Log.e("StickerMainActivity", "could not unpublish " + pack.getIdentifier(), e);
            showError();
        }
        refreshProvider();
        showPacks();
    }

    // Makes the provider read contents.json again, as EntryActivity does at start.
    private void refreshProvider() {
        // The URI has no path, which is enough because the provider's update ignores its URI.
        Uri uri = new Uri.Builder().scheme("content").authority(StickerContentProvider.AUTHORITY).build();
        getContentResolver().update(uri, null, null, null);
    }
}
