/*
 * Lists TextItem strings in recycler rows inflated from text_item. There is one view type, so the
 * create and bind overrides delegate to typed helpers and the TextHolder cast always holds.
 * Tapping a row's layout calls the listener given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TextItem> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TextListAdapter(Context context, List<TextItem> items, final OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        // The listener is called without a null check, so a non-null one is required.
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTextHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTextHolder((TextHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public TextHolder createTextHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item, parent, false);

        return new TextHolder(v);
    }

    public void bindTextHolder(TextHolder holder, final int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time, not the holder's current adapter
                // position.
                listener.onItemClick(position);
            }
        });

        holder.textView.setText(items.get(position).text);
    }
}
