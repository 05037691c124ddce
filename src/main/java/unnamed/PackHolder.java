/*
 * Looks up a pack row's views once, when the holder is created; PackListAdapter fills them on
 * every bind. Each cast requires the inflated layout to hold a view of that type under that id.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PackHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rootLayout;
    public ImageView trayImageView;
    public TextView nameText;
    public TextView countText;
    public ImageView deleteButton;

    public PackHolder(View itemView) {
        super(itemView);

        rootLayout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
        trayImageView = (ImageView) itemView.findViewById(R.id.tray_image);
        nameText = (TextView) itemView.findViewById(R.id.name_text);
        countText = (TextView) itemView.findViewById(R.id.count_text);
        deleteButton = (ImageView) itemView.findViewById(R.id.delete_button);
    }
}
