package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Makes sticker packs as the app keeps them: rows in StickerDatabase and image files under
 * files/packs/identifier/.
 */
public final class TestPacks {
    /**
     * This is resolved against the working directory, so tests must run from the module folder.
     */
    private static final File PNG = new File("src/main/res/drawable-nodpi/love_sticker_1.png");

    public static File file(Context context, String identifier, String name) throws IOException {
        File file = new File(context.getFilesDir(), "packs/" + identifier + "/" + name);
        // The mkdirs result is ignored because the folder often exists already from an earlier
        // file of the same pack.
        file.getParentFile().mkdirs();
        // REPLACE_EXISTING lets the same name be written again instead of throwing
        // FileAlreadyExistsException.
        Files.copy(PNG.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** A pack with a tray image and the given number of stickers, s0.png, s1.png and so on. */
    public static long make(Context context, String identifier, String name, int stickers) throws IOException {
        StickerDatabase db = new StickerDatabase(context);
        long id = db.insertPack(identifier, name);
        // Every made pack uses tray.png, and its file is written beside the stickers.
        db.updateTrayImage(id, "tray.png");
        file(context, identifier, "tray.png");
        for (int i = 0; i < stickers; i++) {
            db.insertSticker(id, "s" + i + ".png", "❤");
            file(context, identifier, "s" + i + ".png");
        }
        return id;
    }
}
