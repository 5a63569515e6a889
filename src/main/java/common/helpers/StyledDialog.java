/*
 * Builds its whole view in the constructor: it inflates dialog_rating and attaches a submit
 * handler. That handler reads the builder's threshold at tap time, so a threshold changed after
 * construction still applies.
 */
package common.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;

import com.ixnetro.deviceinfohw.R;

import lib.ui.callback.ActivityCallback;

/**
 * Asks for a star rating. A rating at or above the builder's threshold opens this app's store
 * listing; either way the dialog then closes.
 */
public class StyledDialog extends AppCompatDialog {

    public StyledDialog(final Context context, final Builder builder) {
        super(context);
        setContentView(R.layout.dialog_rating);
        final RatingBar ratingBar = findViewById(R.id.rating_bar);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // threshold defaults to 0, so with a builder that never sets it, any rating opens
                // the listing, even zero stars.
                if (ratingBar.getRating() >= builder.threshold) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
                dismiss();
            }
        });
    }

    public static class Builder {
        public final Context context;
        /**
         * This is the minimum star rating, compared with >=: a threshold of 4 accepts 4.0 and 4.5
         * but not 3.5.
         */
        public float threshold;
        public ActivityCallback listener;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
