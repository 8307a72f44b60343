// Stand-in for the Baidu location SDK (com.baidu.location): the address of a location. A part that is
// unknown is null.
package com.baidu.location;

public class BDLocation {
    String country, province, city, district, street;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
