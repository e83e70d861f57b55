/*
 * Forwards a tap on the dialog's confirm view to the confirm listener PrivacyDialog holds for that
 * dialog, and does nothing while none is set.
 */
package com.dalvilix.privacy;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {

    public final PrivacyDialog dialog;

    public ConfirmClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (PrivacyDialog.getConfirmListener(dialog) != null) {
            PrivacyDialog.getConfirmListener(dialog).onConfirm(dialog);
        }
    }
}
