/*
 * Holds one goods record as a mutable JavaBean: private text, whole-number, boolean and list
 * fields, each reached through a getter and setter pair that reads or overwrites that one field
 * and does nothing else. No method validates, converts, copies or cross-checks values, so related
 * fields such as the several price, count and id fields stay exactly as the caller set them. A
 * caller fills a bean by calling setters in any order after the implicit no-argument constructor.
 * Until a field is set, each String and List reads as null, each int as 0 and each boolean as
 * false.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Declares no constructor, equals, hashCode or toString, so instances come from the implicit
 * no-argument constructor, compare by identity and print with the default Object text; two beans
 * with equal field values are still unequal under equals.
 */
public class GoodsBean {

    /**
     * Text fields keep whatever String the setter received, including null, empty or untrimmed
     * values; callers that display or compare them must handle null themselves.
     */
    private String activityName;
    private String attrDesc;
    private String attrValue;
    /**
     * Primitive boolean flags start as false and cannot be null, so a flag that was never set
     * reads the same as one explicitly set to false.
     */
    private boolean auctionFlag;
    /**
     * Ids and counts are primitive int, so an unset value reads as 0 and cannot be told apart from
     * a real 0; int arithmetic done by a caller before setting wraps, for example
     * Integer.MAX_VALUE + 1 becomes Integer.MIN_VALUE.
     */
    private int brandId;
    private int cabinetId;
    private String catCode;
    private String catName;
    private String choose;
    private String cityAbbname;
    private String cityCode;
    private String cityPinyin;
    private int clickCount;
    private int collectNum;
    /**
     * cost is stored as a String while costAmount and costPrice are ints; the three are separate
     * fields, and setting one leaves the others unchanged.
     */
    private String cost;
    private int costAmount;
    private int costPrice;
    /**
     * cxPrice is one of several int price fields here, alongside costPrice, goodsPrice, grPirce,
     * groupPrice, marketPrice, prepayPrice and zgPirce; each holds whole numbers only, and none is
     * computed from another.
     */
    private int cxPrice;
    private String district;
    private boolean dummyFlag;
    /**
     * The ems, express and mailing amounts each come as a plain int and a Cod-named int, and
     * matching isPostage String fields sit further down; nothing ties an amount to its String
     * field, so both must be set by the caller if they are to agree.
     */
    private int emsAmount;
    private int emsCodAmount;
    private String exchangeGoods;
    private boolean exchangeGoodsFlag;
    private int expressAmount;
    private int expressCodAmount;
    private String firstAudit;
    private String goodsContentPhone;
    private String goodsDesc;
    /**
     * goodsNoPayedNumber, goodsNumber and goodsPayedNumber are three independent counts; no code
     * here keeps any sum or ordering between them, and negative values are stored as given.
     */
    private int goodsNoPayedNumber;
    private int goodsNumber;
    private int goodsPayedNumber;
    private int goodsPrice;
    private int goodsRank;
    /**
     * goodsSn here and goodsno further down are separate String fields; neither setter updates the
     * other.
     */
    private String goodsSn;
    private String goodsStatus;
    private String goodsTypeId;
    private String goodsUnit;
    private int goodsWeight;
    /**
     * goodsid, id and idString are three separate fields; idString is not derived from either int,
     * so setting id to 42 leaves idString null until setIdString is called.
     */
    private int goodsid;
    private String goodsno;
    private String goutType;
    /**
     * grPirce keeps its spelling in getGrPirce and setGrPirce, so its JavaBeans property name is
     * grPirce; renaming the accessors changes that property name for any code that relies on it.
     */
    private int grPirce;
    private int groupPrice;
    private String groupStatus;
    private String houseType;
    private int id;
    private String idString;
    private String ifTop;
    /**
     * The image fields imgLarge, imgMiddle, imgSmall and originalImg are independent; no getter
     * falls back to another image when one is null.
     */
    private String imgLarge;
    private String imgMiddle;
    private String imgSmall;
    private String installNotice;
    private String installNoticePhone;
    private boolean inteFlag;
    /**
     * isBundling and the other is-prefixed fields down to ispostageIdExist are Strings, not
     * booleans, so their accessors take the getIsBundling and setIsBundling form and their
     * JavaBeans property names keep the is prefix; the text they carry is not checked here.
     */
    private String isBundling;
    private String isCutprice;
    private String isLoan;
    private String isPostageEmsAmount;
    private String isPostageEmsCodAmount;
    private String isPostageExpressAmount;
    private String isPostageMailingAmount;
    private String isSevenValid;
    private String isTypeFlag;
    /**
     * The underscore in is_Qgtyj carries into getIs_Qgtyj and setIs_Qgtyj, whose JavaBeans
     * property name is is_Qgtyj; seller_Type follows the same pattern.
     */
    private String is_Qgtyj;
    private String ispostageIdExist;
    private String layoutCode;
    private boolean limitSaleFlag;
    /**
     * logisticsType and replacementType are plain ints; no range is checked, so any int value is
     * stored.
     */
    private int logisticsType;
    private int mailingAmount;
    private int mailingCodAmount;
    private int marketPrice;
    private String materialBill;
    private String materialBillPhone;
    /**
     * minimumprice, priceMax and priceMin are Strings although the price fields are ints, so
     * numeric use needs parsing, and Integer.parseInt throws NumberFormatException on null or
     * non-digit text; comparing them as Strings is lexical, so "10".compareTo("9") is negative.
     */
    private String minimumprice;
    private int options;
    private String originalImg;
    private int point;
    private boolean pointFlag;
    private int postageId;
    private int prepayPrice;
    private String priceMax;
    private String priceMin;
    private String primaryCat;
    private String proTitle;
    private String provinceAbbname;
    private String provinceCode;
    private int rebate;
    /**
     * rebateMax and rebateMin are Strings beside the int rebate, and selectPrice and selectRebate
     * are Strings too; none is parsed or range-checked, so a max below its min is stored as given.
     */
    private String rebateMax;
    private String rebateMin;
    /**
     * The digit in refund7dayFlag stays in isRefund7dayFlag, giving the JavaBeans property name
     * refund7dayFlag.
     */
    private boolean refund7dayFlag;
    private int replacementType;
    private int saleNumBegin;
    /**
     * saleNumBeginMax and saleNumBeginMin are Strings while saleNumBegin and saleNumber are ints;
     * no code here keeps saleNumBegin between the two bounds.
     */
    private String saleNumBeginMax;
    private String saleNumBeginMin;
    private int saleNumber;
    private int scspxj;
    private String searchTag;
    private String secondAudit;
    private String selectPrice;
    private String selectRebate;
    private int sellerId;
    private String sellerNick;
    private String seller_Type;
    /**
     * sendFlag is an int, while sendFlagNewArrival and sendFlagPriceDown are booleans; the three
     * are set independently, and neither boolean is derived from the int.
     */
    private int sendFlag;
    private boolean sendFlagNewArrival;
    private boolean sendFlagPriceDown;
    private String shopCatCode;
    private int shopCatId;
    private int shopId;
    private String shopName;
    private String sortOrder;
    private boolean specialOfferFlag;
    private int subNum;
    private String synopsis;
    private String thirdClause;
    private String title;
    private int userId;
    /**
     * versionNum is only a stored int; nothing here increments or compares it, and setVersionNum
     * overwrites it with any value, including a lower one.
     */
    private int versionNum;
    private boolean vipFlag;
    private int warnNumber;
    private int yfdjNum;
    private int zgPirce;
    /**
     * The List fields use the wildcard type List<?>, so elements read back only as Object and
     * callers must cast them; the compiler lets nothing but null be added through a List<?>
     * reference.
     */
    private List<?> attrList;
    private List<?> flagshipList;
    private List<?> titles;

    /**
     * Each getter returns its field exactly as stored, so a field that was never set returns null
     * for a String or List, 0 for an int and false for a boolean.
     */
    public String getActivityName() {
        return activityName;
    }

    /**
     * Each setter overwrites its field with the argument, null included, and performs no
     * validation, trimming or notification; calling it twice keeps only the last value.
     */
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getAttrDesc() {
        return attrDesc;
    }

    public void setAttrDesc(String attrDesc) {
        this.attrDesc = attrDesc;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    /**
     * Boolean fields use is-prefixed getters, so under JavaBeans naming isAuctionFlag exposes the
     * property auctionFlag rather than isAuctionFlag.
     */
    public boolean isAuctionFlag() {
        return auctionFlag;
    }

    public void setAuctionFlag(boolean auctionFlag) {
        this.auctionFlag = auctionFlag;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(int cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getCatCode() {
        return catCode;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getChoose() {
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public String getCityAbbname() {
        return cityAbbname;
    }

    public void setCityAbbname(String cityAbbname) {
        this.cityAbbname = cityAbbname;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityPinyin() {
        return cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Returns the raw String; a caller needing a number from it must parse it and handle null.
     */
    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(int costAmount) {
        this.costAmount = costAmount;
    }

    public int getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    public int getCxPrice() {
        return cxPrice;
    }

    public void setCxPrice(int cxPrice) {
        this.cxPrice = cxPrice;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public boolean isDummyFlag() {
        return dummyFlag;
    }

    public void setDummyFlag(boolean dummyFlag) {
        this.dummyFlag = dummyFlag;
    }

    public int getEmsAmount() {
        return emsAmount;
    }

    public void setEmsAmount(int emsAmount) {
        this.emsAmount = emsAmount;
    }

    public int getEmsCodAmount() {
        return emsCodAmount;
    }

    public void setEmsCodAmount(int emsCodAmount) {
        this.emsCodAmount = emsCodAmount;
    }

    public String getExchangeGoods() {
        return exchangeGoods;
    }

    public void setExchangeGoods(String exchangeGoods) {
        this.exchangeGoods = exchangeGoods;
    }

    public boolean isExchangeGoodsFlag() {
        return exchangeGoodsFlag;
    }

    public void setExchangeGoodsFlag(boolean exchangeGoodsFlag) {
        this.exchangeGoodsFlag = exchangeGoodsFlag;
    }

    public int getExpressAmount() {
        return expressAmount;
    }

    public void setExpressAmount(int expressAmount) {
        this.expressAmount = expressAmount;
    }

    public int getExpressCodAmount() {
        return expressCodAmount;
    }

    public void setExpressCodAmount(int expressCodAmount) {
        this.expressCodAmount = expressCodAmount;
    }

    public String getFirstAudit() {
        return firstAudit;
    }

    public void setFirstAudit(String firstAudit) {
        this.firstAudit = firstAudit;
    }

    public String getGoodsContentPhone() {
        return goodsContentPhone;
    }

    public void setGoodsContentPhone(String goodsContentPhone) {
        this.goodsContentPhone = goodsContentPhone;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Returns the stored count only; it is not computed from goodsNumber or goodsPayedNumber.
     */
    public int getGoodsNoPayedNumber() {
        return goodsNoPayedNumber;
    }

    public void setGoodsNoPayedNumber(int goodsNoPayedNumber) {
        this.goodsNoPayedNumber = goodsNoPayedNumber;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getGoodsPayedNumber() {
        return goodsPayedNumber;
    }

    public void setGoodsPayedNumber(int goodsPayedNumber) {
        this.goodsPayedNumber = goodsPayedNumber;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsRank() {
        return goodsRank;
    }

    public void setGoodsRank(int goodsRank) {
        this.goodsRank = goodsRank;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public int getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(int goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * Returns goodsid, which nothing in this class links to getId or getIdString.
     */
    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsno() {
        return goodsno;
    }

    public void setGoodsno(String goodsno) {
        this.goodsno = goodsno;
    }

    public String getGoutType() {
        return goutType;
    }

    public void setGoutType(String goutType) {
        this.goutType = goutType;
    }

    /**
     * Returns grPirce unchanged; it does not fall back to groupPrice when the value is 0.
     */
    public int getGrPirce() {
        return grPirce;
    }

    public void setGrPirce(int grPirce) {
        this.grPirce = grPirce;
    }

    public int getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(int groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored text, not String.valueOf(id), so it can differ from getId.
     */
    public String getIdString() {
        return idString;
    }

    public void setIdString(String idString) {
        this.idString = idString;
    }

    public String getIfTop() {
        return ifTop;
    }

    public void setIfTop(String ifTop) {
        this.ifTop = ifTop;
    }

    public String getImgLarge() {
        return imgLarge;
    }

    public void setImgLarge(String imgLarge) {
        this.imgLarge = imgLarge;
    }

    public String getImgMiddle() {
        return imgMiddle;
    }

    public void setImgMiddle(String imgMiddle) {
        this.imgMiddle = imgMiddle;
    }

    public String getImgSmall() {
        return imgSmall;
    }

    public void setImgSmall(String imgSmall) {
        this.imgSmall = imgSmall;
    }

    public String getInstallNotice() {
        return installNotice;
    }

    public void setInstallNotice(String installNotice) {
        this.installNotice = installNotice;
    }

    public String getInstallNoticePhone() {
        return installNoticePhone;
    }

    public void setInstallNoticePhone(String installNoticePhone) {
        this.installNoticePhone = installNoticePhone;
    }

    public boolean isInteFlag() {
        return inteFlag;
    }

    public void setInteFlag(boolean inteFlag) {
        this.inteFlag = inteFlag;
    }

    /**
     * Returns a String, so a test such as if (bean.getIsBundling()) does not compile; callers
     * compare the text instead and must allow for null.
     */
    public String getIsBundling() {
        return isBundling;
    }

    public void setIsBundling(String isBundling) {
        this.isBundling = isBundling;
    }

    public String getIsCutprice() {
        return isCutprice;
    }

    public void setIsCutprice(String isCutprice) {
        this.isCutprice = isCutprice;
    }

    public String getIsLoan() {
        return isLoan;
    }

    public void setIsLoan(String isLoan) {
        this.isLoan = isLoan;
    }

    public String getIsPostageEmsAmount() {
        return isPostageEmsAmount;
    }

    public void setIsPostageEmsAmount(String isPostageEmsAmount) {
        this.isPostageEmsAmount = isPostageEmsAmount;
    }

    public String getIsPostageEmsCodAmount() {
        return isPostageEmsCodAmount;
    }

    public void setIsPostageEmsCodAmount(String isPostageEmsCodAmount) {
        this.isPostageEmsCodAmount = isPostageEmsCodAmount;
    }

    public String getIsPostageExpressAmount() {
        return isPostageExpressAmount;
    }

    public void setIsPostageExpressAmount(String isPostageExpressAmount) {
        this.isPostageExpressAmount = isPostageExpressAmount;
    }

    public String getIsPostageMailingAmount() {
        return isPostageMailingAmount;
    }

    public void setIsPostageMailingAmount(String isPostageMailingAmount) {
        this.isPostageMailingAmount = isPostageMailingAmount;
    }

    public String getIsSevenValid() {
        return isSevenValid;
    }

    public void setIsSevenValid(String isSevenValid) {
        this.isSevenValid = isSevenValid;
    }

    public String getIsTypeFlag() {
        return isTypeFlag;
    }

    public void setIsTypeFlag(String isTypeFlag) {
        this.isTypeFlag = isTypeFlag;
    }

    public String getIs_Qgtyj() {
        return is_Qgtyj;
    }

    public void setIs_Qgtyj(String is_Qgtyj) {
        this.is_Qgtyj = is_Qgtyj;
    }

    public String getIspostageIdExist() {
        return ispostageIdExist;
    }

    public void setIspostageIdExist(String ispostageIdExist) {
        this.ispostageIdExist = ispostageIdExist;
    }

    public String getLayoutCode() {
        return layoutCode;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public boolean isLimitSaleFlag() {
        return limitSaleFlag;
    }

    public void setLimitSaleFlag(boolean limitSaleFlag) {
        this.limitSaleFlag = limitSaleFlag;
    }

    public int getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(int logisticsType) {
        this.logisticsType = logisticsType;
    }

    public int getMailingAmount() {
        return mailingAmount;
    }

    public void setMailingAmount(int mailingAmount) {
        this.mailingAmount = mailingAmount;
    }

    public int getMailingCodAmount() {
        return mailingCodAmount;
    }

    public void setMailingCodAmount(int mailingCodAmount) {
        this.mailingCodAmount = mailingCodAmount;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMaterialBill() {
        return materialBill;
    }

    public void setMaterialBill(String materialBill) {
        this.materialBill = materialBill;
    }

    public String getMaterialBillPhone() {
        return materialBillPhone;
    }

    public void setMaterialBillPhone(String materialBillPhone) {
        this.materialBillPhone = materialBillPhone;
    }

    /**
     * Returns the text as set; it is not the smaller of getPriceMin and getPriceMax, nor taken
     * from any int price.
     */
    public String getMinimumprice() {
        return minimumprice;
    }

    public void setMinimumprice(String minimumprice) {
        this.minimumprice = minimumprice;
    }

    public int getOptions() {
        return options;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public boolean isPointFlag() {
        return pointFlag;
    }

    public void setPointFlag(boolean pointFlag) {
        this.pointFlag = pointFlag;
    }

    public int getPostageId() {
        return postageId;
    }

    public void setPostageId(int postageId) {
        this.postageId = postageId;
    }

    public int getPrepayPrice() {
        return prepayPrice;
    }

    public void setPrepayPrice(int prepayPrice) {
        this.prepayPrice = prepayPrice;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public String getPrimaryCat() {
        return primaryCat;
    }

    public void setPrimaryCat(String primaryCat) {
        this.primaryCat = primaryCat;
    }

    public String getProTitle() {
        return proTitle;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    public String getProvinceAbbname() {
        return provinceAbbname;
    }

    public void setProvinceAbbname(String provinceAbbname) {
        this.provinceAbbname = provinceAbbname;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public int getRebate() {
        return rebate;
    }

    public void setRebate(int rebate) {
        this.rebate = rebate;
    }

    public String getRebateMax() {
        return rebateMax;
    }

    public void setRebateMax(String rebateMax) {
        this.rebateMax = rebateMax;
    }

    public String getRebateMin() {
        return rebateMin;
    }

    public void setRebateMin(String rebateMin) {
        this.rebateMin = rebateMin;
    }

    public boolean isRefund7dayFlag() {
        return refund7dayFlag;
    }

    public void setRefund7dayFlag(boolean refund7dayFlag) {
        this.refund7dayFlag = refund7dayFlag;
    }

    public int getReplacementType() {
        return replacementType;
    }

    public void setReplacementType(int replacementType) {
        this.replacementType = replacementType;
    }

    public int getSaleNumBegin() {
        return saleNumBegin;
    }

    public void setSaleNumBegin(int saleNumBegin) {
        this.saleNumBegin = saleNumBegin;
    }

    public String getSaleNumBeginMax() {
        return saleNumBeginMax;
    }

    public void setSaleNumBeginMax(String saleNumBeginMax) {
        this.saleNumBeginMax = saleNumBeginMax;
    }

    public String getSaleNumBeginMin() {
        return saleNumBeginMin;
    }

    public void setSaleNumBeginMin(String saleNumBeginMin) {
        this.saleNumBeginMin = saleNumBeginMin;
    }

    public int getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
    }

    public int getScspxj() {
        return scspxj;
    }

    public void setScspxj(int scspxj) {
        this.scspxj = scspxj;
    }

    public String getSearchTag() {
        return searchTag;
    }

    public void setSearchTag(String searchTag) {
        this.searchTag = searchTag;
    }

    public String getSecondAudit() {
        return secondAudit;
    }

    public void setSecondAudit(String secondAudit) {
        this.secondAudit = secondAudit;
    }

    public String getSelectPrice() {
        return selectPrice;
    }

    public void setSelectPrice(String selectPrice) {
        this.selectPrice = selectPrice;
    }

    public String getSelectRebate() {
        return selectRebate;
    }

    public void setSelectRebate(String selectRebate) {
        this.selectRebate = selectRebate;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerNick() {
        return sellerNick;
    }

    public void setSellerNick(String sellerNick) {
        this.sellerNick = sellerNick;
    }

    /**
     * Returns a String, while getSellerId returns an int; both are independent of sellerNick.
     */
    public String getSeller_Type() {
        return seller_Type;
    }

    public void setSeller_Type(String seller_Type) {
        this.seller_Type = seller_Type;
    }

    public int getSendFlag() {
        return sendFlag;
    }

    public void setSendFlag(int sendFlag) {
        this.sendFlag = sendFlag;
    }

    public boolean isSendFlagNewArrival() {
        return sendFlagNewArrival;
    }

    public void setSendFlagNewArrival(boolean sendFlagNewArrival) {
        this.sendFlagNewArrival = sendFlagNewArrival;
    }

    public boolean isSendFlagPriceDown() {
        return sendFlagPriceDown;
    }

    public void setSendFlagPriceDown(boolean sendFlagPriceDown) {
        this.sendFlagPriceDown = sendFlagPriceDown;
    }

    public String getShopCatCode() {
        return shopCatCode;
    }

    public void setShopCatCode(String shopCatCode) {
        this.shopCatCode = shopCatCode;
    }

    public int getShopCatId() {
        return shopCatId;
    }

    public void setShopCatId(int shopCatId) {
        this.shopCatId = shopCatId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isSpecialOfferFlag() {
        return specialOfferFlag;
    }

    public void setSpecialOfferFlag(boolean specialOfferFlag) {
        this.specialOfferFlag = specialOfferFlag;
    }

    public int getSubNum() {
        return subNum;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getThirdClause() {
        return thirdClause;
    }

    public void setThirdClause(String thirdClause) {
        this.thirdClause = thirdClause;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public boolean isVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(boolean vipFlag) {
        this.vipFlag = vipFlag;
    }

    /**
     * Returns the stored int; no code here compares it with goodsNumber.
     */
    public int getWarnNumber() {
        return warnNumber;
    }

    public void setWarnNumber(int warnNumber) {
        this.warnNumber = warnNumber;
    }

    public int getYfdjNum() {
        return yfdjNum;
    }

    public void setYfdjNum(int yfdjNum) {
        this.yfdjNum = yfdjNum;
    }

    /**
     * Returns zgPirce unchanged; bean-based tools see the property under the name zgPirce.
     */
    public int getZgPirce() {
        return zgPirce;
    }

    public void setZgPirce(int zgPirce) {
        this.zgPirce = zgPirce;
    }

    /**
     * Returns the same List object the setter received, not a copy, so changes a caller makes to
     * it are visible through this bean and the reverse.
     */
    public List<?> getAttrList() {
        return attrList;
    }

    /**
     * Stores the given reference; a later change the caller makes to that list shows up in
     * getAttrList, and null is stored as null.
     */
    public void setAttrList(List<?> attrList) {
        this.attrList = attrList;
    }

    /**
     * Returns the List or null; callers iterating it must check for null first, since iterating
     * null throws NullPointerException.
     */
    public List<?> getFlagshipList() {
        return flagshipList;
    }

    public void setFlagshipList(List<?> flagshipList) {
        this.flagshipList = flagshipList;
    }

    public List<?> getTitles() {
        return titles;
    }

    /**
     * Like setAttrList, keeps the reference, so clearing the passed list also empties what
     * getTitles returns.
     */
    public void setTitles(List<?> titles) {
        this.titles = titles;
    }
}
