/*
 * A plain holder for a place name, an address, a latitude and a longitude.
 */
package com.lge.puricaremini.Model;

public class MyLocationInfo {
    public String name;
    public String address;
    public double lat;
    public double lon;
}
