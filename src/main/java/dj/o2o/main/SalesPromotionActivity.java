/*
 * Shows flash-sale time slots as up to three radio tabs over a ViewPager of SecondKillFragment
 * pages, with one banner image for the chosen slot. onCreate binds the views, attaches the pager
 * adapter to fragmentList and calls initData, which requests page 1 of the list for the selected
 * address. The returned grabeTimes fill titleList and fragmentList in step, then the radio group
 * is rebuilt and wired to the pager. Tabs, pages and slots share indexes: a radio's tag is its
 * index, used both as the pager position and as the index into grabeTimes. Reloads from the base
 * class, the countdown dialog and the fragments all rerun this same path.
 */
package dj.o2o.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.common.BaseActivity;
import com.pritatec.o2o.mall.common.CallType;
import com.pritatec.o2o.mall.common.HandleResultCallback;
import com.pritatec.o2o.mall.views.AlertDialog.AlertDialog;
import com.pritatec.o2o.mall.views.DJBannerViewV2;
import com.drabera.dj.libs.base.utils.ActivityUtils;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.base.utils.Utils;
import com.drabera.dj.libs.base.utils.lang3.StringUtils;
import com.drabera.dj.libs.base.utils.lang3.math.NumberUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.business.AddressBusiness;
import com.drabera.dj.libs.business.OrderBusiness;
import com.drabera.dj.libs.data.base.ResponseModel;
import com.drabera.dj.libs.data.request.SecondKillParam;
import com.drabera.dj.libs.data.response.FloorCellData;
import com.drabera.dj.libs.data.response.SecondKillListGrabeTimesInfo;
import com.drabera.dj.libs.data.response.SecondKillListOrderItem;

import dj.o2o.adapter.MyFragmentPagerAdapter;

import java.util.List;

public class SalesPromotionActivity extends BaseActivity {
    /**
     * Intent extra holding the navbar title; open writes it and onCreate reads it, falling back to
     * a fixed title when it is empty.
     */
    public static final String KEY_SKILL_TITLE = "key_skill_title";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.bannerViewPager)
    DJBannerViewV2 bannerViewPager;

    /**
     * Built once over fragmentList; the list is refilled in place and notifyDataSetChanged tells
     * the adapter about it.
     */
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Upper bound on tabs and pages: updateTitleList and newFragement both stop at this count, so
     * with five slots only the first three appear and both lists stay the same length.
     */
    private int radioSum = 3;
    private List<String> titleList = CollectUtils.newArrayList();
    private List<Fragment> fragmentList = CollectUtils.newArrayList();
    /**
     * Kept as one instance so initViewPager can remove it before adding it, leaving a single
     * registration after repeated loads.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new InnerOnPageChangeListener();
    private String title;

    public static void open(Context context, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SKILL_TITLE, title);
        ActivityUtils.launch(context, SalesPromotionActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_promotion);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra(KEY_SKILL_TITLE);
        getNavbar().setCenterText(TextUtils.isEmpty(title) ? "秒杀活动" : title);
        // The adapter holds fragmentList itself, so later refills of that list become pages once
        // notifyDataSetChanged runs in initViewPager.
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        initData();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCallReload(CallType callType) {
        // Reload requests from the base class rerun the whole load, rebuilding tabs and pages.
        super.onCallReload(callType);
        initData();
    }

    public void initData() {
        fetchData();
    }

    private void fetchData() {
        showProgress();
        SecondKillParam.Param param = new SecondKillParam.Param();
        // Coordinates come from the currently selected address and are parsed to doubles; only
        // grabeTimes from the response is used here, from page 1 with size 10.
        param.setLatitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLat()));
        param.setLongitude(NumberUtils.createDouble(AddressBusiness.getSelectedAddress().getLng()));
        param.setPageNo(1);
        param.setPageSize(10);
        OrderBusiness.SecondKillList(this, param, new HandleResultCallback<SecondKillListOrderItem>() {
            @Override
            public void onHandleResponse(ResponseModel<SecondKillListOrderItem> response) {
                SecondKillListOrderItem item = response.getData();
                // A response without data shows the empty-state view; with data, progress is
                // hidden and the tabs are built.
                if (item!=null){
                    hideProgress();
                    updateData(item);
                }else {
                    showMessage(new CallType("SalesPromotion", null, R.drawable.no_content_bg), "目前没有秒杀活动,敬请期待…");
                }
            }

            @Override
            public boolean onHandleFailure(Exception ex, String errMsg) {
                // Failures hide progress and leave the handling and the return value to the base
                // callback.
                hideProgress();
                return super.onHandleFailure(ex, errMsg);
            }
        });
    }

    private void updateData(SecondKillListOrderItem item) {
        // An empty slot list gets the same empty-state view as a null payload. Otherwise order
        // matters: titles and fragments first, then radios built from titleList, then
        // initViewPager, which refreshes the adapter and checks the first radio.
        if (CollectUtils.isEmpty(item.getGrabeTimes())) {
            showMessage(new CallType("SalesPromotion", null, R.drawable.no_content_bg), "目前没有秒杀活动,敬请期待…");
        } else {
            updateTitleList(item.getGrabeTimes());
            newFragement(item.getGrabeTimes());
            updateRadioGroup();
            initViewPager(item);
        }
    }

    private void updateTitleList(List<SecondKillListGrabeTimesInfo> grabeTimes) {
        if (!CollectUtils.isEmpty(grabeTimes)) {
            titleList.clear();
            if (CollectUtils.isNotEmpty(grabeTimes)) {
                for (SecondKillListGrabeTimesInfo grabeTime : grabeTimes) {
                    // Each tab label has two lines: the slot's hour-minute text, a newline, then
                    // its info text.
                    titleList.add(grabeTime.getTimeHourMinute() + "\n" + grabeTime.getTimeInfo());
                    // Checked after adding, so the list ends with at most radioSum entries.
                    if (titleList.size() >= radioSum) {
                        break;
                    }
                }
            }
        }
    }

    private void updateRadioGroup() {
        if (CollectUtils.isEmpty(titleList)) {
            radioGroup.setVisibility(View.GONE);
        } else {
            // Each radio starts at 100dp, with a 1dp gap before every radio except the first.
            int width = Utils.getDisplayWidth(this);
            int radioWidth = (int) Utils.dp2px(this, 100);
            int leftMargin = (int) Utils.dp2px(this, 1);
            int size = titleList.size();
            // The row is size radios plus size-1 gaps. Example at 3 px per dp on a 1080 px screen
            // with three slots: 300 px radios and 3 px gaps give 906 < 1080, so each radio becomes
            // 1080 / 3 = 360 px. If the row would not fit, the 100dp width is kept.
            if ((radioWidth + leftMargin) * size - leftMargin < width) {
                // buttons fit on screen: share the full width evenly
                radioWidth = width / size;
            }
            // Old radios are dropped on every rebuild so reloads do not stack tabs.
            radioGroup.removeAllViews();
            radioGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                        radioWidth, RadioGroup.LayoutParams.MATCH_PARENT, 17);
                String channel = titleList.get(i);
                RadioButton radio = new RadioButton(this);
                // A transparent button drawable hides the radio circle, leaving the selector
                // background and the colour list to show the checked state.
                radio.setButtonDrawable(android.R.color.transparent);
                radio.setBackgroundResource(R.drawable.radiobtn_selector);
                ColorStateList csl = getResources().getColorStateList(R.color.radiobtn_text_color);
                radio.setTextColor(csl);
                if (i > 0) {
                    lp.setMargins(leftMargin, 0, 0, 0);
                }
                radio.setLayoutParams(lp);
                radio.setTextSize(15);
                radio.setGravity(Gravity.CENTER);
                radio.setText(channel);
                // setCurrentItemDate reads this index tag to pick the pager page and the banner's
                // slot.
                radio.setTag(i);
                radioGroup.addView(radio);
            }
        }
    }

    private void newFragement(List<SecondKillListGrabeTimesInfo> grabeTimes) {
        if (!CollectUtils.isEmpty(grabeTimes)) {
            fragmentList.clear();
            if (CollectUtils.isNotEmpty(grabeTimes)) {
                for (SecondKillListGrabeTimesInfo grabeTime : grabeTimes) {
                    // Each page gets its slot's time id; creation stops at radioSum, so page i
                    // matches radio i.
                    fragmentList.add(SecondKillFragment.newInstance(grabeTime.getTimeId()));
                    if (fragmentList.size() >= radioSum) {
                        break;
                    }
                }
            }
        }
    }

    private void initViewPager(final SecondKillListOrderItem item) {
        if (item != null) {
            // Tells the pager that fragmentList was refilled.
            pagerAdapter.notifyDataSetChanged();
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Finds the newly checked radio by its id and syncs the pager and banner to
                    // its tag.
                    int radioButtonId = group.getCheckedRadioButtonId();
                    RadioButton rb = (RadioButton) SalesPromotionActivity.this
                            .findViewById(radioButtonId);
                    setCurrentItemDate(rb, item);
                }
            });
            if (!titleList.isEmpty()) {
                // Checks the first tab, then applies it directly as well, so page 0 and its banner
                // are set even when the check fires no change.
                radioGroup.check(radioGroup.getChildAt(0).getId());
                RadioButton rb = (RadioButton) radioGroup.getChildAt(0);
                setCurrentItemDate(rb, item);
            }
            // Removing before adding keeps one listener however many times the data reloads.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    private void setCurrentItemDate(RadioButton rb, SecondKillListOrderItem item) {
        // The tag is the Integer set in updateRadioGroup; it indexes both the pager and
        // grabeTimes, which holds at least as many entries as there are radios.
        int num = ((Integer) rb.getTag());
        viewPager.setCurrentItem(num);
        setBannerView(item.getGrabeTimes(), num);
    }

    private void setBannerView(List<SecondKillListGrabeTimesInfo> grabeTimes, int pos) {
        if (!CollectUtils.isEmpty(grabeTimes)) {
            List<FloorCellData> dataList = CollectUtils.newArrayList();
            FloorCellData floorCellData = new FloorCellData();
            // The banner shows a single image, the chosen slot's; a blank URL hides the banner
            // instead of leaving the previous slot's image visible.
            String imgUrl = grabeTimes.get(pos).getImgUrl();
            if (!StringUtils.isBlank(imgUrl)) {
                floorCellData.setImgUrl(imgUrl);
                dataList.add(floorCellData);
                bannerViewPager.setVisibility(View.VISIBLE);
                bannerViewPager.setObjectList(dataList);
            } else {
                bannerViewPager.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by a fragment when its countdown ends; confirming the dialog reruns initData, so
     * slots and pages are rebuilt.
     */
    public void countdownEnd() {
        new AlertDialog(this).builder().setTitle("重新载入").setMsg("当前时间段秒杀活动已经结束，是否重新载入？").setPositiveButton("确认载入", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        }).show();
    }

    private final class InnerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Swiping clicks the radio at the same index, which checks it and runs the
            // checked-change path, keeping tab, page and banner in step.
            radioGroup.getChildAt(arg0).performClick();
        }
    }
}
