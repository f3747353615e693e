package com.brinolor.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.model.db.App_Config;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.persistence.AppConfigDaoImpl;
import com.dataoke.shoppingguide.app1279.R;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.shopapi.ShopApiServer;

/**
 * What the screen tests share: the stand-in server around each test, waiting for its answers while idling the main
 * looper, reading texts, starting a screen and reading what it starts, the app's toast, the server's own data.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** The stand-in server answers each test: started before it, and again after it (an error test stops it meanwhile). */
    public static TestRule standInServer() {
        return new ExternalResource() {
            @Override
            protected void before() {
                ShopApiServer.start();
            }

            @Override
            protected void after() {
                ShopApiServer.start();
            }
        };
    }

    /** Runs the main looper until the condition holds (the server answers on real threads); fails after 15 s at the least. */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(what, e);
            }
        }
        fail("timed out waiting for " + what);
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor("the condition", condition);
    }

    /** Runs the main looper for a while of real time: for answers that are to change nothing, so that nothing can be waited for. */
    public static void letAnswersArrive(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("the time to pass", () -> System.currentTimeMillis() > end);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the child of a bar or tab strip that shows this label. */
    public static void clickChild(ViewGroup parent, String label) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(label)) {
                child.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The view of one adapter position, scrolled into the list. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        View view = list.getLayoutManager().findViewByPosition(position);
        if (view == null) {
            fail("no row at " + position);
        }
        return view;
    }

    /** The item count that the adapter's notifications from now on add up to: after a change it must equal getItemCount(). */
    public static int[] notifiedCount(final RecyclerView.Adapter<?> adapter) {
        final int[] count = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                count[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                count[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                count[0] -= itemCount;
            }
        });
        return count;
    }

    /** A screen started by an intent that names it by class name (screens that nothing in the app links to). */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClassName("com.dataoke.shoppingguide.app1279", screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The activity the given one starts next, waiting for it (it may start it on an answer of the server). */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor("the next started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The activity the given one has just started, which is to be the screen named. */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The goods the given activity has just opened in GoodsDetailActivity. */
    public static IntentGoodsDetailBean detailOpened(Activity activity) {
        return (IntentGoodsDetailBean) started(activity, GoodsDetailActivity.class).getSerializableExtra("intentBean");
    }

    /** An app for the package manager's installPackage. */
    public static PackageInfo packageInfo(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    /** The text of the latest SingleToast (a custom view). */
    public static String toast() {
        // the latest of the app's own toasts (the home tab may show its "N new" toast meanwhile)
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView message = (TextView) shown.get(i).getView().findViewById(R.id.tv_toast_custom);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return null;
    }

    /** The row the launcher's start-up sync writes from center/initial-config. */
    public static App_Config syncAppConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("center/initial-config"));
        App_Config config = ApiClient.create("http://api.shopguide.example/")
                .getAppConfig(ApiParams.sign(params, RuntimeEnvironment.getApplication())).toBlocking().first().getData();
        AppConfigDaoImpl dao = new AppConfigDaoImpl();
        dao.deleteAll();
        dao.insert(config);
        return config;
    }

    /** The server's flash-sale rounds (ddq/ddq-rounds), as the screens get them. */
    public static List<RushBuyRoundBean> rushRounds() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("ddq/ddq-rounds"));
        return ApiClient.create("http://api.shopguide.example/")
                .getRushBuyRounds(ApiParams.sign(params, RuntimeEnvironment.getApplication())).toBlocking().first().getData();
    }
}
