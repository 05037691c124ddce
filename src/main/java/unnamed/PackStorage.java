/*
 * Keeps the sticker pack list as JSON in files/packs/contents.json: an object with a store link
 * and a sticker_packs array. Each change reads and parses the whole file, edits the object in
 * memory, and rewrites the file in full. readContents is the shared read step for addPack and
 * removePack.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackStorage {
    private File contentsFile;

    public PackStorage(Context context) {
        try {
            String filesDir =  String.valueOf(context.getFilesDir());
            // The packs directory is created when missing, so contents.json can be made on a fresh
            // install; any other failure is only logged.
            this.contentsFile = new File(filesDir + "/packs", "contents.json");
            this.contentsFile.getParentFile().mkdirs();

            if (!this.contentsFile.exists()) {
                // Seeds the new file with an empty sticker_packs array, so addPack's getJSONArray
                // finds it on first use.
                this.contentsFile.createNewFile();

                JSONObject contents = new JSONObject();

                contents.put("android_play_store_link", "https://play.google.com/store/apps/details?id=com.example.stickers");

                JSONArray stickerPacks = new JSONArray();
                contents.put("sticker_packs", stickerPacks);

                String content = contents.toString();
                Log.d("Sticker Maker", "contents.json: " + content);
                BufferedWriter buf = new BufferedWriter(new FileWriter(this.contentsFile));
                buf.write(content);
                buf.flush();
                buf.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // add a new sticker pack
    public void addPack(String identifier,  String name, String trayImageFile, List<StickerItem> stickers) throws Exception {
        // Identifiers are not checked, so adding one twice leaves two entries, and removePack
        // would then drop both.
        JSONObject contents = this.readContents();
        JSONArray stickerPacks = contents.getJSONArray("sticker_packs");

        JSONObject packObj = new JSONObject();

        packObj.put("identifier", identifier);
        packObj.put("name", name);
        // Every pack gets the same fixed publisher text.
        packObj.put("publisher", "Sticker Studio for WhatsApp");
        packObj.put("tray_image_file", trayImageFile);

        JSONArray stickersArray = new JSONArray();

        for (StickerItem sticker: stickers) {
            JSONObject stickerObj = new JSONObject();
            // Only the sticker file name is written; emojis are not stored here.
            stickerObj.put("image_file", sticker.getStickerFile());
            stickersArray.put(stickerObj);
        }

        packObj.put("stickers", stickersArray);
        stickerPacks.put(packObj);

        String content = contents.toString();
        Log.d("Sticker Maker", "contents.json: " + content);

        // FileWriter truncates the file, so the new JSON replaces the old content entirely.
        BufferedWriter buf = new BufferedWriter(new FileWriter(this.contentsFile));
        buf.write(content);
        buf.flush();
        buf.close();
    }

    // remove a sticker pack
    public void removePack(String identifier) throws Exception {
        JSONObject contents = this.readContents();
        JSONArray stickerPacks = contents.getJSONArray("sticker_packs");

        JSONArray newStickerPacks = new JSONArray();

        // create a new array excluding the pack to be deleted
        for (int i = 0; i < stickerPacks.length(); ++i) {
            JSONObject packObj = stickerPacks.getJSONObject(i);

            // The argument must be non-null, and an entry without an identifier key makes
            // getString throw.
            if (!identifier.equals(packObj.getString("identifier"))) {
                newStickerPacks.put(packObj);
            }
        }

        // put replaces the old array under the same key.
        contents.put("sticker_packs", newStickerPacks);

        // replace the file contents with new one
        String content = contents.toString();
        Log.d("Sticker Maker", "contents.json: " + content);
        BufferedWriter buf = new BufferedWriter(new FileWriter(this.contentsFile));
        buf.write(content);
        buf.flush();
        buf.close();
    }

    // read file contents[sticker packs] and return a JSONObject
    public JSONObject readContents() throws Exception {
        String content = "";
        String line;

        BufferedReader buf = new BufferedReader(new FileReader(this.contentsFile));

        // readLine drops line breaks, and joining the lines with no separator suits the
        // single-line text that toString writes.
        while ((line = buf.readLine()) != null) {
            content += line;
        }

        buf.close();

        // Empty or malformed content throws a JSONException to the caller.
        return new JSONObject(content);
    }
}
