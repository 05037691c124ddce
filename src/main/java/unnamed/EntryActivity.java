/*
 * Sets up the sticker screen when it is created. It opens the sticker database and prepares
 * contents.json through PackStorage. It then sends an empty update to the content provider
 * authority built here, and starts a background task that fetches packs and writes each one out.
 * The task returns a pair: either an error message with a null list, or a null message with the
 * packs. enableStickerPack passes one pack to WhatsApp through an intent started for a result.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.facebook.soloader.SoLoader;
import com.elsario.lovesticker.sticker.model.WhatsappStickerPack;

import java.util.ArrayList;
import java.util.Iterator;

public class EntryActivity extends AppCompatActivity {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    public StickerDatabase dbHelper;
    public PackStorage packStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dbHelper = new StickerDatabase(this);
        this.packStorage = new PackStorage(getApplicationContext());
        // One private preferences file backs both prefs and the single editor created from it.
        this.prefs = getSharedPreferences("stickerstudio", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();

        Uri uri = new Uri.Builder().scheme("content").authority("com.elsario.lovesticker1").build();
        // Passes null values and no selection, and ignores the returned row count.
        getContentResolver().update(uri, null, null, null);
        // doInBackground runs off the main thread; its pair is delivered to onPostExecute on the
        // main thread.
        new PackLoadTask(this).execute();

        try {
            // A SoLoader init failure is only printed, and the activity carries on.
            SoLoader.init(this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showError() {
        // The button both dismisses the dialog and finishes this activity.
        new AlertDialog.Builder(this).setMessage("Something went wrong, please try again").setPositiveButton("Try again", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialogInterface, int i) {
                   dialogInterface.dismiss();
                   EntryActivity.this.finish();
               }
        }).create().show();
    }

    public void enableStickerPack(String pack_id, String pack_name, int requestCode) {
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        // String.valueOf on a String returns the same text, except that a null id becomes the text
        // "null".
        intent.putExtra("sticker_pack_id", String.valueOf(pack_id));
        intent.putExtra("sticker_pack_authority", "com.elsario.lovesticker1");

        // A trailing space is appended to the pack name before it is sent.
        intent.putExtra("sticker_pack_name", (pack_name + " "));
        try {
            // The outcome arrives in onActivityResult under requestCode. If nothing handles the
            // action, the user only sees the update prompt toast.
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    class PackLoadTask extends AsyncTask<Void, Void, Pair<String, ArrayList<WhatsappStickerPack>>> {
        private Context context;

        private PackLoadTask(Context context) {
            this.context = context;
        }

        @Override
        protected Pair<String, ArrayList<WhatsappStickerPack>> doInBackground(Void... voidArr) {
            return loadPacks(voidArr);
        }

        protected Pair<String, ArrayList<WhatsappStickerPack>> loadPacks(Void... voidArr) {
            try {
                // A null context yields an error pair without touching storage.
                if (this.context == null) {
                    return new Pair<>("could not fetch sticker packs", null);
                }
                ArrayList<WhatsappStickerPack> packs = StickerPackLoader.fetchStickerPacks(this.context);
                if (packs.size() == 0) {
                    return new Pair<>("could not find any packs", null);
                }
                Iterator<WhatsappStickerPack> it = packs.iterator();
                while (it.hasNext()) {
                    // Packs are written in list order. If one write throws, the later packs are
                    // skipped and the catch returns the error, while the earlier writes stay done.
                    StickerPackWriter.writePack(this.context, it.next());
                }
                return new Pair<>(null, packs);
            } catch (Throwable th) {
                Log.e("EntryActivity", "error fetching sticker packs", th);
                return new Pair<>(th.getMessage(), null);
            }
        }

        @Override
        protected void onPostExecute(Pair<String, ArrayList<WhatsappStickerPack>> pair) {
            // Hands the pair, on the main thread, to the onPacksLoaded hook below.
            onPacksLoaded(pair);
        }

        protected void onPacksLoaded(Pair<String, ArrayList<WhatsappStickerPack>> pair) {
        }
    }
}
