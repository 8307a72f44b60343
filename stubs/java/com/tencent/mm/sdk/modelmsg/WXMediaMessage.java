// Stand-in for the WeChat OpenSDK (com.tencent.mm.sdk): a shared message around a media object. The
// object is not kept, since the stand-in API sends nothing.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
    }

    public interface IMediaObject {
    }
}
