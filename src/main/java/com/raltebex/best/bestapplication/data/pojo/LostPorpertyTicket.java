package com.raltebex.best.bestapplication.data.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LostPorpertyTicket {

	@SerializedName("case_no")
	@Expose
	private String caseNo;
	@SerializedName("description")
	@Expose
	private String description;
	@SerializedName("route_name")
	@Expose
	private String routeName;
	/**
	 * createdDate is kept as the raw string; no date parsing happens here.
	 */
	@SerializedName("created_date")
	@Expose
	private String createdDate;

	/**
	 * 
	 * @return The caseNo
	 */
	public String getCaseNo() {
		return caseNo;
	}

	/**
	 * 
	 * @param caseNo
	 *            The case_no
	 */
	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	/**
	 * 
	 * @return The description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 
	 * @param description
	 *            The description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 
	 * @return The routeName
	 */
	public String getRouteName() {
		return routeName;
	}

	/**
	 * 
	 * @param routeName
	 *            The route_name
	 */
	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	/**
	 * 
	 * @return The createdDate
	 */
	public String getCreatedDate() {
		return createdDate;
	}

	/**
	 * 
	 * @param createdDate
	 *            The created_date
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

}
