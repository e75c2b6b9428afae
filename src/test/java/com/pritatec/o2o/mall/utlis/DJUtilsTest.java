/*
 * Checks DJUtils' mobile check, money formatting and search-history saving in one Robolectric
 * test. The history part needs FrameworkHelper.init on the application before it runs.
 */
package com.pritatec.o2o.mall.utlis;

import com.drabera.dj.libs.base.utils.FrameworkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules screens rest on: the mobile check (address, checkout), money text, search history order. */
@RunWith(RobolectricTestRunner.class)
public class DJUtilsTest {

    @Test
    public void mobileMoneyAndSearchHistory() {
        assertTrue(DJUtils.isMobile("13812345678"));
        // Ten digits and a leading 2 both fail, so both the length and the first digit are
        // checked.
        assertFalse(DJUtils.isMobile("1381234567"));
        assertFalse(DJUtils.isMobile("23812345678"));

        // 1.005 must come out as 1.01 and 0.1 + 0.2 as 0.30, even though neither double is exact;
        // text that is not a number gives 0.00.
        assertEquals("1.01", DJUtils.formatMoney(1.005));
        assertEquals("0.30", DJUtils.formatMoney(0.1 + 0.2));
        assertEquals("0.00", DJUtils.formatMoney("x"));

        FrameworkHelper.init(RuntimeEnvironment.getApplication());
        // read back as HomeFloorFragment does: keys sorted as text, newest (last) first
        DJUtils.saveSearchHistory("牛奶");
        DJUtils.saveSearchHistory("面包");
        // Saving the first word again leaves it newest and listed once, and the blank entry is not
        // kept, so two items remain.
        DJUtils.saveSearchHistory("牛奶");
        DJUtils.saveSearchHistory(" ");
        Map<String, String> all = SearchHistoryUtils.getAll();
        Object[] keys = all.keySet().toArray();
        Arrays.sort(keys);
        List<String> shown = new ArrayList<>();
        for (int i = keys.length - 1; i >= 0; i--) {
            shown.add(all.get(keys[i]));
        }
        assertEquals(Arrays.asList("牛奶", "面包"), shown);
    }
}
