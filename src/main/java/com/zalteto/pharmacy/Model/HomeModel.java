/*
 * Holds the home screen payload parsed from one JSON object: slider items, categories, product
 * lists, offer and main sections, offers and two banner lists. Each field is a list taken from the
 * key in its @SerializedName, and a key missing from the response leaves that list null, so
 * callers should check before iterating. Several accessor names differ from their keys, so the
 * annotation, not the name, decides what is read.
 */
package com.zalteto.pharmacy.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeModel {
    @SerializedName("slider")
    private List<Slider> sliderList;
    @SerializedName("category")
    private List<Category> mainCategoryList;
    /**
     * Read from the key "simelar_products" as it stands in the JSON, yet stored in productHomeList
     * and exposed as getSeenProductsList and setSeenProductsList.
     */
    @SerializedName("simelar_products")
    private List<SeenProductsObject> productHomeList;
    @SerializedName("offers_section")
    private List<OfferSectionObject> offers_section;
    /**
     * main_section1 and main_section2 share the MainSection1Object element type, so both sections
     * have the same JSON shape.
     */
    @SerializedName("main_section1")
    private List<MainSection1Object> mainSection1Object;
    @SerializedName("main_section2")
    private List<MainSection1Object> mainSection2Object;
    /**
     * The key "offers" fills summerOfferList, separate from "offers_section" above, which holds
     * titled product lists.
     */
    @SerializedName("offers")
    private List<SummerOffer> summerOfferList;
    /**
     * banner1 and banner2 are two separate lists of the same Banner type, read from two keys.
     */
    @SerializedName("banner1")
    private List<Banner> banner1;
    @SerializedName("banner2")
    private List<Banner> banner2;

    /**
     * Takes the nine lists in field order and keeps the references passed in rather than copying
     * them.
     */
    public HomeModel(List<Slider> sliderList, List<Category> mainCategoryList,
                     List<SeenProductsObject> productHomeList, List<OfferSectionObject> offers_section,
                     List<MainSection1Object> mainSection1Object, List<MainSection1Object> mainSection2Object,
                     List<SummerOffer> summerOfferList, List<Banner> banner1, List<Banner> banner2) {
        this.sliderList = sliderList;
        this.mainCategoryList = mainCategoryList;
        this.productHomeList = productHomeList;
        this.offers_section = offers_section;
        this.mainSection1Object = mainSection1Object;
        this.mainSection2Object = mainSection2Object;
        this.summerOfferList = summerOfferList;
        this.banner1 = banner1;
        this.banner2 = banner2;
    }

    public List<Slider> getSliderList() {
        return sliderList;
    }

    public void setSliderList(List<Slider> sliderList) {
        this.sliderList = sliderList;
    }

    public List<Category> getMainCategoryList() {
        return mainCategoryList;
    }

    public void setMainCategoryList(List<Category> mainCategoryList) {
        this.mainCategoryList = mainCategoryList;
    }

    public List<SeenProductsObject> getSeenProductsList() {
        return productHomeList;
    }

    public void setSeenProductsList(List<SeenProductsObject> productHomeList) {
        this.productHomeList = productHomeList;
    }

    public List<OfferSectionObject> getOffers_section() {
        return offers_section;
    }

    public void setOffers_section(List<OfferSectionObject> offers_section) {
        this.offers_section = offers_section;
    }

    public List<MainSection1Object> getMainSection1Object() {
        return mainSection1Object;
    }

    public void setMainSection1Object(List<MainSection1Object> mainSection1Object) {
        this.mainSection1Object = mainSection1Object;
    }

    public List<MainSection1Object> getMainSection2Object() {
        return mainSection2Object;
    }

    public void setMainSection2Object(List<MainSection1Object> mainSection2Object) {
        this.mainSection2Object = mainSection2Object;
    }

    public List<SummerOffer> getSummerOfferList() {
        return summerOfferList;
    }

    public void setSummerOfferList(List<SummerOffer> summerOfferList) {
        this.summerOfferList = summerOfferList;
    }

    public List<Banner> getBanner1() {
        return banner1;
    }

    public void setBanner1(List<Banner> banner1) {
        this.banner1 = banner1;
    }

    public List<Banner> getBanner2() {
        return banner2;
    }

    public void setBanner2(List<Banner> banner2) {
        this.banner2 = banner2;
    }
}
