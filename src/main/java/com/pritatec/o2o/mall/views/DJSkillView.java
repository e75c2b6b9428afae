/*
 * Lays out a flash-sale floor as one large banner tile, with a title and countdown, plus up to
 * three product tiles. setData stores the fragment, sets the loading placeholder and passes the
 * list to setDataList. setDataList places cells by index: cell 0 fills the banner tile, cells 1 to
 * 3 fill the product images, and any further cells are ignored. Each tile loads its image with
 * Glide and routes taps through LaunchUtils with its own cell. When the countdown ends, onEnd
 * notifies the fragment if it is a HomeFloorFragment.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritatec.o2o.mall.R;
import com.pritatec.o2o.mall.utlis.DJUtils;
import com.pritatec.o2o.mall.utlis.LaunchUtils;
import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.FloorCellData;
import com.drabera.dj.libs.data.response.SecondKillData;
import com.zhy.android.percent.support.PercentRelativeLayout;

import dj.o2o.main.HomeFloorFragment;

import java.util.List;

public class DJSkillView extends LinearLayout implements CountdownView.OnCountdownEndListener {
    @BindView(R.id.iv_skill_bg)
    ImageView ivSkillBg;
    @BindView(R.id.skill_title)
    TextView skillTitle;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.toSkillView)
    PercentRelativeLayout toSkillView;
    @BindView(R.id.toProductViewOne)
    ImageView toProductViewOne;
    @BindView(R.id.toProductViewTwo)
    ImageView toProductViewTwo;
    @BindView(R.id.toProductViewThree)
    ImageView toProductViewThree;


    private Fragment fragment;
    /**
     * Resource id used as the Glide placeholder for all four tiles. It holds 0 until
     * setDefaultImage runs.
     */
    private int defaultImage;

    public DJSkillView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DJSkillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DJSkillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.index_skill_view, this);
        ButterKnife.bind(this);
    }

    public void setData(List<FloorCellData> datas, Fragment fragment) {
        this.fragment = fragment;
        // Always overrides any earlier setDefaultImage call with ic_default_loading, so a custom
        // placeholder only survives when setDataList is called directly.
        setDefaultImage(R.drawable.ic_default_loading);
        setDataList(datas);

    }

    public void setDefaultImage(int resourceId) {
        this.defaultImage = resourceId;
    }

    public void setDataList(List<FloorCellData> datas) {
        // Null cells are skipped but still use up their index. For example, [a, null, c] fills the
        // banner from a, leaves the first product tile unchanged and fills the second product tile
        // from c. Tiles with no matching index keep their previous image and listener.
        for (int i = 0; i < datas.size(); i++) {
            final FloorCellData floorCellData = datas.get(i);
            if (floorCellData != null) {
                switch (i) {
                    case 0:
                        SecondKillData secondKillData = floorCellData.getSecKill();
                        if (secondKillData != null) {
                            // The numeric sale state is mapped through CodeMap. The states for
                            // starting soon and in progress both show the running countdown; the
                            // over state hides it.
                            CodeMap.SecodKillState skillstate = CodeMap.SecodKillState.get(secondKillData.getSecKillState());
                            switch (skillstate) {
                                case BeginInAminute:
                                case InProgressing:
                                    skillTitle.setText(secondKillData.getTimeRemainName());
                                    countdownView.setVisibility(View.VISIBLE);
                                    countdownView.start(secondKillData.getTimeRemain());
                                    countdownView.setOnCountdownEndListener(this);
                                    break;
                                case Over:
                                    countdownView.setVisibility(View.GONE);
                                    // TextUtils.isEmpty treats null and "" alike, so in either
                                    // case the over state falls back to the cell's own title.
                                    String secondTitle = secondKillData.getTimeRemainName();
                                    skillTitle.setText(TextUtils.isEmpty(secondTitle) ? floorCellData.getTitle() : secondTitle);
                                    break;
                            }
                        } else {
                            // Without SecKill data the countdown is made INVISIBLE, which keeps
                            // its space. The over state uses GONE, which removes it from the
                            // layout.
                            skillTitle.setText(floorCellData.getTitle());
                            countdownView.setVisibility(View.INVISIBLE);
                        }
                        Glide.with(getContext())
                                .load(DJUtils.formatImageUrl(floorCellData.getImgUrl()))
                                .placeholder(defaultImage)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(ivSkillBg);
                        // The listener captures the final floorCellData, so a tap on this tile
                        // routes the cell read at this index. A later setDataList call replaces
                        // the listener.
                        toSkillView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LaunchUtils.router(getContext(), floorCellData.getTo(), floorCellData);
                            }
                        });
                        break;
                    case 1:
                        // Cells 1 to 3 follow the banner tile's image and click pattern, each on
                        // its own product image view.
                        Glide.with(getContext())
                                .load(DJUtils.formatImageUrl(floorCellData.getImgUrl()))
                                .placeholder(defaultImage)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(toProductViewOne);
                        toProductViewOne.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LaunchUtils.router(getContext(), floorCellData.getTo(), floorCellData);
                            }
                        });
                        break;
                    case 2:
                        Glide.with(getContext())
                                .load(DJUtils.formatImageUrl(floorCellData.getImgUrl()))
                                .placeholder(defaultImage)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(toProductViewTwo);
                        toProductViewTwo.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LaunchUtils.router(getContext(), floorCellData.getTo(), floorCellData);
                            }
                        });
                        break;
                    case 3:
                        Glide.with(getContext())
                                .load(DJUtils.formatImageUrl(floorCellData.getImgUrl()))
                                .placeholder(defaultImage)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(toProductViewThree);
                        toProductViewThree.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LaunchUtils.router(getContext(), floorCellData.getTo(), floorCellData);
                            }
                        });
                        break;
                    // Cells at index 4 and beyond have no tile and are ignored.
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onEnd(CountdownView cv) {
        // instanceof is false for a null fragment, so a countdown started through setDataList
        // alone notifies no one.
        if (fragment instanceof HomeFloorFragment) {
            ((HomeFloorFragment) fragment).countdownEnd();
        }
    }

}
