// Stand-in for the support library's AlertDialog (no registry serves support v7 here): its Builder
// hands every call on to the framework's android.app.AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /**
         * Gives the framework dialog; the support library gives its own.
         */
        public android.app.AlertDialog create() {
            return builder.create();
        }
    }
}
