/*
 * Logs in through AppTest.logIn, opens each destination with HomeActivityTest.openDestination and
 * checks the rows the server answers. These are the KRS courses with their nested lecturer lists,
 * the DHS and KHS grades, and the payments and study history on the status tabs. It also checks
 * that a recycled KRS row drops its lecturer rows and that a reply arriving after the screen is
 * destroyed is handled. Finally, it checks that DHS without a stored NIM sends the student back to
 * login.
 */
package id.uny.siakad;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.uny.siakad.Utils.Rest.model.KrsModel;
import id.uny.siakad.Utils.Shared;
import id.uny.siakad.activity.HomeActivity;
import id.uny.siakad.activity.LoginActivity;
import id.uny.siakad.ui.krs.KrsAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The student area's KRS, DHS, KHS and status destinations, for a logged-in student. */
public class StudentRecordsTest extends AppTest {

    /** Picks year and semester on the open destination, presses its button and waits for rows. */
    private static RecyclerView show(HomeActivity home, int year, int semester, int button, int list, String tahun, String smt, int rows)
            throws Exception {
        // Spinners, button and list come in as view ids so every destination can use this helper.
        // rows is the exact count awaited, and any other count times out after 10 s.
        pick((Spinner) home.findViewById(year), tahun);
        pick((Spinner) home.findViewById(semester), smt);
        home.findViewById(button).performClick();
        RecyclerView view = home.findViewById(list);
        waitUntil(() -> rows(view) == rows);
        return view;
    }

    @Test
    public void krsListsCoursesWithTheirLecturers() throws Exception {
        logIn("21520241001");
        HomeActivity home = HomeActivityTest.openDestination(R.id.navigation_krs);
        RecyclerView krs = show(home, R.id.thn_spinner_krs, R.id.semester_spinner_krs, R.id.btnKrs, R.id.krsView, "2025", "Gasal", 2);
        assertEquals("PTI6201 - Pemrograman Dasar", text(krs, 0, R.id.makul_krs));
        assertEquals("3", text(krs, 0, R.id.sks_krs));
        assertEquals("A1", text(krs, 0, R.id.rombel_sks));
        assertEquals("1", text(krs, 0, R.id.semester_sks));
        // Each KRS row has its own list of lecturers; here the first course has two.
        RecyclerView lecturers = krs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pengampuView);
        assertEquals(2, rows(lecturers));
        assertEquals("Sari Utami, M.T.", text(lecturers, 1, R.id.dosen_pengampu));
        assertEquals("Lab Komputer", text(lecturers, 1, R.id.ruang_pengampu));
        // The lecturer's time cell joins day, start time, s/d and end time with line breaks.
        assertEquals("Kamis\n13:00\ns/d\n14:40", text(lecturers, 1, R.id.hari_pengampu));

        // Searching again on the same destination replaces the rows: Genap gives one course.
        krs = show(home, R.id.thn_spinner_krs, R.id.semester_spinner_krs, R.id.btnKrs, R.id.krsView, "2025", "Genap", 1);
        assertEquals("PTI6203 - Pemrograman Web", text(krs, 0, R.id.makul_krs));
    }

    @Test
    public void krsRowReusedForACourseWithoutLecturersListsNone() {
        // Two courses: the first has one empty lecturer entry, and the second has no pengampu key,
        // which Gson leaves null.
        List<KrsModel> courses = new Gson().fromJson("[{\"pengampu\": [{}]}, {}]", new TypeToken<List<KrsModel>>() {}.getType());
        KrsAdapter adapter = new KrsAdapter(RuntimeEnvironment.getApplication(), courses);
        // A plain FrameLayout built on a started activity serves as the parent the holder is
        // created for.
        KrsAdapter.KrsHolder row = adapter.onCreateViewHolder(new FrameLayout(start(LoginActivity.class)), 0);
        adapter.onBindViewHolder(row, 0);
        // Binding position 1 into the holder just used for position 0 mimics recycling. The
        // lecturer list must then be empty, not keep the first course's entry.
        adapter.onBindViewHolder(row, 1);
        assertEquals(0, rows(row.itemView.findViewById(R.id.pengampuView)));
    }

    /** Each page's call, answered or failed, reaches the page only after the student has left the screen. */
    @Test
    public void replyAfterLeavingThePageIsHandled() throws Exception {
        logIn("21520241001");
        // Each row holds the navigation item and the list id. The three search pages then add the
        // year spinner, semester spinner, button, year and semester. The status page has only two
        // entries because its calls start without a search.
        Object[][] pages = {{R.id.navigation_krs, R.id.krsView, R.id.thn_spinner_krs, R.id.semester_spinner_krs, R.id.btnKrs, "2025", "Gasal"},
                {R.id.navigation_dhs, R.id.dhsView, R.id.thn_spinner, R.id.semester_spinner, R.id.btnDhs, "2025", "Gasal"},
                {R.id.navigation_khs, R.id.khsView, R.id.khs_thn_spinner, R.id.khs_semester_spinner, R.id.btnKhs, "2024", "Genap"},
                {R.id.navigation_status, R.id.studiView}};
        // The first pass expects filled lists. The second runs with the server unreachable and
        // expects a new toast; serverUnreachable stays in force for the rest of this test.
        for (boolean reachable : new boolean[]{true, false}) {
            if (!reachable) {
                serverUnreachable();
            }
            for (Object[] page : pages) {
                ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
                HomeActivity home = screen.get();
                ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId((Integer) page[0]);
                if (page.length > 2) {
                    // Lets the selected destination show, so its spinners can be found.
                    waitUntil(() -> true);
                    pick((Spinner) home.findViewById((Integer) page[2]), (String) page[5]);
                    pick((Spinner) home.findViewById((Integer) page[3]), (String) page[6]);
                    home.findViewById((Integer) page[4]).performClick();
                } else {
                    // The pages and their calls start as the pager is measured, before any reply can be handled.
                    home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().executePendingTransactions();
                    home.findViewById(R.id.viewpager).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                }
                // Views are looked up before the screen is destroyed. payments is null on pages
                // without bayarView, and then only list is checked.
                RecyclerView list = home.findViewById((Integer) page[1]);
                RecyclerView payments = home.findViewById(R.id.bayarView);
                // Counting toasts now lets the unreachable pass wait for one shown after
                // destruction, not for any earlier one.
                int toasts = ShadowToast.shownToastCount();
                // The screen is destroyed before the looper runs again, so every reply or failure
                // arrives after the page is gone.
                screen.pause().stop().destroy();
                waitUntil(() -> reachable ? rows(list) > 0 && (payments == null || rows(payments) > 0) : ShadowToast.shownToastCount() > toasts);
            }
        }
    }

    @Test
    public void dhsListsTheSemestersGrades() throws Exception {
        logIn("21520241001");
        HomeActivity home = HomeActivityTest.openDestination(R.id.navigation_dhs);
        RecyclerView dhs = show(home, R.id.thn_spinner, R.id.semester_spinner, R.id.btnDhs, R.id.dhsView, "2025", "Gasal", 2);
        assertEquals("Pemrograman Dasar", text(dhs, 0, R.id.nama_mk));
        assertEquals("3", text(dhs, 0, R.id.sks));
        assertEquals("A-", text(dhs, 0, R.id.huruf));
        assertEquals("3.67", text(dhs, 0, R.id.bobot));
        assertEquals("1", text(dhs, 0, R.id.semester));
        assertEquals("2025", text(dhs, 0, R.id.tahun));
    }

    @Test
    public void dhsWithoutAStoredNimAsksToLogInAgain() throws Exception {
        // The login flag is set but no profile is stored, so the DHS page finds no NIM.
        Shared.initialize(RuntimeEnvironment.getApplication());
        Shared.Login(true);
        HomeActivityTest.openDestination(R.id.navigation_dhs);
        assertEquals("Session Expired", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void khsListsTheSemestersResults() throws Exception {
        logIn("21520241001");
        HomeActivity home = HomeActivityTest.openDestination(R.id.navigation_khs);
        RecyclerView khs = show(home, R.id.khs_thn_spinner, R.id.khs_semester_spinner, R.id.btnKhs, R.id.khsView, "2024", "Genap", 2);
        assertEquals("Matematika Diskrit", text(khs, 1, R.id.khs_nama_mk));
        assertEquals("3", text(khs, 1, R.id.khs_sks));
        assertEquals("B+", text(khs, 1, R.id.khs_huruf));
        assertEquals("3.33", text(khs, 1, R.id.khs_bobot));
        assertEquals("2", text(khs, 1, R.id.khs_semester));
        assertEquals("2024", text(khs, 1, R.id.khs_tahun));
    }

    @Test
    public void statusTabsListPaymentsAndStudyHistory() throws Exception {
        logIn("21520241001");
        HomeActivity home = HomeActivityTest.openDestination(R.id.navigation_status);
        TabLayout tabs = home.findViewById(R.id.tablayout);
        // The status pager's two tabs carry the titles Tab1 and Tab2.
        assertEquals("Tab1", tabs.getTabAt(0).getText());
        assertEquals("Tab2", tabs.getTabAt(1).getText());

        RecyclerView payments = home.findViewById(R.id.bayarView);
        waitUntil(() -> rows(payments) == 2);
        assertEquals("2025/1", text(payments, 1, R.id.tahun_bayar));
        assertEquals("KW-2501-0117", text(payments, 1, R.id.kwitansi));
        assertEquals("Bank BNI", text(payments, 1, R.id.petugas));
        // The amount is formatted with the app's own Shared.decimalformat, so the expected text
        // matches whatever grouping that format uses.
        assertEquals(Shared.decimalformat.format(3500000), text(payments, 1, R.id.nominal));

        tabs.getTabAt(1).select();
        RecyclerView history = home.findViewById(R.id.studiView);
        // Both conditions must hold: the history rows have loaded and the pager has moved to the
        // second page after the tab was selected.
        waitUntil(() -> rows(history) == 2 && ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem() == 1);
        assertEquals("2024", text(history, 0, R.id.riwayat_tahun));
        assertEquals("2", text(history, 0, R.id.riwayat_semester));
        assertEquals("Aktif", text(history, 0, R.id.riwayat_status));
    }
}
