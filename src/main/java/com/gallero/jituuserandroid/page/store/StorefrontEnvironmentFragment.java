/*
 * Shows a vertical list of local images, each loaded from its LocalMedia path with a default color
 * placeholder, and opens a full-screen preview at the tapped image. Callers fill or refresh the
 * list through setMediaList, which replaces the adapter's data. The preview reads that same data,
 * so tapped positions line up with its entries.
 */
package com.gallero.jituuserandroid.page.store;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.frame.FrameFragment;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.R;

import java.util.List;

public class StorefrontEnvironmentFragment extends FrameFragment {

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    
    private QuickAdapter<LocalMedia> adapter = new QuickAdapter<LocalMedia>(getFrameActivity(), R.layout.item_storefront_environment){
        @Override
        protected void convert(BaseAdapterHelper helper, LocalMedia item) {
            GlideUtil.loadPicture(item.getPath(), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
        }
    };

    private OnItemClickListener onItemClickListener = new  OnItemClickListener(){
        @Override
        public void onItemClick(View view, int position) {
                // Passes the adapter's whole current list with the tapped position as the start
                // index, so the preview can page through every image.
                PictureSelector.create(getFrameActivity())
                        .themeStyle(R.style.style_default_picture)
                        .openExternalPreview(position, adapter.getData());
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    };
    @Override
    protected int layoutId() {
        return R.layout.fragment_storefront_environment;
    }

    @Override
    protected void refreshUI() {

    }

    @Override
    protected void initComponent() {
        // Needs recyclerView to be injected from the fragment's layout before this runs.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Replaces rather than appends, so an earlier list is dropped.
     */
    public void setMediaList(List<LocalMedia> list){
        adapter.replaceAll(list);
    }
    
}
