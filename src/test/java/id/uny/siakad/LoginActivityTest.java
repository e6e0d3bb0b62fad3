/*
 * Logs in through the login screen's fields and button, then checks what Shared stores and which
 * screen starts. The cases are a right password, a wrong one, an empty field and an unreachable
 * server.
 */
package id.uny.siakad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import id.uny.siakad.Utils.Shared;
import id.uny.siakad.activity.HomeActivity;
import id.uny.siakad.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /**
     * Overloads AppTest.logIn(String), which writes the profile straight into Shared. This version
     * goes through the screen instead.
     */
    private LoginActivity logIn(String user, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.txtUserName)).setText(user);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void rightPasswordStoresTheProfileAndOpensHome() throws Exception {
        logIn("20406241002", "budi-2020");
        // The progress dialog closing marks that the reply has been handled.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(Shared.isLogin());
        assertEquals("Budi Santoso", Shared.read("nama_mhs"));
        assertEquals("20406241002", Shared.read("nim_mhs"));
        assertEquals("Fakultas Ilmu Sosial", Shared.read("fak_mhs"));
        assertEquals("Pendidikan Sejarah", Shared.read("jur_mhs"));
        assertEquals("Pendidikan Sejarah", Shared.read("prodi_mhs"));
        assertEquals(server.address() + "img/foto2.png", Shared.read("foto_mhs"));
    }

    @Test
    public void wrongPasswordStoresAndOpensNothing() throws Exception {
        logIn("20406241002", "ani-2021");
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        // Nothing else in this test initialized Shared, so it is initialized here before its
        // stored state is read.
        Shared.initialize(RuntimeEnvironment.getApplication());
        assertFalse(Shared.isLogin());
        assertNull(Shared.read("nim_mhs"));
    }

    @Test
    public void emptyFieldIsRefusedWithoutACall() {
        // An empty password is refused before any request: a toast appears and no dialog is shown,
        // so getLatestDialog stays null.
        logIn("20406241002", "");
        assertEquals("Username dan Password Tidak Boleh Kosong", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedCallSaysLoginFailed() throws Exception {
        // Points at a closed port, so the call fails instead of getting a reply. The same toast as
        // for a wrong password is expected.
        serverUnreachable();
        logIn("20406241002", "budi-2020");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
