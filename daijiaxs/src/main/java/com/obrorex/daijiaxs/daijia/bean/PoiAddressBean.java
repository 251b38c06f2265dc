package com.obrorex.daijiaxs.daijia.bean;

/**
 * One POI search result: longitude and latitude as text (longitude first), the place's title, its
 * street address, and its province, city and district names.
 */
public class PoiAddressBean {

    private String longitude;
    private String latitude;
    private String text;
    private String detailAddress;
    private String province;
    private String city;
    private String district;

    public PoiAddressBean(String lon, String lat, String text, String detailAddress, String province, String city, String district) {
        this.longitude = lon;
        this.latitude = lat;
        this.text = text;
        this.detailAddress = detailAddress;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getText() {
        return text;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}
