/*
 * Wraps one string shown as a row by TextListAdapter.
 */
package unnamed;

public class TextItem {
    public String text;

    public TextItem(String text) {
        this.text = text;
    }
}
