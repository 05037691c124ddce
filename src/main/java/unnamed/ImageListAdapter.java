/*
 * Shows ImageItem bitmaps in rows inflated from the layout id passed in. A recycled row reuses the
 * holder kept in its tag, so the image view is looked up only once per row.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageListAdapter extends ArrayAdapter<ImageItem> {

    private Context context;
    private ArrayList<ImageItem> items = new ArrayList<>();
    ImageCache imageCache;
    private int layoutId;

    public ImageListAdapter(Context context, int layoutId, ArrayList<ImageItem> items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
        this.context = context;
        this.items = items;
        imageCache = new ImageCache();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ImageHolder holder = null;

        if (row == null) {
            // The context must be an Activity, or this cast throws ClassCastException.
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            row = layoutInflater.inflate(this.layoutId, parent, false);
            holder = new ImageHolder();
            holder.imageView = (ImageView) row.findViewById(R.id.image);
            // Storing the holder in the tag lets the else branch skip findViewById on reuse.
            row.setTag(holder);
        } else {
            holder = (ImageHolder) row.getTag();
        }

        ImageItem item = items.get(position);
        // Reads from the same list that was given to the ArrayAdapter superclass.
        holder.imageView.setImageBitmap(item.getBitmap());

        return row;
    }

    static class ImageHolder {
        ImageView imageView;
    }
}
