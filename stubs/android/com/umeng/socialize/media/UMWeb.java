// Stand-in for Umeng's media.UMWeb: a web page to share (nothing is shared here).
package com.umeng.socialize.media;

/**
 * Every member here ignores its argument, while Umeng's UMWeb keeps the url, title, description
 * and thumb for the share.
 */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
