/*
 * Groups a stop name, a destination name and a list of arrival-time strings into one mutable
 * holder. It carries no Gson annotations.
 */
package com.raltebex.best.bestapplication.data.pojo;

import java.util.List;

public class EtaDialog
{

    private String busStopName;
    private String destinationName;
    /**
     * The list is kept by reference as given, and the getter returns that same list.
     */
    private List<String> etaList;

    public EtaDialog(String busStopName, String destinationName,
                     List<String> etaList) {
        this.busStopName = busStopName;
        this.destinationName = destinationName;
        this.etaList = etaList;
    }

    /**
     * Leaves all three fields null until the setters are called, so getEtaList returns null on a
     * fresh instance.
     */
    public EtaDialog()
    {
    }

    public String getBusStopName()
    {
        return busStopName;
    }

    public String getDestinationName()
    {
        return destinationName;
    }

    public List<String> getEtaList()
    {
        return etaList;
    }

    public void setBusStopName(String busStopName)
    {
        this.busStopName = busStopName;
    }

    public void setDestinationName(String destinationName)
    {
        this.destinationName = destinationName;
    }

    public void setEtaList(List<String> etaList)
    {
        this.etaList = etaList;
    }


}
