// Stand-in for an ad network's ad request (there is no ad network here): it carries nothing.
package unnamed;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** The same builder under the name the banner screens use. */
    public static class AdRequestBuilder extends Builder {
    }
}
