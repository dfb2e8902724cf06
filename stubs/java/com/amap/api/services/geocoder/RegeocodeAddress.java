// Stand-in for AMap search SDK: the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String township;
    private final String building;
    private final String neighborhood;
    private final String district;

    public RegeocodeAddress(String formatAddress, String township, String building, String neighborhood, String district) {
        this.formatAddress = formatAddress;
        this.township = township;
        this.building = building;
        this.neighborhood = neighborhood;
        this.district = district;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getTownship() { return township; }
    public String getBuilding() { return building; }
    public String getNeighborhood() { return neighborhood; }
    public String getDistrict() { return district; }
}
