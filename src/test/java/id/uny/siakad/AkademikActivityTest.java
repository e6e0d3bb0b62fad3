/*
 * Starts the academic calendar screen in three setups: a working server, an unreachable one, and
 * one that answers every call with 404. Each test checks the calendar image, the toast and whether
 * the screen's dialog has closed.
 */
package id.uny.siakad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import id.uny.siakad.activity.AkademikActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;

public class AkademikActivityTest extends AppTest {

    @Test
    public void calendarImageFromTheServerIsShown() throws Exception {
        PhotoView calendar = start(AkademikActivity.class).findViewById(R.id.imageView);
        waitUntil(() -> calendar.getDrawable() != null);
        // getLatestDialog is non-null only if the screen showed a dialog, so this line also proves
        // that one was opened and then closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerShowsNetworkError() throws Exception {
        serverUnreachable();
        PhotoView calendar = start(AkademikActivity.class).findViewById(R.id.imageView);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(calendar.getDrawable());
    }

    @Test
    public void errorReplyClosesTheDialogWithoutAnImage() throws Exception {
        serverAnswersErrors();
        PhotoView calendar = start(AkademikActivity.class).findViewById(R.id.imageView);
        // An error reply brings no awaited toast text, so the wait uses the closed dialog as the
        // sign that the reply was handled.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(calendar.getDrawable());
    }
}
