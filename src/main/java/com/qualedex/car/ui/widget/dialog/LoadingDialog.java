/*
 * Shows a spinner dialog with a message that neither the back key nor an outside touch can cancel,
 * so callers must close it through dismissLoading.
 */
package com.qualedex.car.ui.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        // Window features must be requested before any content is set, which is why this runs in
        // the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setProgressStyle(STYLE_SPINNER);
    }

    public void showLoading(String message) {
        setMessage(message);
        show();
    }

    public void dismissLoading() {
        if (isShowing()) dismiss();
    }
}
