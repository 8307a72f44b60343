/*
 * Handles two jobs for encrypted on-demand FLV media. It checks whether a local file or http(s)
 * URL carries an encryption marker whose key digest matches given key bytes, and it fetches a
 * transfer key from a remote service and turns it into raw key bytes. The static probe path runs
 * probeEncryption, then probeLocalFile or probeRemoteUrl to open a stream, then probeStream to
 * parse the FLV header and first script tag, and reports an integer state code. The instance path
 * needs transferToken, keySource and shiftSeed set before fetchKey is called; fetchKey stores its
 * result in keyBytes and records responseCode and timedOut. extractParam reads name=value pairs
 * out of transferToken.
 */
package com.netease.neliveplayer.proxy.encrypt;

import android.net.Uri;
import android.util.Base64;

import com.netease.neliveplayer.proxy.crypto.ByteShuffler;
import com.netease.neliveplayer.proxy.crypto.KeyDeriver;
import com.netease.neliveplayer.util.log.Logger2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferKeyFetcher {
    private static final String TAG = TransferKeyFetcher.class.getSimpleName();
    public String mediaUrl;
    public String transferToken;
    public String accountId;
    public String accessToken;
    public String appKey;
    /**
     * Raw Base64 text from the "transferKey" field of the last 200 response; fetchKey decodes and
     * decrypts it rather than returning it.
     */
    private String transferKey;
    /**
     * Value of the response "code" field from the last fetchKey call; org.json's optInt leaves it
     * 0 when the field is absent or not numeric.
     */
    public int responseCode;
    /**
     * Its bytes go through KeyDeriver.deriveKey to build the AES key in fetchKey; it must be
     * non-null by then, or the resulting exception makes fetchKey return null.
     */
    public String keySource;
    /**
     * Decimal text parsed with Long.parseLong in fetchKey; text that doesn't parse makes fetchKey
     * return null, and values of zero or below skip the byte rotation.
     */
    public String shiftSeed;
    /**
     * Result of the latest fetchKey call, null after any failure.
     */
    private byte[] keyBytes;
    /**
     * Set to true by fetchKey on any IOException, including connect failures; nothing here sets it
     * back to false.
     */
    public boolean timedOut;

    /**
     * Returns the lowercase hex SHA-1 digest of data, 40 characters, or null for null input;
     * probeStream compares this string to the ntsprivatedata value exactly, so case matters.
     */
    private static String sha1Hex(byte[] data) {
        if (data == null)
            return null;

        try {
            MessageDigest sha = MessageDigest.getInstance("SHA1");
            sha.update(data);
            data = sha.digest();
            String str = "";
            for(int idx = 0; idx < data.length; idx++) {
                int i = data[idx] & 0xFF;
                // Adding 256 forces three hex digits, so dropping the first keeps a leading zero:
                // byte 0x0A gives 266, "10a", then "0a".
                String tmp = Integer.toHexString(256 + i).substring(1);
                str += tmp;
            }
            return str;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fills b by looping over partial reads; at end of stream it stops silently, leaving the
     * unread tail of b as zeros, which later checks see as bad magic or bad format instead of an
     * exception.
     */
    private static void readFully(InputStream in, byte[] b) throws IOException {
        int off = 0;
        while (off < b.length) {
            int n = in.read(b, off, b.length - off);
            if (n < 0) break;
            off += n;
        }
    }

    // 返回值：0 头部未标记，1 密钥一致，2 协议不支持，3 密钥不一致，4 无法检测，6 读取错误，7 格式错误，8 版本不支持
    public static int probeEncryption(String url, byte[] keyBytes){
        // Defaults to 4 (cannot detect); live-stream host URLs are rejected first, before the
        // null-key check, and a null url passes this first test and is caught just below.
        int encryptedState = 4;
        if(url!= null && url.contains(".live.126.net")) {
            Logger2.error(TAG, "直播视频不支持解密接口，请勿调用!");
            return encryptedState;
        }else if(keyBytes == null) {
            Logger2.error(TAG, "key is null!");
            return encryptedState;
        }

        if(url == null || url.isEmpty()){
            Logger2.error(TAG, "the input url is null!");
            return encryptedState;
        }

        // Android's Uri gives a null scheme for plain paths such as "/sdcard/a.flv", so those are
        // treated as local files; any scheme other than http or https, including content or file,
        // yields 2.
        Uri uri = Uri.parse(url);
        String strPro = uri.getScheme();
        if(strPro != null) {
            if (!strPro.equalsIgnoreCase("http") && !strPro.equalsIgnoreCase("https")) {
                Logger2.error(TAG, "the protocal " + uri.getScheme() + " unsupport");
                encryptedState = 2;
                return encryptedState;
            } else {
                return probeRemoteUrl(url, keyBytes);
            }
        }else {
            File f = new File(url);
            if (f.exists()){
                return probeLocalFile(url, keyBytes);
            }else{
                return encryptedState;
            }
        }
    }

    /**
     * Opens path as a file and runs probeStream on it; a missing file gives 4, and a failed close
     * overrides any result with 6 because the finally block returns.
     */
    private static int probeLocalFile(String path, byte[] keyBytes) {
        File f = new File(path);
        InputStream in = null;

        int encryptedState;
        try {
            in = new FileInputStream(f);
            encryptedState = probeStream(in, keyBytes);
        } catch (FileNotFoundException e) {
            encryptedState = 4;
        } catch (Throwable e) {
            // Errors thrown after the stream is open are rethrown to the caller; only failures
            // before that map to 4.
            if (in != null) {
                throw e;
            }
            encryptedState = 4;
        } finally {
            try {
                if(in != null) {
                    in.close();
                }
            } catch (IOException e) {
                return 6;
            }
        }

        return encryptedState;
    }

    /**
     * Opens url with the platform URLConnection, buffers the body and runs probeStream on it;
     * failures before the stream exists are logged and give 4, while a read or close failure after
     * it exists gives 6.
     */
    private static int probeRemoteUrl(String url, byte[] keyBytes) {
        int encryptedState;
        InputStream in = null;
        try {
            URL urlo = new URL(url);
            URLConnection urlconn = urlo.openConnection();

            in = new BufferedInputStream(urlconn.getInputStream());
            encryptedState = probeStream(in, keyBytes);
        } catch (MalformedURLException e) {
            if (in != null) {
                encryptedState = 4;
            } else {
                Logger2.error(TAG, "the url cannot connected");
                encryptedState = 4;
            }
        } catch (IOException e) {
            if (in != null) {
                encryptedState = 6;
            } else {
                Logger2.error(TAG, "the url cannot connected");
                encryptedState = 4;
            }
        } catch (Throwable e) {
            if (in != null) {
                // Unchecked errors after the stream exists propagate; the finally block still
                // closes the stream.
                throw e;
            }
            Logger2.error(TAG, "the url cannot connected");
            encryptedState = 4;
        } finally {
            try {
                if(in != null) {
                    in.close();
                }
            } catch (IOException e) {
                return 6;
            }
        }

        return encryptedState;
    }


    /**
     * Parses the 9-byte FLV header, skips the 4-byte previous-tag size, reads the first tag's
     * 11-byte header and then exactly 100 bytes of its body, and scans the first two metadata
     * array entries for ntsversion and ntsprivatedata. Returns 0 when the header flag is clear, 1
     * or 3 for a matching or differing key digest, 4 for non-FLV data, 6 on IO error, 7 on
     * malformed data and 8 for an unsupported version.
     */
    private static int probeStream(InputStream in, byte[] keyBytes) {
        int ret;
        int encryptedState;

        try {
            //1、文件头9字节
            byte[] header = new byte[9];

            readFully(in, header);
            if (header[0] != 'F' || header[1] != 'L' || header[2] != 'V') {
                Logger2.error(TAG, "只有点播flv文件才能调用该接口");
                return 4;
            }

            // Byte 4 of the FLV header is the flags byte; byte 3, the version, and bytes 5 to 8,
            // the header size, are not checked.
            int typeFlag = (header[4] & 0xff);

            //头部标志位 0x02 未置位时返回0
            if ((typeFlag & 2) != 2) {
                return 0;
            }
            //4字节
            readFully(in, new byte[4]);

            //2、脚本tag标记首地址
            //tagHeader 11个字节
            byte[] tagHeader = new byte[11];
            readFully(in, tagHeader);
            //判断脚本 tag AT 类型 0x12
            int at = tagHeader[0] & 0x1f;
            // Only the low five bits carry the tag type; 18 is the script-data tag.
            if (at != 18) {
                return 7;
            }
            // 24-bit big-endian body size: bytes 0x00 0x01 0x2C give 300, which passes the
            // 100-byte minimum.
            int dataSize = ((tagHeader[1] & 0xff) << 16) | ((tagHeader[2] & 0xff) << 8) | (tagHeader[3] & 0xff);
            //至少需要 100 字节
            if(dataSize < 100) {
                return 7;
            }

            //读取tag头部两个键值对
            byte[] dataTagBytes = new byte[100];
            readFully(in, dataTagBytes);

            //字符串类型(0x02)，长度 10 的 onMetaData，之后为 ECMA 数组类型(0x08)
            if (dataTagBytes[0] == 2 &&
                ( ((dataTagBytes[1] & 0xff) << 8)|(dataTagBytes[2] & 0xff) ) == 10 &&
                dataTagBytes[3] == 111 && dataTagBytes[4] == 110 &&
                dataTagBytes[5] == 77 && dataTagBytes[6] == 101 &&
                dataTagBytes[7] == 116 && dataTagBytes[8] == 97 &&
                dataTagBytes[9] == 68 && dataTagBytes[10] == 97 &&
                dataTagBytes[11] == 116 && dataTagBytes[12] == 97 && dataTagBytes[13] == 8) {
                // 32-bit big-endian element count of the ECMA array; fewer than two elements
                // cannot hold both entries, so that is a format error.
                int length = ((dataTagBytes[14] & 0xff) << 24) | ((dataTagBytes[15] & 0xff) << 16)|((dataTagBytes[16] & 0xff) << 8) | (dataTagBytes[17] & 0xff);
                // Offset past byte 18, where the first array entry starts; every later index is 18
                // + nTmpSize.
                int nTmpSize = 0;
                //保存键值对
                String ntsversion = new String();
                String ntsprivatedata = new String();

                if(length < 2) {
                    //不够
                    return 7;
                }

                //两个键值对
                for(int i = 0; i < 2; i++) {
                    //<key, value>
                    //2字节key长度
                    int keyLen = ((dataTagBytes[18 + nTmpSize] & 0xff) << 8)|
                            (dataTagBytes[18 + nTmpSize + 1] & 0xff);
                    nTmpSize += 2;
                    byte[] keyNameBytes = new byte[keyLen];
                    //避免发生数组越界异常
                    if(18 + nTmpSize + keyLen > 100) {
                        return 7;
                    }
                    //copy key string
                    System.arraycopy(dataTagBytes, 18 + nTmpSize, keyNameBytes, 0, keyLen);
                    // Only the two recognised names parse a value; for any other name the offset
                    // stays just after the name and the next pass reads from there.
                    nTmpSize += keyLen;

                    //判断是哪个键值对
                    String keyStr = new String(keyNameBytes);
                    if(keyStr.equals("ntsversion") ) {
                        //判断类型
                        if(dataTagBytes[18 + nTmpSize] != 2) {
                            //不是字符串类型
                            return 7;
                        }
                        //value字符串长度
                        int valueLen = ((dataTagBytes[18 + nTmpSize + 1] & 0xff) << 8)|
                                (dataTagBytes[18 + nTmpSize + 2] & 0xff);

                        // Skips the one type byte and the two length bytes; for example a 1-byte
                        // value "0" right after the name moves the offset by 4 in total.
                        nTmpSize += 3;

                        if(18 + nTmpSize + valueLen > 100) {
                            //长度不够
                            return 7;
                        }
                        //字符串value的值
                        byte[] valueStrArray = new byte[valueLen];
                        System.arraycopy(dataTagBytes, 18 + nTmpSize,
                                valueStrArray, 0, valueLen);
                        nTmpSize += valueLen;
                        ntsversion = new String(valueStrArray);


                    } else if(keyStr.equals("ntsprivatedata") ) {
                        //判断类型
                        if( dataTagBytes[18 + nTmpSize] != 2) {
                            //不是字符串类型
                            return 7;
                        }
                        //value字符串长度
                        int valueLen = ((dataTagBytes[18 + nTmpSize + 1] & 0xff) << 8)|
                                        (dataTagBytes[18 + nTmpSize + 2] & 0xff);

                        nTmpSize += 3;

                        if(18 + nTmpSize + valueLen > 100) {
                            //长度不够
                            return 7;
                        }
                        //字符串value的值
                        byte[] valueStrArray = new byte[valueLen];
                        System.arraycopy(dataTagBytes, 18 + nTmpSize,
                                valueStrArray, 0, valueLen);

                        ntsprivatedata = new String(valueStrArray);
                        nTmpSize += valueLen;
                    }
                }

                // Only version 0 is accepted; any other number gives 8, and non-numeric text falls
                // to the NumberFormatException catch and gives 7.
                ret = Integer.parseInt(ntsversion);
                if(ret > 0) {
                    //版本不支持
                    encryptedState = 8;
                }else if(ret < 0 ) {
                    //版本号无效
                    encryptedState = 8;
                }else {
                    //正常
                    //ntsprivatedata 为keybytes的摘要，进行验证
                    String cmpStr = sha1Hex(keyBytes);
                    // A stored digest equal to the hex SHA-1 of the key bytes means 1, anything
                    // else 3.
                    if(cmpStr.equals(ntsprivatedata) ) {
                        //正确，密钥一致
                        encryptedState = 1;
                    }else {
                        //错误，密钥不一致
                        encryptedState = 3;
                    }
                }
            }else {
                //此flv有问题
                encryptedState = 7;
            }
        } catch (IOException e) {
            // Read errors map to 6; other unchecked errors are not caught here.
            encryptedState = 6;
        } catch (NumberFormatException e) {
            encryptedState = 7;
        }

        return encryptedState;
    }

    /**
     * Returns the text after the first occurrence of name in transferToken, up to the next '&' or
     * the end, or null when name doesn't occur; the match is a plain substring search, so name
     * should include its "=".
     */
    public final String extractParam(String name) {
        int i = transferToken.indexOf(name);
        if(i == -1) return null;

        String tmp = transferToken.substring(i);
        char c = tmp.charAt(0);
        int idx;
        if(tmp.indexOf('&') == -1) {
            return tmp.substring(name.length());
        }

        idx = 0;
        while(c != '&') {
            c = tmp.charAt(idx++);
        }

        // For transferToken "a=1&b=2" and name "a=", idx stops one past '&' at 4, giving
        // substring(2, 3) = "1"; name "b=" has no '&' after it and returns "2".
        return tmp.substring(name.length(), idx - 1);
    }

    /**
     * POSTs {"transferToken": ...} as JSON with accid, Token and AppKey headers taken from the
     * parameters, then recovers the key. It Base64-decodes it, decrypts it with AES/ECB/PKCS5
     * using a key derived from keySource, passes it through ByteShuffler.applyKey with that AES
     * key, then rotates it by shiftSeed. Returns the bytes, also stored in keyBytes, or null on
     * any error code or exception.
     */
    public final byte[] fetchKey(String accountId, String token, String appKey) {
        HttpURLConnection urlConnection = null;
        OutputStream out = null;
        InputStream in = null;
        try {
            URL url = new URL("https://vcloud.163.com//app/vod/encrypt/getKey");
            urlConnection = (HttpURLConnection)url.openConnection();
            // Two-second limit on establishing the connection.
            urlConnection.setConnectTimeout(2000);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            urlConnection.setRequestProperty("accid", accountId);
            urlConnection.setRequestProperty("Token", token);
            urlConnection.setRequestProperty("AppKey", appKey);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("transferToken", transferToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String jsonString = jsonObject.toString();
            // org.json escapes '/' as "\/" in toString; this puts literal slashes back so the
            // token reaches the server as given.
            jsonString = jsonString.replace("\\/", "/");
            out = urlConnection.getOutputStream();
            out.write(jsonString.getBytes());
            in = urlConnection.getInputStream();
            // The \A delimiter matches only at input start, so next() returns the whole body as
            // one token.
            Scanner s = new Scanner(in).useDelimiter("\\A");
            String result = s.hasNext() ? s.next() : "";

            if(result == null) {
                Logger2.error(TAG, "get key response is null");
                this.keyBytes = null;
                return this.keyBytes;
            }

            JSONObject jObj = new JSONObject(result);
            // optInt yields 0 if "code" is missing, which matches none of the listed codes and
            // ends in the final else with null.
            responseCode = jObj.optInt("code");
            Logger2.debug(TAG, "code = " + responseCode);
            if(responseCode != 200) {
                String msg = jObj.optString("msg");
                Logger2.debug(TAG, "msg: " + msg);
            }

            // Each of these known error codes logs its meaning and returns null; unlisted non-200
            // codes also end with null in the else branch below.
            if(responseCode == 400) {
                Logger2.error(TAG, "请求报文格式错误，报文构造不正确或者没有完整发送");
                this.keyBytes = null;
                return this.keyBytes;
            }

            if(responseCode == 700) {
                Logger2.error(TAG, "服务器内部出现错误，请稍后重试或者将完整错误信息发送给客服人员帮忙解决");
                this.keyBytes = null;
                return this.keyBytes;
            }

            if(responseCode == 710) {
                Logger2.error(TAG, "权限认证失败，请参考文档中的接口鉴权部分");
                this.keyBytes = null;
                return this.keyBytes;
            }

            if(responseCode == 711) {
                Logger2.error(TAG, "请求参数非法");
                this.keyBytes = null;
                return this.keyBytes;
            }

            if(responseCode == 720) {
                Logger2.error(TAG, "访问失败，余额不足");
                this.keyBytes = null;
                return this.keyBytes;
            }

            if(responseCode == 721) {
                Logger2.error(TAG, "服务未开通，请前往开通页面申请服务开通");
                this.keyBytes = null;
                return this.keyBytes;
            }

            if(responseCode == 722) {
                Logger2.error(TAG, "服务开通审核中，请联系客服人员开通服务");
                this.keyBytes = null;
                return this.keyBytes;
            }

            if(responseCode == 723) {
                Logger2.error(TAG, "请求的次数超过了配额限制");
                this.keyBytes = null;
                return this.keyBytes;
            }

            if(responseCode == 724) {
                Logger2.error(TAG, "transferToken无效");
                this.keyBytes = null;
                return this.keyBytes;
            }

            if(responseCode == 727) {
                Logger2.error(TAG, "accid参数或token参数错误");
                this.keyBytes = null;
                return this.keyBytes;
            }

            //响应 code == 200
            if(jObj.optInt("code") == 200) {
                String retStr = jObj.optString("ret");
                if(retStr == null) return this.keyBytes;

                // The "ret" value is itself JSON text and must parse as an object; a parse failure
                // lands in the generic catch and returns null.
                JSONObject retJObj = new JSONObject(retStr);
                //得到transferKey，进行解密等操作
                this.transferKey = retJObj.optString("transferKey");

                //----------begin-解密，并解混淆--------------/
                CryptoHelper crypter = new CryptoHelper();
                ByteShuffler shuffler = new ByteShuffler();
                byte[] keySource = this.keySource.getBytes();
                // keySource and shiftSeed are read only now, after a 200 response, so bad values
                // surface as a null return after the request has already been made.
                long seed = Long.parseLong(this.shiftSeed);

                byte[] data = Base64.decode(this.transferKey, Base64.DEFAULT);
                byte[] aesKey = KeyDeriver.deriveKey(keySource);
                String algo = "AES/ECB/PKCS5Padding".toUpperCase();
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");
                // The mode string contains ECB, so init runs without an IV and the else branch is
                // not reached.
                if (algo.contains("ECB"))
                    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                else
                    throw new Exception("AES/ECB/PKCS5Padding" + " requires iv");
                byte[] dst = cipher.doFinal(data);

                // Runs on the decrypted bytes with the same derived AES key before the rotation.
                ByteShuffler.applyKey(dst, aesKey);
                Logger2.debug("NEEncrypt", "shift-srcLen = " + dst.length);
                //按seed对字节数组循环移位（三次反转）
                 if(dst.length != 0 && seed > 0) {
                     // Rotation amount: with 5 bytes and seed 7, 7 % 5 = 2 and tmp = 3, so ranges
                     // [0,2], [3,4] and [0,4] are reversed, which with inclusive reversals moves
                     // the last two bytes to the front.
                     int tmp = (int) (seed % dst.length);
                     tmp = dst.length - tmp;
                     if(tmp != 0) {
                        ByteShuffler.reverse(dst, 0, tmp-1);
                        ByteShuffler.reverse(dst, tmp, dst.length - 1);
                        ByteShuffler.reverse(dst, 0, dst.length - 1);
                     }
                 }

                this.keyBytes = dst;

                // -----end
            } else {
                this.keyBytes = null;
            }

            in.close();
            urlConnection.disconnect();
            return this.keyBytes;
        } catch (IOException e) {
            // Any IOException, whether from connect, write or read, is logged as a timeout and
            // sets timedOut.
            Logger2.error(TAG, "get key timeout");
            timedOut = true;
            this.keyBytes = null;
            return this.keyBytes;
        } catch (Exception e) {
            // JSON, number-format, crypto and other errors return null without touching timedOut.
            this.keyBytes = null;
            return this.keyBytes;
        } finally {
            // On success these closes repeat the ones already done above; errors from them are
            // ignored.
            try { if (out != null) out.close(); } catch (IOException e) { }
            try { if (in != null) in.close(); } catch (IOException e) { }
            if (urlConnection != null) urlConnection.disconnect();
        }
    }
}
