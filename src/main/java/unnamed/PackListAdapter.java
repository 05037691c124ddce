/*
 * Binds a list of PackItem into recycler rows showing the tray image, name and sticker count.
 * There is one view type, so onCreateViewHolder and onBindViewHolder delegate to typed helpers,
 * and the cast to PackHolder always holds. Taps on the row or on its delete button reach the
 * listener as the bound position.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class PackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PackItem> items;
    private OnPackActionListener listener;

    public PackListAdapter(Context context, List<PackItem> items, final OnPackActionListener listener) {
        this.context = context;
        // The list is kept by reference, so changes to it show only after the adapter is notified.
        this.items = items;
        this.listener = listener;
    }

    public interface OnPackActionListener {
        void onPackSelected(int position);
        void onPackDeleted(int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPackHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPackHolder((PackHolder) holder, position);
    }

    public PackHolder createPackHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pack_item, parent, false);

        return new PackHolder(v);
    }

    public void bindPackHolder(PackHolder holder, final int position) {
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed at bind time, so an item that moved without being rebound
                // reports its old index.
                listener.onPackSelected(position);
            }
        });

        try {
            // Files live under the app's files directory in packs/<identifier>/, the same tree
            // that PackStorage uses.
            String filesDir = this.context.getFilesDir() + "/packs";
            String identifier = items.get(position).getIdentifier();
            String filename = items.get(position).getTrayImage();

            // The tray image comes from files/packs/<identifier>/<trayImage>. A missing file
            // throws an IOException that is logged, and the row then shows no tray image.
            FileInputStream stream = new FileInputStream(new File(filesDir, (identifier + "/" + filename)));
            holder.trayImageView.setImageDrawable(Drawable.createFromStream(stream, null));
            stream.close();
        } catch (IOException e) {
            holder.trayImageView.setImageDrawable(null);
            e.printStackTrace();
        }

        holder.nameText.setText(items.get(position).getName());
        // For example, a count of 3 shows as "3 sticker(s)".
        holder.countText.setText(items.get(position).getStickerCount()+ " sticker(s)");

        // Every row except the last gets a bottom border; a recycled row bound as the last one
        // loses it.
        if (position < this.getItemCount() - 1) {
            holder.rootLayout.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.pack_item_bottom_border));
        } else {
            holder.rootLayout.setBackgroundDrawable(null);
        }

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is left to the listener; this adapter does not change items.
                listener.onPackDeleted(position);
            }
        });
    }
}
