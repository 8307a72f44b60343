/*
 * Supplies one full-size PhotoView page per list entry, with the page view itself returned as the
 * page key. Each page loads its picture through Glide and offers three zoom levels.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.AlbumDetailBean;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pager of zoomable album photos. A new PhotoView is built for each page, and it is removed when
 * the pager destroys that page. The list holds album beans (PhotoPreviewActivity) or plain image
 * URLs (PhotoPreviewActivityTransparent); a tap on a picture is passed to the OnTapPicListener.
 */
public class PhotoPreviewAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Each element must be a String or an AlbumDetailBean.ResultInfoBean; any other type makes the
     * cast in instantiateItem throw ClassCastException.
     */
    private List<?> mResultInfoBeen;
    private LayoutInflater inflater;
    private PhotoViewAttacher mPhotoViewAttacher;
    private OnTapPicListener mOnTapPicListener;

    public PhotoPreviewAdapter(Context context,List<?> resultInfoBeen){
        this.mContext = context;
        this.mResultInfoBeen = resultInfoBeen;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return mResultInfoBeen.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the same PhotoView it adds to the container.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mPhotoViewAttacher = null;
        // Removing the page view frees it; the pager calls instantiateItem again to rebuild the
        // page if it returns.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        PhotoView photoView = new PhotoView(mContext);

        // PhotoView takes these as minimum, medium and maximum scale: 1x, 2x and 4x.
        photoView.setScaleLevels(1f, (float) 2, (float) 4);
        Object item = mResultInfoBeen.get(position);
        Glide.with(mContext).load(item instanceof String ? (String) item
                : ((AlbumDetailBean.ResultInfoBean) item).getImagePath()).into(photoView);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The listener is read at tap time, so it may be set after pages exist; while it
                // is null, taps do nothing.
                if (mOnTapPicListener != null) {
                    mOnTapPicListener.onTapPic();
                }
            }
        });
        // Both dimensions are MATCH_PARENT so each photo fills its page.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    public void setOnTapPicListener(OnTapPicListener onTapPicListener) {
        mOnTapPicListener = onTapPicListener;
    }

    public interface OnTapPicListener {
        void onTapPic();
    }
}
