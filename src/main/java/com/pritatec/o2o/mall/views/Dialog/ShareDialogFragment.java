/*
 * Shows a share dialog with a QR image and sends a link with a title, text and image to one of two
 * WEIXIN platforms through ShareAction. onCreateView picks the mode once. With arguments, it reads
 * a ShareCouponInfo, renders its link as a 500x500 QR bitmap, shows it and sets isLogin. Without
 * arguments, it uses the ic_share drawable and string resources. The click handlers read that mode
 * and the shared image field, dismiss the dialog and pass the title, text and link to shareWeiXin
 * or shareWeiXinCircle, whose outcome is shown as a toast by umShareListener. The handlers rely on
 * fields that onCreateView fills, so it must run first.
 */
package com.pritatec.o2o.mall.views.Dialog;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.QRCodeUtil;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.data.response.ShareCouponInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import dj.o2o.user.ShareGetCouponActivity;

public class ShareDialogFragment extends DialogFragment {

    @BindView(R.id.shareImage)
    ImageView shareImage;


    /**
     * Built in onCreateView from either the QR bitmap or the ic_share drawable; both share methods
     * attach it as media.
     */
    private UMImage image;

    private ShareCouponInfo shareCouponInfo;
    /**
     * Chooses where the click handlers take the title, text and link from: true only when
     * arguments were supplied and shareCouponInfo was read, false when string resources are used.
     */
    private boolean isLogin = false;

    public ShareDialogFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requested before the view is inflated and returned, so the dialog window shows no title
        // bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);


        View view = inflater.inflate(R.layout.fragment_share_dialog, container,false);
        // Binds shareImage and the three @OnClick handlers to views in the inflated layout.
        ButterKnife.bind(this,view);
        Bundle arguments = getArguments();
        if (arguments != null){
            // Assumes the arguments carry a ShareCouponInfo under this key, because its link is
            // read on the next line.
            shareCouponInfo = (ShareCouponInfo) arguments.getSerializable(ShareGetCouponActivity.KEY_OBJECT_SHARECOUPONINFO);
            // One bitmap serves as both the on-screen QR image and the shared media.
            Bitmap bitmap = QRCodeUtil.createImage( shareCouponInfo.getLinkAddress(), 500, 500, null);
            image = new UMImage(getActivity(), bitmap);

            shareImage.setImageBitmap(bitmap);
            isLogin = true;
        }else {
            // With no arguments the share media comes from a drawable, and shareImage keeps
            // whatever the layout gives it.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share);
            image = new UMImage(getActivity(), bitmap);

            isLogin = false;

        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.share_to_wx)
    void shareToWx(){
        // The dialog is dismissed before sharing starts, so it is gone whatever the share outcome.
        getDialog().dismiss();
        String title = null;
        String content = null;
        String url = null;
        if(isLogin){

            title = shareCouponInfo.getTitle();
            content = shareCouponInfo.getContent();
            url = shareCouponInfo.getLinkAddress();

        }else{
            title = getString(R.string.share_info_title);
            content = getString(R.string.share_info_content);
            url = getString(R.string.share_info_url);

        }
        // Arguments go in the order content, title, url to match the shareWeiXin signature.
        shareWeiXin(content,title,url);

    }

    @OnClick(R.id.share_to_wx_circle)
    void shareToWxCircle(){
        getDialog().dismiss();
        String title = null;
        String content = null;
        String url = null;
        if(isLogin){
            title = shareCouponInfo.getTitle();
            content = shareCouponInfo.getContent();
            url = shareCouponInfo.getLinkAddress();

        }else{
            title = getString(R.string.share_info_title);
            content = getString(R.string.share_info_content);
            url = getString(R.string.share_info_url);

        }
        // Same as shareToWx, but targets WEIXIN_CIRCLE.
        shareWeiXinCircle(content,title,url);
    }


    /**
     * Shared by both share methods; each callback only shows a toast and leaves the dialog state
     * untouched.
     */
    private  UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Utils.showToast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Utils.showToast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Utils.showToast("分享取消了");
        }
    };


    /**
     * 分享微信
     */
    public void shareWeiXin(String content,String title,String url) {
        // A null text or title is replaced by fixed fallback strings; url and image pass through
        // unchanged.
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withText(content == null?"戳进链接，填写手机号即可领取大集到家60元优惠券!":content)
                .withTitle(title == null?"你买我报销，大集送券到家!":title)
                .withTargetUrl(url)
                .withMedia(image)
                .share();
    }

    /**
     * Same chain as shareWeiXin, including the same fallback text and title, with the platform set
     * to WEIXIN_CIRCLE.
     */
    public void shareWeiXinCircle(String content,String title,String url) {

        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withText(content == null?"戳进链接，填写手机号即可领取大集到家60元优惠券!":content)
                .withTitle(title == null?"你买我报销，大集送券到家!":title)
                .withTargetUrl(url)
                .withMedia(image)
                .share();

    }

    @OnClick(R.id.tv_cancel)
    void cancelDialog(){
        // Only dismisses the dialog; no share is started.
        getDialog().dismiss();
    }

}
