/*
 * setContext must be called before build, which reads the context's display density; setters
 * called after build leave a dialog that is already built unchanged.
 */
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Replacement for spots-dialog's SpotsDialog (the served 0.7 has no Builder): the Builder makes a
 * plain AlertDialog showing a spinning ProgressBar beside the message.
 */
public class SpotsDialog {

    public static class Builder {
        private Context context;
        private boolean cancelable = true;
        private String message;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertDialog build() {
            int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding, padding, padding, padding);

            ProgressBar spinner = new ProgressBar(context);
            spinner.setIndeterminate(true);
            layout.addView(spinner);

            TextView text = new TextView(context);
            text.setText(message);
            text.setTextSize(16);
            text.setPadding(padding, 0, 0, 0);
            layout.addView(text);

            return new AlertDialog.Builder(context)
                    .setCancelable(cancelable)
                    .setView(layout)
                    .create();
        }
    }
}
