package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pager adapter that inflates a fresh page per position and removes it on destroy; nothing is
 * recycled between pages.
 */
public class ImagePagerAdapter extends PagerAdapter {


    private Context context;
    private ArrayList<ImageItem> items;

    private LayoutInflater inflater;

    public ImagePagerAdapter(Context context, ArrayList<ImageItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,  Object object){
        // The object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        return items.size();
    }


    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.image_item, container, false);
        ImageItem item = items.get(position);

        assert itemView != null;
        ((ImageView) itemView.findViewById(R.id.image)).setImageBitmap(item.getBitmap());

        // Index 0 puts the new page first among the container's children; the pager places pages
        // by position, not by child order.
        container.addView(itemView, 0);

        // The inflated view itself is the key object, which is why isViewFromObject compares the
        // view with it.
        return itemView;
    }


    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(ViewGroup, int)}. This method is
     * required for a PagerAdapter to function properly.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }


    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }


    @Override
    public Parcelable saveState() {
        // Returning null means no pager state survives recreation, matching the empty
        // restoreState.
        return null;
    }
}
