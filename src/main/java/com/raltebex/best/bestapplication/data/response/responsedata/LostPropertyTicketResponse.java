/*
 * Wraps the lost property tickets from a server reply, together with the fields inherited from
 * ResponseDataMaster.
 */
package com.raltebex.best.bestapplication.data.response.responsedata;

import com.raltebex.best.bestapplication.data.pojo.LostPorpertyTicket;
import com.raltebex.best.bestapplication.data.response.ResponseDataMaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b><LostPropertyTicketResponse class/></b>
 * <p>This class is used as response model for server response</p>
 */
public class LostPropertyTicketResponse extends ResponseDataMaster {

    /**
     * The list is filled from the JSON key report_Lost_PropertyList, even though the Java name is
     * ticketInfoList. Gson uses only the annotation, so the annotation must keep matching the
     * server's key.
     */
    @SerializedName("report_Lost_PropertyList")
    @Expose
    private List<LostPorpertyTicket> ticketInfoList = null;

    public List<LostPorpertyTicket> getTicketInfoList() {
        return ticketInfoList;
    }

    public void setTicketInfoList(List<LostPorpertyTicket> ticketInfoList) {
        this.ticketInfoList = ticketInfoList;
    }

}
