/*
 * Caches a text row's layout and text view, found once by id; TextListAdapter sets its click
 * listener on every bind.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextHolder extends RecyclerView.ViewHolder {
    public LinearLayout itemLayout;
    public TextView textView;

    public TextHolder(View itemView) {
        super(itemView);

        itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        textView = (TextView) itemView.findViewById(R.id.text_view);
    }
}
