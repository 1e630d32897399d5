/*
 * Wraps the list of item types from a server reply, which Gson reads from the key itemTypesList
 * alongside the fields inherited from ResponseDataMaster.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.ItemTypesList;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><ItemTypesResponse class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class ItemTypesResponse extends ResponseDataMaster {

    /**
     * This is null, not an empty list, when the reply leaves out the key, so check it before
     * looping.
     */
    @SerializedName("itemTypesList")
    @Expose
    private List<ItemTypesList> itemTypesList = null;

    public List<ItemTypesList> getItemTypesList() {
        return itemTypesList;
    }

    public void setItemTypesList(List<ItemTypesList> itemTypesList) {
        this.itemTypesList = itemTypesList;
    }

}
