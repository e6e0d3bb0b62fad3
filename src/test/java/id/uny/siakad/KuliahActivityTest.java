/*
 * Tests the lecture schedule search. It picks faculty, department and programme, whose spinners
 * fill one after another from the server, then year, semester and a lecturer text. It checks the
 * schedules listed in the JadwalModal dialog, the toast when nothing matches, and the effect of
 * resetting the department.
 */
package id.uny.siakad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import id.uny.siakad.activity.KuliahActivity;
import id.uny.siakad.ui.jadwal.JadwalModal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class KuliahActivityTest extends AppTest {

    /** Picks faculty, department and programme. */
    private KuliahActivity choose(String jurusan, String prodi) throws Exception {
        // Each spinner below fills only after the one before it is picked, so every pick is
        // followed by a wait for the next list.
        KuliahActivity kuliah = start(KuliahActivity.class);
        Spinner jurusanSpinner = kuliah.findViewById(R.id.jurusan_spinner);
        Spinner prodiSpinner = kuliah.findViewById(R.id.prodi_spinner);
        pick(kuliah.findViewById(R.id.fakultas_spinner), "Fakultas Teknik");
        // Three items are expected: the prompt at position 0 and the faculty's two departments.
        waitUntil(() -> jurusanSpinner.getCount() == 3);
        assertEquals("Pilih Jurusan", jurusanSpinner.getItemAtPosition(0));
        pick(jurusanSpinner, jurusan);
        waitUntil(() -> prodiSpinner.getCount() > 0);
        pick(prodiSpinner, prodi);
        return kuliah;
    }

    /** Picks year and semester, types the lecturer and searches. */
    private Dialog search(KuliahActivity kuliah, String tahun, String semester, String dosen) throws Exception {
        pick(kuliah.findViewById(R.id.kuliah_thn_spinner), tahun);
        pick(kuliah.findViewById(R.id.kuliah_semester_spinner), semester);
        ((EditText) kuliah.findViewById(R.id.namaDosen)).setText(dosen);
        kuliah.findViewById(R.id.btnKuliah).performClick();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The wait ends when the latest dialog closes, and that need not be the modal. The modal
        // is therefore looked up among all dialogs shown in this test.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof JadwalModal).findFirst().get();
    }

    @Test
    public void searchListsTheMatchingSchedules() throws Exception {
        // With the lecturer text bambang the list holds exactly one schedule, whose lecturer name
        // contains that text capitalised.
        Dialog modal = search(choose("Pendidikan Teknik Elektronika dan Informatika", "Pendidikan Teknik Informatika"), "2025", "Gasal", "bambang");
        RecyclerView list = modal.findViewById(R.id.jadwalView);
        waitUntil(() -> rows(list) == 1);
        assertEquals("Dr. Bambang Prakoso", text(list, 0, R.id.jadwal_dosen));
        assertEquals("Pemrograman Dasar", text(list, 0, R.id.jadwal_mepel));
        assertEquals("Pendidikan Teknik Informatika", text(list, 0, R.id.jadwal_prodi));
        assertEquals("Gedung A 201", text(list, 0, R.id.jadwal_ruang));
        assertEquals("Senin", text(list, 0, R.id.jadwal_hari));
        assertEquals("07:30", text(list, 0, R.id.jadwal_mulai));
        assertEquals("09:10", text(list, 0, R.id.jadwal_selesai));
        assertTrue(modal.isShowing());
    }

    @Test
    public void searchThatMatchesNothingSaysSoAndCloses() throws Exception {
        // This programme and semester have no schedules, and the lecturer field is empty: a toast
        // says nothing was found and the modal closes again.
        Dialog modal = search(choose("Pendidikan Teknik Elektronika dan Informatika", "Pendidikan Teknik Elektronika"), "2025", "Genap", "");
        assertEquals("Jadwal tidak ditemukan", ShadowToast.getTextOfLatestToast());
        assertFalse(modal.isShowing());
    }

    @Test
    public void resettingTheDepartmentDropsTheProgramme() throws Exception {
        KuliahActivity kuliah = choose("Pendidikan Teknik Elektronika dan Informatika", "Pendidikan Teknik Elektronika");
        // Picking the prompt again must drop the programme chosen before, so the search is no
        // longer narrowed to it and returns three schedules.
        pick(kuliah.findViewById(R.id.jurusan_spinner), "Pilih Jurusan");
        RecyclerView list = search(kuliah, "2025", "Gasal", "").findViewById(R.id.jadwalView);
        waitUntil(() -> rows(list) == 3);
    }
}
