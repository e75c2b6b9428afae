/*
 * Turns response models from the data layer into the view-model rows that list screens render,
 * with one static method per source shape. Every method is static and keeps no shared state, and
 * each call builds new view objects. Product, pay, cart and shop rows keep their source object
 * through setOldObj. Floor rows carry a CodeMap style, and shop-home rows carry an int type where
 * 0 is a header, 1 a product row, 2 the bottom hint and 3 an error message. Several methods turn
 * null or empty input into an empty result, while others dereference their argument directly.
 */
package com.drabera.dj.libs.data.view;

import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.CartItemWrapper;
import com.drabera.dj.libs.data.response.ChannelPage;
import com.drabera.dj.libs.data.response.DialogItem;
import com.drabera.dj.libs.data.response.FloorCellData;
import com.drabera.dj.libs.data.response.FloorData;
import com.drabera.dj.libs.data.response.LimitedProductItem;
import com.drabera.dj.libs.data.response.NearbyLimitedProductResult;
import com.drabera.dj.libs.data.response.ProductListBean;
import com.drabera.dj.libs.data.response.Recommend;
import com.drabera.dj.libs.data.response.SearchProductResult;
import com.drabera.dj.libs.data.response.SettleInfo;
import com.drabera.dj.libs.data.response.ShopDetail;
import com.drabera.dj.libs.data.response.ShopHomeActivityFloor;
import com.drabera.dj.libs.data.response.ShopHomeBanner;
import com.drabera.dj.libs.data.response.ShopHomePageFloor;
import com.drabera.dj.libs.data.response.ShopItem;
import com.drabera.dj.libs.data.response.ShopList;
import com.drabera.dj.libs.data.response.SupportDeliverType;
import com.drabera.dj.libs.data.response.SupportPayType;
import com.drabera.dj.libs.data.response.SupportServiceTime;

import java.util.ArrayList;
import java.util.List;

public class Mapping {
    /**
     * Maps each search result row to a product view item and keeps the row itself as the old
     * object. A null model or a null row list yields an empty list rather than null. A blank stock
     * string is replaced by "0", so the view item always gets a non-blank stock: for example " "
     * becomes "0" while "12" is kept.
     */
    public static ArrayList<ViewProductItem> toListViewProductItem(SearchProductResult.PageFinderModel oldItem) {
        ArrayList<ViewProductItem> list = CollectUtils.newArrayList();
        if (oldItem != null && oldItem.getRows() != null) {
            List<SearchProductResult.PageFinderModel.RowsModel> rows = oldItem.getRows();
            for (SearchProductResult.PageFinderModel.RowsModel row : rows) {
                ViewProductItem viewItem = new ViewProductItem();
                viewItem.setTitle(row.getCommoName());
                viewItem.setCommoSkuNo(row.getCommoNo());
                viewItem.setSalePrice(row.getPrice());
                viewItem.setAdUrl(row.getDefaultPic());
                viewItem.setOldObj(row);
                viewItem.setTag(row.getTag());
                viewItem.setStock(StringUtils.isBlank(row.getStock()) ? "0" : row.getStock());
                list.add(viewItem);
            }
        }
        return list;
    }

    /**
     * One grid per shop-home column: the column name as its title, a product per column entry.
     */
    public static ArrayList<ViewProductListGrid> toListViewProductListGrid(List<ShopDetail.ColumnModel> columns) {
        ArrayList<ViewProductListGrid> list = CollectUtils.newArrayList();
        // The column list must be non-null, and each column entry must carry a commodity object,
        // because both are dereferenced without checks. A column with null data still yields a
        // grid, just one with no products.
        for (ShopDetail.ColumnModel column : columns) {
            ArrayList<ViewProductItem> items = CollectUtils.newArrayList();
            if (column.getColData() != null) {
                for (ShopDetail.ColumnModel.ColDataModel colData : column.getColData()) {
                    ShopDetail.ColumnModel.ColDataModel.PanoCommodityVoModel product = colData.getPanoCommodityVo();
                    ViewProductItem viewItem = new ViewProductItem();
                    viewItem.setTitle(product.getCommoName());
                    viewItem.setCommoSkuNo(product.getCommoSkuNo());
                    viewItem.setSalePrice(product.getSalePrice());
                    viewItem.setAdUrl(product.getDefaultPic());
                    viewItem.setOldObj(product);
                    viewItem.setTag(product.getTag());
                    // Blank stock falls back to "0", the same rule as the search mapping above.
                    viewItem.setStock(StringUtils.isBlank(product.getStock()) ? "0" : product.getStock());
                    items.add(viewItem);
                }
            }
            list.add(new ViewProductListGrid().setCategoryName(column.getName()).setViewProductItems(items));
        }
        return list;
    }

    /**
     * Builds one pay row per order item, copying picture, name, price, quantity and product
     * number. A null settle info or a null item list gives an empty list.
     */
    public static ArrayList<ViewPayProductItem> toListViewPayProductItem(SettleInfo oldItem) {
        ArrayList<ViewPayProductItem> list = CollectUtils.newArrayList();
        if (oldItem != null && oldItem.getOrderItems() != null) {
            List<SettleInfo.OrderItemsModel> orderItems = oldItem.getOrderItems();
            for (SettleInfo.OrderItemsModel orderItem : orderItems) {
                ViewPayProductItem viewItem = new ViewPayProductItem();
                viewItem.setAdUrl(orderItem.getPicUrl());
                viewItem.setTitle(orderItem.getProdName());
                viewItem.setSalePrice(orderItem.getPrice());
                viewItem.setNum(orderItem.getQuantity());
                viewItem.setOldObj(orderItem);
                viewItem.setProductNo(orderItem.getProdNo());
                list.add(viewItem);
            }
        }
        return list;
    }

    /**
     * Flattens the cart's shop groups into one list with one row per cart item and no separate
     * group row. The first row of a group shows the shop header and the last row shows the footer.
     * Groups with no items add nothing. Within a group, only items whose show-buy state is "2"
     * count toward the group flags, so an item in another state neither blocks select-all nor
     * enables settling.
     */
    public static ArrayList<ViewCartItem> toListViewCartItem(List<CartItemWrapper> oldItem) {
        ArrayList<ViewCartItem> list = CollectUtils.newArrayList();
        if (CollectUtils.isNotEmpty(oldItem)) {
            for (CartItemWrapper itemWrapper : oldItem) {
                List<CartItemWrapper.CartItemsModel> cartItems = itemWrapper.getCartItems();
                if (CollectUtils.isNotEmpty(cartItems)) {
                    int size = cartItems.size();
                    // hasAllItemCheck starts true and can only be cleared, and canSettle starts
                    // false and can only be set, so any one matching item in the group decides
                    // each flag.
                    boolean hasAllItemCheck = true;
                    boolean canSettle = false;
                    ArrayList<ViewCartItem> childList = CollectUtils.newArrayList();
                    for (int i = 0; i < size; i++) {
                        ViewCartItem viewCartItem = new ViewCartItem();
                        viewCartItem.setOldObj(itemWrapper);
                        CartItemWrapper.CartItemsModel cartItem = cartItems.get(i);
                        // In a one-item group the same row is both first and last, so it gets both
                        // showTop and showBottom and, later, both group flags.
                        if (i == 0) {
                            viewCartItem.setShowTop(true);
                        } else {
                            viewCartItem.setShowTop(false);
                        }
                        if (i == size - 1) {
                            viewCartItem.setShowBottom(true);
                        } else {
                            viewCartItem.setShowBottom(false);
                        }
                        // The shop name is copied to every row of the group and stays unset when
                        // the outlet info is null.
                        CartItemWrapper.OutletInfoModel outletInfo = itemWrapper.getOutletInfo();
                        if (outletInfo != null) {
                            viewCartItem.setShopName(outletInfo.getOutletName());
                        }
                        viewCartItem.setOutletId(itemWrapper.getOutletId());
                        viewCartItem.setProductNo(cartItem.getProdNo());
                        viewCartItem.setOrganId(itemWrapper.getOrganId());
                        String showBuyState = cartItem.getShowBuyState();
                        // A blank show-buy state is treated as "2" and is also written back into
                        // the source cart item, so this call changes the input and later reads of
                        // that item see "2".
                        if (StringUtils.isBlank(showBuyState)) {
                            showBuyState = "2";
                            cartItem.setShowBuyState("2");
                        }
                        // Example: A is checked with "2", B is unchecked with "1", C is checked
                        // with a blank state. B is ignored and C becomes "2", so hasAllItemCheck
                        // stays true and canSettle turns true.
                        if (!cartItem.isBuyState() && StringUtils.equals("2", showBuyState)) {
                            hasAllItemCheck = false;
                        }
                        if (cartItem.isBuyState() && StringUtils.equals("2", showBuyState)) {
                            canSettle = true;
                        }
                        viewCartItem.setCheckItem(cartItem.isBuyState());
                        viewCartItem.setIconUrl(cartItem.getPicUrl());
                        viewCartItem.setProductName(cartItem.getProdName());
                        viewCartItem.setPcsPrice(cartItem.getCurrentPrice());
                        viewCartItem.setNum(cartItem.getQuantity());
                        viewCartItem.setTag(cartItem.getTag());
                        viewCartItem.setShowBuyState(showBuyState);
                        viewCartItem.setShowBuyStateName(cartItem.getShowBuyStateName());
                        viewCartItem.setPromotionTip(cartItem.getPromotionTip());
                        // Every row of a group gets the group's total price from the wrapper.
                        viewCartItem.setTotalPrice(itemWrapper.getPriceTotalApp());
                        childList.add(viewCartItem);
                    }
                    int newSize = childList.size();
                    // Each group flag lives on a single row: select-all on the first row, and the
                    // settle state plus the shop address and phone on the last. These are the same
                    // rows that showTop and showBottom mark as header and footer.
                    if (newSize > 0) {
                        childList.get(0).setCheckAll(hasAllItemCheck);
                        childList.get(newSize - 1).setCanSettle(canSettle);

                        final CartItemWrapper.OutletInfoModel outletInfo = itemWrapper.getOutletInfo();
                        if (outletInfo != null) {
                            childList.get(newSize - 1).setFullAddress(outletInfo.getFullAddress());
                            childList.get(newSize - 1).setShopTelephone(itemWrapper.getOutletInfo().getTelephone());
                        }
                    }
                    list.addAll(childList);
                }
            }
        }
        return list;
    }

    /**
     * Maps each shop row of the page to a shop view item. A null list, page finder or row list at
     * any level gives an empty list. The row's send price is stored in the freeShipping field.
     */
    public static ArrayList<ViewShopItem> toListViewShopItem(ShopList shopList) {
        ArrayList<ViewShopItem> list = CollectUtils.newArrayList();

        if (shopList != null && shopList.getPageFinder() != null && shopList.getPageFinder().getRows() != null) {
            List<ShopList.PageFinderModel.RowsModel> mDataListModel = shopList.getPageFinder().getRows();
            for (ShopList.PageFinderModel.RowsModel oldItem : mDataListModel) {
                ViewShopItem viewItem = new ViewShopItem();
                viewItem.setOutletId(oldItem.getOutletId());
                viewItem.setOutletName(oldItem.getOutletName());
                viewItem.setLogoUrl(oldItem.getUrl());
                viewItem.setFullAddress(oldItem.getFullAddress());
                viewItem.setFreeShipping(oldItem.getSendPrice());
                viewItem.setOldObj(oldItem);
                list.add(viewItem);
            }
        }
        return list;
    }

    /**
     * Builds the recommendation floors: an optional section header row holding a fixed title, then
     * one Recommend row. Both rows get new FloorData objects that share the same cell list. The
     * recommend object must be non-null, and when its data is empty the result is empty even if
     * needSection is true.
     */
    public static ArrayList<ViewFloorItem> toListViewFloorItem(Recommend recommend, boolean needSection) {
        ArrayList<ViewFloorItem> list = CollectUtils.newArrayList();

        List<FloorCellData> floorDatas = recommend.getData();
        if (CollectUtils.isNotEmpty(floorDatas)) {
            if (needSection) {
                ViewFloorItem sectionViewItem = new ViewFloorItem();
                sectionViewItem.setFloorStyle(CodeMap.FloorStyle.RecommendSection);
                FloorData sFloorData = new FloorData();
                sFloorData.setFloorTitle("为你推荐");
                sFloorData.setFloorCellData(floorDatas);
                sectionViewItem.setFloorData(sFloorData);

                list.add(sectionViewItem);
            }
            ViewFloorItem subViewItem = new ViewFloorItem();
            subViewItem.setFloorStyle(CodeMap.FloorStyle.Recommend);
            FloorData floorData = new FloorData();
            floorData.setFloorCellData(floorDatas);
            subViewItem.setFloorData(floorData);
            list.add(subViewItem);
        }
        return list;
    }

    /**
     * Builds the home page floor list. When the first floor is non-null, a Banner row always comes
     * first. It takes that floor's data if the floor is itself a Banner; otherwise it is an empty
     * placeholder, and the first floor is then mapped as usual. Floors that are null, have no
     * cells, or whose style code resolves to no style are skipped.
     */
    public static ArrayList<ViewFloorItem> toListViewFloorItem(List<FloorData> floorDatas) {
        ArrayList<ViewFloorItem> list = CollectUtils.newArrayList();

        if (CollectUtils.isNotEmpty(floorDatas)) {
            for (int i = 0; i < floorDatas.size(); i++) {
                FloorData floorData = floorDatas.get(i);
                if (floorData != null) {
                    List<FloorCellData> floorCellData = floorData.getFloorCellData();
                    CodeMap.FloorStyle floorStyle = CodeMap.FloorStyle.get(floorData.getFloorStyle());

                    if (i == 0) {
                        ViewFloorItem subViewItem = new ViewFloorItem();
                        subViewItem.setFloorStyle(CodeMap.FloorStyle.Banner);
                        // The continue keeps a Banner first floor from being added twice, once as
                        // the banner row and again by the general mapping below.
                        if (floorStyle == CodeMap.FloorStyle.Banner) {
                            subViewItem.setFloorData(floorData);
                            list.add(subViewItem);
                            continue;
                        } else {
                            subViewItem.setFloorData(new FloorData());
                            list.add(subViewItem);
                        }
                    }

                    if (!CollectUtils.isNotEmpty(floorCellData) || floorStyle == null) {
                        continue;
                    }

                    // Promotion floors get a Section row, which shares the floor's data, placed
                    // before their own row. Other styles get no section.
                    switch (floorStyle) {
                        case Promotion: {
                            list.add(createFloorSection(floorData));
                            break;
                        }

                        default:
                            break;
                    }

                    ViewFloorItem subViewItem = null;

                    // SecKill floors add no row here. Every other style adds one row with its own
                    // style, plus a NoticeBanner row on the same floor data when the floor has
                    // banner data. Example: floors [Banner, Promotion with banner data, SecKill]
                    // give Banner, Section, Promotion, NoticeBanner.
                    if (floorStyle == CodeMap.FloorStyle.SecKill) {

                    } else {
                        subViewItem = new ViewFloorItem();
                        subViewItem.setFloorData(floorData);

                        subViewItem.setFloorStyle(floorStyle);
                        list.add(subViewItem);

                        if (CollectUtils.isNotEmpty(floorData.getBannerData())) {
                            ViewFloorItem bannerViewItem = new ViewFloorItem();

                            bannerViewItem.setFloorData(floorData);
                            bannerViewItem.setFloorStyle(CodeMap.FloorStyle.NoticeBanner);
                            list.add(bannerViewItem);
                        }
                    }
                }

            }
        }
        return list;
    }

    /**
     * Returns a one-item list holding a HomePageHint row with no floor data.
     */
    public static List<ViewFloorItem> getHomePageHint() {
        ArrayList<ViewFloorItem> list = CollectUtils.newArrayList();

        ViewFloorItem subViewItem = new ViewFloorItem();
        subViewItem.setFloorStyle(CodeMap.FloorStyle.HomePageHint);
        list.add(subViewItem);

        return list;
    }

    /**
     * Wraps all shops of the channel page into a single NearShop row rather than one row per shop.
     * An empty shop list gives an empty result, and the page itself must be non-null.
     */
    public static ArrayList<ViewFloorItem> toListViewFloorItem(ChannelPage channelPage) {
        ArrayList<ViewFloorItem> list = CollectUtils.newArrayList();
        List<ShopItem> data = channelPage.getData();
        if (CollectUtils.isNotEmpty(data)) {
            ViewFloorItem subViewItem = new ViewFloorItem();
            subViewItem.setData(data);
            subViewItem.setFloorStyle(CodeMap.FloorStyle.NearShop);
            list.add(subViewItem);
        }
        return list;
    }


    /**
     * Makes a Section row that shares the given floor's data object.
     */
    private static ViewFloorItem createFloorSection(FloorData floorItem) {
        ViewFloorItem sectionViewItem = new ViewFloorItem();
        sectionViewItem.setFloorStyle(CodeMap.FloorStyle.Section);
        sectionViewItem.setFloorData(floorItem);

        return sectionViewItem;
    }

    /**
     * Collects only the banners' image URLs, in order, into one shop-home item of view type 0.
     * Returns null, not an empty item, when the banner list is null or empty.
     */
    public static ViewHomeShopItem separateShopBannerData(List<ShopHomeBanner> banners) {
        List<String> bannerList;
        ViewHomeShopItem item = null;
        if (CollectUtils.isNotEmpty(banners)) {
            item = new ViewHomeShopItem();
            bannerList = CollectUtils.newArrayList();
            for (ShopHomeBanner banner : banners) {
                bannerList.add(banner.getImgUrl());
            }
            item.setBannerImgUrls(bannerList);
            item.setViewType(0);
        }
        return item;
    }

    /**
     * Returns null when there are no banners. Each cell copies the image plus its jump target, web
     * URL, title and params.
     */
    public static List<FloorCellData> ShopHomeBannerData(List<ShopHomeBanner> banners) {
        ArrayList<FloorCellData> list = null;
        if (CollectUtils.isNotEmpty(banners)) {
            list = CollectUtils.newArrayList();
            FloorCellData data;
            for (ShopHomeBanner banner : banners) {
                data = new FloorCellData();
                data.setImgUrl(banner.getImgUrl());
                data.setTo(banner.getTo());
                data.setWebUrl(banner.getWebUrl());
                data.setTitle(banner.getTitle());
                data.setParams(banner.getParams());
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Builds the pay type options with the first one preselected. An empty list gives no options
     * and nothing selected, and the list must be non-null. The pay type is stored as a string
     * through String.valueOf.
     */
    public static ArrayList<DialogItem> toListViewDialogItem(List<SupportPayType.SupportPayTypeItem> obj) {
        ArrayList<DialogItem> list = CollectUtils.newArrayList();
        for (int i = 0; i < obj.size(); i++) {
            DialogItem item = new DialogItem();
            item.setPayWayType(String.valueOf(obj.get(i).getPayType()));
            item.setText(obj.get(i).getPayText());
            if (i == 0) {
                item.setSelect(true);
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Same shape as the pay type options, but stores the delivery type string and text. The first
     * option is preselected.
     */
    public static ArrayList<DialogItem> deliverTypetoListViewDialogItem(List<SupportDeliverType.SupportDeliverTypeItem> obj) {
        ArrayList<DialogItem> list = CollectUtils.newArrayList();
        for (int i = 0; i < obj.size(); i++) {
            DialogItem item = new DialogItem();
            item.setDeliverType(String.valueOf(obj.get(i).getDeliverType()));
            item.setText(obj.get(i).getDeliverText());
            if (i == 0) {
                item.setSelect(true);
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Builds one option per service date, with the first preselected. Each option keeps both the
     * display text and the date value.
     */
    public static ArrayList<DialogItem> serviceDatetoListViewDialogItem(List<SupportServiceTime.SupportServiceTimeItem> obj) {
        ArrayList<DialogItem> list = CollectUtils.newArrayList();
        for (int i = 0; i < obj.size(); i++) {
            DialogItem item = new DialogItem();
            item.setText(String.valueOf(obj.get(i).getServiceDateText()));
            item.setDate(obj.get(i).getServiceDate());
            if (i == 0) {
                item.setSelect(true);
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Builds options for the time slots of one service date, with the first slot preselected. Only
     * the text is set on each option.
     */
    public static ArrayList<DialogItem> durationTypetoListViewDialogItem(List<SupportServiceTime.SupportServiceTimeItem.ServiceTimeItem> obj) {
        ArrayList<DialogItem> list = CollectUtils.newArrayList();
        for (int i = 0; i < obj.size(); i++) {
            DialogItem item = new DialogItem();
            item.setText(obj.get(i).getServiceTimeText());
            if (i == 0) {
                item.setSelect(true);
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Builds the nearby limited-offer list. When ifShowBannerSection is set, a Banner row with the
     * banner image and a Section row with the shop and product counts come first. Each shop row of
     * the result then becomes one Product row, so a true flag with three rows gives five items.
     * The result must be non-null even when the flag is false, because its rows are always read.
     */
    public static ArrayList<ViewLimitedProductItem> toListViewLimitedProduct(NearbyLimitedProductResult nearbyLimitedProductResult, boolean ifShowBannerSection) {
        ArrayList<ViewLimitedProductItem> list = CollectUtils.newArrayList();

        if (ifShowBannerSection) {
            ViewLimitedProductItem bannerItemView = new ViewLimitedProductItem();
            bannerItemView.setLimitedFloorStyle(CodeMap.NearbyLimitedProductStyle.Banner);
            bannerItemView.setBannerImgUrl(nearbyLimitedProductResult.getBannerImgUrl());
            list.add(bannerItemView);

            ViewLimitedProductItem sectionItemView = new ViewLimitedProductItem();
            sectionItemView.setLimitedFloorStyle(CodeMap.NearbyLimitedProductStyle.Section);
            sectionItemView.setShopNum(nearbyLimitedProductResult.getShopNum());
            sectionItemView.setProductNum(nearbyLimitedProductResult.getProductNum());
            list.add(sectionItemView);
        }

        List<NearbyLimitedProductResult.ShopLimitedProductItem> shopProductItemList = nearbyLimitedProductResult.getRows();
        if (CollectUtils.isNotEmpty(shopProductItemList)) {
            for (int i = 0; i < shopProductItemList.size(); i++) {
                ViewLimitedProductItem shopProductView = new ViewLimitedProductItem();
                shopProductView.setLimitedFloorStyle(CodeMap.NearbyLimitedProductStyle.Product);
                NearbyLimitedProductResult.ShopLimitedProductItem shopProductData = shopProductItemList.get(i);
                shopProductView.setDatas(shopProductData);
                list.add(shopProductView);
            }
        }
        return list;
    }

    /**
     * Returns a single Bottom-style row with no data, built fresh on each call.
     */
    public static ViewLimitedProductItem getBottomView() {
        ViewLimitedProductItem bottomView = new ViewLimitedProductItem();
        bottomView.setLimitedFloorStyle(CodeMap.NearbyLimitedProductStyle.Bottom);
        return bottomView;
    }

    /**
     * Flattens shop home floors into a header row (type 0, with the floor title) followed by one
     * product row (type 1) per product. A floor with no products still adds its header. Example:
     * floor A with two products and floor B with none give header A, product, product, header B.
     */
    public static ArrayList<ViewShopHomePageItem> toListViewShopHomePageItem(List<ShopHomePageFloor.FloorProductListBean> floorDatas) {
        ArrayList<ViewShopHomePageItem> list = CollectUtils.newArrayList();
        if (CollectUtils.isNotEmpty(floorDatas)) {
            for (ShopHomePageFloor.FloorProductListBean floorData : floorDatas) {
                ViewShopHomePageItem head = new ViewShopHomePageItem();
                head.setType(0);
                head.setHeadName(floorData.getFloorTitle());
                list.add(head);
                List<ProductListBean> productList = floorData.getProductList();
                if (CollectUtils.isNotEmpty(productList)) {
                    for (ProductListBean productListBean : productList) {
                        ViewShopHomePageItem data = new ViewShopHomePageItem();
                        data.setType(1);
                        data.setProductListBean(productListBean);
                        list.add(data);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Wraps each product bean as a type 1 row, with no header rows. The list must be non-null,
     * because it is iterated without a check.
     */
    public static ArrayList<ViewShopHomePageItem> toListViewShopHomeSearchItem(List<ProductListBean> floorDatas) {
        ArrayList<ViewShopHomePageItem> list = CollectUtils.newArrayList();

        for (ProductListBean floorData : floorDatas) {
            ViewShopHomePageItem data = new ViewShopHomePageItem();
            data.setType(1);
            data.setProductListBean(floorData);
            list.add(data);
        }

        return list;
    }

    /**
     * Wraps each search row as a type 1 row, storing it through setRowsModel rather than as a
     * product bean. Null or empty input gives an empty list.
     */
    public static ArrayList<ViewShopHomePageItem> toListViewShopHomeProductItem(List<SearchProductResult.PageFinderModel.RowsModel> floorDatas) {
        ArrayList<ViewShopHomePageItem> list = CollectUtils.newArrayList();
        if (CollectUtils.isNotEmpty(floorDatas)) {
            for (SearchProductResult.PageFinderModel.RowsModel floorData : floorDatas) {
                ViewShopHomePageItem data = new ViewShopHomePageItem();
                data.setType(1);
                data.setRowsModel(floorData);
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Works like the floor mapping above, but each header takes the activity words as its name and
     * the activity type as its type tag.
     */
    public static ArrayList<ViewShopHomePageItem> toListViewShopHomeActivityItem(List<ShopHomeActivityFloor.ActivityProductListBean> floorDatas) {
        ArrayList<ViewShopHomePageItem> list = CollectUtils.newArrayList();
        if (CollectUtils.isNotEmpty(floorDatas)) {
            for (ShopHomeActivityFloor.ActivityProductListBean floorData : floorDatas) {
                ViewShopHomePageItem head = new ViewShopHomePageItem();
                head.setType(0);
                head.setHeadName(floorData.getWords());
                head.setTypeTag(floorData.getType());
                list.add(head);
                List<ProductListBean> productList = floorData.getProductList();
                if (CollectUtils.isNotEmpty(productList)) {
                    for (ProductListBean productListBean : productList) {
                        ViewShopHomePageItem data = new ViewShopHomePageItem();
                        data.setType(1);
                        data.setProductListBean(productListBean);
                        list.add(data);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Builds type 1 rows that carry limited products through setLimitedProductRow, with no header
     * rows.
     */
    public static ArrayList<ViewShopHomePageItem> toListViewLimitedBuyItem(List<LimitedProductItem> floorDatas) {
        ArrayList<ViewShopHomePageItem> list = CollectUtils.newArrayList();

        if (CollectUtils.isNotEmpty(floorDatas)) {
            for (LimitedProductItem floorData : floorDatas) {
                ViewShopHomePageItem data = new ViewShopHomePageItem();
                data.setType(1);
                data.setLimitedProductRow(floorData);
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Returns a one-item list holding a type 2 row with no payload.
     */
    public static List<ViewShopHomePageItem> getShopHomeBottomHint() {
        ArrayList<ViewShopHomePageItem> list = CollectUtils.newArrayList();

        ViewShopHomePageItem data = new ViewShopHomePageItem();
        data.setType(2);
        list.add(data);
        return list;
    }

    /**
     * Returns a one-item list holding a type 3 row that carries the given message as is.
     */
    public static List<ViewShopHomePageItem> getShopHomeViewIsDataAbnormal(String mesg) {
        ArrayList<ViewShopHomePageItem> list = CollectUtils.newArrayList();

        ViewShopHomePageItem data = new ViewShopHomePageItem();
        data.setType(3);
        data.setMessage(mesg);
        list.add(data);
        return list;
    }

}
