package id.uny.siakad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import campus.CampusServer;

import id.uny.siakad.Utils.Shared;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test class starts the stand-in campus server on a free port; each test points siakad.server at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static CampusServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CampusServer(0);
    }

    @Before
    public void pointAtServer() {
        System.setProperty("siakad.server", server.address());
    }

    /** Points the app at a closed port of this machine, so that its calls fail. */
    static void serverUnreachable() {
        System.setProperty("siakad.server", "http://127.0.0.1:1/");
    }

    /** Points the app at a path of the stand-in server where every call gets 404 Not Found. */
    static void serverAnswersErrors() {
        System.setProperty("siakad.server", server.address() + "missing/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("siakad.server");
    }

    /** Runs the main looper, as the device would, until the condition holds (10 s at most). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        } while (!condition.getAsBoolean());
    }

    static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Stores a student's profile as LoginActivity does after a right password. */
    static void logIn(String nim) {
        Shared.initialize(RuntimeEnvironment.getApplication());
        Shared.Login(true);
        Shared.write("nama_mhs", "Ani Lestari");
        Shared.write("nim_mhs", nim);
        Shared.write("fak_mhs", "Fakultas Teknik");
        Shared.write("jur_mhs", "Pendidikan Teknik Elektronika dan Informatika");
        Shared.write("prodi_mhs", "Pendidikan Teknik Informatika");
        Shared.write("foto_mhs", server.address() + "img/foto1.png");
    }

    /**
     * Picks the spinner item with that text and lets its listener run once, from layout as on a
     * device (Robolectric's setSelection(int) would also call it at once).
     */
    static void pick(Spinner spinner, String item) throws InterruptedException {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i, false);
                waitUntil(() -> true);
                return;
            }
        }
        throw new AssertionError(item + " is not in the spinner");
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of the view with that id in the list's row at that position. */
    static String text(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
