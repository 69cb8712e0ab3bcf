/*
 * Uploads a new video as multipart form data. The caller sets the media and thumbnail files,
 * optionally a meta file, and a Subscriber. getObservable turns each file into a named part and
 * picks the API call by whether meta is present.
 */
package io.egg.android.bubble.net.bean.video;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;
import io.egg.android.bubble.net.utils.ConvertBodyUtil;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class VideoCreateEntry extends BaseEntry {
    private Subscriber subscriber;

    /**
     * These files are only sources for the parts named "media", "thumbnail" and "meta"; meta is
     * the only one whose null is checked here.
     */
    private File media;
    private File thumbnail;
    private File meta;

    public void setMedia(File media) {
        this.media = media;
    }

    public void setThumbnail(File thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setMeta(File meta) {
        this.meta = meta;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(NetApi api) {
        // A non-null meta selects createVideoWithCover with three parts; otherwise createVideo
        // gets only media and thumbnail, so the meta part is never built from a null file.
        return meta != null ? api.createVideoWithCover(

                ConvertBodyUtil.createFilePart("media", media),
                ConvertBodyUtil.createFilePart("thumbnail", thumbnail),
                ConvertBodyUtil.createFilePart("meta", meta)
        ) : api.createVideo(

                ConvertBodyUtil.createFilePart("media", media),
                ConvertBodyUtil.createFilePart("thumbnail", thumbnail)
        )
                ;
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
