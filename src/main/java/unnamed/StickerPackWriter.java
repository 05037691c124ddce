package unnamed;

import android.content.Context;

import com.elsario.lovesticker.sticker.model.WhatsappStickerPack;

/**
 * Stores a pack fetched from the content provider in StickerDatabase, once: a pack whose
 * identifier is already there is left alone.
 */
public class StickerPackWriter {

    public static void writePack(Context context, WhatsappStickerPack pack) {
        StickerDatabase dbHelper = new StickerDatabase(context);
        // This is a linear scan over all stored packs. A repeated identifier returns before
        // anything is written.
        for (PackItem item : dbHelper.getPacks()) {
            if (pack.identifier.equals(item.getIdentifier())) {
                return;
            }
        }
        long id = dbHelper.insertPack(pack.identifier, pack.name);
        // A result of -1 means no row was stored. Throwing here keeps stickers from being attached
        // to that id.
        if (id == -1) {
            throw new IllegalStateException("could not save sticker pack " + pack.identifier);
        }
        dbHelper.updateTrayImage(id, pack.trayImageFile);
        for (StickerItem sticker : pack.stickers) {
            dbHelper.insertSticker(id, sticker.getStickerFile(), sticker.getEmojis());
        }
        // It came from contents.json, so it is already published.
        dbHelper.markPublished(id);
    }
}
