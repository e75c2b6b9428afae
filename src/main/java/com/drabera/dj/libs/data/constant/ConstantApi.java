/*
 * Holds the string codes "0", "1" and "2", grouped under AppliDescribeConstant, with their
 * meanings given by the Chinese comments beside each.
 */
package com.drabera.dj.libs.data.constant;

public class ConstantApi {



    public static class AppliDescribeConstant {
        /**
         * 显示
         */
        public final static String SHOW = "0";
        /**
         * 隐藏
         */
        public final static String HIDE = "1";
        /**
         * 不能点击
         */
        public final static String NOTCLICK = "2";

    }
}
