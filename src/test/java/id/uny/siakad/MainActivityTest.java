/*
 * Tests the start screen: its image slider, the news list loaded from the server, the
 * network-error and error-reply cases, opening one news item's detail screen, and the screens its
 * four navigation buttons start.
 */
package id.uny.siakad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.uny.siakad.activity.AkademikActivity;
import id.uny.siakad.activity.HomeActivity;
import id.uny.siakad.activity.KuliahActivity;
import id.uny.siakad.activity.MainActivity;
import id.uny.siakad.activity.RssDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    @Test
    public void startScreenShowsSlidesAndTheServersNews() throws Exception {
        MainActivity main = start(MainActivity.class);
        RecyclerView news = main.findViewById(R.id.recyclerNews);
        // The server answers three news items, so the wait ends once all three are in the adapter.
        waitUntil(() -> rows(news) == 3);

        // The slider's first child holds one view per slide, three here.
        assertEquals(3, ((ViewGroup) ((ViewGroup) main.findViewById(R.id.image_slider)).getChildAt(0)).getChildCount());
        assertEquals("Wisuda Periode Desember", text(news, 0, R.id.textNewsTitle));
        assertEquals("Wisuda periode Desember digelar di Auditorium pada Sabtu pagi.", text(news, 0, R.id.textNewsContent));
        assertEquals("Beasiswa Prestasi Dibuka", text(news, 2, R.id.textNewsTitle));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedNewsCallShowsNetworkError() throws Exception {
        serverUnreachable();
        start(MainActivity.class);
        waitUntil(() -> "Network Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newsErrorReplyClosesTheDialog() throws Exception {
        serverAnswersErrors();
        start(MainActivity.class);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingANewsRowOpensItsDetail() throws Exception {
        MainActivity main = start(MainActivity.class);
        RecyclerView news = main.findViewById(R.id.recyclerNews);
        waitUntil(() -> rows(news) == 3);
        // Called only for its layout pass. Without it the view holder at position 1 may not exist
        // yet, and the click below would fail.
        text(news, 1, R.id.textNewsTitle);
        news.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.RssLayout).performClick();

        // The toast is "Detail " followed by the tapped item's title, the same title the detail
        // screen shows below.
        assertEquals("Detail Pengisian KRS Semester Genap", ShadowToast.getTextOfLatestToast());
        Intent intent = nextStarted();
        assertEquals(RssDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The row's link travels to the detail screen in the RssLink extra.
        assertEquals("https://news.campus.example/berita/krs-genap", intent.getStringExtra("RssLink"));

        // Robolectric only records started intents, so the captured intent is replayed into a new
        // detail activity here.
        RssDetailActivity detail = Robolectric.buildActivity(RssDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.judulRss);
        ImageView image = detail.findViewById(R.id.imageRss);
        waitUntil(() -> image.getDrawable() != null);
        assertEquals("Pengisian KRS Semester Genap", title.getText().toString());
        TextView body = detail.findViewById(R.id.detailRss);
        // The description arrives as HTML and is shown as styled text. It is trimmed of
        // surrounding whitespace for the comparison.
        assertEquals("Pengisian KRS semester genap dibuka mulai Senin melalui portal akademik.", body.getText().toString().trim());
        // At least one StyleSpan must exist, or index 0 throws. This shows that some bold or
        // italic markup was kept as styling.
        assertNotNull(((android.text.Spanned) body.getText()).getSpans(0, body.length(), android.text.style.StyleSpan.class)[0]);
    }

    @Test
    public void eachNavigationButtonOpensItsScreen() {
        MainActivity main = start(MainActivity.class);
        // Each row holds a button id, the expected toast and the activity started; the Home button
        // starts MainActivity itself. nextStarted takes the started intents in order.
        Object[][] buttons = {{R.id.userLogin, "Login Siakad", HomeActivity.class}, {R.id.kuliah, "Jadwal Kuliah", KuliahActivity.class},
                {R.id.kalender, "Kalender Akademik", AkademikActivity.class}, {R.id.homeMenu, "Home", MainActivity.class}};
        for (Object[] button : buttons) {
            main.findViewById((Integer) button[0]).performClick();
            assertEquals(button[1], ShadowToast.getTextOfLatestToast());
            assertEquals(((Class<?>) button[2]).getName(), nextStarted().getComponent().getClassName());
        }
    }
}
