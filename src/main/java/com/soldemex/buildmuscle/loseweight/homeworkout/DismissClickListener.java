package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * The body is empty; pressing the button still dismisses the dialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Nothing to do; the dialog closes on its own
    }
}
