package com.drabera.dj.libs.base.utils;

import com.drabera.dj.libs.data.request.OutCityList;
import com.drabera.dj.libs.data.request.OutPay;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Request params: null fields left out (Volley refuses them), superclass fields in, values flattened to text. */
public class JsonUtilsTest {

    @Test
    public void objToMap_leavesOutNullsAndFlattens() {
        // OutPay(Param) passes a null callback; ekingCode, jsonpCallback and orderNo stay null
        Map<String, String> pay = JsonUtils.objToMap(new OutPay(new OutPay.Param("N1", "9.9", "1")));
        assertEquals(map("data", "{\"orderNo\":\"N1\",\"paymentFee\":\"9.9\",\"paymentType\":\"1\"}"), pay);

        assertEquals(map("callback", "0", "data", "{\"parentNo\":\"110000\"}"),
                JsonUtils.objToMap(new OutCityList("110000")));

        assertEquals(map("pageNo", "2", "hot", "true"), JsonUtils.objToMap(new Page()));
    }

    static class Page {
        int pageNo = 2;
        boolean hot = true;
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }
}
