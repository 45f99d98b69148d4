/*
 * Carries one review record: its text, score and up to five image strings, a follow-up text with
 * up to five more image strings, the replies to each, and fields for the reviewer, shop, product
 * and order. Besides plain getters and setters, it turns the image strings into LocalMedia lists
 * through four lazy getters. Two of these serve the first review and two the follow-up, and in
 * each pair one list is capped for display while the other is complete. Each getter builds its
 * list on the first call that finds the list null or empty, stores it in its field and returns
 * that stored list, so the image fields must be set before that call. The sign value picks which
 * of three kinds the record is, read through isPackage, isProduct and isShop.
 */
package com.gallero.jituuserandroid.bean;

import com.library.base.util.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.util.JituAppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价实体
 */
public class EvaluateBean {

    private String address;
    private String carUserCarType;
    private int carUserId;
    private String carUserImg;
    /**
     * Stored and returned as a raw int; nothing in this class interprets its values.
     */
    private int isProvideService;
    /**
     * Image strings for the first review, read in order One to Five by getShowMediaList and
     * getAllMediaList; an empty one is skipped, not kept as a gap, so later images move up.
     */
    private String judgeImgOne;
    private String judgeImgTwo;
    private String judgeImgThree;
    private String judgeImgFour;
    private String judgeImgFive;
    private String judgeDetail;
    /**
     * Kept as given; no range or rounding is applied here.
     */
    private double judgeScore;
    /**
     * Image strings for the follow-up, read in order One to Five by getAddShowMediaList and
     * getAddAllMediaList, with the same skipping of empty values.
     */
    private String addJudgeImgOne;
    private String addJudgeImgTwo;
    private String addJudgeImgThree;
    private String addJudgeImgFour;
    private String addJudgeImgFive;
    private String judgeAddDetail;
    private int id;
    private String nickName;
    private int shopId;
    private String shopName;
    private String shopImgOne;
    private int productId;
    private String productName;
    private String productImgOne;
    private String productModels;
    private String mealName;
    /**
     * The setter stores any value, including null or empty; only getJudgeTime substitutes a
     * fallback, so the field itself can still be empty.
     */
    private String judgeTime;
    private int tempOrderId;
    private String judgeReply;//评价的回复
    private String judgeAddReply;//追评的回复
    /**
     * Stays null until getShowMediaList first runs; an empty list is treated the same as null and
     * triggers a rebuild.
     */
    private List<LocalMedia> showMediaList;//显示用的媒体集合
    private List<LocalMedia> allMediaList;//全部图片集合
    private List<LocalMedia> addShowMediaList;//追评显示用的媒体集合
    private List<LocalMedia> addAllMediaList;//追评全部图片集合
    /**
     * Only 1, 2 and 3 match a kind; any other value, including the default 0, makes all three
     * checks below return false.
     */
    private int sign;//标记字段
    /**
     * Instance constants compared against sign by the three checks below.
     */
    private final int SIGN_PACKAGE = 3;
    private final int SIGN_PRODUCT = 1;
    private final int SIGN_SHOP = 2;
    /**
     * At most one of these three checks is true for a given sign, since each compares against a
     * different constant.
     */
    public boolean isPackage(){ return SIGN_PACKAGE == sign;}
    public boolean isProduct(){return SIGN_PRODUCT == sign;}
    public boolean isShop(){return SIGN_SHOP == sign;}

    public int getIsProvideService() {
        return isProvideService;
    }

    public void setIsProvideService(int isProvideService) {
        this.isProvideService = isProvideService;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getCarUserCarType() {
        return carUserCarType;
    }

    public void setCarUserCarType(String carUserCarType) {
        this.carUserCarType = carUserCarType;
    }

    public String getJudgeReply() {
        return judgeReply;
    }

    public void setJudgeReply(String judgeReply) {
        this.judgeReply = judgeReply;
    }

    public String getProductImgOne() {
        return productImgOne;
    }

    public void setProductImgOne(String productImgOne) {
        this.productImgOne = productImgOne;
    }

    public String getJudgeAddReply() {
        return judgeAddReply;
    }

    public void setJudgeAddReply(String judgeAddReply) {
        this.judgeAddReply = judgeAddReply;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getCarUserImg() {
        return carUserImg;
    }

    public void setCarUserImg(String carUserImg) {
        this.carUserImg = carUserImg;
    }

    public String getAddJudgeImgOne() {
        return addJudgeImgOne;
    }

    public void setAddJudgeImgOne(String addJudgeImgOne) {
        this.addJudgeImgOne = addJudgeImgOne;
    }

    public String getAddJudgeImgThree() {
        return addJudgeImgThree;
    }

    public void setAddJudgeImgThree(String addJudgeImgThree) {
        this.addJudgeImgThree = addJudgeImgThree;
    }

    public int getTempOrderId() {
        return tempOrderId;
    }

    public void setTempOrderId(int tempOrderId) {
        this.tempOrderId = tempOrderId;
    }

    public String getJudgeAddDetail() {
        return judgeAddDetail;
    }

    public void setJudgeAddDetail(String judgeAddDetail) {
        this.judgeAddDetail = judgeAddDetail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getJudgeScore() {
        return judgeScore;
    }

    public void setJudgeScore(double judgeScore) {
        this.judgeScore = judgeScore;
    }

    public String getProductModels() {
        return productModels;
    }

    public void setProductModels(String productModels) {
        this.productModels = productModels;
    }

    public String getAddJudgeImgFour() {
        return addJudgeImgFour;
    }

    public void setAddJudgeImgFour(String addJudgeImgFour) {
        this.addJudgeImgFour = addJudgeImgFour;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getCarUserId() {
        return carUserId;
    }

    public void setCarUserId(int carUserId) {
        this.carUserId = carUserId;
    }

    public String getJudgeImgFour() {
        return judgeImgFour;
    }

    public void setJudgeImgFour(String judgeImgFour) {
        this.judgeImgFour = judgeImgFour;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAddJudgeImgFive() {
        return addJudgeImgFive;
    }

    public void setAddJudgeImgFive(String addJudgeImgFive) {
        this.addJudgeImgFive = addJudgeImgFive;
    }

    public String getJudgeImgFive() {
        return judgeImgFive;
    }

    public void setJudgeImgFive(String judgeImgFive) {
        this.judgeImgFive = judgeImgFive;
    }

    public String getAddJudgeImgTwo() {
        return addJudgeImgTwo;
    }

    public void setAddJudgeImgTwo(String addJudgeImgTwo) {
        this.addJudgeImgTwo = addJudgeImgTwo;
    }

    public String getJudgeTime() {
        // Whenever StringUtil.isEmpty reports the stored time as empty, a fixed placeholder
        // timestamp is returned instead, so callers that show or parse the time never receive null
        // or an empty string.
        if(StringUtil.isEmpty(judgeTime)){
            return "1900-1-1 17:27:55";
        }
        return judgeTime;
    }

    public void setJudgeTime(String judgeTime) {
        this.judgeTime = judgeTime;
    }

    public String getJudgeImgTwo() {
        return judgeImgTwo;
    }

    public void setJudgeImgTwo(String judgeImgTwo) {
        this.judgeImgTwo = judgeImgTwo;
    }

    public String getJudgeDetail() {
        return judgeDetail;
    }

    public void setJudgeDetail(String judgeDetail) {
        this.judgeDetail = judgeDetail;
    }

    public String getJudgeImgOne() {
        return judgeImgOne;
    }

    public void setJudgeImgOne(String judgeImgOne) {
        this.judgeImgOne = judgeImgOne;
    }

    public String getJudgeImgThree() {
        return judgeImgThree;
    }

    public void setJudgeImgThree(String judgeImgThree) {
        this.judgeImgThree = judgeImgThree;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopImgOne() {
        return shopImgOne;
    }

    public void setShopImgOne(String shopImgOne) {
        this.shopImgOne = shopImgOne;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProductName() {

        // An empty product name is returned as "", so callers can set or join text without a null
        // check; a non-empty name is returned unchanged.
        if(StringUtil.isEmpty(productName)){
            return "";
        }
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<LocalMedia> getShowMediaList() {
        // A rebuild happens only when the list is null or empty. A record with no first-review
        // images therefore rebuilds an empty list on every call. A non-empty list is returned as
        // stored, even if the image fields changed after it was built.
        if(showMediaList == null || showMediaList.size() == 0){//初始化
            List<LocalMedia> list = new ArrayList<>();
            // Each non-empty image string becomes one LocalMedia whose path is the result of
            // JituAppUtil.convertImageUrl, in order One to Five; for example, only One and Three
            // set gives two entries, One first.
            if(!StringUtil.isEmpty(judgeImgOne)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(judgeImgOne));
                list.add(media);
            }
            if(!StringUtil.isEmpty(judgeImgTwo)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(judgeImgTwo));
                list.add(media);
            }
            if(!StringUtil.isEmpty(judgeImgThree)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(judgeImgThree));
                list.add(media);
            }
            if(!StringUtil.isEmpty(judgeImgFour)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(judgeImgFour));
                list.add(media);
            }
            if(!StringUtil.isEmpty(judgeImgFive)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(judgeImgFive));
                list.add(media);
            }

            // Drops entries from the end while five or more remain, so the display list holds at
            // most four. For example, with all five images set, the entry built from judgeImgFive
            // is removed and four remain; with four set, the loop does not run.
            while (list.size() >= 5){
                list.remove(list.size()-1);
            }
            // The cached field is the object returned, so changes a caller makes to the returned
            // list are seen by later calls.
            showMediaList = list;
        }
        return showMediaList;
    }

    /**
     * Built the same way as getShowMediaList but without the cap, so it can hold all five images.
     * It is cached in its own field, so its LocalMedia objects are separate from those in the
     * display list.
     */
    public List<LocalMedia> getAllMediaList() {
        if(allMediaList == null || allMediaList.size() == 0){
            List<LocalMedia> list = new ArrayList<>();
            if(!StringUtil.isEmpty(judgeImgOne)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(judgeImgOne));
                list.add(media);
            }
            if(!StringUtil.isEmpty(judgeImgTwo)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(judgeImgTwo));
                list.add(media);
            }
            if(!StringUtil.isEmpty(judgeImgThree)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(judgeImgThree));
                list.add(media);
            }
            if(!StringUtil.isEmpty(judgeImgFour)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(judgeImgFour));
                list.add(media);
            }
            if(!StringUtil.isEmpty(judgeImgFive)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(judgeImgFive));
                list.add(media);
            }
            // Caches the full list under the same rule: it is rebuilt later only if it is empty.
            allMediaList = list;
        }
        return allMediaList;
    }

    public List<LocalMedia> getAddShowMediaList() {
        // Uses the same null-or-empty rebuild rule as getShowMediaList, reading the follow-up
        // image fields instead.
        if(addShowMediaList == null || addShowMediaList.size() == 0){//初始化
            List<LocalMedia> list = new ArrayList<>();
            // Each non-empty follow-up image string becomes one LocalMedia with the path converted
            // by JituAppUtil.convertImageUrl, in order One to Five.
            if(!StringUtil.isEmpty(addJudgeImgOne)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(addJudgeImgOne));
                list.add(media);
            }
            if(!StringUtil.isEmpty(addJudgeImgTwo)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(addJudgeImgTwo));
                list.add(media);
            }
            if(!StringUtil.isEmpty(addJudgeImgThree)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(addJudgeImgThree));
                list.add(media);
            }
            if(!StringUtil.isEmpty(addJudgeImgFour)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(addJudgeImgFour));
                list.add(media);
            }
            if(!StringUtil.isEmpty(addJudgeImgFive)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(addJudgeImgFive));
                list.add(media);
            }

            // Applies the same cap as the first-review display list: with five follow-up images,
            // the last is removed, leaving four.
            while (list.size() >= 5){
                list.remove(list.size()-1);
            }
            // Stores the capped list; later calls return this same object unless it has become
            // empty.
            addShowMediaList = list;
        }
        return addShowMediaList;
    }

    /**
     * Holds every non-empty follow-up image, up to five, without the display cap.
     */
    public List<LocalMedia> getAddAllMediaList() {
        if(addAllMediaList == null || addAllMediaList.size() == 0){
            List<LocalMedia> list = new ArrayList<>();
            if(!StringUtil.isEmpty(addJudgeImgOne)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(addJudgeImgOne));
                list.add(media);
            }
            if(!StringUtil.isEmpty(addJudgeImgTwo)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(addJudgeImgTwo));
                list.add(media);
            }
            if(!StringUtil.isEmpty(addJudgeImgThree)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(addJudgeImgThree));
                list.add(media);
            }
            if(!StringUtil.isEmpty(addJudgeImgFour)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(addJudgeImgFour));
                list.add(media);
            }
            if(!StringUtil.isEmpty(addJudgeImgFive)){
                LocalMedia media = new LocalMedia();
                media.setPath(JituAppUtil.convertImageUrl(addJudgeImgFive));
                list.add(media);
            }
            // Caches the full follow-up list; with no follow-up images it stays empty and is
            // rebuilt on each call.
            addAllMediaList = list;
        }
        return addAllMediaList;
    }
}
