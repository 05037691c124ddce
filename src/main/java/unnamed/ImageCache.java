package unnamed;

/**
 * Created by ImageListAdapter for each adapter; nothing is stored in it yet.
 */
public class ImageCache {
}
