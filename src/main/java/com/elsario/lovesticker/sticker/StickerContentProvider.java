/*
 * Keeps the sticker_packs array parsed from contents.json in memory and answers every request from
 * it. UriMatcher codes route query to pack rows or sticker rows, and route openAssetFile to a file
 * under the app's files/packs directory. onCreate registers the paths and does the first read, and
 * update is the only way to read the file again. A failed read leaves no packs, so metadata and
 * sticker queries then return empty cursors and file opens throw FileNotFoundException.
 */
package com.elsario.lovesticker.sticker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import unnamed.PackStorage;

/**
 * Serves the packs of files/packs/contents.json to WhatsApp on its sticker provider contract:
 * metadata, the stickers of a pack and the sticker files. update() reads contents.json again.
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * The matcher registers paths only under this authority, and StickerPackLoader and
     * StickerMainActivity build their URIs from this same constant.
     */
    public static final String AUTHORITY = "com.elsario.lovesticker1";
    /**
     * These strings are the cursor column names; StickerPackLoader looks its columns up by them
     * with getColumnIndexOrThrow.
     */
    public static final String STICKER_PACK_IDENTIFIER = "sticker_pack_identifier";
    public static final String STICKER_PACK_NAME = "sticker_pack_name";
    public static final String STICKER_PACK_PUBLISHER = "sticker_pack_publisher";
    public static final String STICKER_PACK_ICON = "sticker_pack_icon";
    public static final String ANDROID_PLAY_STORE_LINK = "android_play_store_link";
    public static final String STICKER_FILE_NAME = "sticker_file_name";
    public static final String STICKER_EMOJI = "sticker_emoji";

    /**
     * Codes that matcher.match returns; query and openAssetFile switch on them, and NO_MATCH falls
     * to their error paths.
     */
    private static final int METADATA = 1;
    private static final int METADATA_SINGLE_PACK = 2;
    private static final int STICKERS = 3;
    private static final int STICKER_FILE = 4;

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Replaced as a whole by readContents, never edited in place; it stays an empty array until a
     * read succeeds.
     */
    private JSONArray packs = new JSONArray();
    /**
     * optString gives an empty string when contents.json has no such key; every pack row carries
     * this same value.
     */
    private String playStoreLink = "";

    @Override
    public boolean onCreate() {
        matcher.addURI(AUTHORITY, "metadata", METADATA);
        // The * stands for exactly one path segment, so metadata/p1 matches but metadata/p1/x does
        // not.
        matcher.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        matcher.addURI(AUTHORITY, "stickers/*", STICKERS);
        matcher.addURI(AUTHORITY, "stickers_asset/*/*", STICKER_FILE);
        readContents();
        return true;
    }

    private void readContents() {
        try {
            JSONObject contents = new PackStorage(getContext()).readContents();
            // getJSONArray throws when sticker_packs is missing or not an array, so that case also
            // lands in the catch below.
            packs = contents.getJSONArray("sticker_packs");
            playStoreLink = contents.optString(ANDROID_PLAY_STORE_LINK);
        } catch (Exception e) {
            Log.e("StickerContentProvider", "could not read contents.json", e);
            // Resetting here means a failed reread from update drops the packs read earlier
            // instead of serving them.
            packs = new JSONArray();
        }
    }

    /**
     * Linear scan in array order: with duplicate identifiers the first pack wins, and an unknown
     * identifier gives null.
     */
    private JSONObject findPack(String identifier) {
        for (int i = 0; i < packs.length(); i++) {
            if (identifier.equals(packs.optJSONObject(i).optString("identifier"))) {
                return packs.optJSONObject(i);
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Any other URI, including stickers_asset paths, throws here; sticker files are served
        // only through openAssetFile.
        switch (matcher.match(uri)) {
            case METADATA:
                return packRows(null);
            case METADATA_SINGLE_PACK:
                // For metadata/p1 the last segment is p1, which filters the rows down to that
                // pack.
                return packRows(uri.getLastPathSegment());
            case STICKERS:
                return stickerRows(uri.getLastPathSegment());
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    // Every pack when identifier is null, else the one pack with that identifier.
    private Cursor packRows(String identifier) {
        // With packs p1 and p2, a null identifier yields two rows, p2 yields one, and an unknown
        // identifier yields an empty cursor.
        MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_PACK_IDENTIFIER, STICKER_PACK_NAME,
                STICKER_PACK_PUBLISHER, STICKER_PACK_ICON, ANDROID_PLAY_STORE_LINK});
        for (int i = 0; i < packs.length(); i++) {
            JSONObject pack = packs.optJSONObject(i);
            if (identifier == null || identifier.equals(pack.optString("identifier"))) {
                // The tray_image_file value fills the icon column, and optString turns any missing
                // field into an empty string.
                cursor.addRow(new Object[]{pack.optString("identifier"), pack.optString("name"),
                        pack.optString("publisher"), pack.optString("tray_image_file"), playStoreLink});
            }
        }
        return cursor;
    }

    private Cursor stickerRows(String identifier) {
        MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_FILE_NAME, STICKER_EMOJI});
        // An unknown identifier becomes an empty array, so the caller gets an empty cursor rather
        // than an error.
        JSONObject pack = findPack(identifier);
        JSONArray stickers = pack == null ? new JSONArray() : pack.optJSONArray("stickers");
        for (int i = 0; i < stickers.length(); i++) {
            JSONObject sticker = stickers.optJSONObject(i);
            JSONArray emojis = sticker.optJSONArray("emojis");
            // Emojis ["a","b"] join to "a,b"; a sticker with no emojis array gets an empty string.
            String joined = "";
            for (int j = 0; emojis != null && j < emojis.length(); j++) {
                joined += (j > 0 ? "," : "") + emojis.optString(j);
            }
            cursor.addRow(new Object[]{sticker.optString("image_file"), joined});
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        // The match test runs first, so segments.get(1) is read only when the path has the
        // stickers_asset shape; a file is served only when its pack is in the current contents.
        if (matcher.match(uri) != STICKER_FILE || findPack(segments.get(1)) == null) {
            throw new FileNotFoundException("Not a published sticker file: " + uri);
        }
        // For example, stickers_asset/p1/01.webp opens files/packs/p1/01.webp inside the app's
        // private files directory.
        File file = new File(getContext().getFilesDir(), "packs/" + segments.get(1) + "/" + segments.get(2));
        // The file is always opened read-only whatever mode was asked for, from offset 0 with the
        // length left unknown.
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Used as a reload signal: the arguments are ignored, contents.json is read again and 0
        // rows are reported.
        readContents();
        return 0;
    }
}
