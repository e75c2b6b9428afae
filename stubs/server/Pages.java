/*
 * Stand-in of the shop server: what it serves besides the JSON API: the web pages the app opens
 * (/wap/...), the images (/o2o_img/..., one solid colour each) and the update APK (/download/...).
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Builds the non-JSON bodies as byte arrays, with no state of its own. html picks a page by the
 * last path segment and falls back to a notice page; its coupon page lists Store's shop coupon
 * schemes. png encodes a 16×16 single-colour RGB image, with the colour taken from the path's hash
 * and OR-ed with 0x404040. apk zips a manifest and a version.txt holding the build and name of
 * Store's version.
 */
final class Pages {

    private Pages() {
    }

    static byte[] html(Store st, String path, ShopServer.Req r) {
        String title, body;
        String name = path.substring(path.lastIndexOf('/') + 1);
        switch (name) {
            case "couponsIntro.html": {
                title = "优惠券使用说明";
                StringBuilder b = new StringBuilder("<ol><li>平台优惠券全平台门店通用，商家优惠券仅限发券门店使用。</li>"
                        + "<li>订单商品金额满足优惠券的使用门槛时可用，每单限用一张。</li>"
                        + "<li>优惠券需在有效期内使用，过期作废；取消订单后优惠券退回。</li>"
                        + "<li>激活码可在“优惠券-激活”中兑换平台优惠券，每个激活码只能使用一次。</li></ol><h3>当前可领优惠券</h3><ul>");
                for (Store.Scheme s : st.d.shopCoupons) {
                    b.append("<li>").append(s.name).append("：满").append(Store.text(s.lowestConsume)).append("元减")
                            .append(Store.text(s.faceValue)).append("元，").append(s.start).append("至").append(s.end)
                            .append(s.left > 0 ? "" : "（已抢光）").append("</li>");
                }
                body = b.append("</ul>").toString();
                break;
            }
            case "license.html": {
                Store.Shop s = st.shops.get(r.params.get("shop"));
                title = "营业执照";
                body = s == null ? "<p>门店不存在</p>" : "<p>名称：" + s.name + "</p><p>地址：" + s.address
                        + "</p><p>负责人：" + s.contacts + "</p><p>电话：" + s.telephone + "</p>";
                break;
            }
            case "share.html":
                title = st.d.share.title;
                body = "<p>" + st.d.share.content + "</p><p><a href=\"/login?inviter=" + r.inviter()
                        + "\">注册领取</a></p>";
                break;
            case "start.html":
                title = "欢迎";
                body = "<p>到家商城" + (r.params.get("city") == null ? "" : " · " + r.params.get("city")) + "</p>";
                break;
            case "helpcenter.html":
                title = "帮助中心";
                body = "<ol><li>下单后可在“我的订单”查看进度。</li><li>未支付的订单可以取消。</li><li>已支付的订单可申请退款。</li></ol>";
                break;
            case "aboutus.html":
                title = "关于我们";
                body = "<p>身边门店的商品，送货上门。</p>";
                break;
            case "getModifyPwd.do":
                title = "修改密码";
                body = "<p>本站以手机号登录，无需密码。</p>";
                break;
            default:
                title = "公告";
                body = "<p>欢迎光临本店。</p>";
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A small PNG of one colour, picked from the path so that images tell apart. */
    static byte[] png(String path) {
        int w = 16, h = 16, rgb = path.hashCode() & 0xffffff | 0x404040;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8);
                    raw.write(rgb);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(z, new Deflater())) {
                out.write(raw.toByteArray());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(png, "IHDR", ihdr.toByteArray());
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** The update APK: a small zip naming the version it stands for. */
    static byte[] apk(Store st) {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(b)) {
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write("Manifest-Version: 1.0\nCreated-By: shop server stand-in\n".getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write((st.d.version.build + " " + st.d.version.name + "\n").getBytes(StandardCharsets.UTF_8));
            }
            return b.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
