/*
 * Helpers for request logging and response parsing: getRequestId tags a Volley request by its hash
 * code, and extractJson unwraps a body wrapped in parentheses, as in a callback-style response.
 */
package com.drabera.dj.libs.network.config;

import com.android.volley.Request;
import com.drabera.dj.libs.base.utils.JsonUtils;
import com.drabera.dj.libs.network.request.RequestWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkUtils {

    public static String getRequestId(Request request) {
        // A null request yields "<>", and a hash code of 42 yields "<42>".
        return null == request ? "<>" : String.format("<%d>", request.hashCode());
    }

    public static String getRequestId(RequestWrapper request) {
        return null == request ? "<>" : getRequestId(request.getRequest());
    }

    public static String extractJson(String result) {
        if (!JsonUtils.isJsonString(result)) {
            // The lookbehind and lookahead match greedily from the first "(" to the last ")", so
            // cb({"a":1}) yields {"a":1}; non-JSON input without parentheses is returned
            // unchanged.
            Pattern p = Pattern.compile("(?<=\\()[\\s\\S]*(?=\\))");
            Matcher m = p.matcher(result);
            if (m.find()) {
                result = m.group();
            }
        }

        return result;
    }
}
