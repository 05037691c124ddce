package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store for packs and their stickers, linked by stickers.pack_id to packs._id.
 */
public class StickerDatabase extends SQLiteOpenHelper {
    //Increment the database version to include more modifications
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "StickerMaker";

    //create the database within the current activity
    public StickerDatabase(Context context) {
        // Raising DATABASE_VERSION triggers onUpgrade on devices that hold an older schema.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //first time creating the databse
    @Override
    public void onCreate(SQLiteDatabase db) {
        //Create the table with it's rows
        String CREATE_PACKS_TABLE = "CREATE TABLE packs ( _id INTEGER PRIMARY KEY, identifier TEXT, name TEXT, tray_image TEXT, published INTEGER )";
        db.execSQL(CREATE_PACKS_TABLE);

        // pack_id has no foreign key, so deleting a pack does not remove its stickers;
        // deleteStickersForPack must be called as well.
        String CREATE_STICKERS_TABLE = "CREATE TABLE stickers ( _id INTEGER PRIMARY KEY, sticker TEXT, emojis TEXT, pack_id INTEGER )";
        db.execSQL(CREATE_STICKERS_TABLE);
    }

    // change the database if changes have been made
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //drop the table and create a new one if major changes have been made
        if (oldVersion < 2) {
            String DROP_PACKS_TABLE = "DROP TABLE packs";
            db.execSQL(DROP_PACKS_TABLE);
            onCreate(db);
        }
    }

    //INSERT
//insert a new pack with the identifer and name of the pack
    public long insertPack(String identifier, String name) {

        //Initialize database and content values to insert the pack
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        //Write the identifer and name for the contents instance of the database
        values.put("identifier", identifier);
        values.put("name", name);
        values.put("published", 0);
        // Returns -1 if the insert fails; callers use the id to link stickers and to update the
        // tray image.
        long id = db.insert("packs", null, values);
        // Each helper closes the database after one operation, so every call reopens it.
        db.close();

        //Return a field that will be used to make a relationship between stickers inserted and their pack
        return id;
    }

    //Update the name of the icon of the pack
    public void updateTrayImage(long id, String trayImage) {

        //Initialize database and content values to update the pack
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        //Enter the filename of the icon
        values.put("tray_image", trayImage);

        // Updating an id that does not exist changes nothing and raises no error.
        db.update("packs", values, "_id =? ", new String[]{String.valueOf(id)});
        db.close();
    }

    //update the published status
    public void markPublished(long id) {

        //Initialize database and contents values
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        //set the published flag
        values.put("published", 1);
        db.update("packs", values, "_id =? ", new String[]{String.valueOf(id)});
        db.close();
    }

    //deletion of pack using the id
    public void deletePack(long id) {

        //Initialize database and delete the instance in the packs table using id
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("packs", "_id =? ", new String[]{String.valueOf(id)});
        db.close();
    }


    //Fetch all instances of packs and return a list
    public List<PackItem> getPacks() {
        List<PackItem> packs = new ArrayList<PackItem>();

        //Select all instances in the packs table

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM packs", null);

        //traverse through all the instances
        if (cursor.moveToFirst()) {
            do {
                //create a new pack item to store an instance of the pack
                PackItem pack = new PackItem();

                //add the id found in the instance to the packitem class
                pack.setId(cursor.getLong(cursor.getColumnIndex("_id")));

                //map the identifier value to the packitem class
                pack.setIdentifier(cursor.getString(cursor.getColumnIndex("identifier")));

                // map the name of the pack to the pack item class
                pack.setName(cursor.getString(cursor.getColumnIndex("name")));

                // map the tray image to the pack item class
                pack.setTrayImage(cursor.getString(cursor.getColumnIndex("tray_image")));

                //map the published compoenent to the pack item if published is 1
                if (cursor.getInt(cursor.getColumnIndex("published")) == 1) {
                    pack.setPublished(true);
                } else {
                    pack.setPublished(false);
                }

                // Counts stickers with one extra query per pack. getStickers closes the database
                // while this cursor is still being read, so the loop depends on the cursor data
                // already having been fetched.
                pack.setStickerCount(getStickers(cursor.getLong(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("identifier"))).size());
                // Adding pack to list
                packs.add(pack);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        // return pack list
        return packs;
    }

    //insert a sticker into the database with the identifier id it's emojis and the pack it belongs to
    public void insertSticker(long packId, String sticker, String emojis) {
        //initialize database and content values
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // insert into the sticker table all the values
        values.put("pack_id", packId);
        values.put("sticker", sticker);
        values.put("emojis", emojis);

        db.insert("stickers", null, values);
        db.close();
    }

    //delete all stickers of a pack using the pack id
    public void deleteStickersForPack(long packId) {
        //Initialize database and delete instance
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("stickers", "pack_id =? ", new String[]{String.valueOf(packId)});
        db.close();
    }

    //delte a single sticker using it's id
    public void deleteSticker(long id) {

        //initialize the database and delete instance using id
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete("stickers", "_id =? ", new String[]{String.valueOf(id)});
        db.close();
    }

    //get all the stickers using packid and identifier
    public List<StickerItem> getStickers(long packId, String identifier) {

        //create an empty list that will be returned
        List<StickerItem> stickers = new ArrayList<StickerItem>();

        //Initialize the database
        SQLiteDatabase db = this.getReadableDatabase();

        //use rawQuery to select all stickers of the pack
        Cursor cursor = db.rawQuery("SELECT * FROM stickers WHERE pack_id =?", new String[]{String.valueOf(packId)});

        //check if there are any stickers then add them to the list
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
            return stickers;
        }

        do {
            StickerItem sticker = new StickerItem();

            //add the id to stickeritem class
            sticker.setId(cursor.getLong(cursor.getColumnIndex("_id")));

            // The sticker's packId is set to the pack's string identifier, not the numeric
            // pack_id, because file paths are built from the identifier.
            sticker.setPackId(identifier);

            //add the sticker file name to the stickeritem class
            sticker.setStickerFile(cursor.getString(cursor.getColumnIndex("sticker")));

            //add the emojis to stickeritem class
            sticker.setEmojis(cursor.getString(cursor.getColumnIndex("emojis")));

            // Adding sticker to list
            stickers.add(sticker);
        } while (cursor.moveToNext());

        cursor.close();
        db.close();

        // return sticker list
        return stickers;
    }
}
