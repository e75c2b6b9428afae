/*
 * Stateless static helpers that turn raw server values into display text. Image paths get the
 * image host prefix, money and distances are rounded with BigDecimal HALF_UP, dates are reparsed,
 * and activity titles become spans. saveSearchHistory is the only method with side effects: it
 * keeps search words in SearchHistoryUtils under timestamp keys. The money helpers chain: the
 * String overload parses and calls the double one, and both currency forms build on formatMoney.
 */
package com.pritatec.o2o.mall.utlis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;

import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.network.config.Host;
import com.pritatec.o2o.mall.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * App 通用格式化工具：图片地址、金额、距离、日期、手机号、搜索历史、活动标题。
 */
public class DJUtils {

    /**
     * Accepts exactly 11 digits, starting with 1 followed by a digit from 3 to 9. A second digit
     * of 2, a +86 prefix or any spaces fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 相对路径拼上图片服务器地址，完整地址原样返回。
     */
    public static String formatImageUrl(String url) {
        // Blank input (null, empty or spaces only) comes back unchanged, so a null argument still
        // returns null.
        if (StringUtils.isBlank(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // One leading slash is dropped, so /img/a.png and img/a.png give the same full URL.
        return Host.getBaseImgUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * 金额保留两位小数（四舍五入），不带货币符号，如 12.5 → "12.50"。
     */
    public static String formatMoney(double money) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounds to 2.68. NaN
        // or infinity throws NumberFormatException.
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 无法解析的金额按 0 显示。
     */
    public static String formatMoney(String money) {
        // null, blank, or text like 12a parses to 0 and shows as 0.00.
        return formatMoney(NumberUtils.toDouble(money, 0d));
    }

    /**
     * 带货币符号的售价，如 "￥12.50"。
     */
    public static String formatMoneySmallDecimal(double money, Context context) {
        // The currency symbol and its placement come from the dj_money_format string resource,
        // which receives the two-decimal text.
        return context.getString(R.string.dj_money_format, formatMoney(money));
    }

    /**
     * 带货币符号的售价，小数部分用小号字显示。
     */
    public static SpannableString formatMoneySmallDecimal2(double money, Context context) {
        String text = formatMoneySmallDecimal(money, context);
        SpannableString spannableString = new SpannableString(text);
        // The span runs from the first dot in the whole formatted text to its end; for example,
        // ￥12.50 draws .50 at 0.7 size.
        int dot = text.indexOf('.');
        if (dot >= 0) {
            spannableString.setSpan(new RelativeSizeSpan(0.7f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 距离（米）：不足1000米显示 "350m"，否则 "1.2km"。
     */
    public static String formatDistance(double meters) {
        if (meters < 1000) {
            // Values below 1000 round to whole meters, so 349.6 gives 350m, but 999.6 gives 1000m
            // rather than switching to km. Locale.US keeps the digits ASCII.
            return String.format(Locale.US, "%dm", Math.round(meters));
        }
        // HALF_UP on one decimal turns 1250 meters into 1.25 and then into 1.3km.
        return BigDecimal.valueOf(meters / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString() + "km";
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 只取日期 "yyyy-MM-dd"；其它格式原样返回。
     */
    public static String dateFormat(String time) {
        try {
            // parse needs only the leading part to match the pattern, so trailing text after the
            // seconds is ignored.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"。
     */
    public static String getStringDates() {
        // A new formatter is made on each call, because SimpleDateFormat instances cannot be
        // shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 11位手机号。
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 把 src 中的 html 实体（如 "&nbsp;"）换成空格。
     */
    public static String replace(String src, String entity) {
        // Every occurrence of the entity becomes one space, and null passes through unchanged.
        return src == null ? null : src.replace(entity, " ");
    }

    /**
     * 保存搜索词。key 为保存时间（毫秒数，位数相同），读取时按 key 倒序即最新在前；同一个词只保留最新一条。
     */
    public static void saveSearchHistory(String word) {
        if (StringUtils.isBlank(word)) {
            return;
        }
        // Removes every earlier entry holding the same word, so a repeated search moves to the top
        // instead of appearing twice.
        Map<String, String> all = SearchHistoryUtils.getAll();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            if (word.equals(entry.getValue())) {
                SearchHistoryUtils.remove(entry.getKey());
            }
        }
        long key = System.currentTimeMillis();
        // Stepping the millisecond key up until it is unused keeps two saves within the same
        // millisecond apart: the second gets t+1.
        while (all.containsKey(String.valueOf(key))) {
            key++;
        }
        SearchHistoryUtils.put(String.valueOf(key), word);
    }

    /**
     * text 为 "活动名\b商品名"：活动名画在 drawableRes 背景上（白字），后面接商品名。
     */
    public static SpannableString formatActivityTitle(String text, Context context, int drawableRes) {
        // The tag covers the text from index 0 up to the first \b. That \b is replaced by a space,
        // so the length and span indices are unchanged; for example, sale\bApple draws the tag on
        // sale and shows Apple after a space. With no \b, or \b at index 0, split is -1 or 0 and
        // no tag is drawn.
        int split = text.indexOf('\b');
        SpannableString spannableString = new SpannableString(text.replace('\b', ' '));
        if (split > 0) {
            Drawable background = ContextCompat.getDrawable(context, drawableRes);
            spannableString.setSpan(new TagSpan(background), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 以图片为背景的小号白字标签。
     */
    private static class TagSpan extends ReplacementSpan {
        /**
         * Shared by getSize and draw so that the measured width and the drawn width agree.
         */
        private static final float TEXT_SCALE = 0.8f;
        private final Drawable background;

        TagSpan(Drawable background) {
            this.background = background;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(paint.getTextSize() * TEXT_SCALE);
            // Width is the text measured at 0.8 size plus padding of 0.2 text size on each side;
            // at text size 20 this adds 8 pixels, matching padding * 2 in draw.
            return Math.round(tagPaint.measureText(text, start, end) + paint.getTextSize() * 0.4f);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(paint.getTextSize() * TEXT_SCALE);
            float padding = paint.getTextSize() * 0.2f;
            float width = tagPaint.measureText(text, start, end) + padding * 2;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // With a null background, only the white text is drawn.
            if (background != null) {
                // The background spans the surrounding paint's ascent to descent, so the tag
                // matches the line height rather than the smaller tag text.
                background.setBounds((int) x, (int) (y + fm.ascent), (int) (x + width), (int) (y + fm.descent));
                background.draw(canvas);
            }
            tagPaint.setColor(Color.WHITE);
            // The baseline is raised by half the size difference to roughly centre the smaller
            // text: at size 20 the tag text is 16 and sits 2 pixels higher.
            canvas.drawText(text, start, end, x + padding, y - (paint.getTextSize() - tagPaint.getTextSize()) / 2, tagPaint);
        }
    }
}
