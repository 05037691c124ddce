/*
 * Rebuilds WhatsappStickerPack objects by querying StickerContentProvider through the
 * ContentResolver. It makes one metadata query for all packs, then one stickers query for each
 * pack row, so reading n packs takes n + 1 queries. Each cursor is closed in a finally block.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.elsario.lovesticker.sticker.StickerContentProvider;
import com.elsario.lovesticker.sticker.model.WhatsappStickerPack;

import java.util.ArrayList;

/**
 * Reads every published pack and its stickers back through the sticker content provider.
 */
public class StickerPackLoader {

    /**
     * Throws IllegalStateException when the resolver returns no cursor; a provider exception, or a
     * missing column, propagates to the caller.
     */
    public static ArrayList<WhatsappStickerPack> fetchStickerPacks(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(providerUri("metadata"), null, null, null, null);
        if (cursor == null) {
            throw new IllegalStateException("could not fetch from content provider, " + StickerContentProvider.AUTHORITY);
        }
        ArrayList<WhatsappStickerPack> packs = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                WhatsappStickerPack pack = new WhatsappStickerPack(
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_IDENTIFIER)),
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_ICON)));
                // The stickers query runs while the metadata cursor is still open; both are closed
                // by their own finally blocks.
                pack.stickers.addAll(fetchStickers(resolver, pack.identifier));
                packs.add(pack);
            }
        } finally {
            cursor.close();
        }
        return packs;
    }

    private static ArrayList<StickerItem> fetchStickers(ContentResolver resolver, String identifier) {
        ArrayList<StickerItem> stickers = new ArrayList<>();
        // For identifier p1 this queries stickers/p1; an unknown identifier gives an empty cursor
        // and so an empty list.
        Cursor cursor = resolver.query(providerUri("stickers/" + identifier), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                StickerItem sticker = new StickerItem();
                sticker.setPackId(identifier);
                sticker.setStickerFile(cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_FILE_NAME)));
                // The emojis arrive as the comma-joined string that the provider builds, for
                // example "a,b".
                sticker.setEmojis(cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_EMOJI)));
                stickers.add(sticker);
            }
        } finally {
            cursor.close();
        }
        return stickers;
    }

    private static Uri providerUri(String path) {
        return new Uri.Builder().scheme("content").authority(StickerContentProvider.AUTHORITY).appendEncodedPath(path).build();
    }
}
