// Stand-in for the Baidu location SDK (com.baidu.location): receives the location LocationClient found.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
