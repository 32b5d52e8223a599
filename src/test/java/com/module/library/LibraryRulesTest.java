/*
 * Plain JVM tests with no Robolectric runner. They cover PagingBean's index and flags, CheckUtil's
 * phone and number parsing, BigDecimalUtils' string results and DateUtil's stamp parsing.
 */
package com.module.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.module.library.type.PagingBean;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;

/** Paging of the list screens, the phone / amount rules of the forms and the date stamps of the appointment screens. */
public class LibraryRulesTest {

    @Test
    public void pagingRefreshAndLoadMore() {
        // The index starts at 1, and two addIndex calls bring it to 3. initPageIndex puts it back
        // to 1. The first-load flag stays true until changeNotFirstLoad.
        PagingBean page = new PagingBean();
        assertEquals(1, page.getPageIndex());
        assertTrue(page.isHeaderRefresh());
        page.setIsRefresh(false);
        page.addIndex();
        page.addIndex();
        assertEquals(3, page.getPageIndex());
        assertFalse(page.isHeaderRefresh());
        page.setIsRefresh(true);
        page.initPageIndex();
        assertEquals(1, page.getPageIndex());
        assertTrue(page.isFirstLoadData());
        page.changeNotFirstLoad();
        assertFalse(page.isFirstLoadData());
    }

    @Test
    public void cellphone() {
        // Eleven digits starting with 138 pass. A start of 128, only ten digits, or an empty
        // string all fail.
        assertTrue(CheckUtil.isCellphone("13812345678"));
        assertFalse(CheckUtil.isCellphone("12812345678"));
        assertFalse(CheckUtil.isCellphone("1381234567"));
        assertFalse(CheckUtil.isCellphone(""));
    }

    @Test
    public void amounts() {
        // Unparseable text and null give 0 from intValue rather than throwing.
        assertEquals(12.5, CheckUtil.doubleValue("12.5"), 0);
        assertEquals(0, CheckUtil.intValue("abc"));
        assertEquals(0, CheckUtil.intValue(null));
        assertEquals(3, CheckUtil.intValue("3"));
        // 12.34 times 100 at scale 0 gives 1234. showText pads 12.5 to 12.50, and the text null
        // with false gives 0.00. The three-argument form must give 5.50, which is 10.00 minus
        // 4.50.
        assertEquals("1234", BigDecimalUtils.mul("12.34", "100", 0));
        assertEquals("12.50", BigDecimalUtils.showText("12.5", 2));
        assertEquals("0.00", BigDecimalUtils.showText("null", 2, false));
        assertEquals("5.50", BigDecimalUtils.showText("10.00", "4.50", 2));
    }

    @Test
    public void dateStamps() {
        // A pattern down to minutes in Locale.CHINA, used to format the parsed stamp back for
        // comparison.
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        assertEquals("2024-05-01 10:30", minutes.format(DateUtil.dateToStampSecond("2024-05-01 10:30:00")));
        // a time without its seconds, or in another form than the one given, gives 0 (not set) instead of a crash
        assertEquals(0, DateUtil.dateToStampSecond("2024-05-01 10:30"));
        assertEquals(0, DateUtil.dateToStampSecond("2024/05/01 10:30", minutes));
    }
}
