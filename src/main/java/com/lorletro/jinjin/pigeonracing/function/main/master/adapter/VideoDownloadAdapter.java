package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import com.lorletro.jinjin.pigeonracing.base.TextListAdapter;

import java.io.File;
import java.util.Arrays;

/**
 * List adapter showing one row per downloaded video file, with its file name.
 */
public class VideoDownloadAdapter extends TextListAdapter<File> {

    public VideoDownloadAdapter(File[] files) {
        super(Arrays.asList(files));
    }

    /**
     * Swaps the shown files (e.g. for search results) and refreshes the list.
     */
    public void setFiles(File[] files) {
        setItems(Arrays.asList(files));
    }

    @Override
    protected String text(File item) {
        return item.getName();
    }
}
