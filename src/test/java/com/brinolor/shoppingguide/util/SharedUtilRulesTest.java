package com.brinolor.shoppingguide.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.common.DeviceInfoHelper;
import com.brinolor.shoppingguide.util.date.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Shared helpers: round times, page names for statistics, the device id that reports need, list spacing. */
@RunWith(RobolectricTestRunner.class)
public class SharedUtilRulesTest {

    @Test
    public void roundTimesParseToEpochSeconds() {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2017, Calendar.NOVEMBER, 20, 10, 0, 0);
        assertEquals(start.getTimeInMillis() / 1000, DateUtil.toTimestamp("2017-11-20 10:00:00"));
        assertEquals(0, DateUtil.toTimestamp("10:00"));
        // 抢购排序：第 3 分钟结束于本场开始后 180 秒
        assertEquals(180, DateUtil.sortToMillis("3"));
    }

    @Test
    public void pageNamesComeFromThePrefixString() {
        assertEquals("九块九列表-女装", PageNameResolver.resolve("f_nine", "女装"));
        assertEquals("f_unknown-2", PageNameResolver.resolve("f_unknown", "2"));
    }

    @Test
    public void imeiFallsBackToTheAppDeviceIdWithoutPermission() {
        Application app = RuntimeEnvironment.getApplication();
        String deviceId = AppInfo.getDeviceId();
        assertEquals(deviceId, DeviceInfoHelper.getInstance().readImei(app).getImei());
        assertEquals(deviceId, DeviceInfoHelper.getInstance().getDeviceInfo(app).getDeviceId());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        assertEquals("860000000000001", DeviceInfoHelper.getInstance().getDeviceInfo(app).getImei());
    }

    @Test
    public void gridSpacingSplitsColumnsAndSkipsFullRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        grid.setLayoutManager(manager);
        grid.setAdapter(new CellAdapter(3));
        grid.addItemDecoration(new SpaceItemDecoration(activity, 10001, 10));
        activity.setContentView(grid);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);

        int space = (int) (10 * activity.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(new Rect(0, 0, 0, 0), offsets(grid, 0));
        assertEquals(new Rect(0, 0, space - space / 2, space), offsets(grid, 1));
        assertEquals(new Rect(space / 2, 0, 0, space), offsets(grid, 2));

        grid.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        assertEquals(new Rect(0, 0, space, 0), offsets(grid, 0));
    }

    private static Rect offsets(RecyclerView grid, int position) {
        View child = grid.getLayoutManager().findViewByPosition(position);
        RecyclerView.LayoutManager manager = grid.getLayoutManager();
        return new Rect(manager.getLeftDecorationWidth(child), manager.getTopDecorationHeight(child),
                manager.getRightDecorationWidth(child), manager.getBottomDecorationHeight(child));
    }

    private static class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        CellAdapter(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View cell = new View(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
