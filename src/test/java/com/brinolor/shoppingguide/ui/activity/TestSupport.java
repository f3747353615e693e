package com.brinolor.shoppingguide.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.brinolor.shoppingguide.model.db.App_Config;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.persistence.AppConfigDaoImpl;
import com.dataoke.shoppingguide.app1279.R;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** What the screen tests share: waiting for the stand-in server's answers, the app's toast, the App_Config row. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (requests run on real threads) or 10 s have passed. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest SingleToast (a custom view). */
    public static String toast() {
        // the latest of the app's own toasts (the home tab may show its "N new" toast meanwhile)
        java.util.List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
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
}
