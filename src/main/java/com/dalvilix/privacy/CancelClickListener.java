/*
 * Forwards a tap on the dialog's cancel view to the cancel listener PrivacyDialog holds for that
 * dialog, and does nothing while none is set.
 */
package com.dalvilix.privacy;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final PrivacyDialog dialog;

    public CancelClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (PrivacyDialog.getCancelListener(dialog) != null) {
            PrivacyDialog.getCancelListener(dialog).onCancel(dialog);
        }
    }
}
