/*
 * Holds the product-detail response: the outer object carries one ProductDetailBean and a flag
 * string, and the bean holds ten image fields plus three video slots, each slot with a url, an int
 * time and a cover picture. Two getters turn these flat fields into ordered lists for display.
 * getImageList wraps each non-empty image field in a LocalMedia whose path goes through
 * JituAppUtil.convertImageUrl. getVideoList builds one DefaultVideoDto for each slot whose cover
 * picture is set. Both lists are built on first use and cached in the bean while non-empty, so the
 * slot fields must be filled before either getter is first called.
 */
package com.gallero.jituuserandroid.dto.home;

import com.library.base.util.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.util.JituAppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one product-detail payload and a flag string to what DefaultResult holds; both stay null
 * until their setters run, so callers should check getProductDetail before reaching into the bean.
 */
public class CommodityDetailsDto extends DefaultResult {

    private ProductDetailBean productDetail;
    private String flag;

    public ProductDetailBean getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(ProductDetailBean productDetail) {
        this.productDetail = productDetail;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Flat per-product detail record: image slots one to ten and video slots one to three arrive
     * as separate fields, and the two list getters gather them into ordered lists.
     */
    public static class ProductDetailBean {

        /**
         * The ten image slots are not declared in slot order; display order comes only from
         * getImageList, which reads them from One to Ten.
         */
        private String productDtImgEight;
        private String productDtImgNine;
        private String productDtImgTen;
        private String productDtImgSeven;
        private String productDtImgSix;
        private String createTime;
        private String productDtImgFive;
        private String productDtImgFour;
        private String productDtImgOne;
        private String productDtImgThree;
        private String productDtImgTwo;
        private int productId;
        private int productDetailId;
        private String brandLicense;
        private String supLicense;
        /**
         * Each video slot has a url (videoN), an int time and a cover picture (videoNPic);
         * getVideoList decides whether a slot is included from the picture field, not the url.
         */
        private String videoOne;
        private String videoTwo;
        private String videoThree;
        private int videoOneTime;
        private String videoOnePic;
        private int videoThreeTime;
        private String videoThreePic;

        /**
         * Both lists are derived from the slot fields by their getters and cached here; a
         * non-empty list passed to a setter is returned as is, and the slot fields are then
         * ignored.
         */
        private List<LocalMedia> imageList;//UI辅助数据
        private List<DefaultVideoDto> videoList;//UI辅助数据

        private int videoTwoTime;
        private String videoTwoPic;

        public String getSupLicense() {
            return supLicense;
        }

        public void setSupLicense(String supLicense) {
            this.supLicense = supLicense;
        }

        public String getVideoTwo() {
            return videoTwo;
        }

        public void setVideoTwo(String videoTwo) {
            this.videoTwo = videoTwo;
        }

        public String getVideoThree() {
            return videoThree;
        }

        public void setVideoThree(String videoThree) {
            this.videoThree = videoThree;
        }

        public String getProductDtImgTwo() {
            return productDtImgTwo;
        }

        public void setProductDtImgTwo(String productDtImgTwo) {
            this.productDtImgTwo = productDtImgTwo;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductDtImgFive() {
            return productDtImgFive;
        }

        public void setProductDtImgFive(String productDtImgFive) {
            this.productDtImgFive = productDtImgFive;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getProductDtImgOne() {
            return productDtImgOne;
        }

        public void setProductDtImgOne(String productDtImgOne) {
            this.productDtImgOne = productDtImgOne;
        }

        public String getProductDtImgFour() {
            return productDtImgFour;
        }

        public void setProductDtImgFour(String productDtImgFour) {
            this.productDtImgFour = productDtImgFour;
        }

        public String getBrandLicense() {
            return brandLicense;
        }

        public void setBrandLicense(String brandLicense) {
            this.brandLicense = brandLicense;
        }

        public String getVideoOne() {
            return videoOne;
        }

        public void setVideoOne(String videoOne) {
            this.videoOne = videoOne;
        }

        public String getProductDtImgThree() {
            return productDtImgThree;
        }

        public void setProductDtImgThree(String productDtImgThree) {
            this.productDtImgThree = productDtImgThree;
        }

        public int getProductDetailId() {
            return productDetailId;
        }

        public void setProductDetailId(int productDetailId) {
            this.productDetailId = productDetailId;
        }

        /**
         * Rebuilds only when the list is null or empty, so after the first non-empty build, later
         * changes to the video fields do not show until the list is cleared or replaced. A slot is
         * added when its cover picture is non-empty, even if its url is empty, and the time fields
         * are not passed on. Example: with only videoTwoPic and videoThreePic set, the list has
         * two entries, videoTwo first and then videoThree.
         */
        public List<DefaultVideoDto> getVideoList() {
            if(videoList == null || videoList.size() == 0){
                // A fresh list is made on each rebuild; if no picture is set it stays empty and is
                // rebuilt on every call.
                videoList = new ArrayList<>();
                if(!StringUtil.isEmpty(videoOnePic)){
                    videoList.add(new DefaultVideoDto(videoOne,videoOnePic));
                }
                if(!StringUtil.isEmpty(videoTwoPic)){
                    videoList.add(new DefaultVideoDto(videoTwo,videoTwoPic));
                }
                if(!StringUtil.isEmpty(videoThreePic)){
                    videoList.add(new DefaultVideoDto(videoThree,videoThreePic));
                }
            }
            return videoList;
        }

        public void setVideoList(List<DefaultVideoDto> videoList) {
            this.videoList = videoList;
        }

        /**
         * Same lazy rule as getVideoList: only a null or empty cache is rebuilt. Each non-empty
         * image slot becomes one LocalMedia whose path is the slot value passed through
         * JituAppUtil.convertImageUrl, in slot order One to Ten, and empty slots leave no gaps.
         * Example: with only productDtImgOne and productDtImgFour set, the list has size 2 and the
         * converted Four path sits at index 1.
         */
        public List<LocalMedia> getImageList() {
            if(imageList == null || imageList.size() == 0){
                // The returned list is the cached field itself, so a caller that adds or removes
                // items changes what later calls return.
                imageList = new ArrayList<>();
                if(!StringUtil.isEmpty(productDtImgOne)){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(JituAppUtil.convertImageUrl(productDtImgOne));
                    imageList.add(localMedia);
                }
                if(!StringUtil.isEmpty(productDtImgTwo)){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(JituAppUtil.convertImageUrl(productDtImgTwo));
                    imageList.add(localMedia);
                }
                if(!StringUtil.isEmpty(productDtImgThree)){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(JituAppUtil.convertImageUrl(productDtImgThree));
                    imageList.add(localMedia);
                }
                if(!StringUtil.isEmpty(productDtImgFour)){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(JituAppUtil.convertImageUrl(productDtImgFour));
                    imageList.add(localMedia);
                }
                if(!StringUtil.isEmpty(productDtImgFive)){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(JituAppUtil.convertImageUrl(productDtImgFive));
                    imageList.add(localMedia);
                }
                if(!StringUtil.isEmpty(productDtImgSix)){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(JituAppUtil.convertImageUrl(productDtImgSix));
                    imageList.add(localMedia);
                }
                if(!StringUtil.isEmpty(productDtImgSeven)){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(JituAppUtil.convertImageUrl(productDtImgSeven));
                    imageList.add(localMedia);
                }
                if(!StringUtil.isEmpty(productDtImgEight)){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(JituAppUtil.convertImageUrl(productDtImgEight));
                    imageList.add(localMedia);
                }
                if(!StringUtil.isEmpty(productDtImgNine)){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(JituAppUtil.convertImageUrl(productDtImgNine));
                    imageList.add(localMedia);
                }
                if(!StringUtil.isEmpty(productDtImgTen)){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(JituAppUtil.convertImageUrl(productDtImgTen));
                    imageList.add(localMedia);
                }
            }
            return imageList;
        }

        public void setImageList(List<LocalMedia> imageList) {
            this.imageList = imageList;
        }

        public int getVideoOneTime() {
            return videoOneTime;
        }

        public void setVideoOneTime(int videoOneTime) {
            this.videoOneTime = videoOneTime;
        }

        public String getVideoOnePic() {
            return videoOnePic;
        }

        public void setVideoOnePic(String videoOnePic) {
            this.videoOnePic = videoOnePic;
        }

        public int getVideoThreeTime() {
            return videoThreeTime;
        }

        public void setVideoThreeTime(int videoThreeTime) {
            this.videoThreeTime = videoThreeTime;
        }

        public String getVideoThreePic() {
            return videoThreePic;
        }

        public void setVideoThreePic(String videoThreePic) {
            this.videoThreePic = videoThreePic;
        }

        public int getVideoTwoTime() {
            return videoTwoTime;
        }

        public void setVideoTwoTime(int videoTwoTime) {
            this.videoTwoTime = videoTwoTime;
        }

        public String getVideoTwoPic() {
            return videoTwoPic;
        }

        public void setVideoTwoPic(String videoTwoPic) {
            this.videoTwoPic = videoTwoPic;
        }
    }
}
