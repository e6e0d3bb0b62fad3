/*
 * Picks and starts a screen from the id of the tapped view, and shows a matching info toast first.
 * Each known id (login, lecture schedule, academic calendar) maps to its own activity, and any
 * other id falls back to the main screen.
 */
package id.uny.siakad.Utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shashank.sony.fancytoastlib.FancyToast;

import id.uny.siakad.R;
import id.uny.siakad.activity.AkademikActivity;
import id.uny.siakad.activity.HomeActivity;
import id.uny.siakad.activity.KuliahActivity;
import id.uny.siakad.activity.MainActivity;

public class FabMenu {
    /**
     * Every branch, including default, assigns an intent, so startActivity never gets null. The
     * toast is shown before the new activity starts, and ctx must be able to start activities.
     */
    public void getMenu(View v, Context ctx) {

        Intent intent = null;

        switch (v.getId()) {
            case R.id.userLogin:

                FancyToast.makeText(ctx,
                        "Login Siakad", FancyToast.LENGTH_LONG, FancyToast.INFO, false).show();
                intent = new Intent(ctx, HomeActivity.class);
                break;


            case R.id.kuliah:
                FancyToast.makeText(ctx,
                        "Jadwal Kuliah", FancyToast.LENGTH_LONG, FancyToast.INFO, false).show();
                intent = new Intent(ctx, KuliahActivity.class);
                break;
            case R.id.kalender:
                intent = new Intent(ctx, AkademikActivity.class);
                FancyToast.makeText(ctx,
                        "Kalender Akademik", FancyToast.LENGTH_LONG, FancyToast.INFO, false).show();
                break;
            // This is the last branch, so no break is needed. Any view id not listed above, such
            // as a home button, lands here.
            default:
                FancyToast.makeText(ctx,
                        "Home", FancyToast.LENGTH_LONG, FancyToast.INFO, false).show();
                intent = new Intent(ctx, MainActivity.class);

        }

        ctx.startActivity(intent);
    }
}
