/*
 * Drives the logged-in student area. It switches the bottom navigation through every destination
 * and checks the action bar title and one view of each. It compares the profile with the values
 * AppTest.logIn stores, checks that logout clears them, and checks the redirect to login when no
 * one is logged in.
 */
package id.uny.siakad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.uny.siakad.Utils.Shared;
import id.uny.siakad.activity.HomeActivity;
import id.uny.siakad.activity.LoginActivity;
import id.uny.siakad.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTest {

    /**
     * StudentRecordsTest calls this too. It starts the home screen, selects one navigation item
     * and runs the looper once, so the destination is shown before the caller looks its views up.
     */
    static HomeActivity openDestination(int item) throws Exception {
        HomeActivity home = start(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(item);
        waitUntil(() -> true);
        return home;
    }

    @Test
    public void bottomNavigationShowsEachDestinationWithItsTitle() throws Exception {
        logIn("21520241001");
        HomeActivity home = start(HomeActivity.class);
        assertEquals("Profil", home.getSupportActionBar().getTitle().toString());
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        // The three arrays line up by index: selecting items[i] must set titles[i] and show
        // views[i]. The last item leads back to the profile, which is also the start destination.
        int[] items = {R.id.navigation_krs, R.id.navigation_dhs, R.id.navigation_khs, R.id.navigation_status, R.id.navigation_home};
        int[] views = {R.id.krsView, R.id.dhsView, R.id.khsView, R.id.tablayout, R.id.profile_nama};
        String[] titles = {"KRS", "DHS", "KHS", "Status", "Profil"};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            waitUntil(() -> true);
            assertEquals(titles[i], home.getSupportActionBar().getTitle().toString());
            assertTrue(home.findViewById(views[i]).isShown());
        }
        shadowOf(home).clickMenuItem(R.id.goHome);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void profileShowsTheStoredStudentAndLogOutClearsIt() throws Exception {
        logIn("21520241001");
        HomeActivity home = start(HomeActivity.class);
        ImageView photo = home.findViewById(R.id.circleImage);
        // The photo loads from the server address that logIn stored, so the wait ends only once
        // the image has arrived.
        waitUntil(() -> photo.getDrawable() != null);
        assertEquals("Ani Lestari", ((TextView) home.findViewById(R.id.profile_nama)).getText().toString());
        assertEquals("21520241001", ((TextView) home.findViewById(R.id.profile_nim)).getText().toString());
        assertEquals("Fakultas Teknik", ((TextView) home.findViewById(R.id.profile_unit)).getText().toString());
        assertEquals("Pendidikan Teknik Elektronika dan Informatika", ((TextView) home.findViewById(R.id.profile_jurusan)).getText().toString());
        assertEquals("Pendidikan Teknik Informatika", ((TextView) home.findViewById(R.id.profile_prodi)).getText().toString());

        // Logging out must start MainActivity, clear the login flag and remove all six profile
        // keys that logIn wrote.
        home.findViewById(R.id.btnLogout).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(Shared.isLogin());
        for (String key : new String[]{"nama_mhs", "nim_mhs", "fak_mhs", "jur_mhs", "prodi_mhs", "foto_mhs"}) {
            assertNull(Shared.read(key));
        }
    }

    @Test
    public void withoutLoginItAsksToLogIn() {
        // No logIn call comes first here, so the screen finishes during setup, shows a toast and
        // starts LoginActivity.
        assertTrue(start(HomeActivity.class).isFinishing());
        assertEquals("Silahkan Login", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
