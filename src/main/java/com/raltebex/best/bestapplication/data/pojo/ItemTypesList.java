package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item type from JSON: a name and its numeric typeId. typeId is boxed, so a missing key leaves
 * it null.
 */
public class ItemTypesList {

@SerializedName("itemType")
@Expose
private String itemType;
@SerializedName("typeId")
@Expose
private Integer typeId;

/**
* 
* @return
* The itemType
*/
public String getItemType() {
return itemType;
}

/**
* 
* @param itemType
* The itemType
*/
public void setItemType(String itemType) {
this.itemType = itemType;
}

/**
* 
* @return
* The typeId
*/
public Integer getTypeId() {
return typeId;
}

/**
* 
* @param typeId
* The typeId
*/
public void setTypeId(Integer typeId) {
this.typeId = typeId;
}

}
