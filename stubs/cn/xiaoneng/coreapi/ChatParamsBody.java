// Stand-in for the XiaoNeng chat SDK's ChatParamsBody: what a chat is opened about (page and goods).
package cn.xiaoneng.coreapi;

public class ChatParamsBody {
    public String startPageTitle;
    public String startPageUrl;
    public String matchstr;
    public String erpParam;
    public ItemParams itemparams = new ItemParams();

    public static class ItemParams {
        public int clientgoodsinfo_type;
        public int appgoodsinfo_type;
        public int clicktoshow_type;
        public String goods_name;
        public String goods_price;
        public String goods_image;
        public String goods_id;
        public String itemparam;
    }
}
