/*
 * Builds its views in onCreate from the options passed at construction; the title, content and
 * wifi note are shown exactly as given.
 */
package com.fennedex.android.common.upgrade.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.upgrade.bean.UpgradeOptions;

/**
 * Offers the new version; "update" hands the package URL to the system to download and install.
 * A required upgrade has no "later" button and can't be dismissed.
 */
public class UpgradeDialog extends Dialog {

    private final UpgradeOptions options;

    public UpgradeDialog(Activity activity, UpgradeOptions options) {
        super(activity);
        this.options = options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_upgrade);
        // Back and outside taps close only an optional upgrade.
        setCancelable(!options.isRequired());
        ((TextView) findViewById(R.id.tv_upgrade_title)).setText(options.getTitle());
        ((TextView) findViewById(R.id.tv_upgrade_content)).setText(options.getContent());
        TextView wifi = findViewById(R.id.tv_upgrade_wifi);
        wifi.setText(options.getWifiContent());
        // The wifi note is hidden when it is null or empty.
        wifi.setVisibility(TextUtils.isEmpty(options.getWifiContent()) ? View.GONE : View.VISIBLE);
        View later = findViewById(R.id.tv_upgrade_later);
        // Without the "later" button and with cancelling off, a required upgrade offers no way to
        // close the dialog.
        later.setVisibility(options.isRequired() ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_upgrade_now).setOnClickListener(v -> {
            // ACTION_VIEW on the package URL leaves fetching it to whichever app handles that URL.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(options.getUrl())));
            // A required upgrade keeps the dialog open after the tap, so it stays in front of the
            // page.
            if (!options.isRequired()) {
                dismiss();
            }
        });
    }
}
