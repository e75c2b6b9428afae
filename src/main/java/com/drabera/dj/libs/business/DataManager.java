/*
 * Resets user-bound state when the user is not logged in. The cookie store is saved again through
 * CookieUtils, and a selected address tied to a member is replaced by the located address.
 */
package com.drabera.dj.libs.business;

import com.drabera.dj.libs.base.utils.L;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.response.AddressItem;
import com.drabera.dj.libs.network.config.CookieUtils;

public class DataManager {


    /**
     * 用户未登录，清空数据
     */
    public static void clearNoLogin() {
        L.w("用户未登录，清空数据");
        clearCookie();
        // Only an address with a non-blank address number or member number is replaced. An address
        // without either, or no selection at all, is left as it is.
        AddressItem addressItem = AddressBusiness.getSelectedAddress();
        // 如果是当前用户地址，重置当前用户状态为已退出状态
        if (addressItem != null
                && (StringUtils.isNotBlank(addressItem.getAddressNo())
                || StringUtils.isNotBlank(addressItem.getMemberNo()))) {
            AddressBusiness.clear();
            // 重置当前地址
            AddressItem locationAddress = AddressBusiness.getLocationAddress();
            // clear() has already nulled the selection in memory and storage. The located address,
            // which may itself be null, now becomes the new selection.
            AddressBusiness.setSelectedAddress(locationAddress);
        }
    }

    /**
     * 清空会话
     */
    public static void clearCookie() {
        L.w("清空Cookie");
        CookieUtils.save("");
    }

}
