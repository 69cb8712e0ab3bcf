/*
 * Key names shared by H5Api's intent extras, WebViewActivity's bundle and DefaultWebViewFragment's
 * argument reads. Sender and reader must use the same constant. The fragment reads the URL with
 * the literal "url", which must stay equal to urlKey.
 */
package io.egg.android.bubble.webview;

public class WebViewIntentKey {
    public static final String urlKey = "url";
    public static final String getPostKey = "get_post";
    public static final String adcodeKey = "adcode";
    public static final String postDataKey = "post_data";
    public static final String showTitleKey = "showTitle";
    public static final String titleKey = "title";
    public static final String showMoreKey = "showMore";
    public static final String headBannerKey = "headBanner";
    public static final String inputObjectKey = "inputObject";

    /**
     * Of these fragment keys, DefaultWebViewFragment reads fragmentTagKey to decide whether to
     * show the invitation image.
     */
    public static final String fragmentTagKey = "fragment_tag";
    public static final String fragmentArticleIdKey = "fragment_article_id";
    public static final String fragmentHeadUrlKey = "fragment_head_url";
    public static final String fragmentShowBuyKey = "fragment_show_buy";
    public static final String fragmentDevnoKey = "fragment_devno";
}
