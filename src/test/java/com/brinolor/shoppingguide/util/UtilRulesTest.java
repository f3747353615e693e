package com.brinolor.shoppingguide.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.brinolor.shoppingguide.util.common.DateOperateUtils;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.crypto.Md5Util;
import com.brinolor.shoppingguide.util.crypto.Rc4Base64Util;
import com.brinolor.shoppingguide.util.network.UrlFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/** The helper rules that the jobs rest on: digests, the request cipher, dates, numbers, URLs. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void md5DigestsStringsAndChecksFiles() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        File apk = File.createTempFile("update", ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("abc".getBytes());
        }
        // Upper-case hex is accepted, so the comparison ignores case.
        assertTrue(Md5Util.verifyFileMd5(apk.getPath(), "900150983CD24FB0D6963F7D28E17F72"));
        assertFalse(Md5Util.verifyFileMd5(apk.getPath(), Md5Util.md5("abd")));
        // A missing file gives false, not an exception.
        assertFalse(Md5Util.verifyFileMd5(apk.getPath() + ".missing", Md5Util.md5("abc")));
    }

    @Test
    public void rc4MatchesTheStandardVector() {
        assertEquals("bbf316e8d940af0ad3", Md5Util.bytesToHex(Rc4Base64Util.rc4Bytes("Plaintext", "Key")));
        // Base64.DEFAULT wraps lines and ends with a newline; rc4Base64 must give the same text,
        // newline included.
        assertEquals(Base64.encodeToString(Rc4Base64Util.rc4Bytes("Plaintext", "Key"), Base64.DEFAULT),
                Rc4Base64Util.rc4Base64("Plaintext", "Key"));
    }

    @Test
    public void dayAndSecondGapsDecideWhenPopupsShowAgain() {
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 1, 23, 0, 0);
        // getInstance() keeps the current milliseconds; dividing by 1000 drops them.
        long lastNight = day.getTimeInMillis() / 1000;
        long nextMorning = lastNight + 2 * 3600;
        // Days count by calendar date. 23:00 to 01:00 is two hours but one day across midnight;
        // thirty minutes on the same date is none.
        assertTrue(DateOperateUtils.isDayGapReached(lastNight, nextMorning, 1));
        assertFalse(DateOperateUtils.isDayGapReached(lastNight, lastNight + 1800, 1));
        day.set(2026, Calendar.MARCH, 31, 23, 0, 0);
        long monthEnd = day.getTimeInMillis() / 1000;
        // March 31 23:00 plus two hours is April 1 01:00. That is one day across the month end,
        // short of the gap of 2.
        assertFalse(DateOperateUtils.isDayGapReached(monthEnd, monthEnd + 2 * 3600, 2));
        // The gap is reached at exactly 60 seconds (160 − 100) and not at 59.
        assertTrue(DateOperateUtils.isTimeGapReached(100, 160, 60));
        assertFalse(DateOperateUtils.isTimeGapReached(100, 159, 60));
    }

    @Test
    public void numbersAreTrimmedAndCountedInWan() {
        assertEquals("9.9", NumUtils.trimTrailingZeros("9.90"));
        assertEquals("10", NumUtils.trimTrailingZeros("10.00"));
        assertEquals("100", NumUtils.trimTrailingZeros("100"));
        assertEquals("9999", NumUtils.formatWanCount(9999));
        // Counts from 10000 up show in 万 with one decimal. 12345 is 1.2345万 and shows as 1.3, so
        // the decimal is not rounded to the nearest tenth.
        assertEquals("1.3万", NumUtils.formatWanCount(12345));
        assertEquals("07", NumUtils.padTwoDigits(7));
    }

    @Test
    public void addressesWithoutSchemeGetHttp() {
        assertEquals("http://www.taobao.com", UrlFormatter.formatUrl(null, "www.taobao.com"));
        assertEquals("https://a.example/x", UrlFormatter.formatUrl(null, "https://a.example/x"));
        assertEquals("taobao://item", UrlFormatter.formatUrl(null, "taobao://item"));
    }
}
