// Stand-in for the HMS Audio Editor UI kit (not served by any registry): a yes/no dialog that hands
// the choice to its callback.
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class ConfirmDialog extends DialogFragment {
    public interface OnChoice {
        void onChoice(boolean confirmed);
    }

    private final String message;
    private final OnChoice callback;

    public ConfirmDialog(String message, OnChoice callback) {
        this.message = message;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.onChoice(true))
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onChoice(false))
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        callback.onChoice(false);
    }
}
