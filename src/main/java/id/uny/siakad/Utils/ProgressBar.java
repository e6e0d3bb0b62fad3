/*
 * Shows a cancelable, indeterminate progress dialog that uses a custom splash layout on a
 * transparent window. The dialog is kept in one static field so other code can fetch it later to
 * dismiss it.
 */
package id.uny.siakad.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import id.uny.siakad.R;

public class ProgressBar {
    Context mContext;
    private static ProgressDialog progressDialog;

    /**
     * Each call shows a new dialog and overwrites the stored one. A dialog from an earlier call is
     * no longer reachable through getProgressDialog.
     */
    public static ProgressDialog init(Context ctx){
        progressDialog = ProgressDialog.show(ctx, null, null, true);
        progressDialog.setContentView(R.layout.progress_bar_splash);
        // Clearing the window background lets only the custom layout show, without the default
        // dialog frame.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return progressDialog;
    }

    /**
     * Returns null until init has been called once.
     */
    public static ProgressDialog getProgressDialog(){
        return progressDialog;
    }

}
