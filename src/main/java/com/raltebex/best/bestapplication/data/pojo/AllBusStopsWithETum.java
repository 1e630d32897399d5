package com.raltebex.best.bestapplication.data.pojo;

/**
 * One stop of a route with its expected arrival, as listed in "allBusStopsWithETA": the same
 * thing as BusStopwithETA.
 */
public class AllBusStopsWithETum extends BusStopwithETA {
}
