/*
 * Filter bar whose custom button opens a two-level category dropdown: a root list and, when
 * needSubNode is true, a child list filled from the clicked root's children. Two pairs of
 * positions are tracked. "Click" marks the item being browsed and "selected" marks the committed
 * choice, and both are pushed into the two adapters. updateCategoryData loads data and resets
 * positions to the first entries. The popup is built lazily on the first showMenu over the same
 * backing lists, so later updates reach it through notifyDataSetChanged. Picking a leaf closes the
 * popup, sets the title and notifies OnSelectCategoryListener. A leaf is a child, or a root with
 * no children, or any root when sub nodes are off.
 */
package com.pritatec.o2o.mall.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.o2o.mall.R;
import com.drabera.dj.libs.base.utils.CollectUtils;
import com.drabera.dj.libs.data.response.ProductCategoryNode;

import dj.o2o.adapter.ProductCategoryAdapter;

import java.util.List;

public class CategoryView extends LinearLayout {
    /**
     * Both lists are final and only changed in place with clear/addAll, because the adapters hold
     * these same list objects.
     */
    final List<ProductCategoryNode> mRootNodeList  = CollectUtils.newArrayList();
    final List<ProductCategoryNode> mChildNodeList = CollectUtils.newArrayList();
    @BindView(R.id.customNameView)
    TextView          customNameView;
    @BindView(R.id.customView)
    LinearLayout      customView;
    @BindView(R.id.defaultView)
    TextView          defaultView;
    @BindView(R.id.hotSaleView)
    TextView          hotSaleView;
    @BindView(R.id.priceCategoryView)
    TextView          priceCategoryView;
    @BindView(R.id.priceLayout)
    LinearLayout      priceLayout;
    @BindView(R.id.priceTypeView)
    ImageView         priceTypeView;
    @BindView(R.id.categoryLayout)
    LinearLayout      categoryLayout;
    /**
     * -1 means no position; update and click handlers set these and copy them into the adapters.
     */
    private int mRootSelectedPosition = -1;
    private int mChildSelectedPosition = -1;
    private int mRootClickPosition    = -1;
    private int mChildClickPosition   = -1;
    private       LinearLayout              popupLayout;
    private PopupWindow                      mPopupWindow;
    private       OnSelectCategoryListener   mOnSelectCategoryListener;
    private       ProductCategoryAdapter     mRootAdapter;
    private       ProductCategoryAdapter     mChildAdapter;
    private       ListView                   rootListView;
    private       ListView                   subListView;
    /**
     * When false the child list is hidden and every root click is a final choice.
     */
    private boolean needSubNode = true;
    /**
     * Its bottom edge is the line below which touches dismiss the popup.
     */
    private               View               mHandleView;

    public CategoryView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.view_category, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.defaultView)
    void clickDefault() {
        // Only marks the view selected; no listener is notified and nothing here clears the flag
        // again.
        defaultView.setSelected(true);
    }

    @OnClick(R.id.hotSaleView)
    void clickHotSale() {
        hotSaleView.setSelected(true);
    }

    @OnClick(R.id.priceLayout)
    void clickPrice() {
        priceLayout.setSelected(true);
    }

    @OnClick(R.id.customView)
    void showMenu() {
        // Builds the popup only on the first call; later calls reuse it.
        initPopupWindow();
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(this);
        // Set after showing: left-aligned text beside a child list, centred when roots are shown
        // alone.
        mRootAdapter.setGravity(needSubNode ? Gravity.CENTER_VERTICAL | Gravity.LEFT : Gravity.CENTER);
    }

    private void initPopupWindow() {
        // The null check is the only guard against rebuilding; the adapters and listeners below
        // are created once.
        if (mPopupWindow == null) {
            popupLayout = (LinearLayout) View.inflate(getContext(), R.layout.popupwindow_commodity_layout, null);
            rootListView = (ListView) popupLayout.findViewById(R.id.root_listview);
            subListView = (ListView) popupLayout.findViewById(R.id.sub_listview);
            this.mHandleView=popupLayout.findViewById(R.id.handleView);
            // Adapters wrap the field lists directly and start from the positions stored by any
            // earlier updateCategoryData.
            mRootAdapter = new ProductCategoryAdapter(getContext(),mRootNodeList,true);
            mRootAdapter.setClickPosition(mRootClickPosition);
            mRootAdapter.setSelectedPosition(mRootSelectedPosition);
            rootListView.setAdapter(mRootAdapter);

            mChildAdapter = new ProductCategoryAdapter(getContext(),mChildNodeList);
            mChildAdapter.setSelectedPosition(mChildSelectedPosition);
            mChildAdapter.setClickPosition(mChildClickPosition);
            subListView.setAdapter(mChildAdapter);

            subListView.setVisibility(needSubNode ? VISIBLE : GONE);

            updateSelectedTitle();

            // The last argument makes the window focusable, so it takes key and touch focus while
            // shown.
            mPopupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setTouchInterceptor(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Same dismissal rule as CategoryPopupView: touches below the handle view
					// close the window and are consumed.
					final int bottom = mHandleView.getBottom();
					int y = (int) event.getY();
					if (y > bottom) {
						mPopupWindow.dismiss();
						return true;
					}
					return false;
				}
			});
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            rootListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mRootClickPosition = position;

                    ProductCategoryNode categoryNode = mRootNodeList.get(position);
                    List<ProductCategoryNode> childs= categoryNode.getChilds();
                    boolean isChildEmpty = CollectUtils.isEmpty(childs);

                    // Cleared on every root click, so a root without children leaves the child
                    // list empty.
                    mChildNodeList.clear();

                    // A root with children only refills the child list and keeps the popup open;
                    // otherwise the root itself is the choice.
                    if (needSubNode && !isChildEmpty){
                        mChildNodeList.addAll(childs);
                    }else {
                        mPopupWindow.dismiss();
                        if (mOnSelectCategoryListener != null){
                            mOnSelectCategoryListener.onOnSelectCategory(categoryNode);
                        }
                    }

                    mRootAdapter.setClickPosition(position);
                    // Returning to the committed root restores its child highlight; any other root
                    // shows no child highlight. Example: committed root 2 child 1, click root 0
                    // gives child -1, click root 2 again restores child 1.
                    if (mRootSelectedPosition == position) {
                        mRootAdapter.setSelectedPosition(position);
                        mChildAdapter.setSelectedPosition(mChildSelectedPosition);
                    } else {
                        mChildAdapter.setSelectedPosition(-1);
                    }

                    // Only a leaf root is committed here; a root with children is committed later,
                    // when one of its children is clicked.
                    if (!needSubNode || isChildEmpty){
                        mRootSelectedPosition = position;
                        mRootAdapter.setSelectedPosition(position);
                        customNameView.setText(categoryNode.getOprtCatName());
                    }

                    mRootAdapter.notifyDataSetChanged();
                    mChildAdapter.notifyDataSetChanged();
                }
            });

            subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mChildClickPosition = position;
                    mPopupWindow.dismiss();

                    // Commits the root last clicked, which is the parent of the child list now
                    // shown.
                    mRootSelectedPosition = mRootAdapter.getClickPosition();
                    mRootAdapter.setSelectedPosition(mRootSelectedPosition); //更新选中选项

                    mChildAdapter.setClickPosition(position);
                    mChildSelectedPosition = position;
                    mChildAdapter.setSelectedPosition(position);

                    mRootAdapter.notifyDataSetChanged();
                    mChildAdapter.notifyDataSetChanged();
                    // Indexes the child list of the last clicked root, in the same order as
                    // subListView.
                    ProductCategoryNode categoryNode = mChildNodeList.get(position);
                    customNameView.setText(categoryNode.getOprtCatName());
                    if (mOnSelectCategoryListener != null){
                        mOnSelectCategoryListener.onOnSelectCategory(categoryNode);
                    }
                }
            });
        }
    }

    /**
     * Title comes from the first child when sub nodes are on, otherwise from the first root; an
     * empty list leaves the title unchanged.
     */
    private void updateSelectedTitle(){
        if (needSubNode) {
            if (mChildNodeList.size() > 0) {
                customNameView.setText(mChildNodeList.get(0).getOprtCatName());
            }
        }else {
            if (mRootNodeList.size() > 0) {
                customNameView.setText(mRootNodeList.get(0).getOprtCatName());
            }
        }
    }

    public OnSelectCategoryListener getOnSelectCategoryListener() {
        return mOnSelectCategoryListener;
    }

    public void setOnSelectCategoryListener(OnSelectCategoryListener onSelectCategoryListener) {
        mOnSelectCategoryListener = onSelectCategoryListener;
    }

    /**
     * Empty or null data clears both lists but keeps the old position values. Child positions
     * reset to 0 only when the first root has children and needSubNode is true; otherwise they
     * keep their previous values.
     */
    public void updateCategoryData(List<ProductCategoryNode> dataList,boolean needSubNode) {
        this.needSubNode = needSubNode;
        mRootNodeList.clear();
        mChildNodeList.clear();
        if (CollectUtils.isNotEmpty(dataList)) {
            mRootClickPosition = 0;
            mRootSelectedPosition = 0;

            if (CollectUtils.isNotEmpty(dataList.get(0).getChilds()) && needSubNode){
                mChildNodeList.addAll(dataList.get(0).getChilds());
                mChildSelectedPosition = 0;
                mChildClickPosition = 0;
            }
            mRootNodeList.addAll(dataList);
        }

        // Adapters exist only after the popup was first shown; before that, initPopupWindow reads
        // the stored positions instead.
        if (mRootAdapter != null) {
            mRootAdapter.setClickPosition(mRootClickPosition);
            mRootAdapter.setSelectedPosition(mRootSelectedPosition);
            mRootAdapter.notifyDataSetChanged();
            mRootAdapter.setGravity(needSubNode ? Gravity.CENTER_VERTICAL | Gravity.LEFT : Gravity.CENTER);
        }

        // With needSubNode false the child adapter is not refreshed, and its list was already
        // cleared above.
        if (mChildAdapter != null && needSubNode) {
            mChildAdapter.setClickPosition(mChildClickPosition);
            mChildAdapter.setSelectedPosition(mChildSelectedPosition);
            mChildAdapter.notifyDataSetChanged();
        }

        if (subListView != null) {
            subListView.setVisibility(needSubNode ? VISIBLE : GONE);
        }

        updateSelectedTitle();
    }


    public void updateCategoryData(List<ProductCategoryNode> dataList) {
        // Defaults to the two-level mode.
        updateCategoryData(dataList,true);
    }

    public interface OnSelectCategoryListener {
        /**
         * Receives the chosen node, which is a root node or a child node.
         */
        void onOnSelectCategory(ProductCategoryNode category);
    }

}
