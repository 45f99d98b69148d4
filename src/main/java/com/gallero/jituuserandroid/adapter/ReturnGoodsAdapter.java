/*
 * Shows the rows of the return/refund list screen. Each row is drawn as a single product or as a
 * package entry, depending on its type, and carries a refund amount and a status label driven by
 * the return status code. The adapter also acts as the view for ApplyInterveneOrderWorker. Tapping
 * the platform-access button shows a loading indicator and calls the worker, and the worker's
 * success or failure callback hides the indicator, shows a toast and, on success, asks the
 * activity to refresh. When the status label is enabled, tapping it opens
 * FillInReturnGoodsInfoActivity for a result and remembers which row launched it, so the activity
 * can read that row back through getCurrentPosition.
 */
package com.gallero.jituuserandroid.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.base.util.LoadingUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.ReturnGoodsDto;
import com.gallero.jituuserandroid.function.me.applyInterveneOrder.ApplyInterveneOrderV2P;
import com.gallero.jituuserandroid.function.me.applyInterveneOrder.ApplyInterveneOrderWorker;
import com.gallero.jituuserandroid.page.me.FillInReturnGoodsInfoActivity;
import com.gallero.jituuserandroid.page.me.ReturnGoodsActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货 Adapter
 */
public class ReturnGoodsAdapter extends RecyclerView.Adapter<BaseAdapterHelper> implements View.OnClickListener,View.OnLongClickListener , ApplyInterveneOrderV2P.View{

    /**
     * Type 2 rows use the package layout and every other type uses the single-product layout; see
     * getItemViewType.
     */
    private final int VIEW_TYPE_COMMODITY = 1;
    private final int VIEW_TYPE_SET_MEAL = 0;
    /**
     * The activity serves as inflation context, string source and launcher for the fill-in page,
     * and it is refreshed after a successful platform-access request.
     */
    private ReturnGoodsActivity returnGoodsActivity;
    private List<ReturnGoodsDto.PageBean.ListBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Written only when the fill-in page is launched, so it stays 0 until the first such tap.
     */
    private int currentPosition;

    private ApplyInterveneOrderWorker applyInterveneOrderWorker = null;

    public ReturnGoodsAdapter(ReturnGoodsActivity returnGoodsActivity) {
        this.returnGoodsActivity = returnGoodsActivity;
        applyInterveneOrderWorker = new ApplyInterveneOrderWorker(returnGoodsActivity);
        // Attaching this adapter as the worker's view is what routes applyInterveneOrderSuccess
        // and applyInterveneOrderFailed back here.
        applyInterveneOrderWorker.attachView(this);
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==VIEW_TYPE_COMMODITY){
            View view = LayoutInflater.from(returnGoodsActivity).inflate(R.layout.item_return_commodity, parent, false);
            return new BaseAdapterHelper(view);
        }else {
            View view = LayoutInflater.from(returnGoodsActivity).inflate(R.layout.item_return_set_meal, parent, false);
            return new BaseAdapterHelper(view);
        }
    }


    public ReturnGoodsDto.PageBean.ListBean getItem(int position) {
        return position >= list.size() ? null : list.get(position);
    }

    @Override
    public void onBindViewHolder(final BaseAdapterHelper helper, int position) {
        // The tag holds the bound position, so onClick and onLongClick can cast it back to an int.
        // The list's notifyDataSetChanged calls rebind every row, which keeps the tag current.
        helper.itemView.setTag(position);
        helper.itemView.setOnClickListener(this);
        helper.itemView.setOnLongClickListener(this);
        ReturnGoodsDto.PageBean.ListBean item = getItem(position);
        // getItem is not null-checked here because RecyclerView binds only positions below
        // getItemCount, which is list.size().
        ReturnGoodsDto.PageBean.ListBean.DataBean data=item.getData();

        // The amount is built from three pieces: the label, the currency symbol in
        // fourth_text_size, and the formatted price in the larger eighth_text_size.
        helper.getTextView(R.id.tv_return_money).setText(SpannableStringUtils.getBuilder("退款金额：")
                .append(returnGoodsActivity.getString(R.string.text_money)).setAbsoluteSize(returnGoodsActivity.getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                .append(PriceUtil.convertFormat(item.getReturnMoney())).setAbsoluteSize(returnGoodsActivity.getResources().getDimensionPixelSize(R.dimen.eighth_text_size)).create());
        if(helper.getItemViewType() == VIEW_TYPE_COMMODITY){
            //单品
            helper.setText(R.id.tv_order_number,returnGoodsActivity.getString(R.string.format_order_number,item.getOrderParentSerial()));
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(data.getProductImgOne()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
            helper.setText(R.id.tv_name,data.getProductName());
            helper.setText(R.id.tv_count,returnGoodsActivity.getString(R.string.format_total_of_commodity,String.valueOf(data.getOrderCount())));
            updateCommodityReturnStatusUI(helper, item.getReturnStatus(), item.getOrderReturnId());
        }else {
            helper.setText(R.id.tv_order_number,returnGoodsActivity.getString(R.string.format_order_number,item.getOrderParentSerial()));
            helper.setText(R.id.tv_set_meal, item.getMealName());
            //套餐
            if (-1 == item.getOrderId()) {//安装费
                helper.getView(R.id.rl_goods).setVisibility(View.GONE);
                helper.getView(R.id.tv_service_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_service_price, returnGoodsActivity.getString(R.string.format_installation_fee, String.valueOf(data.getServiceSumPrice())));
                updateSetMealInstallReturnStatusUI(helper, item.getReturnStatus());
                helper.setVisible(R.id.tv_platform_access, false);
            } else {//其他商品
                // Holders are recycled between installation-fee rows and goods rows, so both
                // visibilities must be reset on every bind. Otherwise a reused holder keeps the
                // other layout.
                helper.getView(R.id.rl_goods).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_service_price).setVisibility(View.INVISIBLE);
                GlideUtil.loadPicture(JituAppUtil.convertImageUrl(data.getProductImgOne()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
                helper.setText(R.id.tv_name, data.getProductName());
                helper.setText(R.id.tv_count, returnGoodsActivity.getString(R.string.format_total_of_commodity, String.valueOf(data.getOrderCount())));
                updateSetMealReturnStatusUI(helper, item.getReturnStatus(), item.getOrderReturnId());
            }
        }
    }

    /** 更新样板房安装费 status走的是售后状态 */
    private void updateSetMealInstallReturnStatusUI(BaseAdapterHelper helper, int status) {
        // Every case disables the label, so installation-fee rows can never open the fill-in page.
        // Only 5 (refund succeeded) and 10 (platform refused) get their own text, and every other
        // code reads as refunding.
        TextView tvStatus = helper.getTextView(R.id.tv_status);
        tvStatus.setVisibility(View.VISIBLE);
        switch (status) {
            case 5:
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_refund_success));
                break;
            case 10:
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.platform_access_unagree));
                break;
            default:
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_refunding));//退款中
                break;
        }
    }

    /** 更新普通样板房 status走的是售后状态 */
    private void updateSetMealReturnStatusUI(final BaseAdapterHelper helper, int status4return, final int orderReturnId) {
        // Only codes 2 and 9 enable the label, turning it into the "fill in return info" button.
        // For example, a code of 3 shows "refunding" disabled, and an unlisted code such as 11
        // falls to the default and shows the unknown text.
        TextView tvStatus = helper.getTextView(R.id.tv_status);
        tvStatus.setVisibility(View.VISIBLE);
        switch (status4return) {
            case 0://审核中
            case 1://管理员介入→申请退款
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_return_goods_applying));
                break;
            case 2://审核通过→填写退货信息
            case 9://商家拒绝或解决方案→重新填写退货信息
                tvStatus.setEnabled(true);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_fill_in_return_goods_info));
                break;
            case 3://商家同意,等待买家退货
            case 4://买家已退货,等待商家确认
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_refunding));//退款中
                break;
            case 5://卖家已退款(成功)
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_refund_success));//退款成功
                break;
            case 6:
                //售后确认不通过→申请失败→申请平台接入"
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_refund_apply_fail));
                break;
            case 7://撤销退款→申请失效
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_refund_invalid));
                break;
            case 8:
                //提交平台接入cancel
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.Platform_access));
                break;
            case 10:
                //平台拒绝
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.platform_access_unagree));
                break;
            default:
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_unknown));;
                break;
        }
        // The platform-access button appears only for code 6, when the after-sale review has
        // failed.
        helper.setVisible(R.id.tv_platform_access, status4return == 6);
        // The listener is replaced on every bind, so a recycled holder always submits the
        // orderReturnId of the row it currently shows.
        helper.setOnClickListener(R.id.tv_platform_access, new View.OnClickListener() {//申请平台介入
            @Override
            public void onClick(View v) {
                // The indicator shown here is hidden in both applyInterveneOrderSuccess and
                // applyInterveneOrderFailed.
                LoadingUtil.show();
                applyInterveneOrderWorker.applyInterveneOrder(orderReturnId);
            }
        });
        // The anonymous listener can only capture a final variable, so the non-final parameter is
        // copied first.
        final int finalStatus = status4return;
        tvStatus.setOnClickListener(new View.OnClickListener() {//点击去提交
            @Override
            public void onClick(View v) {
                // This repeats the enable rule, so a tap acts only when the label is the fill-in
                // button.
                if (finalStatus == 2 || finalStatus == 9) {//"填写退货信息"按钮
                    Bundle bundle = new Bundle();
                    // The fill-in page receives the return record id under the key "intent_id".
                    bundle.putInt("intent_id", orderReturnId);
                    // ReturnGoodsActivity matches this request code in onActivityResult.
                    // currentPosition records the launching row and is read back through
                    // getCurrentPosition.
                    gotoActivityForResult(ReturnGoodsActivity.REQUEST_CODE_FILL_INFO, FillInReturnGoodsInfoActivity.class, bundle);
                    // getLayoutPosition is read at tap time, not bind time, so it reflects the
                    // row's current place in the laid-out list.
                    currentPosition = helper.getLayoutPosition();
                }
            }
        });
    }


    /** 更新单品数据 status走的是售后状态 */
    private void updateCommodityReturnStatusUI(final BaseAdapterHelper helper, int status4return, final int orderReturnId) {
        // Uses the same status table, platform-access rule and fill-in launch as
        // updateSetMealReturnStatusUI, code for code. A change to one should be mirrored in the
        // other.
        TextView tvStatus = helper.getTextView(R.id.tv_status);
        tvStatus.setVisibility(View.VISIBLE);
        switch (status4return) {
            case 0://审核中
            case 1://管理员介入→申请退款
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_return_goods_applying));
                break;
            case 2://审核通过→填写退货信息
            case 9://商家拒绝或解决方案→重新填写退货信息
                tvStatus.setEnabled(true);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_fill_in_return_goods_info));
                break;
            case 3://商家同意,等待买家退货
            case 4://买家已退货,等待商家确认
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_refunding));//退款中
                break;
            case 5://卖家已退款(成功)
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_refund_success));//退款成功
                break;
            case 6:
                //售后确认不通过→申请失败→申请平台接入"
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_refund_apply_fail));
                break;
            case 7://撤销退款→申请失效
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_refund_invalid));
                break;
            case 8:
                //提交平台接入cancel
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.Platform_access));
                break;
            case 10:
                //平台拒绝
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.platform_access_unagree));
                break;
            default:
                tvStatus.setEnabled(false);
                tvStatus.setText(returnGoodsActivity.getString(R.string.text_unknown));;
                break;
        }
        // Visible only for code 6; hidden for every other status.
        helper.setVisible(R.id.tv_platform_access, status4return == 6);
        helper.setOnClickListener(R.id.tv_platform_access, new View.OnClickListener() {//申请平台介入
            @Override
            public void onClick(View v) {
                LoadingUtil.show();
                applyInterveneOrderWorker.applyInterveneOrder(orderReturnId);
            }
        });

        // This is a final copy so the click listener below can capture it.
        final int finalStatus = status4return;

        tvStatus.setOnClickListener(new View.OnClickListener() {//点击去提交
            @Override
            public void onClick(View v) {
                if (finalStatus == 2 || finalStatus == 9) {//"填写退货信息"按钮
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_id", orderReturnId);
                    gotoActivityForResult(ReturnGoodsActivity.REQUEST_CODE_FILL_INFO, FillInReturnGoodsInfoActivity.class, bundle);
                    // This is read back by the activity through getCurrentPosition after the
                    // fill-in page returns.
                    currentPosition = helper.getLayoutPosition();
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // The row type is taken from the data, not from the position. A type of 2 picks the
        // package layout and any other value picks the single-product layout.
        if(list.get(position).getType()==2){
            return VIEW_TYPE_SET_MEAL;
        }
        return VIEW_TYPE_COMMODITY;
    }

    /** 启动目标页面并等待返回结果 */
    public void gotoActivityForResult(int requestCode, Class<?> target, Bundle bundle) {
        // The result comes back to the activity's onActivityResult, not to this adapter. A null
        // bundle just launches without extras.
        Intent intent = new Intent(returnGoodsActivity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        returnGoodsActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Appends after the existing rows, whereas replaceAll discards them first.
     */
    public void addAll(List<ReturnGoodsDto.PageBean.ListBean> data){
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void replaceAll(List<ReturnGoodsDto.PageBean.ListBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void add(ReturnGoodsDto.PageBean.ListBean data) {
        list.add(data);
        notifyDataSetChanged();
    }
    public void add(int position,ReturnGoodsDto.PageBean.ListBean data) {
        list.add(position,data);
        notifyDataSetChanged();
    }


    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list. Edits made through it skip notifyDataSetChanged, so the view is not
     * refreshed.
     */
    public List<ReturnGoodsDto.PageBean.ListBean> getData() {
        return list;
    }

    /**
     * This is the layout position of the row that last opened the fill-in page, or 0 if none has.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast relies on the Integer tag set in onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag());
        }
        // Returning false leaves the long press unconsumed, so the plain click may fire as well.
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //---------------------------------------------- Worker的代理 begin -------------------------------------------------------------
    @Override
    public void applyInterveneOrderSuccess() {
        // Refreshing through the activity lets the row show its new status after a successful
        // request.
        LoadingUtil.hidden();
        returnGoodsActivity.refreshList();
        ToastUtil.show("申请平台接入成功");
    }

    @Override
    public void applyInterveneOrderFailed(String code, String msg) {
        // The worker's code and msg are ignored, and the user always sees the same retry message.
        LoadingUtil.hidden();
        ToastUtil.show("申请平台接入失败，请稍后再试");
    }
    //---------------------------------------------- Worker的代理 end -------------------------------------------------------------
}
