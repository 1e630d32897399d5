/*
 * Returns two suggestion lists from one reply, one for locations and one for routes. Both use the
 * same Suggestion type, so only the field a value came from tells them apart.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><SuggestionResponse  class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class SuggestionResponse extends ResponseDataMaster {

    @SerializedName("locationSuggestions")
    @Expose
    private List<Suggestion> locationSuggestions = null;
    /**
     * Route suggestions come from the JSON key routeMasterDataList, not routeSuggestions. Each
     * list is null when its key is missing from the reply.
     */
    @SerializedName("routeMasterDataList")
    @Expose
    private List<Suggestion> routeSuggestions = null;

    public List<Suggestion> getLocationSuggestions() {
        return locationSuggestions;
    }

    public List<Suggestion> getRouteSuggestions() {
        return routeSuggestions;
    }

    public void setLocationSuggestions(List<Suggestion> locationSuggestions) {
        this.locationSuggestions = locationSuggestions;
    }

    public void setRouteSuggestions(List<Suggestion> routeSuggestions) {
        this.routeSuggestions = routeSuggestions;
    }

}
