// Host part, not the app: the README's start command. Starts the stand-in shop API and the app's LauncherActivity
// under Robolectric twice (first start: the intro guide; next start: the splash, which counts down into
// IndexActivity; there it closes the welcome overlay and the ad popup and taps the five bottom tabs). For each
// screen it prints the texts on screen and saves a screenshot to target/screens/.
// A test source root of its own (pom), left out of the app's compile; run only by -Dtest=StartApp.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.LauncherActivity;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final File DIR = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        ShopApiServer.start();
        DIR.mkdirs();
        for (File old : DIR.listFiles()) {
            old.delete();
        }

        ActivityController<LauncherActivity> first = Robolectric.buildActivity(LauncherActivity.class).setup();
        show("guide", first.get(), 1500);
        first.pause().stop().destroy();

        ActivityController<LauncherActivity> splash = Robolectric.buildActivity(LauncherActivity.class).setup();
        show("splash", splash.get(), 1000);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            run(50);
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash did not open IndexActivity");
        }
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, next).setup().get();
        show("index-welcome", index, 2000);
        index.findViewById(R.id.linearIndexWelcomeClose).performClick();
        show("index-ad-popup", index, 0);
        index.findViewById(R.id.linear_index_ad_close).performClick();
        int[] tabs = {R.id.index_radio1, R.id.index_radio2, R.id.index_radio3, R.id.index_radio4, R.id.index_radio5};
        for (int i = 0; i < tabs.length; i++) {
            index.findViewById(tabs[i]).performClick();
            show("index-tab" + (i + 1), index, 1500);
        }
    }

    /** lets the app's threads and the main looper run for about this long */
    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void show(String name, Activity activity, long settle) throws Exception {
        run(settle);
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        String file = String.format("%d-%s.png", ++shots, name);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + ") -> target/screens/" + file);
        System.out.println(texts.length() > 0 ? texts : "(no text)");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(DIR, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
