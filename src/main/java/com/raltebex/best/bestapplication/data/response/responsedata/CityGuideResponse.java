/*
 * Holds a city guide reply: a text about the city, a list of guide entries and a total record
 * count, all filled by Gson. Unlike the other responses here, it does not extend
 * ResponseDataMaster, so it has no inherited fields.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.CityGuideList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><CityGuideResponse class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class CityGuideResponse {
    @SerializedName("aboutCity")
    @Expose
    private String aboutCity;
    @SerializedName("cityGuideList")
    @Expose
    private List<CityGuideList> cityGuideList = null;
    /**
     * This is a boxed Integer, so a missing totalRecords key gives null, and unboxing that null
     * into an int throws NullPointerException. Nothing here checks the count against the size of
     * cityGuideList.
     */
    @SerializedName("totalRecords")
    @Expose
    private Integer totalRecords;

    public String getAboutCity() {
        return aboutCity;
    }

    public List<CityGuideList> getCityGuideList() {
        return cityGuideList;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setAboutCity(String aboutCity) {
        this.aboutCity = aboutCity;
    }

    public void setCityGuideList(List<CityGuideList> cityGuideList) {
        this.cityGuideList = cityGuideList;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

}
