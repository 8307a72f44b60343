/*
 * Keeps an in-memory, two-way index between loop numbers and download ids inside one eagerly
 * created singleton. addDownloadId writes both directions. getDownloadId and
 * checkDownloadLoopNoExist look up loopNo to id, and getLoopNo looks up id to loopNo. Each remove
 * method touches only one map, so the other direction still answers after a single removal.
 * clearDownloadAll empties both maps.
 */
package com.lorletro.jinjin.pigeonracing.common.helper;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 下载助手类
 */

public class DownloadHelper {
    private static DownloadHelper ourInstance = new DownloadHelper();
    private Map<String,String> mDownloadMap = new HashMap<>();
    private Map<String,String> mDownloadMap1 = new HashMap<>();

    public static DownloadHelper getInstance() {
        return ourInstance;
    }

    private DownloadHelper() {
    }

    /**
     * 添加下载id
     * @param downloadId
     */
    public void addDownloadId(String loopNo, String downloadId) {
        if(mDownloadMap == null || mDownloadMap1 == null){
            return;
        }
        // Adding a loopNo that is already present replaces its id, but the reverse map still maps
        // the old id to that loopNo.
        mDownloadMap.put(loopNo, downloadId);
        mDownloadMap1.put(downloadId,loopNo);
    }

    public String getDownloadId(String loopNo){
        if(mDownloadMap == null || mDownloadMap1 == null){
            return null;
        }
        return mDownloadMap.get(loopNo);
    }

    public String getLoopNo(String id){
        if(mDownloadMap == null || mDownloadMap1 == null){
            return null;
        }
        Set<String> ks = mDownloadMap1.keySet();
        // Logs every stored id with its loopNo before the lookup; the logging does not change the
        // result.
        Logger.e("下载ks长度："+ks.size());
        for(String k:ks){
            Logger.e("下载ID："+k);
            Logger.e("下载足环："+mDownloadMap1.get(k));
        }
        return mDownloadMap1.get(id);
    }

    /**
     * 检查足环号是否存在下载列表中
     * @param loopNo
     * @return
     */
    public boolean checkDownloadLoopNoExist(String loopNo){
        if(mDownloadMap == null || mDownloadMap1 == null){
            return false;
        }
        String downloadId =  mDownloadMap.get(loopNo);
        Logger.e("下载ID："+downloadId);
        // Returns true only when a non-null id is stored for loopNo.
        return  downloadId!= null;
    }

    /**
     * 删除特定的下载ID
     * @param loopNo
     */
    public void removeDownloadLoopNo(String loopNo){
        if(mDownloadMap == null || mDownloadMap1 == null){
            return;
        }
        mDownloadMap.remove(loopNo);
    }


    /**
     * 删除特定的下载的足环号
     * @param id
     */
    public void removeDownloadId(String id){
        if(mDownloadMap == null || mDownloadMap1 == null){
            return;
        }
        mDownloadMap1.remove(id);
    }

    /**
     * 清空所有
     */
    public void clearDownloadAll(){
        if(mDownloadMap == null || mDownloadMap1 == null){
            return;
        }
        mDownloadMap.clear();
        mDownloadMap1.clear();
    }


}
