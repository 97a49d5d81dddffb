/*
 * Shows an alert with the message and one OK button that only dismisses it, and returns the dialog
 * already on screen.
 */
package com.android.ecasino.util;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtil {

    public static AlertDialog showAlertDialog(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
