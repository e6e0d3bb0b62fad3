/*
 * Runs one JUnit test that opens the start screen against the server and waits until news rows or
 * a toast appear. It then prints every non-empty text in the window as an indented tree, followed
 * by any toast.
 */
package id.uny.siakad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.uny.siakad.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start, not a test: starts the stand-in campus server, launches MainActivity on
 * Robolectric, the app's host here, and prints the texts that the screen shows.
 */
public class StartApp extends AppTest {

    /**
     * Prints each failure's stack trace, then exits with 0 if the test passed and 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void showMainScreen() throws Exception {
        MainActivity main = start(MainActivity.class);
        RecyclerView news = main.findViewById(R.id.recyclerNews);
        // Either outcome ends the wait: news rows when the server answers, a toast when it does
        // not.
        waitUntil(() -> rows(news) > 0 || ShadowToast.getTextOfLatestToast() != null);
        if (rows(news) > 0) {
            // Lays the list out so its rows are attached to the view tree and get printed.
            text(news, 0, R.id.textNewsTitle);
        }
        System.out.println("MainActivity, against " + server.address());
        print(main.getWindow().getDecorView(), "");
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Walks the tree depth first, adding two spaces of indent per level and skipping empty
     * TextViews.
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
