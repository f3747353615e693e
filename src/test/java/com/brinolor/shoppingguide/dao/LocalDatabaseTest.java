/*
 * Drives each DAO with the same selection and order strings its callers pass, then reads rows back
 * to check filtering, ordering, updates and deletes. Selections are raw SQL fragments such as
 * "page_id = '5'" or "ad_type=90001", and an empty string means no filter, as the queries and
 * deletes with "" show. Small builders fill only the fields a test compares.
 */
package com.brinolor.shoppingguide.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.brinolor.shoppingguide.cache.TodayGoodsHotDaoImpl;
import com.brinolor.shoppingguide.data.LikeRepository;
import com.brinolor.shoppingguide.database.AdPopularizeDaoImpl;
import com.brinolor.shoppingguide.database.UpdateInfoDaoImpl;
import com.brinolor.shoppingguide.database.dao.AdPopularizeDao;
import com.brinolor.shoppingguide.model.db.Ad_Popularize_Data;
import com.brinolor.shoppingguide.model.db.App_Config;
import com.brinolor.shoppingguide.model.db.Foot_Goods_Local;
import com.brinolor.shoppingguide.model.db.Goods_List_Order_By;
import com.brinolor.shoppingguide.model.db.Goods_Search_History;
import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brinolor.shoppingguide.model.db.Start_Page;
import com.brinolor.shoppingguide.model.db.Today_Goods_Hot;
import com.brinolor.shoppingguide.model.db.Update_Info_Bean;
import com.brinolor.shoppingguide.model.db.Xbtj_Like;
import com.brinolor.shoppingguide.persistence.AppConfigDaoImpl;
import com.brinolor.shoppingguide.persistence.StartPageDaoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The local database as the jobs use it, one test per DAO family, with the callers' own selection strings. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    /**
     * The image is "img" plus the id, so a row read back can be matched to the page it came from.
     */
    private static Start_Page page(int pageId, int priority, String saveTime) {
        Start_Page page = new Start_Page();
        page.setPage_id(pageId);
        page.setPriority(priority);
        page.setSave_time(saveTime);
        page.setImage("img" + pageId);
        return page;
    }

    @Test
    public void startPagesAreReadByDayAndPriorityAndCountClicks() {
        StartPageDao dao = new StartPageDaoImpl();
        dao.insertAll(Arrays.asList(page(1, 3, "2026-03-01"), page(5, 1, "2026-03-02"), page(7, 2, "2026-03-02")));
        // LauncherPresenter: today's pages, first by priority; a click counts on its page_id
        List<Start_Page> today = dao.query("save_time =  '2026-03-02' ", " priority ");
        // Ordering by priority ascending puts page 5 (priority 1) before page 7 (priority 2); page
        // 1 is excluded by its save_time.
        assertEquals(2, today.size());
        assertEquals(5, today.get(0).getPage_id());
        assertEquals("img5", today.get(0).getImage());
        ContentValues values = new ContentValues();
        // Increments the count just read, and the selection limits the update to page 5, which is
        // why page 7 still has 0 below.
        values.put("click_times", today.get(0).getClick_times() + 1);
        dao.update(values, "page_id = '5'");
        // Ordered by id this time, the first matching row is page 5, now at one click.
        assertEquals(1, dao.query("save_time =  '2026-03-02' ", " id ").get(0).getClick_times());
        assertEquals(0, dao.query("page_id = '7'", "").get(0).getClick_times());
        dao.deleteAll();
        assertEquals(0, dao.count());
    }

    @Test
    public void appConfigAndUpdateInfoKeepTheLatestRow() {
        AppConfigDao configDao = new AppConfigDaoImpl();
        // Each pass deletes, then inserts, so only the second server is left.
        for (String server : new String[]{"http://old/", "http://new/"}) {
            App_Config config = new App_Config();
            config.setApp_server(server);
            configDao.deleteAll();
            configDao.insert(config);
        }
        assertEquals(1, configDao.count());
        // Both the always-matching id=id selection and an empty one return the single remaining
        // row.
        assertEquals("http://new/", configDao.query("id=id", "id").get(0).getApp_server());
        assertEquals("http://new/", configDao.query("", "").get(0).getApp_server());

        UpdateInfoDao updateDao = new UpdateInfoDaoImpl();
        Update_Info_Bean info = new Update_Info_Bean();
        info.setLatest_version_code(12);
        info.setTime(1772000000000L);
        info.setApk_name("guide");
        updateDao.insert(info);
        // Insert, delete all, insert again: one row remains, and every field set on the bean
        // survives the round trip.
        updateDao.deleteAll();
        updateDao.insert(info);
        List<Update_Info_Bean> stored = updateDao.query("id=id", "id");
        assertEquals(1, stored.size());
        assertEquals(12, stored.get(0).getLatest_version_code());
        assertEquals(1772000000000L, stored.get(0).getTime());
        assertEquals("guide", stored.get(0).getApk_name());
    }

    private static Ad_Popularize_Data ad(long adId, int adType, int showTime) {
        Ad_Popularize_Data ad = new Ad_Popularize_Data();
        ad.setAd_id(adId);
        ad.setAd_type(adType);
        ad.setShow_time(showTime);
        return ad;
    }

    @Test
    public void adsAreKeptPerPlaceAndCountTheirShows() {
        AdPopularizeDao dao = new AdPopularizeDaoImpl();
        // Ads 11 and 12 share type 90001; ad 31 is alone under 90003.
        dao.insertAll(Arrays.asList(ad(11, 90001, 4), ad(12, 90001, 1), ad(31, 90003, 0)));
        List<Ad_Popularize_Data> pops = dao.queryByAdType(90001, "show_time");
        assertEquals(2, pops.size());
        // Sorted by show_time ascending, so ad 12 (1 show) comes before ad 11 (4 shows).
        assertEquals(12, pops.get(0).getAd_id());
        // IndexAcPresenter: one more show on the shown ad, the server time on its whole place
        ContentValues shows = new ContentValues();
        shows.put("show_time", pops.get(0).getShow_time() + 1);
        // The ad_id selection touches only ad 12, which goes from 1 to 2 shows and stays first
        // because 2 is still below 4.
        dao.update(shows, "ad_id=" + pops.get(0).getAd_id());
        ContentValues time = new ContentValues();
        time.put("server_time", 1772000000L);
        // The ad_type selection writes server_time on both rows of 90001 and leaves 90003 at 0, as
        // the next checks show with ad 11 at index 1.
        dao.update(time, "ad_type=90001");
        pops = dao.queryByAdType(90001, "show_time");
        assertEquals(2, pops.get(0).getShow_time());
        assertEquals(1772000000L, pops.get(1).getServer_time());
        assertEquals(0, dao.queryByAdType(90003, "show_time").get(0).getServer_time());
        // Deleting by type removes only type 90001; the single row of 90003 stays.
        dao.deleteByAdType(90001);
        assertEquals(0, dao.queryByAdType(90001, "show_time").size());
        assertEquals(1, dao.queryByAdType(90003, "show_time").size());
    }

    @Test
    public void todayCacheIsReplacedOnEachRefresh() {
        TodayGoodsHotDao dao = new TodayGoodsHotDaoImpl();
        // Each refresh deletes everything and then inserts the same goods object twice, so two
        // rows survive and both carry the last title.
        for (String title : new String[]{"old", "new"}) {
            Today_Goods_Hot goods = new Today_Goods_Hot();
            goods.setTitle(title);
            goods.setSell_num("1024");
            goods.setStart_time(1772000000L);
            dao.deleteAll();
            dao.insertAll(new ArrayList<>(Arrays.asList(goods, goods)));
        }
        List<Today_Goods_Hot> cached = dao.query("", "");
        assertEquals(2, cached.size());
        assertEquals("new", cached.get(0).getTitle());
        assertEquals("1024", cached.get(0).getSell_num());
        // sell_num is stored as text and start_time as a long; both read back unchanged.
        assertEquals(1772000000L, cached.get(0).getStart_time());
    }

    private static Foot_Goods_Local foot(String goodsId, long time) {
        Foot_Goods_Local goods = new Foot_Goods_Local();
        goods.setGoods_id(goodsId);
        goods.setBrowsing_time(time);
        // Every footprint starts with overdue 1, so setting 0 later marks exactly one row.
        goods.setOverdue(1);
        return goods;
    }

    @Test
    public void footprintsPageByTimeAndAreMarkedAndCleared() {
        FootGoodsDao dao = new FootGoodsDaoImpl();
        // Inserted out of time order: a at 1 and b at 3 together, then c at 2 on its own.
        dao.insertAll(Arrays.asList(foot("a", 1), foot("b", 3)));
        dao.insert(foot("c", 2));
        assertEquals(3, dao.count());
        // countByKey matches goods_id: one row for b, none for an id never inserted.
        assertEquals(1, dao.countByKey("b"));
        assertEquals(0, dao.countByKey("x"));
        // Ordered by browsing_time desc the rows run b(3), c(2), a(1); the expected c then a shows
        // that arguments 2 and 1 return two rows after skipping one.
        List<Foot_Goods_Local> page = dao.queryPage("", "browsing_time desc", 2, 1);
        assertEquals(Arrays.asList("c", "a"), Arrays.asList(page.get(0).getGoods_id(), page.get(1).getGoods_id()));
        ContentValues invalid = new ContentValues();
        invalid.put("overdue", 0);
        dao.update(invalid, "goods_id = 'a'");
        assertEquals("a", dao.query("overdue = 0", "").get(0).getGoods_id());
        // Only a has overdue 0, so this delete leaves 2 rows.
        dao.delete("overdue = 0");
        assertEquals(2, dao.count());
        // An empty selection deletes every row.
        dao.delete("");
        assertEquals(0, dao.count());
    }

    @Test
    public void aLikeIsOneRowPerPostThatFollowsLikeAndUnlike() {
        XbtjLikeDao dao = new LikeRepository();
        Xbtj_Like like = new Xbtj_Like();
        like.setRid(42);
        like.setIs_like(1);
        // Inserting the same rid twice leaves one row holding the later is_like, so an insert for
        // an existing rid replaces that row.
        dao.insert(like);
        like.setIs_like(0);
        dao.insert(like);
        List<Xbtj_Like> rows = dao.query("rid=42", "");
        assertEquals(1, rows.size());
        assertEquals(0, rows.get(0).getIs_like());
    }

    @Test
    public void searchWordsHistoryAndOrderKeys() {
        GoodsSearchDao dao = new GoodsSearchDaoImpl();
        Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
        hot.setName("连衣裙");
        hot.setAssign(1);
        Goods_Search_Hot_New other = new Goods_Search_Hot_New();
        other.setName("手机");
        dao.insertHotNew(Arrays.asList(hot, other));
        assertEquals(2, dao.countHotNew(""));
        // Only 连衣裙 has assign set to 1, so it is the one row this selection returns.
        assertEquals("连衣裙", dao.queryHotNew("assign=1").get(0).getName());
        for (String word : new String[]{"first", "second"}) {
            Goods_Search_History history = new Goods_Search_History();
            history.setName(word);
            dao.insertHistory(history);
        }
        // Ordered by id desc, the later insert, "second", comes first.
        assertEquals("second", dao.queryHistoryRange("", "id desc").get(0).getName());
        ContentValues renamed = new ContentValues();
        renamed.put("name", "third");
        dao.update(renamed, "name='first'");
        assertEquals(1, dao.queryHistory("name='third'").size());
        // The update renames in place, so the count is unchanged at 2.
        assertEquals(2, dao.count());

        GoodsListOrderDao orderDao = new GoodsListOrderDaoImpl();
        Goods_List_Order_By order = new Goods_List_Order_By();
        order.setKey("price");
        orderDao.insert(order);
        assertEquals(1, orderDao.countByKey("price"));
        // countByKey matches on key: price counts once, and a key never inserted counts zero.
        assertTrue(orderDao.query("", "").size() == 1 && orderDao.countByKey("sell_num") == 0);
    }
}
