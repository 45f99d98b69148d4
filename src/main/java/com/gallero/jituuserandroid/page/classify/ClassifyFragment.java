/*
 * Shows a two-pane category screen: a list of top-level categories and, beside it, grouped brand
 * grids for the selected category, each pane with its own placeholder view for empty or failed
 * loads. initComponent wires the lists, adapters and listeners, and the first time the fragment
 * becomes visible it asks the worker for categories. The worker answers through the success and
 * failure callbacks. A category success selects the first entry and at once requests its brands,
 * and later selections request brands for other ids. currentClassifyId and
 * currentParentClassifyName are shared by the brand refresh, the brand placeholder text and the
 * brand-page navigation.
 */
package com.gallero.jituuserandroid.page.classify;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.CheckQuickAdapter;
import com.gallero.jituuserandroid.dto.classify.ClassifyBrandDto;
import com.gallero.jituuserandroid.dto.classify.ClassifyDto;
import com.gallero.jituuserandroid.function.classify.ClassifyV2P;
import com.gallero.jituuserandroid.function.classify.ClassifyWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.page.home.SearchCommodityActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.List;

/**
 * 分类
 * */

public class ClassifyFragment extends BaseLazyFragment implements ClassifyV2P.View,View.OnClickListener {

    /**
     * These fields are assigned by ClassifyFragment$$ViewInjector.inject and set back to null by
     * its reset; initComponent dereferences every one of them, so injection must have run first.
     */
    @InjectView(R.id.tv_search) TextView searchTv;
    @InjectView(R.id.rv_classify) RecyclerView classifyRv;
    @InjectView(R.id.rv_brand) RecyclerView brandRv;
    @InjectView(R.id.null_classify_view) NullDataView nullClassifyView;
    @InjectView(R.id.null_brand_view) NullDataView nullBrandView;

    /**
     * Created and registered with addPresenter in initComponent; onFirstUserVisible and every
     * listener below call it, so none of them may run before initComponent.
     */
    private ClassifyWorker worker;

    /**
     * Id whose brands were last requested. It is set from the first category, a checked category,
     * or a child tile flagged 1, and it stays 0 until the first non-empty category load.
     */
    private int currentClassifyId;
    /**
     * Top-level category name used in the empty-brand message and passed to the brand page;
     * tapping a flag-1 child changes the id but leaves this name as it was.
     */
    private String currentParentClassifyName;

    @Override
    protected int layoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initComponent() {
        addPresenter(worker = new ClassifyWorker(getFrameActivity()));
        classifyRv.setAdapter(classifyAdapter);
        classifyRv.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        // Separates category rows with a 0.5dp white line, converted to pixels by DisplayUtil.
        classifyRv.addItemDecoration(new LinearItemDecoration(
                DisplayUtil.dp2px(0.5f),
                getResources().getColor(R.color.colorWhite),
                2, 3));
        // Nested scrolling is switched off on both lists, so scrolling is left to the layout that
        // contains them.
        classifyRv.setNestedScrollingEnabled(false);

        brandRv.setAdapter(brandAdapter);
        brandRv.setLayoutManager(new LinearLayoutManager(getContext()));
        brandRv.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(10f), 0, 2, 4));
        brandRv.setNestedScrollingEnabled(false);

        // Checking a category goes through classifyItemCheckListener, which swaps the brand pane
        // to that category.
        classifyAdapter.setOnItemCheckListener(classifyItemCheckListener);
        nullClassifyView.setOnOperateListener(classifyOperateListener);
        nullBrandView.setOnOperateListener(brandOperateListener);

        searchTv.setOnClickListener(this);
    }

    @Override
    protected void refreshUI() {

    }

    @Override
    public void onFirstUserVisible() {
        // Categories are fetched only on first visibility; later loads come from the placeholder's
        // refresh action.
        worker.getClassify();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_search:
                gotoActivityNotClose(SearchCommodityActivity.class, null);
                break;
        }
    }

    @Override
    public void getClassifySuccess(ClassifyDto classifyDto) {
        List<ClassifyDto.ListBean> classifyList = classifyDto.getList();
        // With an empty category list the placeholder reports it, no id is selected and no brand
        // request is made, so the brand pane keeps whatever it showed before.
        if(classifyList.size() == 0){
            nullClassifyView.show(
                    getString(R.string.format_null_data, getString(R.string.text_classify)),
                    getString(R.string.text_click_refresh),
                    2);

        } else {
            // The first category becomes current, and its id and name are stored before the brand
            // request so that the refresh and the empty-brand text use them.
            ClassifyDto.ListBean firstClassify = classifyList.get(0);
            currentClassifyId = firstClassify.getProductKindId();
            currentParentClassifyName = firstClassify.getProductKindName();
            classifyAdapter.replaceAll(classifyList, 0);

            nullClassifyView.hide();
            // Chains the brand load right after a successful category load; the brand callbacks
            // below handle its result.
            worker.getClassifyBrand(currentClassifyId);
        }
    }

    @Override
    public void getClassifyFailed(String errorCode, String message) {
        // Only "-2" and "-4" get their own placeholder modes; every other code, including unknown
        // ones, falls to mode 2. The brand failure handler uses the same mapping.
        switch (errorCode) {
            case "-2":
                nullClassifyView.show(1);
                break;
            case "-4":
                nullClassifyView.show(0);
                break;
            default:
                nullClassifyView.show(2);
                break;
        }
    }

    @Override
    public void getClassifyBrandSuccess(ClassifyBrandDto classifyBrandDto) {
        List<ClassifyBrandDto.ListBean> classifyBrandList = classifyBrandDto.getList();
        if(classifyBrandList.size() == 0){
            // The message is formatted with the current parent category name, so it names the
            // category whose brands came back empty.
            nullBrandView.show(
                    getString(R.string.format_null_classify_brand, currentParentClassifyName),
                    getString(R.string.text_click_refresh),
                    2);

        } else {
            brandAdapter.replaceAll(classifyBrandList);
            nullBrandView.hide();
        }
    }

    @Override
    public void getClassifyBrandFailed(String errorCode, String message) {
        switch (errorCode) {
            case "-2":
                nullBrandView.show(1);
                break;
            case "-4":
                nullBrandView.show(0);
                break;
            default:
                nullBrandView.show(2);
                break;
        }
    }

    /**
     * Retry action on the category placeholder: it repeats the whole category load, which then
     * chains a new brand load.
     */
    private OnOperateListener classifyOperateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        protected void onRefreshOperate() {
            worker.getClassify();
        }
    };

    /**
     * Retry action on the brand placeholder: it re-requests brands for the last requested id, not
     * necessarily the first category.
     */
    private OnOperateListener brandOperateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            worker.getClassifyBrand(currentClassifyId);
        }
    };

    /**
     * Left-pane adapter that marks the checked entry by setting its name view's selected state
     * from isCheck on each bind.
     */
    private CheckQuickAdapter<ClassifyDto.ListBean> classifyAdapter
            = new CheckQuickAdapter<ClassifyDto.ListBean>(getFrameActivity(), R.layout.item_left_classify) {
        @Override
        protected void convert(BaseAdapterHelper helper, ClassifyDto.ListBean item) {
            TextView name = helper.getTextView(R.id.tv_name);
            name.setText(item.getProductKindName());
            name.setSelected(item.isCheck());
        }
    };

    /**
     * Right-pane adapter in which each row is one group: an optional header plus a three-column
     * grid of child tiles.
     */
    private QuickAdapter<ClassifyBrandDto.ListBean> brandAdapter =
            new QuickAdapter<ClassifyBrandDto.ListBean>(getFrameActivity(), R.layout.item_classify_parent_brand) {
        @Override
        protected void convert(BaseAdapterHelper helper, ClassifyBrandDto.ListBean item) {
            // An empty group name hides the header row, and a non-empty one shows it again; both
            // branches are needed because rows are recycled.
            if(StringUtil.isEmpty(item.getProductKindName())){
                helper.setVisible(R.id.ll_parent_classify, false);

            } else {
                helper.setVisible(R.id.ll_parent_classify, true);
                helper.setText(R.id.tv_name, item.getProductKindName());
            }
            RecyclerView rv = (RecyclerView) helper.getView(R.id.recycler_view);
            // Each bind creates a new layout manager, adapter and click listener for the nested
            // grid, built from the group's childList.
            rv.setLayoutManager(new GridLayoutManager(ClassifyFragment.this.getContext(), 3));

            final QuickAdapter<ClassifyBrandDto.ListBean.ChildListBean> adapter
                    = new QuickAdapter<ClassifyBrandDto.ListBean.ChildListBean>(ClassifyFragment.this.getContext(),
                    R.layout.item_classify_child_brand, item.getChildList()) {
                @Override
                protected void convert(BaseAdapterHelper helper, ClassifyBrandDto.ListBean.ChildListBean item) {
                    GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getPicUrl()), helper.getImageView(R.id.iv_img));
                    helper.setText(R.id.tv_name, item.getProductKindName());
                }
            };
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    ClassifyBrandDto.ListBean.ChildListBean childItem = adapter.getItem(position);
                    //1定义为分类，0为品牌
                    if(childItem.getFlag() == 1){
                        // A flag-1 child drills in: the brand pane reloads in place for the
                        // child's id, while the parent name stays unchanged.
                        currentClassifyId = childItem.getProductKindId();
                        worker.getClassifyBrand(currentClassifyId);

                    } else {
                        // Any other flag opens BrandCommodityActivity with the child's id and the
                        // current parent category name under the two keys below.
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_child_classify_id", childItem.getProductKindId());
                        bundle.putString("intent_classify", currentParentClassifyName);
                        gotoActivityNotClose(BrandCommodityActivity.class, bundle);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            rv.setAdapter(adapter);
        }
    };

    private CheckQuickAdapter.OnItemCheckListener classifyItemCheckListener = new CheckQuickAdapter.OnItemCheckListener() {
        @Override
        public void onItemCheck(View view, int position) {
            // The position is read from the adapter's own data list, the same list replaceAll
            // filled on category success.
            ClassifyDto.ListBean item = classifyAdapter.getData().get(position);
            currentClassifyId = item.getProductKindId();
            currentParentClassifyName = item.getProductKindName();
            worker.getClassifyBrand(currentClassifyId);
        }
    };

}
