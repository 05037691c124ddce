/*
 * Shows sticker images with their emojis in recycler cells. Each bitmap is decoded from
 * files/packs/<packId>/<stickerFile> in two passes: a bounds-only read, then a downsampled decode
 * aimed at 200x200. Taps on a card reach the listener set through setOnItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.List;

public class StickerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StickerItem> items;
    /**
     * Stays null until setOnItemClickListener is called, and onClick calls it without a check.
     */
    private OnItemClickListener listener;

    public StickerGridAdapter(Context context, List<StickerItem> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStickerHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStickerHolder((StickerHolder) holder, position);
    }

    public StickerHolder createStickerHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false);

        return new StickerHolder(v);
    }

    public void bindStickerHolder(StickerHolder holder, final int position) {
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });

        String filesDir = this.context.getFilesDir() + "/packs";
        // packId holds the pack's identifier string, which forms the folder name.
        String identifier = items.get(position).getPackId();
        String filename = items.get(position).getStickerFile();
        File file = new File(filesDir, (identifier + "/" + filename));

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // For a 1024x1024 file, the halves are 512. Since 512 ≥ 200 the size becomes 2, since 256
        // ≥ 200 it becomes 4, and 128 < 200 stops the loop, so the decode is 256x256.
        options.inSampleSize = BitmapSizes.calculateSampleSize(options, 200, 200);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;


        // The decode runs during bind on the main thread; decodeFile returns null for a missing or
        // unreadable file, leaving the image empty.
        holder.imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
        holder.emojisText.setText(items.get(position).getEmojis());
    }
}
