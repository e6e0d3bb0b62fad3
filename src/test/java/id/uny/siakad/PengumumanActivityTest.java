/*
 * Starts the announcements screen and checks that the first view of its layout, a TextView, reads
 * Pengumuman.
 */
package id.uny.siakad;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import id.uny.siakad.activity.PengumumanActivity;

import org.junit.Test;

public class PengumumanActivityTest extends AppTest {

    @Test
    public void announcementsScreenShowsItsLayout() {
        // android.R.id.content holds the activity's own layout as its first child.
        ViewGroup content = start(PengumumanActivity.class).findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        assertEquals("Pengumuman", ((TextView) layout.getChildAt(0)).getText().toString());
    }
}
